package app.main.home;

/** The binding ids of app.BR, under the name this package's binding classes use. */
public class BR extends app.BR {
}
