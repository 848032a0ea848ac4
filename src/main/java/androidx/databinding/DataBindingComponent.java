package androidx.databinding;

/**
 * The component that the data-binding compiler generates in a normal build; the layouts here
 * declare no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
