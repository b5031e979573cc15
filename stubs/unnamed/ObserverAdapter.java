// Stand-in for the Kotlin adapter from a function to an AndroidX Observer: each value goes to the
// function. Every kind forwards the same way.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    private final Function1 function;

    public ObserverAdapter(Function1 function, int kind) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
