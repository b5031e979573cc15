// Stand-in for Room's TableInfo: a table's name, columns, foreign keys and indices.
package unnamed;

import java.util.Map;
import java.util.Set;

public final class TableInfo {
    public final String a;
    public final Map b;
    public final Set c;
    public final Set d;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.a = name;
        this.b = columns;
        this.c = foreignKeys;
        this.d = indices;
    }
}
