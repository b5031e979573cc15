package unnamed;

/** A token that SelectorPredicate kind 8 looks for at the start of a value; nothing builds kind 8, so none is made. */
public final class PrefixToken {}
