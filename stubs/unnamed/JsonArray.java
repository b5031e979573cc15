// Stand-in for Gson's JsonArray: the elements of a JSON array.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonArray extends JsonElement {
  public final List<JsonElement> elements = new ArrayList<>();

  public JsonArray() {
    super(null);
  }

  @Override
  public Iterable getValues() {
    return elements;
  }
}
