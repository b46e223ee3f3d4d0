/*
 * Declares a match test against a MatchKey and an integer rank for any object.
 */
package unnamed;

public interface Condition {
    public static final ConditionCompanion Companion = ConditionCompanion.INSTANCE;
    public static final DefaultCondition DEFAULT_IMPL = new DefaultCondition();

    boolean matches(Object obj, MatchKey key);

    int rank(Object obj);
}
