/*
 * Creates AirLeakCheckerViewModel instances from the stored config and pressure source; the
 * overloads that take CreationExtras hand off to ViewModelDefaults, which calls back into this
 * factory.
 */
package unnamed;

import androidx.wear.ambient.SharedLibraryVersion;

import java.util.concurrent.Executors;
import kotlin.reflect.KClass;

public final class AirLeakViewModelFactory implements ViewModelFactory {
   private final AirLeakConfig analysisConfig;
   private final SuspendOwner pressureSource;

   public AirLeakViewModelFactory(AirLeakConfig analysisConfig, SuspendOwner pressureSource) {
      this.analysisConfig = analysisConfig;
      this.pressureSource = pressureSource;
   }

   /**
    * Ignores modelClass and always returns an AirLeakCheckerViewModel.
    */
   @Override
   public final ViewModel create(Class modelClass) {
      long preparationTimeout = AirLeakCheckerViewModel.PREPARATION_TIMEOUT;
      // Each create call makes a new single-thread executor wrapped as a listening decorator, so
      // view models never share a worker thread.
      ListeningDecorator taskExecutor = SharedLibraryVersion.listeningDecorator(Executors.newSingleThreadExecutor());
      ViewModel viewModel = new AirLeakCheckerViewModel(this.analysisConfig, this.pressureSource, taskExecutor);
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
