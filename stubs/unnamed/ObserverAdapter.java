// Stand-in for the Kotlin adapter from a function to an AndroidX Observer: each value goes to the
// function. Every kind forwards the same way.
package unnamed;

public final class ObserverAdapter implements Observer {
    private final ObjectFunction function;

    public ObserverAdapter(ObjectFunction function, int kind) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
