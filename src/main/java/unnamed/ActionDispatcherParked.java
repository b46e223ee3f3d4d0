/*
 * Runs one of several actions against the receiver bound by BoundFunctionReference, with the
 * integer kind deciding the receiver's type and what the single argument does to it. The player
 * kinds (3 to 11) mostly read the receiver's mutable UI state, then write back a copy with one
 * browse or picker field changed. They often skip the write when the value is already current, and
 * sometimes launch a coroutine in the view model's scope. Kind 26 turns a hardware key event into
 * a text edit or an editing command and returns whether it was handled. Every other matched kind
 * returns UnitValue.INSTANCE, and unmatched kinds return null.
 */
package unnamed;

// The cases of ActionDispatcher.java whose types exist nowhere in the tree, with the constructor only case 15 uses;
// out of the build (README). 3 to 11: the player view model that reads a PlayerUiState with browse and picker states
// (PlayerScreenViewModel, BrowseState, SubTab, PickerEvent…; ActionDispatcher binds kinds 9 to 11 to SearchViewModel's
// selectSourceTab, setSourceQuery and chooseSource); 15: Callback3;
// 16 to 19: NoGenresContent; 22: StateViewModel's ToggleTask 7; 24 to 26: Compose selection and text-field key
// input internals (SelectableNode, CallbackHost, TextKeyInput…). Nothing built constructs these kinds.

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.media3.common.Player;

import java.util.List;

/**
 * Takes the bound receiver from BoundFunctionReference. invokeParked casts it differently for each
 * kind.
 */
public abstract class ActionDispatcherParked extends BoundFunctionReference {
    /**
     * Chooses the branch in invokeParked. The constructor shown sets it to 15, and a value with no
     * case returns null.
     */
    public int kind;

    /**
     * Binds a one-argument reference to callback3's appendChar, taking a char and returning void.
     * Setting kind 15 then makes invokeParked append each char it receives.
     */
    public ActionDispatcherParked(Callback3 callback3) {
        super(1, 0, Callback3.class, callback3, "appendChar", "appendChar(C)V");
        this.kind = 15;
    }

    public final Object invokeParked(Object obj) {
        int i = this.kind;
        // Only kind 26 reads or changes this flag. It starts true, so a key command counts as
        // handled unless something clears it.
        boolean handled = true;
        UnitValue outcome = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object value = this.receiver;
        switch (i) {
            case 3: {
                Channel2 channel = (Channel2) obj;
                ((PlayerScreenViewModel) value).playChannel(channel);
                return unit;
            }
            // Acts only when the requested channel's id differs from the current channel's id,
            // where no current channel counts as a null id. For example, with channel a playing,
            // asking for a does nothing, while asking for b cancels the previous job and launches
            // a new one.
            case 4: {
                Channel2 channel2 = (Channel2) obj;
                PlayerScreenViewModel playerScreenViewModel2 = (PlayerScreenViewModel) value;
                String str = channel2.id;
                Channel2 channel22 = ((PlayerUiState) playerScreenViewModel2.mutableUiState.getValue()).currentChannel();
                if (!Equality.areEqual(str, channel22 != null ? channel22.id : null)) {
                    // channelJob is null before the first switch. After that it always holds the
                    // last job launched here, so each new switch cancels the one before it.
                    TaskHandle job = playerScreenViewModel2.channelJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    playerScreenViewModel2.channelJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(playerScreenViewModel2), null, null, new TileRetryWithBackoff(400L, playerScreenViewModel2, channel2, null, 4), 3);
                }
                return unit;
            }
            // Unlike kind 4, this launches on every call without comparing against the current
            // channel.
            case 5: {
                Channel2 channel3 = (Channel2) obj;
                PlayerScreenViewModel playerScreenViewModel3 = (PlayerScreenViewModel) value;
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(playerScreenViewModel3), null, null, new QuickPlayUseCase(playerScreenViewModel3, channel3, null, 11), 3);
                return unit;
            }
            // Reselecting the kind already selected leaves the state untouched. Otherwise the
            // category's items are sorted and stored together with the new selectedKind in one
            // state write.
            case 6: {
                CategoryKind category = (CategoryKind) obj;
                PlayerScreenViewModel playerScreenViewModel4 = (PlayerScreenViewModel) value;
                StateHolder mutableState = playerScreenViewModel4.mutableUiState;
                BrowseState browseState = ((PlayerUiState) mutableState.getValue()).browse;
                if (browseState.selectedKind != category) {
                    PlayerUiState playerUiState = (PlayerUiState) mutableState.getValue();
                    List list = (List) browseState.itemsByKind.get(category);
                    // A category missing from itemsByKind shows as an empty list instead of
                    // passing null to sortedWith.
                    if (list == null) {
                        list = DefaultConstants.EMPTY_LIST;
                    }
                    mutableState.setState(null, PlayerUiState.copy(playerUiState, null, null, null, null, null, null, BrowseState.copy(browseState, null, null, ListOps.sortedWith(list, new SortComparator(25)), null, category, null, null, null, false, 491), null, null, null, 0.0f, null, null, 0, null, null, null, null, null, null, null, null, 16777151));
                }
                return unit;
            }
            // Kinds 7 and 8 are identical. An unchanged query is skipped, so a repeated value
            // neither rewrites the state nor starts another searchDebounced call.
            case 7: {
                String category2 = (String) obj;
                PlayerScreenViewModel playerScreenViewModel5 = (PlayerScreenViewModel) value;
                StateHolder mutableState2 = playerScreenViewModel5.mutableUiState;
                if (!Equality.areEqual(((PlayerUiState) mutableState2.getValue()).browse.query, category2)) {
                    mutableState2.setState(null, PlayerUiState.copy((PlayerUiState) mutableState2.getValue(), null, null, null, null, null, null, BrowseState.copy(((PlayerUiState) mutableState2.getValue()).browse, null, null, null, null, null, category2, null, null, false, 479), null, null, null, 0.0f, null, null, 0, null, null, null, null, null, null, null, null, 16777151));
                    // The query is stored in the state before the search is requested.
                    playerScreenViewModel5.searchDebounced(180L, category2);
                }
                return unit;
            }
            case 8: {
                String category3 = (String) obj;
                PlayerScreenViewModel playerScreenViewModel6 = (PlayerScreenViewModel) value;
                StateHolder mutableState3 = playerScreenViewModel6.mutableUiState;
                if (!Equality.areEqual(((PlayerUiState) mutableState3.getValue()).browse.query, category3)) {
                    mutableState3.setState(null, PlayerUiState.copy((PlayerUiState) mutableState3.getValue(), null, null, null, null, null, null, BrowseState.copy(((PlayerUiState) mutableState3.getValue()).browse, null, null, null, null, null, category3, null, null, false, 479), null, null, null, 0.0f, null, null, 0, null, null, null, null, null, null, null, null, 16777151));
                    playerScreenViewModel6.searchDebounced(180L, category3);
                }
                return unit;
            }
            // Selecting the tab already shown does nothing. A new tab is recorded both in
            // selectedTab and in the picker state, with an emptied item list and the boolean set
            // to true, before loadTab runs.
            case 9: {
                SubTab sub = (SubTab) obj;
                PlayerScreenViewModel playerScreenViewModel7 = (PlayerScreenViewModel) value;
                StateHolder mutableState4 = playerScreenViewModel7.mutableUiState;
                if (((PlayerUiState) mutableState4.getValue()).picker.tab != sub) {
                    playerScreenViewModel7.selectedTab = sub;
                    mutableState4.setState(null, PlayerUiState.copy((PlayerUiState) mutableState4.getValue(), null, null, null, null, null, null, null, null, null, null, 0.0f, null, null, 0, null, null, null, PickerState.copy(((PlayerUiState) mutableState4.getValue()).picker, sub, DefaultConstants.EMPTY_LIST, true, null, 8), null, null, null, null, 16252927));
                    playerScreenViewModel7.loadTab(sub);
                }
                return unit;
            }
            // Unlike kinds 7 and 8, the query is written even when it has not changed. A reload
            // follows only when the tab, read back after that write, is SEARCH.
            case 10: {
                String query = (String) obj;
                PlayerScreenViewModel playerScreenViewModel8 = (PlayerScreenViewModel) value;
                StateHolder mutableState5 = playerScreenViewModel8.mutableUiState;
                mutableState5.setState(null, PlayerUiState.copy((PlayerUiState) mutableState5.getValue(), null, null, null, null, null, null, null, null, null, null, 0.0f, null, null, 0, null, null, null, PickerState.copy(((PlayerUiState) mutableState5.getValue()).picker, null, null, false, query, 7), null, null, null, null, 16252927));
                SubTab currentTab = ((PlayerUiState) mutableState5.getValue()).picker.tab;
                SubTab search = SubTab.SEARCH;
                if (currentTab == search) {
                    playerScreenViewModel8.loadTab(search);
                }
                return unit;
            }
            // outcome stays null unless the event is an ItemSelected or a LinkEvent. Any other
            // event goes to Unreachable.fail, and null is returned if that call comes back.
            case 11: {
                PickerEvent event = (PickerEvent) obj;
                PlayerScreenViewModel playerScreenViewModel9 = (PlayerScreenViewModel) value;
                if (event instanceof ItemSelected) {
                    playerScreenViewModel9.selectItem(((ItemSelected) event).item);
                } else {
                    if (!(event instanceof LinkEvent)) {
                        Unreachable.fail();
                        return outcome;
                    }
                    // Resolving a link runs in a coroutine, so invokeParked returns before it
                    // finishes.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(playerScreenViewModel9), null, null, new ResolveLinkContinuation(playerScreenViewModel9, event, null, 2), 3);
                }
                outcome = unit;
                return outcome;
            }
            // Builds the new text by concatenating the current value with the char, so each call
            // grows the text by exactly one char.
            case 15: {
                char chr = (Character) obj;
                Callback3 callback3 = (Callback3) value;
                callback3.setText("" + callback3.text.getValue() + chr);
                return unit;
            }
            // Kinds 16 to 19 hand the argument to NoGenresContent unchanged. Kind 16 passes it to
            // the item listener, and kinds 17 to 19 each replace one state holder's value.
            case 16: {
                ItemEvent it = (ItemEvent) obj;
                ((NoGenresContent) value).itemListener.accept(it);
                return unit;
            }
            case 17: {
                DisplayMode it2 = (DisplayMode) obj;
                NoGenresContent noGenresContent = (NoGenresContent) value;
                StateHolder displayState = noGenresContent.displayState;
                displayState.setState(null, it2);
                return unit;
            }
            case 18: {
                String p0 = (String) obj;
                NoGenresContent noGenresContent2 = (NoGenresContent) value;
                StateHolder queryState = noGenresContent2.queryState;
                queryState.setState(null, p0);
                return unit;
            }
            case 19: {
                SeriesItem tab = (SeriesItem) obj;
                NoGenresContent noGenresContent3 = (NoGenresContent) value;
                StateHolder tabState = noGenresContent3.tabState;
                tabState.setState(null, tab);
                return unit;
            }
            // The toggle runs in the view model's scope, so the boolean takes effect after this
            // call returns.
            case 22: {
                boolean z = (Boolean) obj;
                StateViewModel stateViewModel = (StateViewModel) value;
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(stateViewModel), null, null, new ToggleTask(stateViewModel, z, null, 7), 3);
                return unit;
            }
            // Does nothing while no SelectionHandler is present for the node. Otherwise it
            // launches the selection task in the node's own scope with the same long value.
            case 24: {
                long w = ((LongHolder) obj).value;
                SelectableNode node = (SelectableNode) value;
                SelectionHandler selected = (SelectionHandler) ComposeHelpers.currentValueOf(node, SelectionKeys.HANDLER);
                if (selected != null) {
                    SelectionCallback sort = new SelectionCallback(node, w);
                    CoroutineLauncher.launch(node.coroutineScope(), null, null, new SelectionTask(node, w, selected, sort, null, 7), 3);
                }
                return unit;
            }
            case 25: {
                UnaryAction p02 = (UnaryAction) obj;
                ((CallbackHost) value).callbacks.add(p02);
                return unit;
            }
            // Turns printable key-down events into typed text. Every other event is tried as an
            // editing command through the key mappings, and the return value tells whether the
            // event was consumed.
            case 26: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                TextKeyInput input = (TextKeyInput) value;
                EditSession session = input.session;
                boolean z2 = input.editable;
                TextCommand c2;
                // Action 0 is KeyEvent.ACTION_DOWN. A key with no printable character reports
                // unicode char 0, which isISOControl rejects, so arrows and similar keys fall
                // through to the command mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeys = input.deadKeys;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The sign bit marks a combining accent, which is
                    // KeyCharacterMap.COMBINING_ACCENT. The accent is stored without that bit, and
                    // this key types nothing.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // dead key: remember the accent and wait for the next key
                        deadKeys.pending = unicodeChar & Integer.MAX_VALUE;
                        codePoint = null;
                    } else {
                        Integer num = deadKeys.pending;
                        if (num != null) {
                            deadKeys.pending = null;
                            // The next key is combined with the stored accent. When getDeadChar
                            // returns 0, meaning no combined form exists, the plain key is typed
                            // and the accent is dropped, because pending was already cleared.
                            int deadChar = KeyCharacterMap.getDeadChar(num, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int cp = codePoint;
                        // appendCodePoint writes a supplementary code point as a surrogate pair,
                        // so the text may hold two chars.
                        String text = new StringBuilder().appendCodePoint(cp).toString();
                        c2 = new TextCommand(text, 1);
                    } else {
                        c2 = null;
                    }
                } else {
                    c2 = null;
                }
                if (c2 != null) {
                    // Typed text is applied only to an editable field, and lastEdit is cleared
                    // after the edit. A read-only field returns false instead.
                    if (z2) {
                        input.apply(Lists.listOf(c2));
                        session.lastEdit = null;
                    } else {
                        handled = false;
                    }
                } else {
                    // Only events of type 2 are mapped to commands. A command that edits text is
                    // ignored when the field is not editable.
                    int type = KeyEvents.type(keyEvent);
                    KeyTypes.Companion.getClass();
                    if (type == 2) {
                        KeyCommand command = KeyMappings.DEFAULT.map(keyEvent);
                        if (command != null && (!command.editsText || z2)) {
                            // The runner receives this flag and may clear it, and its final value
                            // becomes the return value.
                            BooleanFlag flag = new BooleanFlag();
                            flag.value = true;
                            KeyCommandRunner runner = new KeyCommandRunner(command, input, flag, 15);
                            EditorValue currentValue;
                            // Runs the command on a buffer built from the current value.
                            // onValueChange fires only when the selection or the text actually
                            // changed, while changeTracker is marked either way.
                            EditBuffer texFieldKeyInput = new KeyEditBuffer(currentValue = input.value, input.mapping, input.layout.get(), session);
                            runner.invoke(texFieldKeyInput);
                            boolean a2 = TextRanges.equal(texFieldKeyInput.selection, currentValue.selection);
                            AnnotatedText ciVar2 = texFieldKeyInput.text;
                            if (!a2 || !Equality.areEqual(ciVar2, currentValue.text)) {
                                input.onValueChange.invoke(EditorValue.copy(currentValue, ciVar2, texFieldKeyInput.selection, 4));
                            }
                            input.changeTracker.changed = true;
                            handled = flag.value;
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                }
                return handled;
            }
            // Kinds with no case, such as 0 to 2, 12 to 14, 20, 21 and 23, return null without
            // using the receiver.
            default:
                return null;
        }
    }
}
