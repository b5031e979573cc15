/*
 * Handles touch events for several unrelated targets, chosen by mode. Modes 0 and 2 clear held or
 * pressed on an AmbientTouchController when a gesture ends, and mode 1 arms or disarms a delayed
 * popup task. Mode 3 updates a DropdownMenuDelegate on release, and any other mode watches a
 * LoginActivity for a five-finger tap. Only that last mode consumes events; the rest return false
 * so normal click handling continues.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;

public final class PatternTouchListener implements View.OnTouchListener {
	private final int mode;
	public final Object target;

	public PatternTouchListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled;
		switch (mode) {
			case 0: {
				// Releasing or cancelling on the up button clears held; updateTimer() then stops
				// the timer once pressed is also clear.
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
					AmbientTouchController controller = (AmbientTouchController) target;
					controller.held = false;
					controller.updateTimer();
				}
				return false;
			}
			case 1: {
				int action = event.getAction();
				int x = (int) event.getX();
				int y = (int) event.getY();
				if (action == MotionEvent.ACTION_DOWN) {
					ListPopupWindow target = (ListPopupWindow) this.target;
					PopupWindow popupWindow = target.popup;
					// Only a down inside the popup's width and height schedules the task after 250
					// ms. An up removes it, so a quick tap never runs it.
					if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < target.popup.getWidth() && y >= 0 && y < target.popup.getHeight()) {
						PopupTask callback = target.pendingTask;
						target.handler.postDelayed(callback, 250L);
					}
				} else if (action == MotionEvent.ACTION_UP) {
					ListPopupWindow target = (ListPopupWindow) this.target;
					target.handler.removeCallbacks(target.pendingTask);
				}
				return false;
			}
			case 2: {
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
					AmbientTouchController controller = (AmbientTouchController) target;
					controller.pressed = false;
					controller.updateTimer();
				}
				return false;
			}
			case 3: {
				// Action 1 is ACTION_UP. On release, popupShowing is cleared if pending, and update and
				// refresh always run.
				if (event.getAction() == 1) {
					DropdownMenuDelegate target = (DropdownMenuDelegate) this.target;
					if (target.isPending()) {
						target.popupShowing = false;
					}
					target.update();
					target.refresh();
				}
				return false;
			}
			default: {
				// Runs on every event, before the pointer counting.
				v.performClick();
				int actionMask = event.getActionMasked();
				LoginActivity activity = (LoginActivity) target;
				CheckerState validator = activity.loginState;
				// ACTION_DOWN starts a sequence at count 0, and each extra pointer adds one.
				// ACTION_UP ends the sequence and ACTION_CANCEL resets it; other actions leave the
				// state unchanged.
				switch (actionMask) {
					case MotionEvent.ACTION_DOWN:
						validator.checked = true;
						validator.count = 0;
						break;
					case MotionEvent.ACTION_UP:
						validator.checked = false;
						break;
					case MotionEvent.ACTION_CANCEL:
						validator.reset();
						break;
					case MotionEvent.ACTION_POINTER_DOWN:
						validator.count++;
				}
				// Example: a down followed by five pointer-downs gives count 5 and PASS, while
				// four gives UNDETERMINED. A sixth pointer, or an up before the fifth, gives FAIL.
				ValidationResult result = !validator.checked ? ValidationResult.FAIL : validator.count == 5 ? ValidationResult.PASS : validator.count < 5 ? ValidationResult.UNDETERMINED : ValidationResult.FAIL;
				// PASS logs and shows a non-cancelable dialog; its positive action goes to the
				// activity and its negative action to the dialog. The validator is then reset.
				if (result.equals((Object) ValidationResult.PASS)) {
					LoginActivity.logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "onValidateWicModeTouchEvent", 236, "LoginActivity.java").log("Validate touch event sequence: %s", (Object) result);
					ActionDialog builder = new ActionDialog((Context) target);
					builder.setTitle(R.string.wic_mode_title);
					builder.setMessage(activity.getResources().getString(R.string.wic_mode_message));
					builder.setPositiveButton(new DialogClickListener2(target, 14));
					builder.setNegativeButton(new DialogClickListener2(builder, 15));
					builder.setCancelable(false);
					builder.getWindow().addFlags(128);
					builder.show();
					validator.reset();
				} else if (result.equals((Object) ValidationResult.FAIL)) {
					LoginActivity.logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "onValidateWicModeTouchEvent", 240, "LoginActivity.java").log("Validate touch event sequence: %s", result);
					validator.reset();
				}
				handled = true;
			}
		}
		return handled;
	}

	/**
	 * Typed constructor for a ListPopupWindow target; mode still picks the branch.
	 */
	public PatternTouchListener(ListPopupWindow popup, int mode) {
		this.mode = mode;
		this.target = popup;
	}
}
