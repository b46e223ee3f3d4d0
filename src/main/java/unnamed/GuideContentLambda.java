/*
 * Builds the programme guide inside a composition. It reads the current ChannelGroup from a State
 * and creates or reuses remembered callbacks bound to a ScheduleViewModel. It passes those
 * callbacks, the caller's play-url function, its title slot and its modifier on to
 * PlayerScreenKt.programmeGuide. The kind chosen at construction picks the branch in invoke: kind
 * 1 has a body, and every other kind returns Unit without composing. Inside kind 1, the composer
 * hands out remembered slots in call order, so the five callbacks must be read and written in the
 * same sequence on every recomposition.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda bodies; kind selects which body runs.
public final class GuideContentLambda implements Function3 {
    /**
     * Picks the branch in invoke. The four-argument constructor always sets 1, and the
     * five-argument one takes it from its last parameter.
     */
    public final int kind;
    /**
     * For kind 1 this holds a State whose value is a ChannelGroup, and its programme decides
     * whether anything is composed.
     */
    public final Object guide;
    /**
     * For kind 1 this holds the ScheduleViewModel that every remembered callback is bound to.
     */
    public final Object state;
    /**
     * For kind 1 this is the two-argument function passed to programmeGuide as the play-url
     * callback.
     */
    public final Object callback;
    /**
     * For kind 1 this is the two-argument composable passed to programmeGuide as the screen title.
     */
    public final Object focusHandler;

    @Override
    public final Object invoke(Object modifier, Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            // Kinds 0, 2 and 3 and the cursor body stand in GuideContentLambdaParked.java (out of the build).
            case 1: {
                State guideState = (State) this.guide;
                ScheduleViewModel viewModel = (ScheduleViewModel) this.state;
                Function2 onPlayUrl = (Function2) this.callback;
                Function2 screenTitle = (Function2) this.focusHandler;
                Modifier modifier3 = (Modifier) modifier;
                Composer composerImpl = (Composer) composer;
                int intValue = (Integer) flags;
                // When bits 1–2 (mask 6) are clear, the caller has not said whether the modifier
                // changed. The composer is asked, and the flags get 4 for changed or 2 for
                // unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composerImpl.changed(modifier3) ? 4 : 2;
                }
                // Mask 0x13 keeps bits 0, 1 and 4. The result 18 (0x12) means the modifier is
                // unchanged, bit 4 is set and bit 0 is clear, and only that case lets
                // shouldExecute skip the body.
                boolean shouldRun = (intValue & 0x13) != 18;
                if (composerImpl.shouldExecute(shouldRun, intValue & 1)) {
                    Object marker = ComposerKt.getInvocation();
                    Programme programme = ((ChannelGroup) guideState.getValue()).programme;
                    // With no programme, an empty group is still opened under its own key. The two
                    // keys differ by one, so the slot table stays aligned whichever branch ran
                    // before.
                    if (programme == null) {
                        composerImpl.startReplaceGroup(-969425490);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-969425489);
                        ChannelGroup channelGroup = (ChannelGroup) guideState.getValue();
                        boolean closeChanged = composerImpl.changedInstance(viewModel);
                        Object closeRef = composerImpl.rememberedValue();
                        // A callback is rebuilt only when the view model instance changed or the
                        // slot still holds the empty marker on first composition. Otherwise the
                        // stored instance is reused, so programmeGuide receives the same reference
                        // across recompositions.
                        if (closeChanged || closeRef == empty) {
                            NoArgMethodRef ref = new NoArgMethodRef(0, viewModel, ScheduleViewModel.class, "closeGuide", "closeGuide()V", 0, 4);
                            composerImpl.updateRememberedValue(ref);
                            closeRef = ref;
                        }
                        Function0 onClose = (Function0) ((Function) closeRef);
                        boolean recordChanged = composerImpl.changedInstance(viewModel);
                        Object recordRef = composerImpl.rememberedValue();
                        if (recordChanged || recordRef == empty) {
                            recordRef = new MethodRef(1, viewModel, ScheduleViewModel.class, "record", "record(Ltv/solvirio/core/model/Programme;)V", 0, 6);
                            composerImpl.updateRememberedValue(recordRef);
                        }
                        Function1 onRecord = (Function1) ((Function) recordRef);
                        boolean favoriteChanged = composerImpl.changedInstance(viewModel);
                        Object favoriteRef = composerImpl.rememberedValue();
                        if (favoriteChanged || favoriteRef == empty) {
                            MethodRef ref = new MethodRef(1, viewModel, ScheduleViewModel.class, "toggleFavorite", "toggleFavorite(Ljava/lang/String;)V", 0, 7);
                            composerImpl.updateRememberedValue(ref);
                            favoriteRef = ref;
                        }
                        Function1 onToggleFavorite = (Function1) ((Function) favoriteRef);
                        boolean remindChanged = composerImpl.changedInstance(viewModel);
                        Object remindLambda = composerImpl.rememberedValue();
                        if (remindChanged || remindLambda == empty) {
                            // The reminder callback is a GuideLambda over the view model instead
                            // of a method reference, but it is remembered under the same rule.
                            remindLambda = new GuideLambda(viewModel, 1);
                            composerImpl.updateRememberedValue(remindLambda);
                        }
                        Function1 onRemind = (Function1) remindLambda;
                        boolean focusChanged = composerImpl.changedInstance(viewModel);
                        Object focusRef = composerImpl.rememberedValue();
                        if (focusChanged || focusRef == empty) {
                            focusRef = new MethodRef(1, viewModel, ScheduleViewModel.class, "onProgrammeFocused", "onProgrammeFocused(Ltv/solvirio/core/model/Programme;)V", 0, 8);
                            composerImpl.updateRememberedValue(focusRef);
                        }
                        // Shifting by 27 and masking with 0x70000000 moves the modifier's change
                        // bits (1–3) into bits 28–30 of the callee's flags. For example, intValue
                        // 4 becomes 0x20000000, and OR 8 then sets bit 3.
                        PlayerScreenKt.programmeGuide(channelGroup, programme, onClose, onPlayUrl, screenTitle, onRecord, onToggleFavorite, onRemind, (Function1) ((Function) focusRef), modifier3, composerImpl, ((intValue << 27) & 1879048192) | 8);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // When execution is skipped, the composer keeps the previously emitted group
                    // as it was.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return unit;
        }
    }

    /**
     * Creates the kind 1 lambda with its fields assigned in declaration order.
     */
    public GuideContentLambda(State stateHolder, ScheduleViewModel scheduleViewModel, Function2 function2, Function2 composableSlot) {
        this.kind = 1;
        this.guide = stateHolder;
        this.state = scheduleViewModel;
        this.callback = function2;
        this.focusHandler = composableSlot;
    }

    /**
     * The parameter order differs from the field order: the first goes to state, the second to
     * callback, the third to focusHandler and the fourth to guide.
     */
    public GuideContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.state = obj;
        this.callback = obj2;
        this.focusHandler = obj3;
        this.guide = obj4;
    }
}
