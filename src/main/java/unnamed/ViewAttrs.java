/*
 * Two attribute ids used as a styleable; their indices follow this order.
 */
package unnamed;

public final class ViewAttrs {
	public static final int[] ATTRS = {16844003, 2130970495};
}
