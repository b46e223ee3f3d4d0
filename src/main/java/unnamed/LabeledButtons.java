/*
 * Composable that renders one editable text field whose text follows buttonText while keeping the
 * user's selection and composition. It fills defaults for enabled, the line limits and the layout
 * callback, and keeps the edit state and last text in remembered mutable states. A side effect
 * keeps them in sync, and keyboardOptions are turned into ImeOptions before everything goes to
 * ComposeHelpers.renderEditableTextField. When the group restarts, a RestartCallback replays the
 * call with the resolved arguments.
 */
package unnamed;

public abstract class LabeledButtons {

	public static final void LabeledButton(String buttonText, SuspendFunction click, Modifier modifier, boolean enabled, TextStyle imeOptions, KeyboardOptions keyboardOptions, KeyboardActions content, boolean singleLine, int labelResId, int maxLines, VisualTransformation colors, SuspendFunction onFocusChange, CursorBrush textStyle, ComposableLambda3 background, Composer $composer, int buttonTextRes) {
		ComposerImpl impl = (ComposerImpl) $composer;
		impl.startRestartGroup(2026950908);
		// Change flags for each parameter, used to decide whether the body can be skipped
		int dirty = buttonTextRes | (impl.changed(buttonText) ? 4 : 2) | (impl.changedInstance(click) ? 32 : 16) | (impl.changed(modifier) ? 256 : 128) | 0x6c00
				| (impl.changed(imeOptions) ? 131072 : 65536) | (impl.changed(keyboardOptions) ? 1048576 : 524288) | (impl.changed(content) ? 8388608 : 4194304)
				| (impl.changedBoolean(singleLine) ? 67108864 : 33554432) | 0x10000000;
		int dirty1 = (impl.changed(colors) ? 32 : 16) | 0x30d86 | (impl.changed(textStyle) ? 16384 : 8192);
		SuspendFunction layoutCallback;
		// The body runs when bit 0 forces it or when either masked flag word differs from its
		// fixed pattern, and otherwise the previous output is reused.
		if (impl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
			impl.startDefaults();
			EmptyMarker empty = ComposerSentinels.EMPTY;
			int dirtyDefaults;
			// Bit 0 of buttonTextRes with valid defaults means the defaults were already applied,
			// so the passed values stand.
			if ((buttonTextRes & 1) != 0 && !impl.getDefaultsInvalid()) {
				impl.skipToGroupEnd();
				layoutCallback = onFocusChange;
				dirtyDefaults = dirty & 0x8fffffff;
			} else {
				// Defaults set the line cap to Integer.MAX_VALUE unless singleLine, enabled to
				// true, maxLines to 1, and the layout callback to a lambda created once and
				// remembered.
				labelResId = singleLine ? 1 : Integer.MAX_VALUE;
				dirtyDefaults = dirty & 0x8fffffff;
				Object remembered = impl.rememberedValue();
				if (remembered == empty) {
					remembered = new DefaultLambda(14);
					impl.updateRememberedValue(remembered);
				}
				layoutCallback = (SuspendFunction) remembered;
				enabled = true;
				maxLines = 1;
			}
			impl.endDefaults();
			OpaqueKey invocation = ComposerKeys.invocationKey;
			// This state is created only on the first composition, so the selection and
			// composition survive recompositions that bring new text.
			Object stateHolder = impl.rememberedValue();
			if (stateHolder == empty) {
				stateHolder = ResultKt.mutableStateOf(new TextEditState(buttonText, 0L, 6));
				impl.updateRememberedValue(stateHolder);
			}
			ValueState textState = (FavoriteStateFlow) stateHolder;
			TextEditState current = (TextEditState) textState.getValue();
			long selection = current.selection;
			TextRange composition = current.composition;
			AnnotatedText annotated = new AnnotatedText(buttonText);
			// Current text with the selection and composition kept from the remembered state
			TextEditState value = new TextEditState(annotated, selection, composition);
			boolean valueChanged = impl.changed(value);
			Object syncEffect = impl.rememberedValue();
			// A new sync action is made only when the combined value changed.
			if (valueChanged || syncEffect == empty) {
				syncEffect = new StateSyncLambda(value, textState, 6);
				impl.updateRememberedValue(syncEffect);
			}
			ButtonComposables.sideEffect((Action) syncEffect, impl);
			// A slot value of 4 means buttonText changed, which resets the remembered last text to
			// the new string.
			int textChanged = (dirtyDefaults & 0xe) == 4 ? 1 : 0;
			Object lastText = impl.rememberedValue();
			if (textChanged != 0 || lastText == empty) {
				lastText = ResultKt.mutableStateOf(buttonText);
				impl.updateRememberedValue(lastText);
			}
			FavoriteStateFlow lastTextState = (FavoriteStateFlow) lastText;
			Object imeCompanion = ImeOptions.Companion;
			Boolean autoCorrect = keyboardOptions.autoCorrectEnabled;
			// Unset values fall back: a null autoCorrect becomes true, and a keyboard type of 0 or
			// an IME action of -1 becomes 1.
			boolean autoCorrectEnabled = autoCorrect != null ? autoCorrect.booleanValue() : true;
			int keyboardTypeValue = keyboardOptions.keyboardType;
			KeyboardType keyboardType = new KeyboardType(keyboardTypeValue);
			if (keyboardTypeValue == 0) {
				keyboardType = null;
			}
			int resolvedKeyboardType = keyboardType != null ? keyboardType.value : 1;
			int imeActionValue = keyboardOptions.imeAction;
			ImeAction imeAction = new ImeAction(imeActionValue);
			if (imeActionValue == -1) {
				imeAction = null;
			}
			int resolvedImeAction = imeAction != null ? imeAction.value : 1;
			LocaleSet locales = LocaleSet.EMPTY;
			ImeOptions ime = new ImeOptions(singleLine, 0, autoCorrectEnabled, resolvedKeyboardType, resolvedImeAction, locales);
			boolean softWrap = !singleLine;
			// singleLine forces both line limits to 1. Otherwise, with defaults, minLines is 1 and
			// the upper limit is Integer.MAX_VALUE.
			int minLines = singleLine ? 1 : maxLines;
			int lines = singleLine ? 1 : labelResId;
			// The callback is rebuilt when click changed or lastTextState differs, so it captures
			// the current state holders.
			boolean callbackChanged = (dirtyDefaults & 0x70) == 32 | impl.changed(lastTextState);
			Object onValueChange = impl.rememberedValue();
			if (callbackChanged || onValueChange == empty) {
				onValueChange = new UpdateCallback(click, textState, lastTextState, 1);
				impl.updateRememberedValue(onValueChange);
			}
			SuspendFunction valueCallback = (SuspendFunction) onValueChange;
			int shifted = dirty1 << 9;
			ComposeHelpers.renderEditableTextField(value, valueCallback, modifier, imeOptions, colors, layoutCallback, textStyle, softWrap, lines, minLines, ime, content, enabled, background, impl,
					dirtyDefaults & 0x380 | dirtyDefaults >> 6 & 0x1c00 | 0xe000 & shifted | 0x1b0000 | shifted & 0x1c00000,
					dirtyDefaults >> 15 & 0x380 | 0x36c00);
		} else {
			impl.skipToGroupEnd();
			layoutCallback = onFocusChange;
		}
		SelectionState endRestartGroup = impl.endRestartGroup();
		// A null result means no restart is needed, and otherwise the callback re-invokes this
		// composable with the resolved defaults.
		if (endRestartGroup != null) {
			endRestartGroup.delegate = new RestartCallback(buttonText, click, modifier, enabled, imeOptions, keyboardOptions, content, singleLine, labelResId, maxLines, colors, layoutCallback, textStyle, background, buttonTextRes);
		}
	}

	static {
		ButtonComposables.sizeOf(40f, 40f);
	}
}
