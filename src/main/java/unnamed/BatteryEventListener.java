/*
 * Listener with four callbacks: a text message, a PowerStateProto, check start and check finish.
 */
package unnamed;

public interface BatteryEventListener {
    void onMessage(String str);

    void onPowerState(PowerStateProto powerStateProto);

    void onCheckFinished();

    void onStartCheck();
}
