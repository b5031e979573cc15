/*
 * Holds the timing constants for the touch countdowns. From a screen width it derives two square
 * cell sizes, and it loads a four-color palette from resources; pickColor returns one palette
 * entry at random.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;

import java.util.Random;

public final class PaintConfig {
  public static final Duration SHORT_TIMEOUT = Duration.ofSeconds(30L);
  public static final Duration LONG_TIMEOUT = Duration.ofSeconds(90L);
  public static final Duration TICK_INTERVAL = Duration.ofSeconds(1L);

  public final CellSize primaryGrid;
  public final CellSize secondaryGrid;

  private final Context context;
  private final ImmutableList palette;

  public PaintConfig(Context context, Rect screenBounds) {
    this.context = context;

    int divisor = 14;

    // The mask keeps only the size bits of screenLayout, and both large and extra-large screens
    // pass the >= test.
    boolean isLargeScreen = (context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK)
        >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    if (isLargeScreen) {
      // large screen
      divisor = 44;
    }

    // Width divided by 14 (or by 44 on large screens), plus 1. A 390 px wide small screen gives
    // 390 / 14 + 1 = 28, and the secondary cell is (int) (28 * 1.5) = 42.
    int base = screenBounds.width() / divisor + 1;
    primaryGrid = new CellSize(base, base);
    secondaryGrid = new CellSize((int) (base * 1.5), (int) (base * 1.5));

    palette = ImmutableList.of(
        Integer.valueOf(context.getColor(R.color.touch_palette_1)),
        Integer.valueOf(context.getColor(R.color.touch_palette_2)),
        Integer.valueOf(context.getColor(R.color.touch_palette_3)),
        Integer.valueOf(context.getColor(R.color.touch_palette_4)));
  }

  public final int pickColor() {
    // A new Random is made on each call, so repeated calls can return the same entry.
    int index = new Random().nextInt(palette.size());
    return (Integer) palette.get(index);
  }
}
