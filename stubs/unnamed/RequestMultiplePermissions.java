// Stand-in for AndroidX ActivityResultContracts.RequestMultiplePermissions: requests the String[]
// permissions; the callback gets a map from each permission to whether it was granted.
package unnamed;

public final class RequestMultiplePermissions {
}
