package androidx.databinding;

/**
 * The app's binding component. The app declares no binding adapters on instances, so it has no
 * members.
 */
public interface DataBindingComponent {
}
