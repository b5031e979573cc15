package unnamed;

/** Callback to notify bluetooth listening result */
public interface BluetoothCheckListener {

  /**
   * Called when the bluetooth check has finished.
   */
  void onCheckFinished();
}
