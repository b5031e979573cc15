// Stand-in for an obfuscated library singleton that ObjectSupplier reads only to load its class.
package unnamed;

public final class but {
  public static final but a = new but();

  private but() {}
}
