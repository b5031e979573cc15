// Stand-in for Guava's Splitter: how a text is split (the separator strategy).
package unnamed;

public final class Splitter {
  public final Object strategy;

  public Splitter(Object strategy, CharMatcherBase trimmer) {
    this.strategy = strategy;
  }
}
