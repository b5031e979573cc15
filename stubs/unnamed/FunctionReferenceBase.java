// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl: a function reference bound to a receiver.
package unnamed;

public abstract class FunctionReferenceBase {
    public final Object receiver;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }
}
