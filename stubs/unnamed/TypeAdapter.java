// Stand-in for Gson's TypeAdapter: writes values of one type to JSON and reads them back.
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter {
  public abstract void write(JsonOutput out, Object value) throws IOException;

  public abstract Object read(JsonInput in) throws IOException;
}
