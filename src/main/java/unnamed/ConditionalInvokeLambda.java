/*
 * Holds a coroutine body that calls action once if source meets a condition. For caseIndex 0 to 4,
 * source must hold Boolean true. For any other caseIndex, source must hold an ImportState whose
 * step is DONE. create copies action, source and caseIndex into a new instance tied to the given
 * completion. invoke builds that instance, runs invokeSuspend on it directly and returns Unit. The
 * body has no suspension point, so each run finishes in a single call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import androidx.compose.runtime.State;
public final class ConditionalInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State source;
    public final Function0 action;
    /**
     * This value selects the condition. In create, values 0 to 5 are kept, and any other value
     * becomes 5. That does not change behaviour, because 5 and every value outside 0 to 4 reach
     * the same default branch.
     */
    public final int caseIndex;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return switch (caseIndex) {
            case 0 -> new ConditionalInvokeLambda(action, source, completion, 0);
            case 1 -> new ConditionalInvokeLambda(action, source, completion, 1);
            case 2 -> new ConditionalInvokeLambda(action, source, completion, 2);
            case 3 -> new ConditionalInvokeLambda(action, source, completion, 3);
            case 4 -> new ConditionalInvokeLambda(action, source, completion, 4);
            default -> new ConditionalInvokeLambda(action, source, completion, 5);
        };
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit normalized = Unit.INSTANCE;
        // The first argument is cast to CoroutineScope, so it must be a scope or null, or the call
        // throws ClassCastException.
        final ConditionalInvokeLambda continuation = (ConditionalInvokeLambda) create((CoroutineScope) value, (Continuation) completion);
        // Whatever invokeSuspend returns is dropped, and Unit is returned in every case.
        continuation.invokeSuspend(normalized);
        return normalized;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Unit normalized = Unit.INSTANCE;
        final ConditionalInvokeLambda continuation = this;
        final Function0 action = continuation.action;
        final State source = continuation.source;
        switch (continuation.caseIndex) {
            case 0:
                // If the value passed in is a failed Result, this rethrows its exception before
                // source is read.
                ResultKt.throwOnFailure(value);
                // source must hold a Boolean. A null value fails when it is unboxed, and any other
                // type fails the cast.
                if ((Boolean) source.getValue()) {
                    action.invoke();
                }

                return normalized;
            case 1:
                ResultKt.throwOnFailure(value);
                if ((Boolean) source.getValue()) {
                    action.invoke();
                }

                return normalized;
            case 2:
                ResultKt.throwOnFailure(value);
                if ((Boolean) source.getValue()) {
                    action.invoke();
                }

                return normalized;
            case 3:
                ResultKt.throwOnFailure(value);
                if ((Boolean) source.getValue()) {
                    action.invoke();
                }

                return normalized;
            case 4:
                ResultKt.throwOnFailure(value);
                if ((Boolean) source.getValue()) {
                    action.invoke();
                }

                return normalized;
            default:
                ResultKt.throwOnFailure(value);
                // In the default case, source must hold an ImportState. action runs only when its
                // step equals ImportStep.DONE.
                if (((ImportState) source.getValue()).step == ImportStep.DONE) {
                    action.invoke();
                }

                return normalized;
        }
    }

    public ConditionalInvokeLambda(Function0 action, State source, Continuation completion, int caseIndex) {
        // The arity 2 matches the Function2 form of invoke.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.action = action;
        this.source = source;
    }
}
