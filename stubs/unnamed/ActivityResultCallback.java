// Stand-in for AndroidX ActivityResultCallback: gets what a launched request returned.
package unnamed;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
