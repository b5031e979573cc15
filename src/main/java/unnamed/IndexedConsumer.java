/*
 * Attaches an observer to the live data at a given index. kind chooses between a sensor view
 * model's value holders and a hidden sensor checker's state outputs.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IndexedConsumer implements IntConsumer {
	private final int kind;
	public final Object target;

	public IndexedConsumer(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(int index) {
		// Any nonzero kind takes the view-model path; only zero reaches the checker path.
		if (this.kind != 0) {
			SensorViewModel viewModel = (SensorViewModel) this.target;
			((MutableLiveData) viewModel.valueHolders.get(index)).observeForever(new SensorValueCallback(viewModel, index));
			return;
		}
		Object target = this.target;
		((LiveData) ((SensorHiddenChecker) target).sensorState.outputs.get(index)).observeForever(new CheckerResultObserver(target, 8));
	}
}
