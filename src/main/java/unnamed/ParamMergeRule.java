/*
 * Two parameter merge rules: KEEP_FIRST and APPEND.
 */
package unnamed;

public enum ParamMergeRule {
    KEEP_FIRST,
    APPEND
}
