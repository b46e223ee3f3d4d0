package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;
/**
 * The switchId value decides how items is read: 0 treats each entry as a NetworkSource, and any
 * other value treats it as a CategoryConfig. Both cases return unit.
 */
public final class ComposableContentState implements ComposableContent {
    public final int switchId;
    public final List items;
    public final ChannelGroup settings;
    public final Function1 onAction;

    public ComposableContentState(List items, ChannelGroup settings, Function1 onAction, int switchId) {
        this.switchId = switchId;
        this.items = items;
        this.settings = settings;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        int i = this.switchId;
        Unit unit = Unit.INSTANCE;
        Object cachedLambda = Composer.Companion.getEmpty();
        ChannelGroup channelGroup = this.settings;
        List list = this.items;
        int i2 = 2;
        final Function1 suspendFunction = this.onAction;
        switch (i) {
            case 0: {
                sh2 AnimatedVisibility = (sh2) object;
                int index = ((Number) object2).intValue();
                Composer composer = (Composer) object3;
                int flags = ((Number) object4).intValue();
                // Bits 6 and 48 each carry a two-bit state for one argument. When that state is
                // unset, it is filled from a check on the argument: 4 or 2 for the first argument,
                // and 32 or 16 for the index.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(AnimatedVisibility) ? 4 : i2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // The masked value 147 is 128+16+2+1. It equals 146 only when bit 128 is set, bit
                // 1 is clear and both arguments got the low state (2 and 16). Any other
                // combination forces the body to run.
                boolean notSkippable = (flags & 147) != 146;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(notSkippable, flags & 1)) {
                    Object opaqueKey = ComposerKt.getInvocation();
                    NetworkSource networkSource = (NetworkSource) list.get(index);
                    composerImpl.startReplaceGroup(-1831311236);
                    String id = networkSource.network.id;
                    // The same prefixed key is compared against selectedKey and passed to the
                    // action. Changing the prefix affects both the selection match and what the
                    // callback receives.
                    String string = "__network__:".concat(id);
                    String name = networkSource.network.name;
                    boolean needsListener = Intrinsics.areEqual(channelGroup.selectedKey, string);
                    boolean suspendable = composerImpl.changed(suspendFunction) | composerImpl.changed(string);
                    Object value = composerImpl.rememberedValue();
                    // A new NetworkRequestAction is built only when the callback or key check
                    // reports true, or the read value is the cachedLambda sentinel. Otherwise the
                    // earlier value is reused.
                    if (suspendable || value == cachedLambda) {
                        value = new NetworkRequestAction(suspendFunction, string, 0);
                        composerImpl.updateRememberedValue(value);
                    }
                    iv1.i(name, needsListener, (Function0) value, null, null, null, composerImpl, 0, 56);
                    composerImpl.endReplaceGroup();
                    // This break skips the inner return and ends at the final return unit, so both
                    // paths yield the same result.
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                sh2 AnimatedVisibility = (sh2) object;
                int index = ((Number) object2).intValue();
                Composer composer = (Composer) object3;
                int flags = ((Number) object4).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(AnimatedVisibility) ? 4 : i2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean notSkippable = (flags & 147) != 146;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(notSkippable, flags & 1)) {
                    Object opaqueKey = ComposerKt.getInvocation();
                    CategoryConfig categoryConfig = (CategoryConfig) list.get(index);
                    composerImpl.startReplaceGroup(-2020683113);
                    String string3 = categoryConfig.category.title;
                    // This is a reference comparison, so an equal but distinct category object
                    // counts as not selected.
                    boolean bl4 = channelGroup.selectedCategory == categoryConfig.category;
                    Object value6 = composerImpl.rememberedValue();
                    // NoOpAction depends on no input, so it is stored once, when the sentinel is
                    // seen.
                    if (value6 == cachedLambda) {
                        value6 = NoOpAction.INSTANCE;
                        composerImpl.updateRememberedValue(value6);
                    }
                    Function0 action4 = (Function0) value6;
                    // The ActionInvoker is rebuilt when either the callback or this CategoryConfig
                    // reports a change, or the slot holds the sentinel.
                    boolean value7 = composerImpl.changed(suspendFunction) | composerImpl.changedInstance(categoryConfig);
                    Object value8 = composerImpl.rememberedValue();
                    if (value7 || value8 == cachedLambda) {
                        value8 = new ActionInvoker(suspendFunction, categoryConfig, 0);
                        composerImpl.updateRememberedValue(value8);
                    }
                    iv1.i(string3, bl4, action4, null, null, (Function0) value8, composerImpl, 384, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
        }
        return unit;
    }
}
