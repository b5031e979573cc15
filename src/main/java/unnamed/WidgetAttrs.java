/*
 * Two attribute ids used as a styleable; their indices follow this order.
 */
package unnamed;

public final class WidgetAttrs {
	public static final int[] ATTRS = {16843161, 2130968772};
}
