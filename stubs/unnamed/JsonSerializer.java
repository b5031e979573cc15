// Stand-in for Gson's JsonSerializer: turns a value of one type into a JSON tree.
package unnamed;

import java.lang.reflect.Type;

public interface JsonSerializer {
  JsonElement serialize(Object src, Type typeOfSrc, Gson context);
}
