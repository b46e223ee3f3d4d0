/*
 * Two grouping choices, GROUPS and CATEGORIES, carrying no further state.
 */
package unnamed;

public enum GroupingMode {
    GROUPS,
    CATEGORIES;

    GroupingMode() {
    }
}
