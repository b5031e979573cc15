// Stand-in for Gson's JsonElement and JsonPrimitive: one value of a parsed JSON tree.
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public class JsonElement {
  /** The string, boolean or number of a primitive; null for objects, arrays and JSON null. */
  final Object value;

  public JsonElement(Object value) {
    this.value = value;
  }

  /** The primitive's text (Gson's getAsString). */
  public Object getValue() {
    if (value == null) {
      throw new IllegalStateException("Not a JSON primitive: " + this);
    }
    return value.toString();
  }

  /** The elements of an array (Gson's JsonArray); only arrays have them. */
  public Iterable getValues() {
    throw new IllegalStateException("Not a JSON array: " + this);
  }

  /** The primitive as a boolean (Gson's getAsBoolean). */
  public boolean isEnabled() {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) getValue());
  }

  /** The primitive as an int (Gson's getAsInt). */
  public int getAsInt() {
    return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) getValue());
  }

  /** This element as an object (Gson's getAsJsonObject). */
  public JsonObject asObject() {
    if (this instanceof JsonObject) {
      return (JsonObject) this;
    }
    throw new IllegalStateException("Not a JSON object: " + this);
  }

  @Override
  public String toString() {
    StringWriter writer = new StringWriter();
    Gson json = new Gson();
    try {
      json.writeElement(this, json.newWriter(writer));
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    return writer.toString();
  }
}
