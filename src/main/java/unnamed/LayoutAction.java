package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import com.google.android.wearable.diagnosticstool.R;

/**
 * Sets a touch-panel view up once it has its size. Kind 4 lays out the multi-touch targets and
 * starts its countdown; kind 5 tiles a grid view into cells and starts its countdown.
 */
public final class LayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
  private final Object view;
  private final int kind;

  public LayoutAction(Object view, int kind) {
    this.view = view;
    this.kind = kind;
  }

  @Override
  public void onGlobalLayout() {
    if (kind == 4) {
      MultitouchPaintView v = (MultitouchPaintView) view;
      v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      // The start row sits near the top, with the raised middle target margin below the edge; the
      // end row sits near the bottom. The arrow between them is drawn by onDraw.
      v.radius = v.getHeight() / 15;
      int startY = v.margin + 2 * v.radius;
      int endY = v.getHeight() - v.margin - v.radius;
      v.startPoints = v.buildPoints(v.getWidth() / (v.requiredStartCount + 1), startY, v.requiredStartCount);
      v.endPoints = v.buildPoints(v.getWidth() / (v.requiredEndCount + 1), endY, v.requiredEndCount);
      v.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      v.paint.setStyle(Paint.Style.STROKE);
      v.paint.setStrokeWidth(v.strokeWidth);
      v.startColors = new ColorPalette(v.context.getColor(R.color.touch_palette_1), v.context.getColor(R.color.touch_palette_2));
      v.endColors = new ColorPalette(v.context.getColor(R.color.touch_palette_3), v.context.getColor(R.color.touch_palette_4));
      v.timer = new TouchCountdownTimer(v);
      v.timer.start();
      v.invalidate();
    } else {
      TouchPointView v = (TouchPointView) view;
      v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      v.width = v.getWidth();
      v.height = v.getHeight();
      v.touchMode = new PaintConfig(v.context, new Rect(0, 0, v.width, v.height));
      v.primaryCellSize = v.touchMode.primaryGrid;
      v.secondaryCellSize = v.touchMode.secondaryGrid;
      v.refresh();
      v.invalidate();
      v.fadeTimer.start();
    }
  }
}
