// Stand-in for AndroidX core Consumer: takes one value.
package unnamed;

public interface ValueSink {
    void accept(Object value);
}
