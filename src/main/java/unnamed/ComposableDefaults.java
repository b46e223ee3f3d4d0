package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
public abstract class ComposableDefaults {
    /**
     * Shared defaults, built once when the class loads.
     */
    public static final ComposableDefaultsHolder DEFAULTS;

    static {
        MeasureResultStub measureResult = new MeasureResultStub(0);
        UnitScale createUnitScale = ComposeUtilsKt.createUnitScale();
        ContextScope scope = CommonUtils.createScope(EmptyContext.INSTANCE);
        ComposableDefaultsHolder holder = new ComposableDefaultsHolder(null, 0, false, 0.0F, measureResult, 0.0F, false, scope, createUnitScale, 0, new CaseMapper(22), new CaseMapper(23), DefaultConstants.EMPTY, 0, 0, 0, Orientation.Vertical, 0, 0);
        DEFAULTS = holder;
    }

    public static final ListScrollState rememberDefaults(Composer composer) {
        Object zero = ComposerKt.getInvocation();
        Object[] inputs = new Object[0];
        StateSaver saver = ListScrollState.SAVER;
        // Both keys are the constant 0, so a new initializer is created only when nothing has been
        // remembered yet.
        boolean changed = ((Composer) composer).changed(0) | ((Composer) composer).changed(0);
        Composer composerImpl = (Composer) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new StateInitializer(20);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        // State is saved and restored through ListScrollState.SAVER.
        return (ListScrollState) SelectionUtils.rememberSaveable(inputs, saver, (Function0) rememberedValue, composerImpl, 0);
    }
}
