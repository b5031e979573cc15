package unnamed;

import android.app.Application;

public final class DiagnosticsViewModel extends ViewModel {

  public final ComponentHelper repository;

  public final MutableLiveData statusLiveData = new MutableLiveData();

  public DiagnosticsViewModel(Application application) {
    super(application);
    // Built from the application context, so it never holds an activity.
    repository = new ComponentHelper(application.getApplicationContext(), (byte[]) null);
  }
}
