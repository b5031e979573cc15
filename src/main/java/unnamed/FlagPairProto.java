/*
 * Protobuf-lite message carrying two booleans, checked and enabled. Creation, building and parsing
 * go through dynamicMethod and a shared default instance.
 */
package unnamed;

public final class FlagPairProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final FlagPairProto defaultInstance;
  private static volatile Parser parser;
  public boolean checked;
  public boolean enabled;

  private FlagPairProto() {}

  /**
   * Maps method minus one to a hook. A value of 0 yields the byte 1, 2 yields message info, 3 a
   * new message, 4 a builder, 5 the default instance and 6 the lazily built parser; anything else
   * throws.
   */
  @Override
  protected final Object dynamicMethod(int method) {
    int i = method - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              if (i != 6) {
                throw null;
              }
              // The parser is created lazily under the class lock, and the volatile field lets
              // other threads see the finished parser without locking.
              Parser parser = FlagPairProto.parser;
              if (parser == null) {
                synchronized (FlagPairProto.class) {
                  parser = FlagPairProto.parser;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser(defaultInstance);
                    FlagPairProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new ProtoBuilder<>(defaultInstance);
        }
        return new FlagPairProto();
      }
      Object[] objects = new Object[]{"", ""};
      FlagPairProto messageDefaultInstance = defaultInstance;
      return new RawMessageInfo(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    // The default instance is created and registered once, when the class is initialized.
    FlagPairProto flagPairProto = new FlagPairProto();
    defaultInstance = flagPairProto;
    GeneratedMessageLite.registerDefaultInstance(
        FlagPairProto.class, flagPairProto);
  }
}
