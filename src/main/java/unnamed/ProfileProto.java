package unnamed;

public final class ProfileProto extends cil implements cji {
  public static final ProfileProto defaultInstance;
  private static volatile cjn parser;
  public cip first_;
  public cip second_;
  public boolean visible_;
  public int count_;

  private ProfileProto() {
    cip protoList = cjq.a;
    this.first_ = protoList;
    this.second_ = protoList;
  }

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
              cjn parser = ProfileProto.parser;
              if (parser == null) {
                synchronized (ProfileProto.class) {
                  parser = ProfileProto.parser;
                  if (parser == null) {
                    parser = new chh(defaultInstance);
                    ProfileProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new cii<>(defaultInstance);
        }
        return new ProfileProto();
      }
      Object[] objects = new Object[]{"", "", "", ""};
      ProfileProto messageDefaultInstance = defaultInstance;
      return new cjr(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    ProfileProto profileProto = new ProfileProto();
    defaultInstance = profileProto;
    cil.r(
        ProfileProto.class, profileProto);
  }
}
