package unnamed;

public final class FlagPairProto extends cil implements cji {
  public static final FlagPairProto defaultInstance;
  private static volatile cjn parser;
  public boolean checked_;
  public boolean enabled_;

  private FlagPairProto() {}

  @Override
  protected final Object a(int method) {
    int i = method - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              if (i != 6) {
                throw null;
              }
              cjn parser = FlagPairProto.parser;
              if (parser == null) {
                synchronized (FlagPairProto.class) {
                  parser = FlagPairProto.parser;
                  if (parser == null) {
                    parser = new chh(defaultInstance);
                    FlagPairProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new cii<>(defaultInstance);
        }
        return new FlagPairProto();
      }
      Object[] objects = new Object[]{"", ""};
      FlagPairProto messageDefaultInstance = defaultInstance;
      return new cjr(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    FlagPairProto flagPairProto = new FlagPairProto();
    defaultInstance = flagPairProto;
    cil.r(
        FlagPairProto.class, flagPairProto);
  }
}
