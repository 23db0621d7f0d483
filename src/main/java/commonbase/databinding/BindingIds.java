package commonbase.databinding;

/** The binding ids of app.BR, under the name this package's binding classes use. */
public class BindingIds extends app.BR {
}
