// Stand-in for Gson's TypeToken: a Java type, given or captured from an anonymous subclass's type argument.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
  public final Type type;
  public final Class rawType;

  protected TypeToken() {
    this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    this.rawType = rawTypeOf(type);
  }

  public TypeToken(Type type) {
    this.type = type;
    this.rawType = rawTypeOf(type);
  }

  private static Class rawTypeOf(Type type) {
    if (type instanceof Class) {
      return (Class) type;
    }
    return type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getRawType() : Object.class;
  }
}
