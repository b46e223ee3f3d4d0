/*
 * Static helpers for parsing errors, iterator draining and thread ids, plus a Compose screen for
 * TV guide settings. The screen reads guide state from a view model, shows a section header with
 * the state's message, and keeps a remembered flag in composition. When the flag is true, the
 * screen shows a confirmation dialog for clearing the downloaded guide, and the dialog's lambdas
 * share that same flag.
 */
package unnamed;

import android.database.SQLException;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.MotionEvent;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import android.net.connectivity.org.chromium.base.Callback;
import kotlinx.coroutines.CancelHandler;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import androidx.compose.foundation.text.selection.SelectionState;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.text.TextStyle;

public abstract class NetworkCalls {

	/**
	 * Always throws. The index must be valid for str, or charAt throws
	 * StringIndexOutOfBoundsException instead. For example, ("ab", 1, "digit") gives "Expected
	 * digit at index 1, but was 'b'".
	 */
	public static final void throwUnexpectedChar(String str, int i, String str2) {
		throw new IllegalArgumentException("Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + "'");
	}

	public static void removeAll(Iterator<?> it) {
		// Throws NullPointerException for a null iterator before any element is touched.
		it.getClass();
		// Each element must be fetched with next() before remove() may be called. An empty
		// iterator does nothing. An iterator without remove support throws on the first element.
		while (it.hasNext()) {
			it.next();
			it.remove();
		}
	}

	public static final long currentThreadId() {
		return Thread.currentThread().getId();
	}

	/**
	 * Composable screen. The caller's int i carries the Compose change and default bits for this
	 * call, and the body merges them with its own checks.
	 */
	public static final void TvGuideScreen(Function0 action, Modifier modifier, GuideViewModel guideViewModel, Composer composer, int i) {
		Modifier modifier2;
		GuideViewModel guideViewModel2;
		action.getClass();
		Composer composerImpl = (Composer) composer;
		composerImpl.startRestartGroup(-701357432);
		// Adds a changed or unchanged bit for action to the caller's bits, so an unchanged lambda
		// lets the body be skipped.
		int n = i | (composerImpl.changedInstance(action) ? 4 : 2) | 176;
		if (composerImpl.shouldExecute((n & 147) != 146, n & 1)) {
			composerImpl.startDefaults();
			int n2;
			// If defaults were applied on an earlier pass and are still valid, the passed modifier
			// and view model are reused.
			if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
				n2 = n & ~896;
				modifier2 = modifier;
				guideViewModel2 = guideViewModel;
			} else {
				modifier2 = Modifier.Companion;
				// Otherwise the view model is resolved from the current store owner. It uses the
				// owner's default creation extras when the owner offers them, or empty extras
				// otherwise.
				ViewModelStoreOwner current = LocalViewModelStore.getViewModelStore(composerImpl);
				ViewModelProvider.Factory store = (ViewModelProvider.Factory) composerImpl.consume(LocalViewModelStore.instance);
				CreationExtras defaultExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
				guideViewModel2 = (GuideViewModel) ClipUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(GuideViewModel.class), current, store, defaultExtras, composerImpl);
				n2 = n & ~896;
			}
			composerImpl.endDefaults();
			Object opaqueKey = ComposerKt.getInvocation();
			// Reading this lifecycle-aware State makes the screen recompose whenever the view
			// model's stateSource emits.
			State guideState = ComposeHelpers.collectAsStateWithLifecycle(guideViewModel2.stateSource, composerImpl, 0);
			// The Boolean flag starts false and is created only once for this slot, so it survives
			// recompositions.
			Object rememberedValue = composerImpl.rememberedValue();
			Composer.Companion.getClass();
			Object cachedLambda = Composer.Companion.getEmpty();
			if (rememberedValue == cachedLambda) {
				rememberedValue = ResultKt.stateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			MutableState flow = (MutableState) rememberedValue;
			String str = ((GuideSettingsState) guideState.getValue()).message;
			// The header callback is rebuilt only when the collected state or the view model
			// instance changes, otherwise the cached instance is reused.
			boolean changedState = composerImpl.changed(guideState) | composerImpl.changedInstance(guideViewModel2);
			Object rememberedValue2 = composerImpl.rememberedValue();
			if (changedState || rememberedValue2 == cachedLambda) {
				rememberedValue2 = new GuideRefreshLambda(guideState, guideViewModel2, flow, 6);
				composerImpl.updateRememberedValue(rememberedValue2);
			}
			UiHelpers.showSectionHeader("TV guide", action, modifier2, null, str, (Function1) rememberedValue2, composerImpl, ((n2 << 3) & 112) | 390, 24);
			// Each branch opens a replace group with its own key, so showing or hiding the dialog
			// keeps the slot table consistent.
			if (((Boolean) flow.getValue()).booleanValue()) {
				composerImpl.startReplaceGroup(879093251);
				// The hours value is spliced into the message, so a value of 24 reads "...set to
				// every 24 hours...".
				String concatWithInt = DatabaseOpsKt.concatWithInt("Every programme listing on this television is deleted. Nothing is lost permanently \u2014 the guide downloads again with the next catalog refresh, which is set to every ", ((GuideSettingsState) guideState.getValue()).preferences.getCatalogRefreshHours(), " hours \u2014 but until then the guide is empty. Use Playlists \u2192 Refresh all to fetch it straight away.");
				boolean changedRef = composerImpl.changedInstance(guideViewModel2);
				Object rememberedValue3 = composerImpl.rememberedValue();
				if (changedRef || rememberedValue3 == cachedLambda) {
					rememberedValue3 = new GuideActionLambda(guideViewModel2, flow, 22);
					composerImpl.updateRememberedValue(rememberedValue3);
				}
				Function0 action2 = (Function0) rememberedValue3;
				// This lambda captures only the flag, so it is remembered once and never rebuilt.
				Object rememberedValue4 = composerImpl.rememberedValue();
				if (rememberedValue4 == cachedLambda) {
					rememberedValue4 = new FlagLambda(flow, 4);
					composerImpl.updateRememberedValue(rememberedValue4);
				}
				ContentDialogs.ConfirmationDialog("Clear the downloaded guide?", concatWithInt, "Clear", action2, (Function0) rememberedValue4, null, "TV guide", null, null, composerImpl, 1597830);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(880074618);
				composerImpl.endReplaceGroup();
			}
		} else {
			// On a skip, the incoming modifier and view model are kept, so the restart lambda
			// below receives the same values.
			composerImpl.skipToGroupEnd();
			modifier2 = modifier;
			guideViewModel2 = guideViewModel;
		}
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		// A restart scope exists only when the body read observable state. The scope is given a
		// lambda built from this call's original arguments, so the screen can be recomposed on its
		// own.
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ComposeContentLambda(action, modifier2, guideViewModel2, i, 7));
		}
	}

}
