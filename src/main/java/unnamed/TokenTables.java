package unnamed;

import java.util.Collections;
import java.util.Map;

/** Token texts by name for PrefixToken and SuffixToken; no code fills it, so it stays empty. */
public final class TokenTables {
    public static final Map MAPPING = Collections.emptyMap();
}
