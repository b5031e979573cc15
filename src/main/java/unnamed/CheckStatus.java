/*
 * Three outcome values for a check, with ordinals 0 to 2 in declared order.
 */
package unnamed;

public enum CheckStatus {
    UNDETERMINED,
    PASS,
    FAIL
}
