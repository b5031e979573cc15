// Stand-in for Material's button shape model: the size its corners follow.
package unnamed;

public final class ButtonShape {
    private final float size;

    public ButtonShape(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
