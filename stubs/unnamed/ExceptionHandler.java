// Stand-in for a Kotlin (Throwable) -> Unit handler, the owner of a function reference to invoke.
package unnamed;

public interface ExceptionHandler {
    void invoke(Throwable cause);
}
