/*
 * Names the four sides of a rectangle and gives each a weight, read from a map built once when the
 * enum loads; all four sides weigh 1.
 */
package unnamed;

public enum Edge {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;

    private static final ImmutableMap weights;

    static {
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        Integer one = 1;
        builder.put(TOP, one);
        builder.put(BOTTOM, one);
        builder.put(LEFT, one);
        builder.put(RIGHT, one);
        weights = builder.build();
    }

    public final int getWeight() {
        // Every constant is put in the map, so the lookup always finds a value to unbox.
        return (Integer) weights.get(this);
    }
}
