/*
 * Protobuf-lite message with booleans active and enabled plus an int bitField0_. Its builder,
 * parser and default instance all come from dynamicMethod.
 */
package unnamed;

public final class PowerStateProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final PowerStateProto defaultInstance;
  private static volatile Parser parser;
  public boolean active;
  public boolean enabled;
  public int bitField0_;

  private PowerStateProto() {}

  /**
   * Subtracts one from the hook code: 0 returns the byte 1, 2 message info, 3 a new instance, 4 a
   * builder built on the default instance, 5 that default and 6 the parser. 1 and unknown codes
   * throw.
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
              // Only the first caller creates the parser; the volatile field plus the recheck
              // under the class lock keep later and concurrent callers on the same one.
              Parser parser = PowerStateProto.parser;
              if (parser == null) {
                synchronized (PowerStateProto.class) {
                  parser = PowerStateProto.parser;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser(defaultInstance);
                    PowerStateProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new ProtoBuilder<>(defaultInstance);
        }
        return new PowerStateProto();
      }
      Object[] objects = new Object[]{"", "", ""};
      PowerStateProto messageDefaultInstance = defaultInstance;
      return new RawMessageInfo(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    // Creates and registers the default instance once, at class initialization, so dynamicMethod
    // can return it.
    PowerStateProto powerStateProto = new PowerStateProto();
    defaultInstance = powerStateProto;
    GeneratedMessageLite.registerDefaultInstance(
        PowerStateProto.class, powerStateProto);
  }
}
