package unnamed;

/** A token text that SelectorPredicate kind 8 looks for at the start of a value. */
public final class PrefixToken {
  private final String text;

  public PrefixToken(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
