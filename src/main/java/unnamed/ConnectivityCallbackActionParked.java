/*
 * An abstract holder of a type tag and two untyped slots, first and second. invokeParked switches
 * on the tag and casts each slot to that case's types before acting on them. The two constructors
 * set only tags 18 and 3; the fields are public, so any other tag has to be written into them
 * directly. Case 12 hands off to a private helper that removes a callback from a shared registry
 * under its lock.
 */
package unnamed;

// The cases of ConnectivityCallbackAction.java whose types exist nowhere in the tree, with the two constructors and the
// method only they use; out of the build (README). 0 and 7, 8, 13, 18, 19: suspend callbacks and events that exist
// nowhere (SuspendFunction, UpdateNotificationAction, ActionPayload…); 3: the navigation back stack's pop (ScreenStore);
// 2, 9, 15, 17: Compose layout, scatter-set, text-classifier and selection-handle internals; 5, 6, 10, 11: kotlinx
// datetime/serialization and Regex internals; 4, 12, 14: WorkManager's network callback and database; 16, 20: a state
// flow and the update settings' snapshot that exist nowhere. Nothing built constructs these kinds.

import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;

import kotlinx.serialization.descriptors.SerialDescriptor;

import tv.solvirio.player.navigation.SolviRioAppKt;

public abstract class ConnectivityCallbackActionParked {
    /**
     * Selects the branch in invokeParked; 1 and any value above 20 have no case and yield null.
     */
    public int type;
    /**
     * Each case casts first and second to its own types, so slots filled for a different tag fail
     * with ClassCastException.
     */
    public Object first;
    public Object second;


    /**
     * For tag 18 the block goes into first and the scope into second, which is the order case 18
     * reads them back in.
     */
    public ConnectivityCallbackActionParked(CoroutineScope scope, SuspendFunction block) {
        this.type = 18;
        this.second = scope;
        this.first = block;
    }

    /**
     * For tag 3 the store goes into first and the entry into second, as case 3 expects.
     */
    public ConnectivityCallbackActionParked(ScreenStore store, ScreenEntry entry, boolean unusedFlag) {
        this.type = 3;
        this.first = store;
        this.second = entry;
    }

    /**
     * Removes the callback key from the shared map. Only when that leaves the map empty does it
     * unregister the one network callback and clear the pending request, pending callback and
     * registered flag. The emptiness check and the unregister both run under
     * ConnectivityRegistry.lock, so no other holder of that lock can change the map between them.
     */
    private final Object unregisterNetworkCallback() {
        InsertBlock ruleOrThrow = (InsertBlock) this.first;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
        synchronized (ConnectivityRegistry.lock) {
            Map callbacks = ConnectivityRegistry.callbacks;
            callbacks.remove(ruleOrThrow);
            if (callbacks.isEmpty()) {
                // getClass() throws NullPointerException if instance() returned null, before
                // anything is unregistered.
                NetworkHolder.instance().getClass();
                connectivityManager.unregisterNetworkCallback(ConnectivityRegistry.networkCallback);
                ConnectivityRegistry.pendingRequest = null;
                ConnectivityRegistry.pendingCallback = null;
                ConnectivityRegistry.registered = false;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the case's value, Unit for the cases that only act, or null from default.
     */
    public final Object invokeParked() {
        int i = this.type;
        // Stays null except in case 17, which replaces it with the LongHolder result.
        Object obj = null;
        switch (i) {
            case 0:
                return SolviRioAppKt.invokeSelectionCallback((SuspendFunction) this.first, (UpdateNotificationAction) this.second);
            case 2:
                LayoutMeasurable layoutMeasurable = (LayoutMeasurable) this.first;
                MeasureScope measureScope = (MeasureScope) this.second;
                DensityScope density = NodeUtilsKt.requireLayoutNode(measureScope).density;
                measureScope.pendingMeasure.refresh();
                int current = measureScope.constraints.current();
                ((SpacingProvider) layoutMeasurable).getClass();
                // Passes a third of the current constraint value to dpSize; for example, a current
                // value of 900 gives 300.0f.
                return ButtonComposables.dpSize(current * (1.0f / 3.0f));
            case 3:
                ScreenStore screenStore = (ScreenStore) this.first;
                ScreenEntry screenEntry = (ScreenEntry) this.second;
                // A null entry throws here, before the lock is taken.
                screenEntry.getClass();
                // The read and the write of the state happen under one lock, so two pops on the
                // same store cannot interleave.
                synchronized (screenStore.lock) {
                    MutableState mutableState = screenStore.state;
                    Iterable iterable = (Iterable) mutableState.getValue();
                    ArrayList arrayList = new ArrayList();
                    // Copies entries up to, but not including, the first entry equal to the given
                    // one, which drops it and all later entries; for example, [A, B, C, D] popped
                    // at C becomes [A, B]. If nothing matches, every entry is kept.
                    for (Object obj2 : iterable) {
                        ScreenEntry screenEntry2 = (ScreenEntry) obj2;
                        if (UiHelpers.equalsNullable(screenEntry2, screenEntry)) {
                            break;
                        }
                        arrayList.add(obj2);
                    }
                    mutableState.set(null, arrayList);
                }
                return Unit.INSTANCE;
            case 4:
                SyncSettings syncSettings = (SyncSettings) this.first;
                Thunk thunk = (Thunk) this.second;
                // The thunk runs only if the counter reads zero at this moment; any other value
                // leaves it uninvoked.
                if (((AtomicCounter) syncSettings.counter).get() == 0) {
                    thunk.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                Counter counter = (Counter) this.first;
                DigitParser digitParser = (DigitParser) this.second;
                // For example, a count of 2 gives "Only found 2 digits in a row, but need to parse
                // " followed by the parser's description.
                return "Only found " + counter.count + " digits in a row, but need to parse " + digitParser.describe();
            case 6:
                String str = (String) this.first;
                SchemaBuilder schemaBuilder = (SchemaBuilder) this.second;
                return SerializerFactory.buildDescriptor(str, StringSerializers.STRING, new SerialDescriptor[0], new DescriptorBuilder(3, schemaBuilder));
            case 7:
                ((SuspendFunction) this.first).invoke((ActionPayload) this.second);
                return Unit.INSTANCE;
            case 8:
                ((ActionHolder) this.first).callback = (SuspendFunction2) this.second;
                return Unit.INSTANCE;
            case 9:
                SlotTable slotTable = (SlotTable) this.first;
                SelectionOwner selectionOwner = (SelectionOwner) this.second;
                Object[] objArr = slotTable.slots;
                long[] jArr = slotTable.control;
                // Index of the last control word; a control array of one word gives -1, so the
                // loop is skipped.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i4 = 0;
                    // Walks the control words in groups of 8 slots and visits every occupied slot.
                    while (true) {
                        long j = jArr[i4];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // For every word before the last, i4 - length is negative, so its
                            // complement shifted right by 31 is 0 and i5 is 8. For the last word
                            // it is 1, so only 7 slots are read; with length 3, words 0 to 2 read
                            // 8 slots and word 3 reads 7.
                            int i5 = 8 - (~(i4 - length) >>> 31);
                            for (int i6 = 0; i6 < i5; i6++) {
                                // A low byte below 128 marks the slot as one to visit. Shifting by
                                // 8 then moves the next slot's byte into place.
                                if ((j & 255) < 128) {
                                    // Word i4 covers slots 8*i4 to 8*i4+7; for example, word 2 at
                                    // position 5 reads slot 21.
                                    selectionOwner.add(objArr[(i4 << 3) + i6]);
                                }
                                j >>= 8;
                            }
                            // Only the last word has fewer than 8 slots, so this ends the walk
                            // after it.
                            if (i5 != 8) {
                                break;
                            }
                        }
                        // Ends the walk when the last word was passed over by the group test
                        // above.
                        if (i4 == length) {
                            break;
                        }
                        i4++;
                    }
                }
                return Unit.INSTANCE;
            case 10:
                NameMatchers nameMatchers = (NameMatchers) this.first;
                String str2 = (String) this.second;
                nameMatchers.getClass();
                Matcher matcher = nameMatchers.pattern.matcher(str2);
                matcher.getClass();
                // Wraps the matcher's result starting at index 0 of the input.
                return ClipUtils.toMatchResult(matcher, 0, str2);
            case 11:
                String str3 = (String) this.first;
                ElementSpec elementSpec = (ElementSpec) this.second;
                // Built like case 6, but with the primitive serializer and an ElementBuilder over
                // the spec.
                return SerializerFactory.buildDescriptor(str3, PrimitiveSerializers.PRIMITIVE_SERIALIZER, new SerialDescriptor[0], new ElementBuilder(elementSpec, 0));
            case 12:
                return unregisterNetworkCallback();
            case 13:
                ((SuspendFunction) this.first).invoke(((MessageEvent) this.second).payload);
                return Unit.INSTANCE;
            case 14:
                return ((DatabaseQuery) this.first).invoke((WorkDatabase) this.second);
            case 15:
                TextClassifierHelper.configure((Context) this.first, (TextClassification) this.second);
                return Unit.INSTANCE;
            case 16:
                ((FavoriteStateFlow) this.first).setValue(Boolean.FALSE);
                ((FavoriteStateFlow) this.second).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                EditState editState = (EditState) this.first;
                FavoriteStateFlow favoriteStateFlow = (FavoriteStateFlow) this.second;
                // The high 32 bits of this packed value serve below as a width for the distance
                // check.
                long j2 = ((OffsetCompanion) favoriteStateFlow.getValue()).packed;
                LongHolder longHolder2 = editState.cursorPosition();
                // Returned unchanged whenever a cursor, text, handle kind, line lookup or
                // annotated text is missing, or when the distance check fails.
                long offset = 9205357640488583168L;
                if (longHolder2 == null) {
                    LongHolder.Companion.getClass();
                } else {
                    long j3 = longHolder2.value;
                    AnnotatedText text = editState.text();
                    if (text != null && text.text.length() != 0) {
                        HandleKind handleKind = (HandleKind) editState.handleMode.getValue();
                        // A null handle kind maps to -1, which also leaves the default offset.
                        int i7 = handleKind == null ? -1 : HandleKindMapper.$SwitchMap$unnamed$HandleKind[handleKind.ordinal()];
                        if (i7 != -1) {
                            long boundary;
                            // Values 1 and 2 take the high 32 bits of the selection range and
                            // value 3 takes the low 32 bits; any other value reaches
                            // noBranchMatched.
                            if (i7 != 1 && i7 != 2) {
                                if (i7 != 3) {
                                    WhenHelpers.noBranchMatched();
                                    return obj;
                                }
                                long range = editState.selection().range;
                                TextRangeCompanion rangeCompanion = TextRange.Companion;
                                boundary = range & 0xffffffffL;
                            } else {
                                long range = editState.selection().range;
                                TextRangeCompanion rangeCompanion = TextRange.Companion;
                                boundary = range >> 32;
                            }
                            int boundaryOffset = (int) boundary;
                            TextSelectionHandle textSelectionHandle = editState.handle;
                            LineLookup lineLookup = textSelectionHandle != null ? textSelectionHandle.lookup() : null;
                            if (lineLookup == null) {
                                LongHolder.Companion.getClass();
                            } else {
                                TextSelectionHandle textSelectionHandle2 = editState.handle;
                                AnnotatedText annotatedText = textSelectionHandle2 != null ? textSelectionHandle2.source.annotated : null;
                                if (annotatedText == null) {
                                    LongHolder.Companion.getClass();
                                } else {
                                    // The mapped offset is clamped into the text; for example, 120
                                    // in a text of length 100 gives 100.
                                    int clampedOffset = CursorUtil.coerceIn(editState.layout.mapOffset(boundaryOffset), 0, annotatedText.text.length());
                                    // The horizontal position is the float whose bits are the high
                                    // 32 bits of the looked-up offset.
                                    float x = Float.intBitsToFloat((int) (lineLookup.lookupOffset(j3) >> 32));
                                    LayoutEditor editor = lineLookup.editor;
                                    TextLayoutLookup textLayoutLookup = editor.layout;
                                    int lineForOffset = textLayoutLookup.getLineForOffset(clampedOffset);
                                    float lineStart = editor.lineStart(lineForOffset);
                                    float lineEnd = editor.lineEnd(lineForOffset);
                                    // x is clamped into the line's span using min and max, since
                                    // either end may be the larger.
                                    float coerce = CursorUtil.coerce(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                    OffsetCompanion.Companion.getClass();
                                    // Unless isCollapsed(j2, 0L) holds, a clamp that moved x by
                                    // more than half the width (integer-divided) keeps the
                                    // default. For example, a width of 41 gives a threshold of 20,
                                    // so x of 100 clamped to 75 moves 25 and is rejected.
                                    if (!OffsetCompanion.isCollapsed(j2, 0L) && Math.abs(x - coerce) > (((int) (j2 >> 32)) / 2)) {
                                        LongHolder.Companion.getClass();
                                    } else {
                                        float f = textLayoutLookup.lineTop(lineForOffset);
                                        // The midpoint between the line's top and bottom; for
                                        // example, top 10 and bottom 30 give 20.
                                        float center = (textLayoutLookup.lineBottom(lineForOffset) - f) / 2.0f + f;
                                        // Packs the clamped x into the high 32 bits and the
                                        // vertical centre into the low 32 bits, both as raw float
                                        // bits.
                                        offset = ((long) Float.floatToRawIntBits(coerce) << 32) | (Float.floatToRawIntBits(center) & 0xffffffffL);
                                    }
                                }
                            }
                        } else {
                            LongHolder.Companion.getClass();
                        }
                    } else {
                        LongHolder.Companion.getClass();
                    }
                }
                obj = new LongHolder(offset);
                return obj;
            case 18:
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                SuspendFunction suspendFunction = (SuspendFunction) this.first;
                // Starts the block, wrapped as kind 3 of SuspendLambdaWrapper, in the stored scope
                // with CoroutineStart.UNDISPATCHED.
                CoroutineLauncher.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new SuspendLambdaWrapper(3, null, suspendFunction), 1);
                return Unit.INSTANCE;
            case 19:
                ((SuspendFunction) this.first).invoke((PlaybackEvent) this.second);
                return Unit.INSTANCE;
            case 20:
                FlowStateViewModel flowStateViewModel = (FlowStateViewModel) this.first;
                ((FavoriteStateFlow) this.second).setValue(flowStateViewModel.config.snapshot());
                return Unit.INSTANCE;
            default:
                // Tag 1 and any tag above 20 land here.
                return null;
        }
    }
}
