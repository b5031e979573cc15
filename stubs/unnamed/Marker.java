// Stand-in for Kotlin's kotlin.Result.Failure: a failed result passed where a value would be.
package unnamed;

public final class Marker {
    public final Throwable exception;

    public Marker(Throwable exception) {
        this.exception = exception;
    }
}
