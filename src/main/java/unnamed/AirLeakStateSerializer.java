package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Writes an AirLeakState as a JSON object of its fields. The long fields hold Kotlin durations as
 * raw values, so they are written as whole milliseconds.
 */
public final class AirLeakStateSerializer implements JsonSerializer {
  @Override
  public final JsonElement serialize(Object src, Type typeOfSrc, Gson context) {
    JsonObject json = new JsonObject();
    for (Field field : src.getClass().getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      field.setAccessible(true);
      Object value;
      try {
        value = field.get(src);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
      if (field.getType() == long.class) {
        value = TimeUtils.inWholeMilliseconds((Long) value);
      }
      json.members.put(field.getName(), context.toTree(value));
    }
    return json;
  }
}
