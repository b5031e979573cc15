// Stand-in for AndroidX ViewModelProvider.Factory's DefaultImpls: the bodies of its default create methods.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelDefaults {
    /** create(Class, CreationExtras) ignores the extras. */
    public static ViewModel create(ViewModelFactory factory, Class modelClass) {
        return factory.create(modelClass);
    }

    /** create(KClass, CreationExtras) goes on with the Java class. */
    public static ViewModel create(ViewModelFactory factory, KClass modelClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
