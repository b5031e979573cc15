// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: writes go to a mutable instance; build() freezes it.
package unnamed;

public final class ProtoBuilder<M extends GeneratedMessageLite> {
  public M instance;

  @SuppressWarnings("unchecked")
  public ProtoBuilder(M defaultInstance) {
    this.instance = (M) defaultInstance.dynamicMethod(4);
  }

  /** Replaces a built (immutable) instance by a mutable copy, so a built message never changes. */
  @SuppressWarnings("unchecked")
  public void copyOnWrite() {
    if (!instance.isMutable()) {
      M copy = (M) instance.dynamicMethod(4);
      instance.copyTo(copy);
      instance = copy;
    }
  }

  public M build() {
    instance.makeImmutable();
    return instance;
  }
}
