// Stand-in for Gson's Gson: maps JSON text to and from Java values through type adapters (its factories first, then the built-in ones).
package unnamed;

import com.google.gson.internal.Excluder;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Gson {
  public static final FieldNamingPolicy defaultNaming = FieldNamingPolicy.IDENTITY;
  /** Gson's default date style. */
  public static final int version = DateFormat.DEFAULT;
  /** Gson's default time style. */
  public static final int modifiers = DateFormat.DEFAULT;

  private final Excluder excluder;
  private final List factories;
  private final Map<Type, TypeAdapter> adapters = new ConcurrentHashMap<>();

  public Gson() {
    this(Excluder.DEFAULT, new ArrayList());
  }

  /** factories hold TypeAdapterFactory instances, asked in order before the built-in adapters. */
  public Gson(Excluder excluder, List factories) {
    this.excluder = excluder;
    this.factories = new ArrayList(factories);
  }

  public TypeAdapter getAdapter(Type type) {
    TypeAdapter adapter = adapters.get(type);
    if (adapter == null) {
      TypeToken token = new TypeToken(type);
      for (Object factory : factories) {
        adapter = ((TypeAdapterFactory) factory).create(this, token);
        if (adapter != null) {
          break;
        }
      }
      if (adapter == null) {
        adapter = new BuiltInAdapter(token);
      }
      adapters.put(type, adapter);
    }
    return adapter;
  }

  /** Reads the JSON text as the given type; empty text gives null. */
  public Object fromJson(String json, Type type) {
    if (json == null || json.trim().isEmpty()) {
      return null;
    }
    try {
      return getAdapter(type).read(new JsonInput(new StringReader(json)));
    } catch (IOException | IllegalStateException | NumberFormatException e) {
      // Gson reports malformed text as JsonSyntaxException; here it becomes
      // IllegalArgumentException, and an ArithmeticException from an out-of-range integer in read
      // is not wrapped at all.
      throw new IllegalArgumentException("Malformed JSON for " + type, e);
    }
  }

  public JsonElement toTree(Object src) {
    if (src == null) {
      return JsonNull.INSTANCE;
    }
    StringWriter writer = new StringWriter();
    try {
      writeObject(src, src.getClass(), newWriter(writer));
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    // Gson's toJsonTree builds the tree directly; here the value is written as text and parsed
    // back, so its numbers come back as BigDecimal.
    return (JsonElement) fromJson(writer.toString(), JsonElement.class);
  }

  public JsonOutput newWriter(Writer writer) {
    return new JsonOutput(writer);
  }

  public void writeElement(JsonElement element, JsonOutput out) throws IOException {
    writeObject(element, JsonElement.class, out);
  }

  public void writeObject(Object src, Type type, JsonOutput out) throws IOException {
    getAdapter(type).write(out, src);
    out.flush();
  }

  /** The adapters for JSON trees, strings, booleans, numbers, enums, collections, maps and other objects (by their fields). */
  private final class BuiltInAdapter extends TypeAdapter {
    private final TypeToken token;

    BuiltInAdapter(TypeToken token) {
      this.token = token;
    }

    private Type typeArgument(int index) {
      return token.type instanceof ParameterizedType
          ? ((ParameterizedType) token.type).getActualTypeArguments()[index]
          : Object.class;
    }

    @Override
    public void write(JsonOutput out, Object value) throws IOException {
      if (value == null || value instanceof JsonNull) {
        out.nullValue();
      } else if (value instanceof JsonObject) {
        out.beginObject();
        for (Map.Entry<String, JsonElement> member : ((JsonObject) value).members.entrySet()) {
          out.name(member.getKey());
          write(out, member.getValue());
        }
        out.endObject();
      } else if (value instanceof JsonArray) {
        out.beginArray();
        for (JsonElement element : ((JsonArray) value).elements) {
          write(out, element);
        }
        out.endArray();
      } else if (value instanceof JsonElement) {
        write(out, ((JsonElement) value).value);
      } else if (value instanceof Boolean) {
        out.value((Boolean) value);
      } else if (value instanceof Number) {
        out.value((Number) value);
      } else if (value instanceof String || value instanceof Character) {
        out.value(value.toString());
      } else if (value instanceof Enum) {
        out.value(((Enum) value).name());
      } else if (value instanceof Collection) {
        out.beginArray();
        for (Object element : (Collection) value) {
          writeNested(out, element);
        }
        out.endArray();
      } else if (value instanceof Map) {
        out.beginObject();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
          out.name(String.valueOf(entry.getKey()));
          writeNested(out, entry.getValue());
        }
        out.endObject();
      } else {
        out.beginObject();
        for (Class type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
          for (Field field : type.getDeclaredFields()) {
            if (excluder.excludes(field)) {
              continue;
            }
            field.setAccessible(true);
            Object fieldValue;
            try {
              fieldValue = field.get(value);
            } catch (IllegalAccessException e) {
              throw new IllegalStateException(e);
            }
            // Like Gson's default, null fields are left out.
            if (fieldValue != null) {
              out.name(field.getName());
              writeNested(out, fieldValue);
            }
          }
        }
        out.endObject();
      }
    }

    /** Writes a nested value through the adapter of its own class, so that the factories are asked for it too. */
    private void writeNested(JsonOutput out, Object value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        getAdapter(value.getClass()).write(out, value);
      }
    }

    @Override
    public Object read(JsonInput in) throws IOException {
      Class raw = token.rawType;
      if (JsonElement.class.isAssignableFrom(raw)) {
        return readTree(in);
      }
      if (in.peek() == 9) {
        in.nextNull();
        return null;
      }
      if (raw == String.class) {
        return in.peek() == 8 ? Boolean.toString(in.nextBoolean()) : in.nextString();
      }
      if (raw == Boolean.class || raw == boolean.class) {
        return in.peek() == 6 ? Boolean.parseBoolean(in.nextString()) : in.nextBoolean();
      }
      if (raw.isEnum()) {
        return Enum.valueOf(raw, in.nextString());
      }
      if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
        BigDecimal number = new BigDecimal(in.nextString());
        if (raw == int.class || raw == Integer.class) {
          return number.intValueExact();
        } else if (raw == long.class || raw == Long.class) {
          return number.longValueExact();
        } else if (raw == double.class || raw == Double.class) {
          return number.doubleValue();
        } else if (raw == float.class || raw == Float.class) {
          return number.floatValue();
        } else if (raw == short.class || raw == Short.class) {
          return number.shortValueExact();
        } else if (raw == byte.class || raw == Byte.class) {
          return number.byteValueExact();
        }
        return number;
      }
      if (Collection.class.isAssignableFrom(raw)) {
        // Gson picks the collection from the declared type, such as a TreeSet for a sorted set or
        // an ArrayDeque for a queue; here every set is a LinkedHashSet and every other collection
        // an ArrayList.
        Collection collection = Set.class.isAssignableFrom(raw) ? new LinkedHashSet() : new ArrayList();
        TypeAdapter elementAdapter = getAdapter(typeArgument(0));
        in.beginArray();
        while (in.hasNext()) {
          collection.add(elementAdapter.read(in));
        }
        in.endArray();
        return collection;
      }
      // Unlike Gson, which also reads maps and other objects by their fields, this reads only JSON
      // trees, strings, booleans, enums, numbers and collections, and throws for the rest.
      throw new UnsupportedOperationException("No JSON reading for " + token.type);
    }

    private JsonElement readTree(JsonInput in) throws IOException {
      switch (in.peek()) {
        case 1:
          JsonArray array = new JsonArray();
          in.beginArray();
          while (in.hasNext()) {
            array.elements.add(readTree(in));
          }
          in.endArray();
          return array;
        case 3:
          JsonObject object = new JsonObject();
          in.beginObject();
          while (in.hasNext()) {
            object.members.put(in.nextName(), readTree(in));
          }
          in.endObject();
          return object;
        case 6:
          return new JsonElement(in.nextString());
        case 7:
          // Gson keeps a tree number's text in a LazilyParsedNumber; here it is parsed into a
          // BigDecimal at once.
          return new JsonElement(new BigDecimal(in.nextString()));
        case 8:
          return new JsonElement(in.nextBoolean());
        case 9:
          in.nextNull();
          return JsonNull.INSTANCE;
        default:
          throw new IllegalStateException("Unexpected JSON token " + in.peek());
      }
    }
  }
}
