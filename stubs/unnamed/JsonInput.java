// Stand-in for Gson's JsonReader: reads JSON tokens (on Android's JsonReader); peek() gives Gson's token as ordinal + 1 (9 = NULL).
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class JsonInput {
  private final JsonReader reader;

  public JsonInput(Reader in) {
    reader = new JsonReader(in);
    reader.setLenient(true);
  }

  /** 1 BEGIN_ARRAY, 2 END_ARRAY, 3 BEGIN_OBJECT, 4 END_OBJECT, 5 NAME, 6 STRING, 7 NUMBER, 8 BOOLEAN, 9 NULL, 10 END_DOCUMENT. */
  public int peek() throws IOException {
    return reader.peek().ordinal() + 1;
  }

  public void beginArray() throws IOException {
    reader.beginArray();
  }

  public void endArray() throws IOException {
    reader.endArray();
  }

  public void beginObject() throws IOException {
    reader.beginObject();
  }

  public void endObject() throws IOException {
    reader.endObject();
  }

  public boolean hasNext() throws IOException {
    return reader.hasNext();
  }

  public String nextName() throws IOException {
    return reader.nextName();
  }

  /** A string or the text of a number. */
  public String nextString() throws IOException {
    return reader.nextString();
  }

  public boolean nextBoolean() throws IOException {
    return reader.nextBoolean();
  }

  public void nextNull() throws IOException {
    reader.nextNull();
  }

  public void skipValue() throws IOException {
    reader.skipValue();
  }
}
