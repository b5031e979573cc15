// Stand-in for AndroidX Observer: receives each new value of a LiveData.
package unnamed;

public interface Observer<T> {
    /** onChanged. */
    void onChanged(T value);
}
