// Stand-in for Kotlin's kotlin.Lazy: a value made on first use.
package unnamed;

public interface LazyValue {
    Object getValue();
}
