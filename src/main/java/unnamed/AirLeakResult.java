package unnamed;

/** Outcome of one air-leak criterion, or of the whole analysis: "pass"/"fail", its status and a message. */
public final class AirLeakResult {
    public final String result;
    public final AirLeakStatus status;
    public final String message;

    /** A pass. */
    public AirLeakResult() {
        this("pass", AirLeakStatus.PASS, "");
    }

    public AirLeakResult(String result, AirLeakStatus status, String message) {
        this.result = result;
        this.status = status;
        this.message = message;
    }
}
