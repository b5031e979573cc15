// Stand-in for Gson's JsonObject: the members of a JSON object, in their order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigObject extends ConfigValue {
  public final Map<String, ConfigValue> members = new LinkedHashMap<>();

  public ConfigObject() {
    super(null);
  }

  public boolean has(String name) {
    return members.containsKey(name);
  }

  public ConfigValue get(String name) {
    return members.get(name);
  }

  public ConfigObject getObject(String name) {
    return (ConfigObject) members.get(name);
  }
}
