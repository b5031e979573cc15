// Stand-in for AndroidX ViewModelLazy (viewModels()): gets the model from the owner's store on first use.
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelLazy implements Lazy {
    private final KClass modelClass;
    private final OwnerProducer storeProducer;
    private final ActivityProducer factoryProducer;
    private final OwnerProducer extrasProducer;
    private Object cached;

    public ViewModelLazy(KClass modelClass, OwnerProducer storeProducer, ActivityProducer factoryProducer, OwnerProducer extrasProducer) {
        this.modelClass = modelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public Object getValue() {
        if (cached == null) {
            cached = ViewModelHelper.get(JvmClassMappingKt.getJavaClass(modelClass), new ViewModelProvider(
                    (ComponentHelper) storeProducer.invoke(),
                    (ViewModelFactory) factoryProducer.invoke(),
                    (CreationExtras) extrasProducer.invoke()));
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
