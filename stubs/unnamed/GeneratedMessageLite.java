// Stand-in for protobuf-lite's GeneratedMessageLite: base of the app's generated messages. Their schema strings are
// blank, so equality and the wire format (protobuf's) come from each message class's own fields (RawMessageInfo).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
  private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();
  private static final Map<Class<?>, RawMessageInfo> INFOS = new ConcurrentHashMap<>();
  private boolean mutable = true;

  /** 1 is-initialized byte, 3 message info, 4 new mutable instance, 5 new builder, 6 default instance, 7 parser. */
  protected abstract Object dynamicMethod(int method);

  public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    defaultInstance.makeImmutable();
    DEFAULTS.put(type, defaultInstance);
  }

  public final ProtoBuilder createBuilder() {
    return (ProtoBuilder) dynamicMethod(5);
  }

  public final boolean isMutable() {
    return mutable;
  }

  public final boolean isInitialized() {
    return ((Byte) dynamicMethod(1)).byteValue() == 1;
  }

  public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data, int length,
      ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    // Protobuf-lite throws for a parsed message that is missing required fields; this returns the
    // parsed message without that isInitialized check, and the registry argument is ignored.
    return ((Parser) defaultInstance.dynamicMethod(7)).parsePartialFrom(data, 0, length);
  }

  public static ProtobufList mutableCopy(ProtobufList list) {
    return new ProtobufList(list, true);
  }

  public static void addAll(Iterable<?> values, List<Object> list) {
    for (Object value : values) {
      list.add(Objects.requireNonNull(value, "repeated field element is null"));
    }
  }

  /** Protobuf wire format; field numbers are the positions in RawMessageInfo.fields, counted from 1. */
  public final byte[] toByteArray() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Field[] fields = info().fields;
    for (int i = 0; i < fields.length; i++) {
      Object value = get(fields[i], this);
      if (value instanceof ProtobufList) {
        for (Object element : (ProtobufList) value) {
          write(out, i + 1, element);
        }
      } else if (value != null && !value.equals(false) && !value.equals(0) && !value.equals(0L) && !"".equals(value)) {
        write(out, i + 1, value);
      }
    }
    return out.toByteArray();
  }

  private static void write(ByteArrayOutputStream out, int number, Object value) {
    // Only booleans, ints, longs, strings and messages are encoded here; protobuf-lite also writes
    // floats, doubles and byte strings.
    if (value instanceof Boolean || value instanceof Integer || value instanceof Long) {
      writeVarint(out, number << 3);
      writeVarint(out, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
      return;
    }
    byte[] bytes = value instanceof String
        ? ((String) value).getBytes(StandardCharsets.UTF_8) : ((GeneratedMessageLite) value).toByteArray();
    writeVarint(out, number << 3 | 2);
    writeVarint(out, bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  private static void writeVarint(ByteArrayOutputStream out, long value) {
    while ((value & ~0x7FL) != 0) {
      out.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write((int) value);
  }

  /** Reads data[pos[0]..end) into this mutable message; unknown field numbers are skipped. */
  final void mergeFrom(byte[] data, int[] pos, int end) throws InvalidProtocolBufferException {
    Field[] fields = info().fields;
    while (pos[0] < end) {
      long tag = readVarint(data, pos, end);
      int number = (int) (tag >>> 3);
      Field field = number >= 1 && number <= fields.length ? fields[number - 1] : null;
      Class<?> type = field == null ? null : field.getType();
      if ((tag & 7) == 0) {
        long value = readVarint(data, pos, end);
        if (type == boolean.class || type == int.class || type == long.class) {
          set(field, type == boolean.class ? (Object) (value != 0) : type == int.class ? (Object) (int) value : value);
        }
      } else if ((tag & 7) == 2) {
        long length = readVarint(data, pos, end);
        if (length < 0 || length > end - pos[0]) {
          throw new InvalidProtocolBufferException("Truncated length-delimited field " + number);
        }
        int from = pos[0];
        pos[0] += (int) length;
        if (type == String.class) {
          set(field, new String(data, from, (int) length, StandardCharsets.UTF_8));
        } else if (type == ProtobufList.class) {
          ProtobufList list = (ProtobufList) get(field, this);
          if (!list.isModifiable()) {
            set(field, list = mutableCopy(list));
          }
          // Repeated fields are read back only as strings, while protobuf-lite parses each element
          // by its declared type.
          list.add(new String(data, from, (int) length, StandardCharsets.UTF_8));
        } else if (type != null && GeneratedMessageLite.class.isAssignableFrom(type)) {
          GeneratedMessageLite nested = (GeneratedMessageLite) defaultInstance(type).dynamicMethod(4);
          nested.mergeFrom(data, new int[] {from}, pos[0]);
          nested.makeImmutable();
          set(field, nested);
        }
      } else {
        // Protobuf-lite also reads fixed 32-bit and 64-bit fields and keeps unknown fields of any
        // wire type so they are written out again; here those wire types throw, and unknown
        // numbers of types 0 and 2 are dropped.
        throw new InvalidProtocolBufferException("Unsupported wire type " + (tag & 7) + " for field " + number);
      }
    }
  }

  private static long readVarint(byte[] data, int[] pos, int end) throws InvalidProtocolBufferException {
    long result = 0;
    for (int shift = 0; shift < 64 && pos[0] < end; shift += 7) {
      byte b = data[pos[0]++];
      result |= (long) (b & 0x7F) << shift;
      if (b >= 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferException("Truncated or malformed varint");
  }

  private static GeneratedMessageLite defaultInstance(Class<?> type) {
    try {
      Class.forName(type.getName(), true, type.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    return DEFAULTS.get(type);
  }

  /** Freezes the message and its repeated fields; a builder copies it before its next write. */
  final void makeImmutable() {
    mutable = false;
    for (Field field : info().fields) {
      if (get(field, this) instanceof ProtobufList) {
        ((ProtobufList) get(field, this)).makeImmutable();
      }
    }
  }

  final void copyTo(GeneratedMessageLite target) {
    for (Field field : info().fields) {
      target.set(field, get(field, this));
    }
  }

  private RawMessageInfo info() {
    return INFOS.computeIfAbsent(getClass(), type -> (RawMessageInfo) dynamicMethod(3));
  }

  private static Object get(Field field, Object message) {
    try {
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private void set(Field field, Object value) {
    try {
      field.set(this, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    for (Field field : info().fields) {
      if (!Objects.equals(get(field, this), get(field, other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = getClass().hashCode();
    for (Field field : info().fields) {
      hash = 31 * hash + Objects.hashCode(get(field, this));
    }
    return hash;
  }
}
