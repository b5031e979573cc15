// Stand-in for AndroidX Observer: receives each new value of a LiveData.
package unnamed;

public interface acm<T> {
    /** onChanged. */
    void bp(T value);
}
