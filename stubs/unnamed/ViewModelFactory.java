// Stand-in for AndroidX ViewModelProvider.Factory: makes the view model of a class.
package unnamed;

import kotlin.reflect.KClass;

public interface ViewModelFactory {
    default ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("This factory needs the creation extras");
    }

    default ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelDefaults.create(this, modelClass);
    }

    default ViewModel create(KClass modelClass, CreationExtras extras) {
        return ViewModelDefaults.create(this, modelClass, extras);
    }
}
