package androidx.databinding;

/**
 * The data-binding component that the annotation processor would generate. The app declares no
 * binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
