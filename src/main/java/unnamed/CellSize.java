package unnamed;

/** Width and height of one touch-panel cell, in pixels. */
public final class CellSize {
  public final int width;
  public final int height;

  public CellSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
