package unnamed;

/** The screen that hosts a multi-touch view; the view reads the check state back from it. */
public interface TouchCheckHost {
}
