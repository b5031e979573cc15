package unnamed;

/** Colors that the multi-touch view cycles through, one per finger. */
public final class ColorPalette {
  private final int[] colors;
  public final int size;

  public ColorPalette(int... colors) {
    this.colors = colors;
    this.size = colors.length;
  }

  public int colorAt(int index) {
    return colors[index];
  }
}
