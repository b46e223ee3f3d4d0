/*
 * Wraps a focus search as a one-argument callback over a LayoutScope; the constructor fixes every
 * input the search needs and classId picks which search runs. Each call first checks whether
 * this$0 is still the active focus target of the input session that owns $root. If it is not, the
 * call answers TRUE at once; otherwise it searches from $root using $result, $this_with and
 * $direction, and reports the outcome.
 */
package unnamed;

public final class FocusPredicate extends LambdaBase implements UnaryCallback {
    public final int classId;
    public final FocusTarget this$0;
    public final FocusTarget $root;
    public final Object $result;
    public final int $this_with;
    public final ViewLayerAction $direction;

    public FocusPredicate(FocusTarget self, FocusTarget root, Object object, int distance, ViewLayerAction direction, int classId) {
        super(1);
        this.classId = classId;
        this.this$0 = self;
        this.$root = root;
        this.$result = object;
        this.$this_with = distance;
        this.$direction = direction;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.classId;
        Boolean valueOf = null;
        ViewLayerAction direction = this.$direction;
        int distance = this.$this_with;
        Object target = this.$result;
        FocusTarget root = this.$root;
        FocusTarget self = this.this$0;
        // Case 0 treats $result as a FocusTarget and calls LayoutNodeHelpers.searchFocus; any
        // other classId treats it as an ActionItem and calls RuntimeHelpers.searchFocusBeyond,
        // with the same other inputs.
        switch (id) {
            case 0: {
                LayoutScope scope = (LayoutScope) obj;
                InputSession inputSession = (InputSession) AppUtils2.requireOwner(root);
                FocusTarget focused = ((FocusOwnerState) inputSession.getFocusOwner()).activeTarget();
                if (self != focused) {
                    valueOf = Boolean.TRUE;
                } else {
                    boolean found = LayoutNodeHelpers.searchFocus(root, (FocusTarget) target, distance, direction);
                    Boolean foundValue = found;
                    // A failed search while scope.hasMore() is true leaves valueOf null, so the
                    // callback returns null rather than FALSE; FALSE comes back only once the
                    // scope has no more.
                    if (found || !scope.hasMore()) {
                        valueOf = foundValue;
                    }
                }
                return valueOf;
            }
            default: {
                LayoutScope scope = (LayoutScope) obj;
                InputSession inputSession = (InputSession) AppUtils2.requireOwner(root);
                FocusTarget focused = ((FocusOwnerState) inputSession.getFocusOwner()).activeTarget();
                if (self != focused) {
                    valueOf = Boolean.TRUE;
                } else {
                    boolean found = RuntimeHelpers.searchFocusBeyond(distance, direction, root, (ActionItem) target);
                    Boolean foundValue = found;
                    if (found || !scope.hasMore()) {
                        valueOf = foundValue;
                    }
                }
                return valueOf;
            }
        }
    }
}
