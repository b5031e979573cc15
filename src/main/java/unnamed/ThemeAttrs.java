/*
 * Ascending attribute ids used as a styleable, so each attribute's index is its position in this
 * array.
 */
package unnamed;

public final class ThemeAttrs {
	public static final int[] ATTRS = {
			16842788,
			16843078,
			16843486,
			16843487,
			16843883,
			2130968634,
			2130968710,
			2130969136,
			2130969137,
			2130969304,
			2130969473,
			2130969474,
			2130970027,
			2130970099,
			2130970135,
			2130970137};
}
