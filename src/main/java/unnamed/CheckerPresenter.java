package unnamed;

/** Presenter of a timed sensor check. */
public interface CheckerPresenter extends BasePresenter {
  String getMessage();

  String getStatus();

  void markNotEnabled();

  void markFailed();

  void start();

  void stop();

  void onTimeout();
}
