package unnamed;

import android.graphics.Point;

/** A round multi-touch target: a finger within radius of point (in x and in y) marks it touched. */
public final class TouchCell implements Resettable {
  public final Point point;
  public final int radius;
  public boolean touched;

  public TouchCell(Point point, int radius) {
    this.point = point;
    this.radius = radius;
  }

  /** Marks the cell as reached by a finger. */
  @Override
  public void reset() {
    touched = true;
  }
}
