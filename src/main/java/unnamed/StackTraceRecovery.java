package unnamed;

public abstract class StackTraceRecovery {
    public static final int STACK_TRACE_MODE;

    static {
        STACK_TRACE_MODE = 0;
        Throwable exception = new Exception();
        String simpleName = CoroutineStackFrames.class.getSimpleName();
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // class names fall back to the known names when they cannot be read
        Object baseContinuationName;
        try {
            baseContinuationName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            baseContinuationName = new ResultFailure(e);
        }
        String baseContinuationClassName = (String) (ResultUnwrapper.exceptionOrNull(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryName = new ResultFailure(e);
        }
        String stackTraceRecoveryClassName = (String) (ResultUnwrapper.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
