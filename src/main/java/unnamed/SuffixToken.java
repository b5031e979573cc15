package unnamed;

/** A token text that SelectorPredicate kind 9 looks for at the end of a value. */
public final class SuffixToken {
  private final String text;

  public SuffixToken(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
