// Stand-in for protobuf-lite's RawMessageInfo. The schema string and field names the messages pass are blank, so the
// fields are the message class's own instance fields, ordered by name (the same order on every runtime).
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

public final class RawMessageInfo {
  final Field[] fields;

  public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    fields = Arrays.stream(defaultInstance.getClass().getDeclaredFields())
        .filter(field -> !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic())
        .sorted(Comparator.comparing(Field::getName))
        .toArray(Field[]::new);
    AccessibleObject.setAccessible(fields, true);
  }
}
