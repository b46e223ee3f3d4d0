/*
 * Builds one shared ComposableDefaultsHolder when the class loads, and offers a composable helper
 * that remembers a saveable ListScrollState.
 */
package unnamed;

public abstract class ComposableDefaults {
    public static final ComposableDefaultsHolder DEFAULTS;

    static {
        MeasureResultStub measureResult = new MeasureResultStub(0);
        UnitScale createUnitScale = ComposeUtilsKt.createUnitScale();
        ContextScope scope = CommonUtils.createScope(EmptyContext.INSTANCE);
        // The holder is mostly zeros, false and null, plus a vertical orientation, a scope on the
        // empty context, two CaseMapper instances (22 and 23) and DefaultConstants.EMPTY.
        ComposableDefaultsHolder holder = new ComposableDefaultsHolder(null, 0, false, 0.0F, measureResult, 0.0F, false, scope, createUnitScale, 0, new CaseMapper(22), new CaseMapper(23), DefaultConstants.EMPTY, 0, 0, 0, Orientation.Vertical, 0, 0);
        DEFAULTS = holder;
    }

    public static final ListScrollState rememberDefaults(Composer composer) {
        OpaqueKey zero = ComposerKeys.DEFAULT;
        Object[] inputs = new Object[0];
        StateSaver saver = ListScrollState.SAVER;
        // Both changedInt checks look at the constant 0. The StateInitializer is rebuilt only when
        // one of them reports a change or the slot still holds EMPTY, so later recompositions
        // reuse the first one.
        boolean changed = ((ComposerImpl) composer).changedInt(0) | ((ComposerImpl) composer).changedInt(0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        if (changed || rememberedValue == ComposerCompanion.EMPTY) {
            rememberedValue = new StateInitializer(20);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        // Passes an empty input array, the SAVER and the remembered initializer, then casts the
        // result to ListScrollState.
        return (ListScrollState) SelectionUtils.rememberSaveable(inputs, saver, (Action) rememberedValue, composerImpl, 0);
    }
}
