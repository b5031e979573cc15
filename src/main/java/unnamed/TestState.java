package unnamed;

/** Stage of the air-leak check as the screen shows it. ERROR shows the dialog of the check's status. */
public enum TestState {
    NOT_STARTED,
    STOPPED,
    PREPARING,
    TESTING,
    ERROR
}
