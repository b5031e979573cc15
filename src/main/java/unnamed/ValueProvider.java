/*
 * Abstract source of a single int; each subclass decides how getValue() computes it.
 */
package unnamed;

public abstract class ValueProvider {
	public abstract int getValue();
}
