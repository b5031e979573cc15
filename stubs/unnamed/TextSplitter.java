// Stand-in for Guava's Splitter: how a text is split (the separator strategy) and what each piece
// is trimmed of.
package unnamed;

public final class TextSplitter {
  public final Object strategy;
  public final CharMatcherBase trimmer;

  public TextSplitter(Object strategy, CharMatcherBase trimmer) {
    this.strategy = strategy;
    this.trimmer = trimmer;
  }
}
