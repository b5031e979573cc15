// Stand-in for AndroidX ActivityResultRegistryOwner: gives fragments the activity's result registry.
package unnamed;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getResultRegistry();
}
