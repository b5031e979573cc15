package unnamed;

/** A checker presenter, or a checker activity that presents its own results (Wi-Fi). */
public interface BasePresenter {}
