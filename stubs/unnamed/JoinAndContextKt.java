// Stand-in for Kotlin's CollectionsKt.joinToString and kotlinx.coroutines' withContext, which R8 merged into one class.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JoinAndContextKt {
    /**
     * joinToString$default: bit 1 of defaults gives separator ", ", bit 2 prefix "", bit 4 postfix "", bit 32 no
     * transform.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder text = new StringBuilder(prefix);
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                text.append(separator);
            }
            first = false;
            text.append(transform != null ? transform.invoke(element) : String.valueOf(element));
        }
        return text.append(postfix).toString();
    }

    /**
     * withContext: runs block in the caller's context plus context (on its dispatcher) and resumes the caller, on the
     * caller's dispatcher, with the block's value or error. Returns COROUTINE_SUSPENDED until then.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext blockContext = continuation.getContext().plus(context);
        CancellableContinuationImpl caller = new CancellableContinuationImpl(KotlinHelpers.intercepted(continuation), 1);
        Continuation completion = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return blockContext;
            }

            @Override
            public void resumeWith(Object result) {
                caller.resumeWith(result);
            }
        };
        CoroutineScope scope = () -> blockContext;
        CoroutineStart.start(1, block, scope, completion);
        return caller.getResult();
    }
}
