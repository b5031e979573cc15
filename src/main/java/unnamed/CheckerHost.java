package unnamed;

/** Host of a sensor checker's callbacks: the ActivityHolder wrapping the checker activity. */
public interface CheckerHost {}
