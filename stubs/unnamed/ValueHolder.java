// Stand-in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef: a variable captured by a lambda.
package unnamed;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
