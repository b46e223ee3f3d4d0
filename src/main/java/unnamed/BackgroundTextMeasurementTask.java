/*
 * Carries the inputs of one of two background jobs in five shared Object fields. The constructor
 * used fixes taskKind, and run casts the fields back to the types that constructor took. The first
 * job copies the style with defaults for the layout direction, builds TextIntrinsics inside a
 * fresh mutable snapshot, computes its max and min widths without keeping either, then applies the
 * snapshot. The second job invokes an Action and publishes the same outcome, SUCCESS or a
 * FailedResult holding the throwable, to both an ObservableState and a FutureCompleter.
 * Measurement is always inside a trace section, while the action is traced only when tracing is
 * enabled.
 */
package unnamed;

import android.os.Trace;

/**
 * Runnable with two tasks: kind 0 measures text inside a mutable snapshot, kind 1 runs an action
 * in a trace section and reports success or failure.
 */

public final class BackgroundTextMeasurementTask implements Runnable {
    /**
     * Fixed to 0 or 1 by the constructors; run treats 0 as measurement and sends every other value
     * to the action job.
     */
    public final int taskKind;
    public final Object target;
    public final Object config;
    public final String text;
    public final Object callback;
    public final Object listener;

    public BackgroundTextMeasurementTask(TextStyle target, LayoutDirectionKind config, String text, DensityScope callback, FontResolver listener) {
        this.taskKind = 0;
        this.target = target;
        this.config = config;
        this.text = text;
        this.callback = callback;
        this.listener = listener;
    }

    public BackgroundTextMeasurementTask(CachedLambda target, String text, Action config, ObservableState callback, FutureCompleter listener) {
        this.taskKind = 1;
        this.target = target;
        this.text = text;
        this.config = config;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int kind = this.taskKind;
        Object listener = this.listener;
        Object callback = this.callback;
        Object config = this.config;
        Object target = this.target;
        switch (kind) {
            case 0:
                final TextStyle textStyle = (TextStyle) target;
                LayoutDirectionKind layoutDirection = (LayoutDirectionKind) config;
                String text1 = this.text;
                DensityScope density = (DensityScope) callback;
                FontResolver fontResolver = (FontResolver) listener;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    StateSnapshot.Companion.getClass();
                    MutableStateSnapshot snapshot = SnapshotFactory.takeMutableSnapshot(null, null);
                    try {
                        // makeCurrent returns the snapshot that was current before, and the
                        // finally block reinstates it even when measuring throws, so the calling
                        // thread gets back its previous snapshot.
                        StateSnapshot oldSnapshot = snapshot.makeCurrent();
                        try {
                            TextStyle mergedStyle = AppUtilsKt.copyWithDefaults(textStyle, layoutDirection);
                            final TextIntrinsics layout = new TextIntrinsics(
                                    text1, mergedStyle, DefaultConstants.EMPTY, DefaultConstants.EMPTY, fontResolver, density);
                            layout.computeMaxWidth();
                            layout.computeMinWidth();
                        } finally {
                            StateSnapshot.restoreCurrent(oldSnapshot);
                        }
                    } catch (Throwable throwable) {
                        // On failure the snapshot is only disposed, never applied.
                        snapshot.dispose();
                        throw throwable;
                    }
                    // Reached only after a successful measurement and after the previous snapshot
                    // has been reinstated; state changes made while measuring are applied here.
                    snapshot.apply().check();
                    snapshot.dispose();
                } finally {
                    Trace.endSection();
                }
                return;


            default:
                final CachedLambda owner = (CachedLambda) target;
                String input = this.text;
                Action action1 = (Action) config;
                ObservableState finalAction = (ObservableState) callback;
                FutureCompleter finalCompleter = (FutureCompleter) listener;
                // getClass throws NullPointerException for a null owner.
                owner.getClass();
                // Read once so that beginSection and endSection stay paired even if the setting
                // changes while the action runs.
                boolean tracing = AppLogger.isTracingEnabled();
                try {
                    if (tracing) {
                        String tag = AppLogger.traceLabel(input);
                        Trace.beginSection(tag);
                    }
                    try {
                        action1.invoke();
                        SuccessState success = Variant.SUCCESS;
                        finalAction.postValue(success);
                        finalCompleter.set(success);
                    } catch (Throwable throwable) {
                        finalAction.postValue(new FailedResult(throwable));
                        finalCompleter.setException(throwable);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
        }
    }
}
