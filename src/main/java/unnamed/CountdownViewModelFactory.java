/*
 * Builds CountdownViewModel instances with a fixed application and total duration, for use where
 * the view model cannot be constructed without arguments.
 */
package unnamed;

import android.app.Application;

import java.time.Duration;
import kotlin.reflect.KClass;

public final class CountdownViewModelFactory implements ViewModelFactory {

  private final Application application;
  private final Duration duration;

  public CountdownViewModelFactory(Application application, Duration duration) {
    this.application = application;
    this.duration = duration;
  }

  @Override
  public final ViewModel create(Class modelClass) {
    // The requested class is ignored: this always returns a new CountdownViewModel built from the
    // stored application and duration.
    return new CountdownViewModel(application, duration);
  }

  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    // The two overloads that take extras hand off to ViewModelDefaults rather than building the
    // model themselves.
    return ViewModelDefaults.create(this, modelClass);
  }

  @Override
  public final ViewModel create(KClass modelClass, CreationExtras extras) {
    return ViewModelDefaults.create(this, modelClass, extras);
  }
}
