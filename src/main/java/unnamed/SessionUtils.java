package unnamed;

/** Runs a session for the lifetime of its host (a lifecycle owner): from its creation to its destruction. */
public final class SessionUtils {
    public static void attach(Object host, Session session) {
        ((LifecycleOwner) host).getLifecycle().addObserver(session);
    }
}
