// Stand-in for Guava's Predicate<Character>, the supertype of CharMatcher.
package unnamed;

public interface CharPredicate {}
