/*
 * Routes one value to a target object through a switch on the kind fixed at construction. Each
 * kind casts the target and the value to the types it expects, so a mismatch fails with a
 * ClassCastException. Kinds 2 to 5 drive a FragmentDispatcher, 0 and 1 a FragmentActivity's
 * controller, 6 to 8 typeface holders, 9 a CenteredRecyclerView, and any other kind a
 * WearPickerColumn.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.google.android.clockwork.common.wearable.wearmaterial.picker.CenteredRecyclerView;
import com.google.android.clockwork.common.wearable.wearmaterial.picker.WearPickerColumn;

/**
 * Forwards a value to the target; the kind selects the target type and the call made.
 * */
public final class DispatchConsumer
implements ValueSink {
  private final int kind;
  public final Object target;

  public DispatchConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object arg0) {
    switch (this.kind) {
      case 9:
        ((CenteredRecyclerView) target).drawCenterLine((Canvas) arg0);
        return;
      case 8:
        TypefaceView.applyTypeface((TypefaceView) target, (Typeface) arg0);
        return;
      case 7:
        TypefaceTarget.applyTypeface((TypefaceTarget) target, (Typeface) arg0);
        return;
      case 6:
        TypefaceHolder.applyTypeface((TypefaceHolder) target, (Typeface) arg0);
        return;
      case 5:
        // Each FragmentDispatcher kind (2 to 5) drops the value while isReady() is false, so
        // nothing is forwarded before the dispatcher reports ready.
        if (!((FragmentDispatcher) target).isReady()) {
          return;
        }
        ((FragmentDispatcher) target).onPictureInPictureModeChanged(
                ((ModeChangeInfo) arg0).inMode, false);
        return;
      case 4:
        if (!((FragmentDispatcher) target).isReady()) {
          return;
        }
        ((FragmentDispatcher) target).onMultiWindowModeChanged(
                ((ModeChangeInfo) arg0).inMode, false);
        return;
      case 3:
        if (!((FragmentDispatcher) target).isReady()) {
          return;
        }
        // Only an Integer equal to 80 reaches onLowMemory; any other value, such as 40, returns
        // without a call.
        if (((Integer) arg0).intValue() != 80)
          return;
        ((FragmentDispatcher) target).onLowMemory(false);
        return;
      case 2:
        if (!((FragmentDispatcher) target).isReady()) {
          return;
        }
        ((FragmentDispatcher) target).onConfigurationChanged((Configuration) arg0, false);
        return;
      // Kinds 0 and 1 do the same thing and ignore the value.
      case 1:
        ((FragmentActivity) target).controller.markStateNotSaved();
        return;
      case 0:
        ((FragmentActivity) target).controller.markStateNotSaved();
        return;
      // Any kind outside 0 to 9 lands here and needs a PickerOption value.
      default:
        ((WearPickerColumn) target).setSelectedOption(
                (PickerOption) arg0);
    }
  }
}
