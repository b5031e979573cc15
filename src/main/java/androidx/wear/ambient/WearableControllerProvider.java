// Stand-in for Guava's Preconditions.checkArgument and Gson's JsonParser.parseString, merged under this name.
package androidx.wear.ambient;

import unnamed.JsonElement;
import unnamed.Gson;

/** An argument check and the JSON tree parser. */
public final class WearableControllerProvider {

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Parses JSON text into a tree; an object gives a JsonObject. */
    public static Object parseString(String json) {
        return new Gson().fromJson(json, JsonElement.class);
    }
}
