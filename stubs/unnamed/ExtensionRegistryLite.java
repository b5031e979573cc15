// Stand-in for protobuf-lite's ExtensionRegistryLite: the app's messages declare no extensions.
package unnamed;

public final class ExtensionRegistryLite {
  private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

  private ExtensionRegistryLite() {}

  public static ExtensionRegistryLite getEmptyRegistry() {
    return EMPTY;
  }
}
