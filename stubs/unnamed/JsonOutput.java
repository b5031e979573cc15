// Stand-in for Gson's JsonWriter: writes JSON tokens (on Android's JsonWriter, lenient so that a bare value is a document).
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Unlike Gson's JsonWriter, these methods return void, not the writer, so calls cannot be chained;
 * there is no close.
 */
public final class JsonOutput {
  private final JsonWriter writer;

  public JsonOutput(Writer out) {
    writer = new JsonWriter(out);
    writer.setLenient(true);
  }

  public void beginArray() throws IOException {
    writer.beginArray();
  }

  public void endArray() throws IOException {
    writer.endArray();
  }

  public void beginObject() throws IOException {
    writer.beginObject();
  }

  public void endObject() throws IOException {
    writer.endObject();
  }

  public void name(String name) throws IOException {
    writer.name(name);
  }

  public void value(String value) throws IOException {
    writer.value(value);
  }

  public void value(boolean value) throws IOException {
    writer.value(value);
  }

  public void value(Number value) throws IOException {
    writer.value(value);
  }

  public void nullValue() throws IOException {
    writer.nullValue();
  }

  public void flush() throws IOException {
    writer.flush();
  }
}
