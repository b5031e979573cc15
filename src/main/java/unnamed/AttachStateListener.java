/*
 * Once the fragment's view attaches to a window, updates the fragment's state manager and then
 * runs pending special effects for the container the view sits in.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class AttachStateListener implements View.OnAttachStateChangeListener {
	final FragmentLayoutInflaterFactory owner;
	final FragmentStateManager presenter;

	public AttachStateListener(FragmentLayoutInflaterFactory owner, FragmentStateManager presenter) {
		this.owner = owner;
		this.presenter = presenter;
	}

	@Override
	public final void onViewAttachedToWindow(View view) {
		FragmentStateManager presenter = this.presenter;
		presenter.updateState();
		// This runs after updateState(); the parent is cast to ViewGroup, so the view must be
		// inside one.
		SpecialEffectsController.forContainer((ViewGroup) presenter.host.view.getParent(), owner.manager).executePending();
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
	}
}
