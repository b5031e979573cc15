/*
 * Builds SingleSensorViewModel for a fixed application and sensor type. The plain create ignores
 * the requested class and returns that model. The overloads that take creation extras pass this
 * factory to ViewModelDefaults.
 */
package unnamed;

import android.app.Application;
import kotlin.reflect.KClass;

public final class SensorViewModelFactory implements ViewModelFactory {
    private final Application application;
    private final int sensorType;

    public SensorViewModelFactory(Application application, int sensorType) {
        super();
        this.application = application;
        this.sensorType = sensorType;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        SingleSensorViewModel viewModel = new SingleSensorViewModel(this.application, this.sensorType);
        return viewModel;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelDefaults.create(this, modelClass);
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return ViewModelDefaults.create(this, modelClass, extras);
    }
}
