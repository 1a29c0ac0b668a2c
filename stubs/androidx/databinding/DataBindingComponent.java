// Local stand-in for the androidx data binding runtime (not Google's code): no registry here
// serves databinding-runtime, so the generated bindings compile and run against these classes.
package androidx.databinding;

/** Handed through to the bindings; the app declares no binding adapters of its own. */
public interface DataBindingComponent {
}
