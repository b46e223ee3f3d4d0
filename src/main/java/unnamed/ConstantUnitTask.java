/*
 * Zero-argument task that hands the stored channel to the stored action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantUnitTask implements Function0 {
    public final int caseId;
    public final Function1 action;
    public final Object channel;

    public ConstantUnitTask(Function1 action, Object channel, int caseId) {
        this.caseId = caseId;
        this.action = action;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object channel = this.channel;
        Function1 action = this.action;
        // Every branch calls action with channel and returns Unit, so any caseId, including values
        // other than 0 and 1, which fall to default, behaves the same. Whatever the action returns
        // is discarded.
        switch (caseId) {
            case 0:
                {
                    action.invoke(channel);
                    return unit;
                }
            case 1:
                {
                    action.invoke(channel);
                    return unit;
                }
            default:
                {
                    action.invoke(channel);
                    return unit;
                }
        }
    }
}
