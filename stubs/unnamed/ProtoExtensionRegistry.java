// Stand-in for protobuf-lite's ExtensionRegistryLite: the app's messages declare no extensions.
package unnamed;

public final class ProtoExtensionRegistry {
  private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

  private ProtoExtensionRegistry() {}

  public static ProtoExtensionRegistry getEmptyRegistry() {
    return EMPTY;
  }
}
