/*
 * Four modes: empty separators, empty quotes, both, or neither.
 */
package csv.options;

public enum EmptyValueMode {
    EMPTY_SEPARATORS,
    EMPTY_QUOTES,
    BOTH,
    NEITHER
}
