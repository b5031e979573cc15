// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: starts an Intent for result;
// the callback gets an ActivityResult.
package unnamed;

public final class StartActivityForResult {
}
