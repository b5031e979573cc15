/*
 * Protobuf-lite message with two ProtobufList fields, a visible flag and a count. dynamicMethod
 * supplies its hooks from a single default instance.
 */
package unnamed;

public final class ProfileProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProfileProto defaultInstance;
  private static volatile Parser parser;
  public ProtobufList first;
  public ProtobufList second;
  public boolean visible;
  public int count;

  /**
   * Both lists start as the shared ProtobufList.EMPTY instance rather than as new lists.
   */
  private ProfileProto() {
    ProtobufList protoList = ProtobufList.EMPTY;
    this.first = protoList;
    this.second = protoList;
  }

  /**
   * Branches on method minus one: 0 returns the byte 1, 2 message info, 3 a new message with empty
   * lists, 4 a builder, 5 the default instance and 6 the parser. Other codes throw.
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
              // Double-checked locking on the volatile field ensures that only one parser is ever
              // stored and shared.
              Parser parser = ProfileProto.parser;
              if (parser == null) {
                synchronized (ProfileProto.class) {
                  parser = ProfileProto.parser;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser(defaultInstance);
                    ProfileProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new ProtoBuilder<>(defaultInstance);
        }
        return new ProfileProto();
      }
      Object[] objects = new Object[]{"", "", "", ""};
      ProfileProto messageDefaultInstance = defaultInstance;
      return new RawMessageInfo(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    // The default instance is registered at class initialization, before dynamicMethod can hand it
    // out.
    ProfileProto profileProto = new ProfileProto();
    defaultInstance = profileProto;
    GeneratedMessageLite.registerDefaultInstance(
        ProfileProto.class, profileProto);
  }
}
