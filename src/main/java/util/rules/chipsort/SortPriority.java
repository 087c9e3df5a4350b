/*
 * Tells whether children of a sort option's category come first or last.
 */
package util.rules.chipsort;

public enum SortPriority {
    FIRST,
    LAST
}
