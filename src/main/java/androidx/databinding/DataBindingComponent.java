package androidx.databinding;

/**
 * The component the data-binding processor generates; no layout here uses a binding adapter that
 * needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
