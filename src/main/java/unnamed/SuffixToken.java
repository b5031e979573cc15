package unnamed;

/** A token that SelectorPredicate kind 9 looks for at the end of a value; nothing builds kind 9, so none is made. */
public final class SuffixToken {}
