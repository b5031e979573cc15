// Stand-in for Guava's Splitter: how a text is split (the separator strategy).
package unnamed;

public final class TextSplitter {
  public final Object strategy;

  public TextSplitter(Object strategy, CharMatcherBase trimmer) {
    this.strategy = strategy;
  }
}
