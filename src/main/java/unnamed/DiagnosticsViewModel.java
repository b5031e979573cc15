package unnamed;

import android.app.Application;

public final class DiagnosticsViewModel extends AppViewModel {

  public final ComponentHelper repository;

  public final LiveValue statusLiveData = new LiveValue();

  public DiagnosticsViewModel(Application application) {
    super(application);
    // Built from the application context, so it never holds an activity.
    repository = new ComponentHelper(application.getApplicationContext(), (byte[]) null);
  }
}
