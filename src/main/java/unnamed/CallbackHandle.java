package unnamed;

/** Handle of a registered callback. */
public interface CallbackHandle {}
