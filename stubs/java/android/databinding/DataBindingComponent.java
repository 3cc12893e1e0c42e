// Stand-in for the data-binding runtime library (android.databinding), which is not served: only
// the members this app calls.
package android.databinding;

/**
 * Supplies binding adapters that need an instance; this app uses only static adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
