package unnamed;

public final class PowerStateProto extends cil implements cji {
  public static final PowerStateProto defaultInstance;
  private static volatile cjn parser;
  public boolean active_;
  public boolean enabled_;
  public int count_;

  private PowerStateProto() {}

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
              cjn parser = PowerStateProto.parser;
              if (parser == null) {
                synchronized (PowerStateProto.class) {
                  parser = PowerStateProto.parser;
                  if (parser == null) {
                    parser = new chh(defaultInstance);
                    PowerStateProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new cii<>(defaultInstance);
        }
        return new PowerStateProto();
      }
      Object[] objects = new Object[]{"", "", ""};
      PowerStateProto messageDefaultInstance = defaultInstance;
      return new cjr(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    PowerStateProto powerStateProto = new PowerStateProto();
    defaultInstance = powerStateProto;
    cil.r(
        PowerStateProto.class, powerStateProto);
  }
}
