// Stands in for the data binding compiler's generated androidx.databinding.DataBindingComponent:
// the interface that hands binding adapters their instances. This app declares no instance
// adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
