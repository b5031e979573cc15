// Stand-in for Gson's JsonObject: the members of a JSON object, in their order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObject extends JsonElement {
  public final Map<String, JsonElement> members = new LinkedHashMap<>();

  public JsonObject() {
    super(null);
  }

  public boolean has(String name) {
    return members.containsKey(name);
  }

  public JsonElement get(String name) {
    return members.get(name);
  }

  public JsonObject getObject(String name) {
    return (JsonObject) members.get(name);
  }
}
