package androidx.databinding;

/**
 * The component that binding classes receive. No layout of this app declares binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
