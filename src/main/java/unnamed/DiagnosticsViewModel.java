package unnamed;

import android.app.Application;

public final class DiagnosticsViewModel extends abl {

  public final acr repository;

  public final acl statusLiveData = new acl();

  public DiagnosticsViewModel(Application application) {
    super(application);
    // Built from the application context, so it never holds an activity.
    repository = new acr(application.getApplicationContext(), (byte[]) null);
  }
}
