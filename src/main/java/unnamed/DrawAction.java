/*
 * A single Consumer class whose behavior is chosen by the variant number given at construction.
 * Variants 0 and 1 draw a TouchCell as a filled circle of the owning view's radius on the captured
 * canvas, each in its own fixed color. Variant 2 copies a key's value from a JsonObject into a map
 * builder. Variant 3 finds the triage code whose digits match a string and adds it to a list
 * builder. Any other variant removes an element through an iterator when a settings label and text
 * equal a model's number and group name.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.Consumer;
import kotlin.jvm.internal.Ref;

public final class DrawAction implements Consumer {
  private final int variant;
  public final Object canvas;
  public final Object owner;

  /**
   * Drawing form: the view goes into owner and the canvas into canvas.
   */
  public DrawAction(MultitouchPaintView multitouchPaintView, Canvas canvas, int i) {
      this.variant = i;
      this.owner = multitouchPaintView;
      this.canvas = canvas;
  }

  /**
   * Generic form: the first argument lands in canvas and the second in owner, whatever their
   * types, so callers must pass objects that match the casts in accept for the chosen variant.
   */
  public DrawAction(Object obj, Object obj2, int i) {
      this.variant = i;
      this.canvas = obj;
      this.owner = obj2;
  }

  @Override
  public final void accept(Object obj) {
      switch (this.variant) {
          case 0:
              Point point = ((TouchCell) obj).point;
              MultitouchPaintView multitouchPaintView = (MultitouchPaintView) this.owner;
              // The color is set on the view's shared paint and stays set after this call; onDraw
              // sets it again before each later use.
              multitouchPaintView.paint.setColor(-16711936);
              ((Canvas) this.canvas).drawCircle(point.x, point.y, multitouchPaintView.radius, multitouchPaintView.paint);
              return;
          case 1:
              Point point2 = ((TouchCell) obj).point;
              MultitouchPaintView multitouchPaintView2 = (MultitouchPaintView) this.owner;
              multitouchPaintView2.paint.setColor(-65536);
              ((Canvas) this.canvas).drawCircle(point2.x, point2.y, multitouchPaintView2.radius, multitouchPaintView2.paint);
              return;
          case 2:
              String str = (String) obj;
              ((ImmutableMapBuilder) this.canvas).put(str, ((JsonObject) this.owner).get(str));
              return;
          case 3:
              String str2 = (String) obj;
              Ref.ObjectRef valueHolder = new Ref.ObjectRef();
              valueHolder.element = str2;
              BaseOptional optionalValue = AbsentOptional.INSTANCE;
              Iterator it = ((TriageCodeRepository) this.canvas).triageCodes.iterator();
              it.getClass();
              while (true) {
                  if (!it.hasNext()) {
                      break;
                  }
                  Object next = it.next();
                  // Compare only the digits of the triage code numbers
                  if (TextUtils.equals(((TriageCodesModel) next).triageCodeNumber.replaceAll("[a-zA-Z]", ""), ((String) valueHolder.element).replaceAll("[a-zA-Z]", ""))) {
                      optionalValue = new Present(Objects.requireNonNull(next));
                      break;
                  }
              }
              ((ImmutableListBuilder) this.owner).add((TriageCodesModel) optionalValue.get());
              return;
          default:
              TriageCodesModel triageCodesModel = (TriageCodesModel) this.canvas;
              TriageCodeSettings triageCodeSettings = (TriageCodeSettings) obj;
              // Both the label and the text must match before anything is removed.
              if (triageCodeSettings.label.equals(triageCodesModel.triageCodeNumber)) {
                  if (triageCodeSettings.text.equals(triageCodesModel.triageGroupName)) {
                      ((Iterator) this.owner).remove();
                      return;
                  }
                  return;
              }
              return;
      }
  }
}
