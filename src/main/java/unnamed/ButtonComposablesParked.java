/*
 * Static Compose and utility helpers. Settings, button and list rows drive ComposerRuntime
 * directly through restart groups, changed-bit masks, remembered slots and node creation. Small
 * remember helpers store side-effect or coroutine-effect holders and replace them only when their
 * keys change. The rest covers coroutine context merging, URL-style percent encoding and decoding,
 * packed-range and sorted-segment arithmetic, NaN-checked rounding and a lookup of a system emoji
 * font provider. Each composable argument owns a 3-bit slot in the changed and dirty masks, where
 * 2 means same, 4 means different and 6 means fixed. A defaults mask picks the arguments that take
 * default values.
 */
package unnamed;

// The members of ButtonComposables.java that wait on classes the tree lacks; out of the build (README). Move a member back to ButtonComposables.java once it compiles there.

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tv.solvirio.core.remote.WireSettingRow;
import androidx.compose.animation.core.Animations;
import androidx.compose.ui.focus.FocusTargetNode.FocusTargetElement;
import android.hardware.camera2.utils.ListUtils;
import android.view.contentcapture.ViewNode;
import androidx.compose.runtime.Composer.Companion;

/**
 * Every field and method is static, so the class is only a namespace. The helpers feed each other:
 * SettingsRow launches its focus effect through rememberCoroutineEffect, and ProvideLocalContent
 * gets its scope from rememberNodeState.
 */
public abstract class ButtonComposablesParked {
    public static CanvasScope sharedCanvasScope;
    public static ButtonIcon cachedIcon;
    /**
     * Named marker constants, one instance each, made when the class loads; all five HandlerMarker
     * values take the same second argument, 4, and differ only in their name string.
     */
    public static final HandlerMarker RESUME_TOKEN = new HandlerMarker("RESUME_TOKEN", 4);
    public static final EmptyHandler EMPTY_HANDLER = new EmptyHandler();
    public static final CapacityHolder CAPACITY_HOLDER = new CapacityHolder(5);
    public static final HandlerMarker COMPLETING_ALREADY = new HandlerMarker("COMPLETING_ALREADY", 4);
    public static final HandlerMarker COMPLETING_WAITING_CHILDREN = new HandlerMarker("COMPLETING_WAITING_CHILDREN", 4);
    public static final HandlerMarker COMPLETING_RETRY = new HandlerMarker("COMPLETING_RETRY", 4);
    public static final HandlerMarker TOO_LATE_TO_CANCEL = new HandlerMarker("TOO_LATE_TO_CANCEL", 4);
    public static final HandlerMarker SEALED = new HandlerMarker("SEALED", 4);
    /**
     * Shared FlagHolder instances for false and true, created once at class load.
     */
    public static final FlagHolder INACTIVE_FLAG = new FlagHolder(false);
    public static final FlagHolder ACTIVE_FLAG = new FlagHolder(true);
    public static final CanvasScope DEFAULT_CANVAS_SCOPE = new CanvasScope(null, null, null, 9);
    public static final PairBuffer PAIR_BUFFER = new PairBuffer(2);
    // Binary search over the sorted segments; returns -(insertionPoint + 1) when absent.
    public static final int findSegmentIndex(int position, List list) {
        // Requires a list sorted by ascending SegmentEntry.position. Returns the index of an entry
        // equal to the target, and with duplicates any matching index may come back. When the
        // target is absent it returns -(insertionPoint + 1), which is negative even for insertion
        // point 0. With positions [10, 20, 30] and target 25, mid 1 holds 20, which is less than
        // 25, so low becomes 2. Mid 2 holds 30, which is greater, so high becomes 1. The loop ends
        // and the result is -3. An empty list gives -1.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift keeps
            // the midpoint right even if the int sum overflows.
            int mid = low + high >>> 1;
            int comparison = UiHelpers.compareValues(((SegmentEntry) list.get(mid)).position, position);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            // Reached only when comparison is not negative, so comparison <= 0 here means equal;
            // otherwise the upper half is dropped.
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // low is the insertion point; incrementing and negating gives -(low + 1), which
        // removeSegmentsInRange turns back into low.
        low++;
        return -low;
    }

    public static final TaskContext combineContexts(TaskContext context, TaskContext added, boolean isNewCoroutine) {
        Object addedContext = added;
        // Each context is folded with a kind-4 ContextFold starting from FALSE, giving one flag
        // per context. If both flags are false, the contexts are joined with plus, with added's
        // elements on the right. Otherwise context is rebuilt by a kind-5 fold from
        // EmptyTaskContext. added is rebuilt by a kind-6 fold only when its own flag is set, and
        // the two results are joined in the same order.
        Boolean initial = Boolean.FALSE;
        boolean hasCopyable = (Boolean) context.fold(new ContextFold(4), initial);
        boolean addedHasCopyable = (Boolean) added.fold(new ContextFold(4), initial);
        if (!hasCopyable && !addedHasCopyable) {
            return context.plus(added);
        }
        ContextFold copyFold = new ContextFold(5);
        EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
        return ((TaskContext) context.fold(copyFold, empty)).plus(
                (TaskContext) (addedHasCopyable ? ((TaskContext) added).fold(new ContextFold(6), empty) : addedContext));
    }

    /**
     * For a PaintWrapper this returns the wrapped android Paint as is; otherwise
     * ErrorReporter.fail is called with a message naming the argument's runtime class.
     */
    public static final Paint extractNativePaint(PaintWrapper paint) {
        if (!(paint instanceof PaintWrapper)) {
            ErrorReporter.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + ClassReflection.kotlinClass(paint.getClass()).qualifiedName());
        }
        return paint.paint;
    }

    /**
     * Returns true only for 1 and 2, and false for every other value, 0 and negatives included.
     * The getClass calls only dereference InputKind.Companion and do not affect the result.
     */
    public static final boolean isSupportedType(int type) {
        InputKindCompanion companion = InputKind.Companion;
        companion.getClass();
        if (type != 1) {
            companion.getClass();
            if (type != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when text holds '%' at index, followed by two characters that HexUtils.decodeHexDigit
     * accepts, all before limit. The first check, last < limit, keeps charAt from reading past the
     * range. For "%41" with index 0 and limit 3, last is 2 and the check passes; limit 2 rejects
     * it. A null text throws at getClass before any index is read.
     */
    public static final boolean isPercentEncodedAt(int index, int limit, String text) {
        text.getClass();
        int last = index + 2;
        return last < limit && text.charAt(index) == '%' && HexUtils.decodeHexDigit(text.charAt(index + 1)) != -1
                && HexUtils.decodeHexDigit(text.charAt(last)) != -1;
    }

    /**
     * Merges the scope's context with context through combineContexts.
     * DefaultPolicyHolder.DEFAULT_POLICY is then appended unless the merged context already is
     * that policy or already holds an element under SharedKeys.INTERCEPTOR_KEY. An explicit
     * interceptor therefore never gets the default added beside it.
     */
    public static final TaskContext createChildContext(TaskScope scope, TaskContext context) {
        TaskContext combined = combineContexts(scope.getContext(), context, true);
        DispatchPolicy defaultPolicy = DefaultPolicyHolder.DEFAULT_POLICY;
        return combined != defaultPolicy && combined.get(SharedKeys.INTERCEPTOR_KEY) == null ? combined.plus(defaultPolicy) : combined;
    }

    // Decodes %XX escapes (and '+' as space unless disabled by the defaults mask).
    public static String percentDecode(String text, int start, int end, int defaultsMask) {
        // In defaultsMask, bit 1 resets start to 0, bit 2 moves end to text.length(), and bit 4
        // stops '+' from decoding as a space. With mask 0 the passed range is used and '+' becomes
        // a space. Only [start, end) is read and returned; text outside it is dropped.
        int plusIsSpace = 0;
        if ((defaultsMask & 1) != 0) {
            start = 0;
        }
        if ((defaultsMask & 2) != 0) {
            end = text.length();
        }
        if ((defaultsMask & 4) == 0) {
            plusIsSpace = 1;
        }
        text.getClass();
        int index = start;
        // Fast path: scan until the first character that needs work, which is '%' or, while
        // plusIsSpace is on, '+'. If none appears, the substring is returned without allocating a
        // TextBuffer.
        while (index < end) {
            char charAt = text.charAt(index);
            if (charAt != '%' && (charAt != '+' || plusIsSpace == 0)) {
                index++;
                continue;
            }
            // From the first special character on, the prefix [start, index) is copied once and
            // the rest is rebuilt code point by code point; the scan does not restart from start.
            TextBuffer out = new TextBuffer();
            out.writeRange(start, index, text);
            while (index < end) {
                int codePoint = text.codePointAt(index);
                int last;
                // A '%' becomes one byte only when two more characters fit before end and both are
                // hex digits. Otherwise the '%' falls through and is written literally, so a
                // trailing "%4" or a "%zz" stays as typed.
                if (codePoint == 37 && (last = index + 2) < end) {
                    int high = HexUtils.decodeHexDigit(text.charAt(index + 1));
                    int low = HexUtils.decodeHexDigit(text.charAt(last));
                    if (high != -1 && low != -1) {
                        // Trace for "a%41+b" with mask 0: 'a' is copied as the prefix. At index 1,
                        // high is 4 and low is 1, so the byte (4 << 4) + 1 = 65 is written and
                        // index jumps to charCount(37) + last = 1 + 3 = 4, just past both digits.
                        // The '+' at index 4 becomes byte 32, and 'b' is copied as a code point.
                        out.writeByteValue((high << 4) + low);
                        index = Character.charCount(codePoint) + last;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace != 0) {
                    out.writeByteValue(32);
                    index++;
                    continue;
                }
                // Any other code point, a surrogate pair included, is copied whole; charCount
                // advances by 2 for a supplementary character, so index never lands between its
                // halves.
                out.writeCodePoint(codePoint);
                index += Character.charCount(codePoint);
            }
            return out.readText();
        }
        return text.substring(start, end);
    }

    public static final Object readLocalValue(CompositionScope map, LocalKey key) {
        key.getClass();
        // Uses the holder stored for key in map, or key.defaultHolder() when the map returns null,
        // and lets that holder read its value against the same map.
        Object stored = map.get(key);
        return ((LocalValueHolder) (stored == null ? key.defaultHolder() : stored)).readValue(map);
    }

    public static final void verifySlotTable(SlotStore slots, int index, Object expected) {
        int dataIndex = slots.dataIndex(index);
        Object[] values = slots.slots;
        Object actual = values[dataIndex];
        ComposerApi.Companion.getClass();
        // The slot is cleared to ComposerCompanion.EMPTY before the comparison, so it is emptied
        // even when the check then reports an out-of-sync table through ComposeTheme.fail. The
        // comparison is by identity, not equals.
        values[dataIndex] = ComposerCompanion.EMPTY;
        if (expected == actual) {
            return;
        }
        ComposeTheme.fail("Slot table is out of sync (expected " + expected + ", got " + actual + ")");
    }

    public static final void removeSegmentsInRange(List list, int start, int end) {
        // Removes every entry whose position lies in [start, end) from a list sorted by position.
        // A negative search result -(p + 1) becomes p through the increment and the negation. With
        // positions [5, 10, 15, 20], start 10 and end 20 remove 10 and 15 and stop at 20. With
        // start 12, the search gives -3, which becomes 2, and only 15 is removed. Each removal
        // shifts the tail left, so index stays put while the loop continues.
        int index = findSegmentIndex(start, list);
        if (index < 0) {
            index++;
            index = -index;
        }
        while (index < list.size() && ((SegmentEntry) list.get(index)).position < end) {
            SegmentEntry removed = (SegmentEntry) list.remove(index);
        }
    }

    /**
     * Returns holder.value, or throws the exception Errors.illegalState builds when that value is
     * null; holder itself must not be null.
     */
    public static final NodeValue requireValue(NodeHolder holder) {
        NodeValue value = holder.value;
        if (value == null) {
            throw Errors.illegalState("Required value was null.");
        }
        return value;
    }

    /**
     * Clamps to the int range before rounding half up with Math.round. 3.5 gives 4, -3.5 gives -3,
     * 3.0e9 gives Integer.MAX_VALUE and -3.0e9 gives Integer.MIN_VALUE. NaN goes to Logger2.fail,
     * and 0 is returned if that call comes back.
     */
    public static int roundToIntSafe(double value) {
        if (!Double.isNaN(value)) {
            if (value > 2.147483647E09) {
                return Integer.MAX_VALUE;
            }
            if (value < -2.147483648E09) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(value);
        }
        Logger2.fail("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs the explicit check;
     * 2.5f gives 3 and -2.5f gives -2.
     */
    public static int roundFloatToIntSafe(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        Logger2.fail("Cannot round NaN value.");
        return 0;
    }

    /**
     * Same NaN guard for long results; Math.round(double) saturates at Long.MIN_VALUE and
     * Long.MAX_VALUE on its own.
     */
    public static long roundToLongSafe(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        Logger2.fail("Cannot round NaN value.");
        return 0L;
    }

    /**
     * The result is the WrapperModifier built from holder alone; modifier is only dereferenced by
     * getClass, so a null one throws NullPointerException.
     */
    public static final UiModifier wrapModifier(ModifierCompanion modifier, ScopeHolder holder) {
        WrapperModifier wrapper = new WrapperModifier(holder);
        modifier.getClass();
        return wrapper;
    }

    /**
     * Returns the value inside a WrappedValue, or the argument unchanged for anything else, null
     * included.
     */
    public static final Object unwrapValue(Object value) {
        WrappedValue wrapped;
        if (value instanceof WrappedValue) {
            wrapped = (WrappedValue) value;
        } else {
            wrapped = null;
        }
        return wrapped != null ? wrapped.value : value;
    }

    /**
     * Builds a new map from CompositionScope.EMPTY, not from previous or parentScope. Provided
     * locals are handled in array order. An entry is written when the local may override or when
     * parentScope lacks its key. Its holder comes from key.updatedHolder, given the provided value
     * and the holder previous had for that key, or null if it had none. A local that cannot
     * override and already exists in parentScope gets no entry.
     */
    public static final CompositionScope updateLocalMap(ProvidedLocal[] values, CompositionScope parentScope, CompositionScope previous) {
        DensityMath.prepareMap();
        CompositionScope empty = CompositionScope.EMPTY;
        LocalMapBuilder builder = new LocalMapBuilder(empty);
        builder.initial = empty;
        for (ProvidedLocal provided : values) {
            LocalKey key = provided.key;
            if (provided.canOverride || !parentScope.containsKey(key)) {
                builder.put(key, key.updatedHolder(provided, (LocalValueHolder) previous.get(key)));
            }
        }
        return builder.build();
    }

    // Adjusts a packed range after the packed range 'deleted' has been removed.
    public static final long intersectRanges(long range, long deleted) {
        int start = VerticalBounds.start(range);
        int end = VerticalBounds.end(range);
        int deletedStart = VerticalBounds.start(deleted);
        int rangeEnd = VerticalBounds.end(range);
        int length;
        // Overlap case: the spans intersect when deleted starts before range ends and range starts
        // before deleted ends. If deleted covers range, range collapses to an empty span at
        // deleted's start, so [10, 20) with deleted [8, 22) becomes [8, 8). If range contains
        // deleted, range keeps its start and loses the deleted length at its end. With deleted
        // [12, 15) and a length of 3, [10, 20) becomes [10, 17).
        if ((deletedStart < rangeEnd) & (VerticalBounds.start(range) < VerticalBounds.end(deleted))) {
            if ((VerticalBounds.start(deleted) <= VerticalBounds.start(range)) & (VerticalBounds.end(range) <= VerticalBounds.end(deleted))) {
                start = VerticalBounds.start(deleted);
                end = start;
            } else if ((VerticalBounds.start(range) <= VerticalBounds.start(deleted)) & (VerticalBounds.end(deleted) <= VerticalBounds.end(range))) {
                length = VerticalBounds.length(deleted);
                end -= length;
            } else {
                // Partial overlap. When deleted begins after range's start, range is cut at
                // deleted's start, so deleted [15, 25) turns [10, 20) into [10, 15). When deleted
                // begins at or before range's start, it reaches in from the left. Range then
                // starts at deleted's start and its end drops by the deleted length, so deleted
                // [5, 12) with length 7 turns [10, 20) into [5, 13).
                int otherStart = VerticalBounds.start(deleted);
                if (start >= VerticalBounds.end(deleted) || otherStart > start) {
                    end = VerticalBounds.start(deleted);
                } else {
                    start = VerticalBounds.start(deleted);
                    length = VerticalBounds.length(deleted);
                    end -= length;
                }
            }
        } else if (end > VerticalBounds.start(deleted)) {
            start -= VerticalBounds.length(deleted);
            length = VerticalBounds.length(deleted);
            end -= length;
        }
        return DensityMath.packRange(start, end);
    }

    /**
     * Acts only when continuation is a StackFrame and context holds a ContextKeys.UNDISPATCHED
     * element; otherwise it returns null. It walks upward through caller frames and stops at a
     * null caller or when the current frame is a DispatchedFrame. The first RememberCallback met
     * saves context and oldValue through saveThreadContext and is returned; if none is found, null
     * is returned. continuation itself is never tested as a RememberCallback.
     */
    public static final RememberCallback updateUndispatchedCompletion(TaskContinuation continuation, TaskContext context, Object oldValue) {
        boolean isFrame = continuation instanceof StackFrame;
        RememberCallback callback = null;
        if (isFrame && context.get(ContextKeys.UNDISPATCHED) != null) {
            StackFrame frame = (StackFrame) continuation;
            while (!(frame instanceof DispatchedFrame)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof RememberCallback) {
                    callback = (RememberCallback) frame;
                    break;
                }
            }
            if (callback != null) {
                callback.saveThreadContext(context, oldValue);
            }
            return callback;
        }
        return callback;
    }

    /**
     * Hosts a view node inside composition, using the remembered SettingsHolder built from factory
     * as the node factory. On every executed run, the node receives its locals, modifier, density,
     * lifecycle and saved-state owners, layout direction, key hash, update and onRelease. The body
     * sits in a restart group, so the runtime can re-run it alone through the
     * SettingsSectionRestart stored at the end.
     */
    public static final void SettingsSection(SuspendFunction factory, UiModifier modifier, SuspendFunction onRelease, SuspendFunction update,
            ComposerApi composer, int changed) {
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(-180024211);
        int dirty;
        // Slot 0 (bits 1 to 2) belongs to factory and slot 1 (0x30) to modifier. A slot the caller
        // already filled is kept; otherwise the runtime compares the new argument with the last
        // one, giving 4 or 32 for different and 2 or 16 for same. Slot 2 (0x180) is always set to
        // both bits, so it never counts as changed. Slots 3 and 4 hold onRelease and update.
        if ((changed & 6) == 0) {
            dirty = (runtime.changedInstance(factory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flags = ((changed & 0x30) == 0 ? dirty | (runtime.changed(modifier) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            flags |= runtime.changedInstance(onRelease) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= runtime.changedInstance(update) ? 16384 : 8192;
        }
        // shouldExecute receives bit 0 of flags and whether (flags & 0x2493) differs from 0x2492
        // (9362), that is, whether any checked slot lacks its low 'same' bit. If factory is
        // reported different, its slot value 4 leaves bit 1 clear, the masked value differs and
        // the body runs.
        if (runtime.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            OpaqueKey key = ComposeTheme.KEY;
            long keyHash = runtime.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by xoring its high and low halves;
            // the same int is later stored on the node through SET_KEY_HASH.
            int compositeHash = (int) (keyHash ^ keyHash >>> 32);
            // The focus elements are chained after the caller's modifier in this order: group,
            // properties, target, restore. materialize then resolves the whole chain against the
            // runtime.
            UiModifier materialized = ComposeSupport.materialize(runtime, modifier.then(FocusGroupElement.INSTANCE)
                    .then(FocusPropertiesElement.INSTANCE).then(FocusTargetElement.INSTANCE).then(FocusRestoreElement.INSTANCE));
            ScreenDensity density = (ScreenDensity) runtime.consume(LocalValues.DENSITY);
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) runtime.consume(LocalValues.LAYOUT_DIRECTION);
            CompositionScope localMap = runtime.currentLocalMap();
            LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) runtime.consume(LifecycleLocals.OWNER);
            SavedStateOwnerRef savedStateOwner = (SavedStateOwnerRef) runtime.consume(SavedStateLocals.OWNER);
            runtime.startReplaceGroup(1314774735);
            OpaqueKey innerKey = ComposeTheme.KEY;
            long factoryHash = ComposeUtils.compositeKeyHash(runtime);
            int factoryKey = (int) (factoryHash ^ factoryHash >>> 32);
            Context context = (Context) runtime.consume(AndroidLocals.CONTEXT);
            int factoryFlags = flags & 0xe;
            CompositionContextRef parentContext = ComposeUtils.rememberContext(runtime);
            SaveableRegistry registry = (SaveableRegistry) runtime.consume(SaveableLocals.REGISTRY);
            View view = (View) runtime.consume(AndroidLocals.VIEW);
            // The node factory is rebuilt when context, parentContext, registry, the key hash or
            // view changes, or when factory did. (factoryFlags & 0xe) ^ 6 exceeds 4 for slot value
            // 0 or when bit 3 is set, and only then is factory itself compared. Slot value 4,
            // reported different, rebuilds without asking, while 2 and 6 skip the check. | rather
            // than || keeps every changed call running, because each one reads the next remembered
            // slot.
            boolean invalid = runtime.changedInstance(context)
                    | ((factoryFlags & 0xe ^ 6) > 4 && runtime.changed(factory) || (factoryFlags & 6) == 4)
                    | runtime.changedInstance(parentContext) | runtime.changedInstance(registry)
                    | runtime.changedInt(factoryKey) | runtime.changedInstance(view);
            Object remembered = runtime.rememberedValue();
            // Labeled block: break cache keeps the remembered holder. Falling out of the block
            // means an input changed or the slot is still empty, and a new SettingsHolder replaces
            // the old one.
            cache: {
                if (!invalid) {
                    ComposerApi.Companion.getClass();
                    if (remembered != ComposerCompanion.EMPTY) {
                        break cache;
                    }
                }
                SettingsHolder holder = new SettingsHolder(context, factory, parentContext, registry, factoryKey, view);
                runtime.updateRememberedValue(holder);
                remembered = holder;
            }
            Action nodeFactory = (Action) remembered;
            ViewNode.Companion.getClass();
            // Opens the node group: while inserting, the runtime creates the node with
            // nodeFactory; on later runs it reuses the existing node and the setters below update
            // it.
            runtime.start(125, 1, null, null);
            runtime.nodeExpected = true;
            if (runtime.inserting) {
                runtime.createNode(nodeFactory);
            } else {
                runtime.useNode();
            }
            CompositionSupport.Companion.getClass();
            // The setters run in a fixed order: locals, then the materialized modifier, density,
            // lifecycle owner, saved-state owner and layout direction, then the key hash, with
            // update and onRelease last.
            LayoutUtils.set(runtime, ComposeHelpers.SET_LOCALS, localMap);
            LayoutUtils.set(runtime, NodeSetter.SET_VIEW_MODIFIER, materialized);
            LayoutUtils.set(runtime, NodeSetter.SET_VIEW_DENSITY, density);
            LayoutUtils.set(runtime, NodeSetter.SET_VIEW_LIFECYCLE, lifecycleOwner);
            LayoutUtils.set(runtime, NodeSetter.SET_VIEW_SAVED_STATE, savedStateOwner);
            LayoutUtils.set(runtime, NodeSetter.SET_VIEW_LAYOUT_DIRECTION, layoutDirection);
            Integer hashValue = compositeHash;
            LayoutUtils.set(runtime, ComposeHelpers.SET_KEY_HASH, hashValue);
            LayoutUtils.set(runtime, NodeSetter.SET_UPDATE, update);
            LayoutUtils.set(runtime, NodeSetter.SET_RELEASE, onRelease);
            // end(true) closes the node group and end(false) closes the replace group opened just
            // before the factory key was read. Leaving out either call would unbalance the groups
            // before endRestartGroup.
            runtime.end(true);
            runtime.end(false);
        } else {
            runtime.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its update block becomes a SettingsSectionRestart
        // carrying the original arguments and changed, so a later recomposition can re-enter this
        // function. A null scope gets no block.
        ComposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(factory, modifier, onRelease, update, changed, 0);
        }
    }

    public static final void AppearanceSection(Action onBack, UiModifier modifier, StateHolderScope viewModel, ComposerApi composer, int changed) {
        onBack.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(1513459833);
        // onBack's slot 0 comes from the runtime. 0xb0 marks the modifier slot as fixed and the
        // viewModel slot as same, so only onBack or bit 0 can force the body. (dirty & 0x93) !=
        // 0x92 (146) is the matching skip test for those three slots.
        int dirty = changed | (runtime.changedInstance(onBack) ? 4 : 2) | 0xb0;
        StateHolderScope resolvedViewModel;
        UiModifier resolvedModifier;
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Defaults block. When changed bit 0 is set and the runtime reports the defaults still
            // valid, the passed modifier and viewModel are kept. In the other branch, modifier
            // becomes UiModifier.Companion and a StateHolderScope view model is obtained from the
            // current owner. It uses the owner's default extras when the owner is an
            // ExtrasProvider, and EmptyExtras otherwise. Both branches clear slot 2 with ~0x380.
            runtime.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !runtime.getDefaultsInvalid()) {
                runtime.skipToGroupEnd();
                flags = dirty & ~0x380;
                resolvedModifier = modifier;
                resolvedViewModel = viewModel;
            } else {
                resolvedModifier = UiModifier.Companion;
                ViewModelOwnerRef owner = FlowHelper.currentOwner(runtime);
                CoroutineState factory = (CoroutineState) runtime.consume(FlowHelper.LOCAL_OWNER);
                ViewModelExtras extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).getDefaultExtras() : EmptyExtras.INSTANCE;
                resolvedViewModel = (StateHolderScope) ComposeWidgets.obtainViewModel(ClassReflection.kotlinClass(StateHolderScope.class), owner,
                        factory, extras, runtime);
                flags = dirty & ~0x380;
            }
            runtime.endDefaults();
            OpaqueKey key = ComposeTheme.KEY;
            // The content lambda, a StateCallback of kind 2, is remembered and rebuilt only when
            // the collected appearance state object or the view model instance changes.
            ValueState appearance = WidgetHelpers.collectAsState(resolvedViewModel.state, runtime, 0);
            boolean invalid = runtime.changed(appearance) | runtime.changedInstance(resolvedViewModel);
            Object content = runtime.rememberedValue();
            cache: {
                if (!invalid) {
                    ComposerApi.Companion.getClass();
                    if (content != ComposerCompanion.EMPTY) {
                        break cache;
                    }
                }
                content = new StateCallback(resolvedViewModel, appearance, 2);
                runtime.updateRememberedValue(content);
            }
            // section takes onBack as its second argument, so flags << 3 & 0x70 moves onBack's
            // slot 0 into slot 1, where a reported 4 becomes 32. 0x186 marks the title slot and
            // slot 2 as fixed.
            UiHelpers.section("Appearance", onBack, resolvedModifier, null, null, (SuspendFunction) content, runtime, flags << 3 & 0x70 | 0x186, 56);
        } else {
            runtime.skipToGroupEnd();
            // When skipped, the passed modifier and viewModel go to the restart block unchanged.
            resolvedModifier = modifier;
            resolvedViewModel = viewModel;
        }
        ComposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionRestart(onBack, resolvedModifier, resolvedViewModel, changed, 1);
        }
    }

    public static final void rememberSideEffect(Object key, SuspendFunction effect, ComposerApi composer) {
        OpaqueKey marker = ComposeTheme.KEY;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        // Keeps one SideEffectHolder per key. A new holder wrapping effect is stored when key
        // changed or the slot is still empty. Otherwise the stored holder stays, even if effect is
        // a new lambda.
        boolean invalid = runtime.changed(key);
        Object remembered = runtime.rememberedValue();
        if (!invalid) {
            ComposerApi.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
                SideEffectHolder holder = (SideEffectHolder) remembered;
                return;
            }
        }
        remembered = new SideEffectHolder(effect);
        runtime.updateRememberedValue(remembered);
        SideEffectHolder holder = (SideEffectHolder) remembered;
    }

    public static final void rememberSideEffectPair(Object key1, Object key2, SuspendFunction effect, ComposerApi composer) {
        OpaqueKey marker = ComposeTheme.KEY;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        // Both keys go through changed with a non-short-circuit |, so each call consumes its slot
        // even when the first already reports a change; || would skip the second read and shift
        // every later slot.
        boolean invalid = runtime.changed(key1) | runtime.changed(key2);
        Object remembered = runtime.rememberedValue();
        if (!invalid) {
            ComposerApi.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
                SideEffectHolder holder = (SideEffectHolder) remembered;
                return;
            }
        }
        remembered = new SideEffectHolder(effect);
        runtime.updateRememberedValue(remembered);
        SideEffectHolder holder = (SideEffectHolder) remembered;
    }

    public static final void rememberCoroutineEffect(ComposerApi composer, DispatchFunction effect, Object key) {
        OpaqueKey marker = ComposeTheme.KEY;
        // applyContext is captured before the keys are read and paired with effect in a
        // CoroutineEffectHolder. A key change replaces the holder. An unchanged key keeps the old
        // holder with the effect it was first given. The Triple, Pair and Array forms differ only
        // in how many keys they compare.
        TaskContext context = ((ComposerRuntime) composer).applyContext;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        boolean invalid = runtime.changed(key);
        Object remembered = runtime.rememberedValue();
        if (!invalid) {
            ComposerApi.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
                CoroutineEffectHolder holder = (CoroutineEffectHolder) remembered;
                return;
            }
        }
        remembered = new CoroutineEffectHolder(context, effect);
        runtime.updateRememberedValue(remembered);
        CoroutineEffectHolder holder = (CoroutineEffectHolder) remembered;
    }

    public static final void rememberCoroutineEffectTriple(Boolean key1, Object key2, Object key3, DispatchFunction effect, ComposerApi composer) {
        OpaqueKey marker = ComposeTheme.KEY;
        TaskContext context = ((ComposerRuntime) composer).applyContext;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        boolean invalid = runtime.changed(key1) | runtime.changed(key2) | runtime.changed(key3);
        Object remembered = runtime.rememberedValue();
        if (!invalid) {
            ComposerApi.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
                CoroutineEffectHolder holder = (CoroutineEffectHolder) remembered;
                return;
            }
        }
        remembered = new CoroutineEffectHolder(context, effect);
        runtime.updateRememberedValue(remembered);
        CoroutineEffectHolder holder = (CoroutineEffectHolder) remembered;
    }

    public static final void rememberCoroutineEffectPair(Object key1, Object key2, DispatchFunction effect, ComposerApi composer) {
        OpaqueKey marker = ComposeTheme.KEY;
        TaskContext context = ((ComposerRuntime) composer).applyContext;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        boolean invalid = runtime.changed(key1) | runtime.changed(key2);
        Object remembered = runtime.rememberedValue();
        if (!invalid) {
            ComposerApi.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
                CoroutineEffectHolder holder = (CoroutineEffectHolder) remembered;
                return;
            }
        }
        remembered = new CoroutineEffectHolder(context, effect);
        runtime.updateRememberedValue(remembered);
        CoroutineEffectHolder holder = (CoroutineEffectHolder) remembered;
    }

    public static final void rememberCoroutineEffectArray(Object[] keys, DispatchFunction effect, ComposerApi composer) {
        OpaqueKey marker = ComposeTheme.KEY;
        TaskContext context = ((ComposerRuntime) composer).applyContext;
        // Each key of the copy is passed to changed in order, with |= so that no read is skipped.
        // An empty array compares nothing, and its holder is created only while the slot is still
        // empty.
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean invalid = false;
        for (Object key : copy) {
            invalid |= ((ComposerRuntime) composer).changed(key);
        }
        ComposerRuntime runtime = (ComposerRuntime) composer;
        Object remembered = runtime.rememberedValue();
        if (!invalid) {
            ComposerApi.Companion.getClass();
            if (remembered != ComposerCompanion.EMPTY) {
                return;
            }
        }
        runtime.updateRememberedValue(new CoroutineEffectHolder(context, effect));
    }

    /**
     * Themed button: an optional icon at 45% of the button height, then text, in a clickable
     * rounded row whose colours follow variant, enabled and press state. In defaults, bit 4
     * replaces modifier with UiModifier.Companion, bit 8 sets variant to ButtonVariant.Secondary,
     * 0x10 sets icon to null and 0x20 sets enabled to true. text and onClick have no default bits.
     */
    public static final void ButtonComponent(String text, Action onClick, UiModifier modifier, ButtonVariant variant, ButtonIcon icon,
            boolean enabled, ComposerApi composer, int changed, int defaults) {
        onClick.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(582487504);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= runtime.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int variantDefault = defaults & 8;
        if (variantDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Variants are compared by ordinal, with -1 for null, so switching between null and
            // any variant registers as a change.
            dirty |= runtime.changedInt(variant == null ? -1 : variant.ordinal()) ? 2048 : 1024;
        }
        int iconDefault = defaults & 0x10;
        ButtonIcon resolvedIcon;
        if (iconDefault != 0) {
            dirty |= 0x6000;
            resolvedIcon = icon;
        } else if ((changed & 0x6000) == 0) {
            resolvedIcon = icon;
            dirty |= runtime.changed(icon) ? 16384 : 8192;
        } else {
            resolvedIcon = icon;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= runtime.changedBoolean(enabled) ? 131072 : 65536;
        }
        ButtonVariant resolvedVariant;
        // Six slots are checked: unless bit 0 forces it, the body runs only when (dirty & 0x12493)
        // differs from 0x12492 (74898).
        if (runtime.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                resolvedModifier = UiModifier.Companion;
            }
            if (variantDefault != 0) {
                resolvedVariant = ButtonVariant.Secondary;
            } else {
                resolvedVariant = variant;
            }
            if (iconDefault != 0) {
                resolvedIcon = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            OpaqueKey key = ComposeTheme.KEY;
            AppColors colors = (AppColors) runtime.consume(ResponsiveTheme.COLORS);
            AppDimensions dimensions = (AppDimensions) runtime.consume(ResponsiveTheme.DIMENSIONS);
            InteractionTracker interactions = UiHelpers.rememberInteractions(runtime);
            ReadableState pressed = ComposeSupport.collectPressedState(interactions, runtime);
            float corner = dimensions.buttonCorner;
            float height = dimensions.buttonHeight;
            VisualData shape = WindowUtils.roundedShape(corner);
            boolean active;
            // The button is active only while pressed and enabled, so a disabled button never
            // shows the pressed colours.
            if ((Boolean) pressed.getValue() && enabled) {
                active = true;
            } else {
                active = false;
            }
            ButtonVariant primary = ButtonVariant.Primary;
            ButtonVariant destructive = ButtonVariant.Destructive;
            long background;
            // Background, first match wins: disabled gives surface, active destructive gives
            // error, active gives accent, primary gives primary, destructive gives error at alpha
            // 0.18, Ghost gives transparent, and any other variant gives surfaceVariant. An
            // enabled, unpressed Secondary button thus gets surfaceVariant, textSecondary content
            // and the muted border set below.
            if (!enabled) {
                background = colors.surface;
            } else if (active && resolvedVariant == destructive) {
                background = colors.error;
            } else if (active) {
                background = colors.accent;
            } else if (resolvedVariant == primary) {
                background = colors.primary;
            } else if (resolvedVariant == destructive) {
                background = ColorValue.withAlpha(colors.error, 0.18F);
            } else if (resolvedVariant == ButtonVariant.Ghost) {
                ColorValue.Companion.getClass();
                background = ColorValue.TRANSPARENT;
            } else {
                background = colors.surfaceVariant;
            }
            long content;
            if (!enabled) {
                content = colors.textMuted;
            } else {
                // Content colour, shared by icon and text: disabled gives textMuted, active or
                // primary gives onAccent, destructive gives error, and anything else gives
                // textSecondary.
                content = active ? colors.onAccent : resolvedVariant == primary ? colors.onAccent : resolvedVariant == destructive ? colors.error : colors.textSecondary;
            }
            // Modifier order is height, then a press scale of 1.04 on the rounded shape, then
            // clip, then background, so the background fills the clipped, scaled shape.
            UiModifier styled = AppUi.background(background, AnimationSpecs.clip(
                    UiHelpers.pressScale(ModifierFactory.height(resolvedModifier, height), active, shape, 1.04F, null, runtime, 56), shape));
            ModifierCompanion companion;
            UiModifier border;
            // A 1-unit textMuted border is added unless the button is active or an enabled
            // primary; companion is reused afterwards to size the icon.
            if (!active && (!enabled || resolvedVariant != primary)) {
                companion = UiModifier.Companion;
                border = ComposeUtils.border(companion, 1.0F, colors.textMuted, shape);
            } else {
                companion = UiModifier.Companion;
                border = companion;
            }
            // Border, clickable and horizontal padding follow in that order, so the padding lies
            // inside the clickable area and interactions feed the press state read above.
            UiModifier padded = AnimationSpecs.paddingDefault(ComposeUtils.clickable(styled.then(border), interactions, enabled, onClick, 24),
                    dimensions.horizontalPadding, 0.0F, 2);
            AlignmentSet.Companion.getClass();
            float spacing = dimensions.spacing;
            JobHolder rowPolicy = IntConstant.rowPolicy(new RippleBounds(spacing, new ClipUtil()), CursorUtil.CENTER_VERTICALLY, runtime, 48);
            long keyHash = runtime.compoundKeyHash;
            int compositeHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionScope localMap = runtime.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(runtime, padded);
            CompositionSupport.Companion.getClass();
            CompositionDefaults constructor = ComposeHelpers.CONSTRUCTOR;
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            LayoutUtils.set(runtime, ComposeHelpers.SET_MEASURE_POLICY, rowPolicy);
            LayoutUtils.set(runtime, ComposeHelpers.SET_LOCALS, localMap);
            Integer hashValue = compositeHash;
            LayoutUtils.set(runtime, ComposeHelpers.SET_KEY_HASH, hashValue);
            LayoutUtils.applyUpdate(runtime, ComposeHelpers.APPLY_KEY_HASH);
            LayoutUtils.set(runtime, ComposeHelpers.SET_MODIFIER, materialized);
            // The two branches use distinct replace-group keys, so the runtime swaps the group's
            // contents when icon changes between null and non-null.
            if (resolvedIcon == null) {
                runtime.startReplaceGroup(175762093);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(175762094);
                IconComposables.icon(resolvedIcon, null, ModifierFactory.size(companion, height * 0.45F), content, runtime, 48);
                runtime.end(false);
            }
            // dirty & 0xe passes text's own slot 0 bits on to the text call, with 0x6000 marking
            // one further slot as fixed.
            ComposeWidgets.text(text, null, ((AppTypography) runtime.consume(ResponsiveTheme.TYPOGRAPHY)).label, content, 1, 0, false, null,
                    runtime, dirty & 0xe | 0x6000, 226);
            runtime.end(true);
        } else {
            runtime.skipToGroupEnd();
            // When the body is skipped, the passed variant, modifier, icon and enabled go to
            // ButtonRestart unchanged, so defaulted arguments are resolved again on the next run.
            resolvedVariant = variant;
        }
        ComposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ButtonRestart(text, onClick, resolvedModifier, resolvedVariant, resolvedIcon, enabled, changed, defaults);
        }
    }

    /**
     * One list row: an optional rank number, a poster, a weighted column and a trailing badge. The
     * column holds a title line, a subtitle and detail line, a progress bar and a fading "Next:"
     * line. Arguments 0 to 9 have slots in changed and 10 to 18 in changed1. Defaults bits: 8
     * modifier, 0x10 density, 0x20 position, 0x80 detail, 0x100 progress, 0x200 nextLine, 0x400
     * label, 0x800 favorite, 0x2000 watching, 0x4000 failureCount, 0x8000 status, 0x10000
     * selected, 0x20000 onLongClick, 0x40000 onFocus.
     */
    public static final void SettingsRow(String title, String imageUrl, Action onClick, UiModifier modifier, Cascade density, Integer position,
            String subtitle, String detail, Float progress, String nextLine, String label, boolean favorite, boolean refreshing,
            boolean watching, int failureCount, String status, boolean selected, Action onLongClick, Action onFocus,
            ComposerApi composer, int changed, int changed1, int defaults) {
        title.getClass();
        onClick.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(1988246170);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changed(imageUrl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= runtime.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        // unchangedWatching, unchangedFailures, unchangedSelected, unchangedLongClick and
        // unchangedFocus hold the 'same' value of those arguments' slots in changed1 and stand in
        // for the literals below.
        int unchangedWatching = 1024;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= runtime.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        int densityDefault = defaults & 0x10;
        int unchangedFailures = 8192;
        if (densityDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= runtime.changedInt(density == null ? -1 : density.ordinal()) ? 16384 : 8192;
        }
        int positionDefault = defaults & 0x20;
        Integer resolvedPosition;
        if (positionDefault != 0) {
            dirty |= 0x30000;
            resolvedPosition = position;
        } else {
            resolvedPosition = position;
            if ((changed & 0x30000) == 0) {
                dirty |= runtime.changed(position) ? 131072 : 65536;
            }
        }
        int unchangedSelected = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= runtime.changed(subtitle) ? 1048576 : 524288;
        }
        int detailDefault = defaults & 0x80;
        int unchangedLongClick = 4194304;
        String resolvedDetail;
        if (detailDefault != 0) {
            dirty |= 0xc00000;
            resolvedDetail = detail;
        } else {
            resolvedDetail = detail;
            if ((changed & 0xc00000) == 0) {
                dirty |= runtime.changed(detail) ? 8388608 : 4194304;
            }
        }
        int unchangedFocus = 33554432;
        int progressDefault = defaults & 0x100;
        if (progressDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= runtime.changed(progress) ? 67108864 : 33554432;
        }
        int nextLineDefault = defaults & 0x200;
        if (nextLineDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= runtime.changed(nextLine) ? 536870912 : 268435456;
        }
        int labelDefault = defaults & 0x400;
        int dirty1;
        if (labelDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (runtime.changed(label) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int favoriteDefault = defaults & 0x800;
        if (favoriteDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= runtime.changedBoolean(favorite) ? 32 : 16;
        }
        // refreshing has no default bit, so its slot is compared whenever the caller left it
        // empty.
        int flags1 = (changed1 & 0x180) == 0 ? dirty1 | (runtime.changedBoolean(refreshing) ? 256 : 128) : dirty1;
        int watchingDefault = defaults & 0x2000;
        if (watchingDefault != 0) {
            flags1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            flags1 |= runtime.changedBoolean(watching) ? 2048 : unchangedWatching;
        }
        int failuresDefault = defaults & 0x4000;
        if (failuresDefault != 0) {
            flags1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            flags1 |= runtime.changedInt(failureCount) ? 16384 : unchangedFailures;
        }
        int statusDefault = defaults & 0x8000;
        if (statusDefault != 0) {
            flags1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            flags1 |= runtime.changed(status) ? 131072 : 65536;
        }
        int selectedDefault = defaults & 0x10000;
        if (selectedDefault != 0) {
            flags1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            flags1 |= runtime.changedBoolean(selected) ? 1048576 : unchangedSelected;
        }
        int longClickDefault = defaults & 0x20000;
        if (longClickDefault != 0) {
            flags1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            flags1 |= runtime.changedInstance(onLongClick) ? 8388608 : unchangedLongClick;
        }
        int focusDefault = defaults & 0x40000;
        if (focusDefault != 0) {
            flags1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            flags1 |= runtime.changedInstance(onFocus) ? 67108864 : unchangedFocus;
        }
        String resolvedNextLine;
        String resolvedStatus;
        Action resolvedLongClick;
        Float resolvedProgress;
        String resolvedLabel;
        Cascade resolvedDensity;
        Action resolvedFocus;
        // The body runs when either mask shows a difference: ten slots of dirty are tested against
        // 0x12492492 and nine slots of flags1 against 0x2492492, besides bit 0.
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (flags1 & 0x2492493) != 38347922)) {
            if (modifierDefault != 0) {
                resolvedModifier = UiModifier.Companion;
            }
            // Defaults: COMFORTABLE density. Position, detail, progress, next line, label, status
            // and the long-click action become null. favorite, watching and selected become false,
            // and failureCount becomes 0.
            if (densityDefault != 0) {
                resolvedDensity = Cascade.COMFORTABLE;
            } else {
                resolvedDensity = density;
            }
            if (positionDefault != 0) {
                resolvedPosition = null;
            }
            if (detailDefault != 0) {
                resolvedDetail = null;
            }
            if (progressDefault != 0) {
                resolvedProgress = null;
            } else {
                resolvedProgress = progress;
            }
            if (nextLineDefault != 0) {
                resolvedNextLine = null;
            } else {
                resolvedNextLine = nextLine;
            }
            if (labelDefault != 0) {
                resolvedLabel = null;
            } else {
                resolvedLabel = label;
            }
            if (favoriteDefault != 0) {
                favorite = false;
            }
            if (watchingDefault != 0) {
                watching = false;
            }
            if (failuresDefault != 0) {
                failureCount = 0;
            }
            if (statusDefault != 0) {
                resolvedStatus = null;
            } else {
                resolvedStatus = status;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (longClickDefault != 0) {
                resolvedLongClick = null;
            } else {
                resolvedLongClick = onLongClick;
            }
            TaggedHelper empty = ComposerCompanion.EMPTY;
            // A defaulted onFocus is a remembered IndexedAction of kind 9, created once in its
            // slot, so the same instance is passed on every later run.
            if (focusDefault != 0) {
                Object stored = runtime.rememberedValue();
                ComposerApi.Companion.getClass();
                if (stored == empty) {
                    stored = new IndexedAction(9);
                    runtime.updateRememberedValue(stored);
                }
                resolvedFocus = (Action) stored;
            } else {
                resolvedFocus = onFocus;
            }
            OpaqueKey key = ComposeTheme.KEY;
            AppDimensions dimensions = UiAccess.dimensions(runtime);
            AppColors colors = UiAccess.colors(runtime);
            InteractionTracker interactions = UiHelpers.rememberInteractions(runtime);
            ValueState pressed = ComposeSupport.collectPressedState(interactions, runtime);
            float corner = dimensions.cardCorner;
            float padding = dimensions.cardPadding;
            float spacing = dimensions.spacing;
            float smallSpacing = dimensions.smallSpacing;
            VisualData shape = WindowUtils.roundedShape(corner);
            int compact;
            // COMPACT density shrinks the poster to 0.72 of its size and lowers the press scale
            // from 1.02 to 1.015. It uses spacing in place of cardPadding for the row padding and
            // gap and drops the extra 2 of padding. The rank uses caption instead of headline, and
            // the title uses title instead of label.
            if (resolvedDensity == Cascade.COMPACT) {
                compact = 1;
            } else {
                compact = 0;
            }
            float posterScale;
            if (compact != 0) {
                posterScale = 0.72F;
            } else {
                posterScale = 1.0F;
            }
            Boolean pressedKey = ((Boolean) pressed.getValue()).booleanValue();
            // The focus effect is rebuilt when the pressed state object changes or when onFocus's
            // slot in flags1 reads 4, that is (flags1 & 0xe000000) == 0x4000000. It is then passed
            // to rememberCoroutineEffect keyed on the current pressed value, so its holder is
            // replaced each time that value flips.
            boolean invalid = runtime.changed(pressed) | (flags1 & 0xe000000) == 67108864;
            Object effect = runtime.rememberedValue();
            cache: {
                if (!invalid) {
                    ComposerApi.Companion.getClass();
                    if (effect != empty) {
                        break cache;
                    }
                }
                effect = new FocusEffect(resolvedFocus, pressed, null, 2);
                runtime.updateRememberedValue(effect);
            }
            rememberCoroutineEffect(runtime, (DispatchFunction) effect, pressedKey);
            UiModifier clipped = AnimationSpecs.clip(UiHelpers.pressScale(ModifierFactory.fillWidth(resolvedModifier, 1.0F), (Boolean) pressed.getValue(),
                    shape, compact != 0 ? 1.015F : 1.02F, null, runtime, 56), shape);
            // Background: pressed gives surfaceVariant, selected gives surfaceVariant at alpha
            // 0.55, and otherwise surface at 0.5. combinedClickable receives onLongClick, possibly
            // null, and onClick. The padding uses spacing or cardPadding as the first amount and
            // spacing plus 2, or plus 0 when compact, as the second.
            UiModifier container = AnimationSpecs.padding(ComposeUtils.combinedClickable(AppUi.background(((Boolean) pressed.getValue()).booleanValue()
                    ? colors.surfaceVariant
                    : selected ? ColorValue.withAlpha(colors.surfaceVariant, 0.55F) : ColorValue.withAlpha(colors.surface, 0.5F), clipped),
                    interactions, resolvedLongClick, onClick), compact != 0 ? spacing : padding, spacing + (compact != 0 ? 0.0F : 2.0F));
            AlignmentSet.Companion.getClass();
            float rowSpacing = compact != 0 ? spacing : padding;
            RippleBounds arrangement = new RippleBounds(rowSpacing, new ClipUtil());
            VerticalAlignment centerVertically = CursorUtil.CENTER_VERTICALLY;
            JobHolder rowPolicy = IntConstant.rowPolicy(arrangement, centerVertically, runtime, 48);
            long keyHash = runtime.compoundKeyHash;
            int compositeHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionScope localMap = runtime.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(runtime, container);
            CompositionSupport.Companion.getClass();
            CompositionDefaults constructor = ComposeHelpers.CONSTRUCTOR;
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeHelpers.SET_MEASURE_POLICY;
            LayoutUtils.set(runtime, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeHelpers.SET_LOCALS;
            LayoutUtils.set(runtime, setLocals, localMap);
            Integer hashValue = compositeHash;
            NodeSetter setKeyHash = ComposeHelpers.SET_KEY_HASH;
            LayoutUtils.set(runtime, setKeyHash, hashValue);
            KeyHashApplier applyKeyHash = ComposeHelpers.APPLY_KEY_HASH;
            LayoutUtils.applyUpdate(runtime, applyKeyHash);
            NodeSetter setModifier = ComposeHelpers.SET_MODIFIER;
            LayoutUtils.set(runtime, setModifier, materialized);
            ReadableState pressedState;
            // The rank appears only when position is non-null, in textMuted, with a width of
            // posterWidth times 0.5 in compact rows and 0.8 otherwise.
            if (resolvedPosition == null) {
                runtime.startReplaceGroup(942386562);
                runtime.end(false);
                pressedState = pressed;
            } else {
                runtime.startReplaceGroup(942386563);
                String positionText = String.valueOf(resolvedPosition.intValue());
                TextStyleSpec positionStyle;
                if (compact != 0) {
                    runtime.startReplaceGroup(543520750);
                    positionStyle = UiAccess.typography(runtime).caption;
                    runtime.end(false);
                } else {
                    runtime.startReplaceGroup(543598095);
                    positionStyle = UiAccess.typography(runtime).headline;
                    runtime.end(false);
                }
                long mutedColor = colors.textMuted;
                UiModifier positionModifier = ModifierFactory.width(UiModifier.Companion, dimensions.posterWidth * (compact != 0 ? 0.5F : 0.8F));
                pressedState = pressed;
                ComposeWidgets.text(positionText, positionModifier, positionStyle, mutedColor, 1, 0, false, null, runtime, 24576, 224);
                runtime.end(false);
            }
            ModifierCompanion companion = UiModifier.Companion;
            UiModifier posterModifier = ModifierFactory.sizeOf(companion, dimensions.posterWidth * posterScale, dimensions.posterHeight * posterScale);
            VisualData posterShape = WindowUtils.roundedShape(dimensions.buttonCorner * 0.75F);
            ContentScaleApi.Companion.getClass();
            // posterImage takes imageUrl first and title in both the second and sixth places, so
            // the mask remaps slots. dirty >> 3 & 0xe moves imageUrl's slot 1 to slot 0, and dirty
            // << 3 & 0x70 moves title's slot 0 to slot 1. dirty << 15 & 0x70000 copies it again
            // into slot 5, and 0x6000 marks slot 4, the content scale, as fixed.
            AppUi.posterImage(imageUrl, title, posterModifier, posterShape, ContentScales.CROP, title, runtime,
                    dirty >> 3 & 0xe | 0x6000 | dirty << 3 & 0x70 | dirty << 15 & 0x70000, 0);
            // The text column takes the remaining width through weight and spaces its children at
            // 0.75 of smallSpacing.
            UiModifier columnModifier = SharedKeys.weight(companion, true);
            float columnSpacing = smallSpacing * 0.75F;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new RippleBounds(columnSpacing, new ClipUtil()), CursorUtil.START, runtime, 0);
            OpaqueKey columnKey = ComposeTheme.KEY;
            long columnHash = runtime.compoundKeyHash;
            int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
            CompositionScope columnLocals = runtime.currentLocalMap();
            UiModifier columnMaterialized = ComposeSupport.materialize(runtime, columnModifier);
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            LayoutUtils.set(runtime, setMeasurePolicy, columnPolicy);
            LayoutUtils.set(runtime, setLocals, columnLocals);
            Errors.applyKeyHash(columnKeyHash, runtime, setKeyHash, runtime, applyKeyHash);
            LayoutUtils.set(runtime, setModifier, columnMaterialized);
            float titleSpacing = smallSpacing + 2.0F;
            JobHolder titleRowPolicy = IntConstant.rowPolicy(new RippleBounds(titleSpacing, new ClipUtil()), centerVertically, runtime, 48);
            long titleHash = runtime.compoundKeyHash;
            int titleKeyHash = (int) (titleHash ^ titleHash >>> 32);
            CompositionScope titleLocals = runtime.currentLocalMap();
            UiModifier titleMaterialized = ComposeSupport.materialize(runtime, companion);
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            LayoutUtils.set(runtime, setMeasurePolicy, titleRowPolicy);
            LayoutUtils.set(runtime, setLocals, titleLocals);
            Errors.applyKeyHash(titleKeyHash, runtime, setKeyHash, runtime, applyKeyHash);
            LayoutUtils.set(runtime, setModifier, titleMaterialized);
            // The optional label is emitted before the title, inside the same title row.
            if (resolvedLabel == null) {
                runtime.startReplaceGroup(-623530483);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(-623530482);
                ComposeWidgets.text(resolvedLabel, null, UiAccess.typography(runtime).title, 0L, 1, 0, false, null, runtime, 24576, 234);
                runtime.end(false);
            }
            TextStyleSpec titleStyle;
            if (compact != 0) {
                runtime.startReplaceGroup(-623314381);
                titleStyle = UiAccess.typography(runtime).title;
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(-623226248);
                titleStyle = UiAccess.typography(runtime).label;
                runtime.end(false);
            }
            long titleColor = colors.textPrimary;
            boolean titleMarquee = (Boolean) pressedState.getValue();
            ComposeWidgets.text(title, SharedKeys.weight(companion, false), titleStyle, titleColor, 1, 0, titleMarquee, null, runtime,
                    dirty & 0xe | 0x6000, 160);
            // A star glyph appears when the item is a favourite, or while pressed when a
            // long-click action exists. Favourites get the first glyph in accent, others the
            // second in textMuted.
            if (!favorite && (!(Boolean) pressedState.getValue() || resolvedLongClick == null)) {
                runtime.startReplaceGroup(-621986682);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(-622262489);
                ComposeWidgets.text(favorite ? "\u2605" : "\u2606", null, UiAccess.typography(runtime).title, favorite ? colors.accent : colors.textMuted,
                        0, 0, false, null, runtime, 0, 242);
                runtime.end(false);
            }
            // A refreshing row gets a small textMuted badge after the title; otherwise an empty
            // group keeps the group structure stable.
            if (refreshing) {
                runtime.startReplaceGroup(-621951218);
                WidgetHelpers.badge("\u27f2", null, 0L, colors.textMuted, runtime, 6, 6);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(-621866650);
                runtime.end(false);
            }
            runtime.end(true);
            // The subtitle and detail row is emitted only when at least one of the two is
            // non-null; each then sits in its own replace group.
            if (subtitle == null && resolvedDetail == null) {
                runtime.startReplaceGroup(1934782978);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(1933574567);
                JobHolder detailRowPolicy = IntConstant.rowPolicy(new RippleBounds(titleSpacing, new ClipUtil()), centerVertically, runtime, 48);
                long detailHash = runtime.compoundKeyHash;
                int detailKeyHash = (int) (detailHash ^ detailHash >>> 32);
                CompositionScope detailLocals = runtime.currentLocalMap();
                UiModifier detailMaterialized = ComposeSupport.materialize(runtime, companion);
                runtime.startReusableNode();
                if (runtime.inserting) {
                    runtime.createNode(constructor);
                } else {
                    runtime.useNode();
                }
                LayoutUtils.set(runtime, setMeasurePolicy, detailRowPolicy);
                LayoutUtils.set(runtime, setLocals, detailLocals);
                Errors.applyKeyHash(detailKeyHash, runtime, setKeyHash, runtime, applyKeyHash);
                LayoutUtils.set(runtime, setModifier, detailMaterialized);
                if (subtitle == null) {
                    runtime.startReplaceGroup(-1184728385);
                    runtime.end(false);
                } else {
                    runtime.startReplaceGroup(-1184728384);
                    TextStyleSpec subtitleStyle = UiAccess.typography(runtime).body;
                    long subtitleColor = colors.textSecondary;
                    boolean subtitleMarquee = (Boolean) pressedState.getValue();
                    ComposeWidgets.text(subtitle, SharedKeys.weight(companion, false), subtitleStyle, subtitleColor, 1, 0, subtitleMarquee, null,
                            runtime, 24576, 160);
                    runtime.end(false);
                }
                if (resolvedDetail == null) {
                    runtime.startReplaceGroup(-1184017989);
                    runtime.end(false);
                } else {
                    runtime.startReplaceGroup(-1184017988);
                    ComposeWidgets.text(resolvedDetail, null, UiAccess.typography(runtime).caption, colors.textMuted, 1, 0, false, null, runtime,
                            24576, 226);
                    runtime.end(false);
                }
                runtime.end(true);
                runtime.end(false);
            }
            // The progress bar draws progress in colors.progress over the track colour at alpha
            // 0.5; the value is passed as given, with no clamping here.
            if (resolvedProgress == null) {
                runtime.startReplaceGroup(1934817976);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(1934817977);
                WidgetHelpers.progressBar(resolvedProgress.floatValue(), null, columnSpacing, colors.progress,
                        ColorValue.withAlpha(colors.track, 0.5F), false, runtime, 0, 34);
                runtime.end(false);
            }
            if (resolvedNextLine == null) {
                runtime.startReplaceGroup(1935467426);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(1935467427);
                // The "Next: " line fades to alpha 1 while pressed and to 0 otherwise. The tween's
                // first argument is 160, or 0 when REDUCED_MOTION is true, so under reduced motion
                // the change is immediate.
                ReadableState alphaState = Animations.animateFloat(((Boolean) pressedState.getValue()).booleanValue() ? 1.0F : 0.0F,
                        AnimationSpecs.tween(((Boolean) runtime.consume(ResponsiveTheme.REDUCED_MOTION)).booleanValue() ? 0 : 160, 6, null),
                        "nextLine", runtime, 3072);
                String nextText = "Next: ".concat(resolvedNextLine);
                TextStyleSpec nextStyle = UiAccess.typography(runtime).caption;
                long nextColor = colors.textMuted;
                ComposeWidgets.text(nextText, GraphicsModifiers.alpha(companion, ((Number) alphaState.getValue()).floatValue()), nextStyle,
                        nextColor, 1, 0, false, null, runtime, 24576, 224);
                runtime.end(false);
            }
            runtime.end(true);
            // Trailing badge, first match wins. watching shows "Watching" on primary. A
            // failureCount of 2 or more shows "Failing" in compact rows, or the text
            // MiscHelpers.appendNumber builds from the count and the Failed text, in error
            // colours. Otherwise a non-null status shows with default colours. A failureCount of 1
            // shows no failure badge.
            if (watching) {
                runtime.startReplaceGroup(584774832);
                WidgetHelpers.badge("Watching", null, colors.primary, colors.onAccent, runtime, 6, 2);
                runtime.end(false);
            } else if (failureCount >= 2) {
                runtime.startReplaceGroup(584781931);
                WidgetHelpers.badge(compact != 0 ? "Failing" : MiscHelpers.appendNumber(failureCount, "Failed \u00d7"), null,
                        ColorValue.withAlpha(colors.error, 0.18F), colors.error, runtime, 0, 2);
                runtime.end(false);
            } else if (resolvedStatus != null) {
                runtime.startReplaceGroup(584789712);
                // flags1 >> 15 & 0xe moves status's slot, bits 16 and 17 of flags1, to slot 0 of
                // the badge call.
                WidgetHelpers.badge(resolvedStatus, null, 0L, 0L, runtime, flags1 >> 15 & 0xe, 14);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(948646796);
                runtime.end(false);
            }
            runtime.end(true);
        } else {
            // When skipped, the passed values go to SettingsRowRestart unchanged, so defaults are
            // resolved again on the next executed run.
            runtime.skipToGroupEnd();
            resolvedDensity = density;
            resolvedProgress = progress;
            resolvedNextLine = nextLine;
            resolvedLabel = label;
            resolvedStatus = status;
            resolvedLongClick = onLongClick;
            resolvedFocus = onFocus;
        }
        ComposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsRowRestart(title, imageUrl, onClick, resolvedModifier, resolvedDensity, resolvedPosition, subtitle,
                    resolvedDetail, resolvedProgress, resolvedNextLine, resolvedLabel, favorite, refreshing, watching, failureCount,
                    resolvedStatus, selected, resolvedLongClick, resolvedFocus, changed, changed1, defaults);
        }
    }

    /**
     * Gradient pill button with an optional icon and text in onAccent. changed is OR-ed with fresh
     * comparisons of text, onClick and icon, and modifier's slot is fixed. The executed body
     * builds on UiModifier.Companion and hands that to LinkRowRestart; only a skipped run passes
     * the caller's modifier on.
     */
    public static final void LinkRow(String text, Action onClick, UiModifier modifier, ButtonIcon icon, ComposerApi composer, int changed) {
        onClick.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(-244962714);
        int dirty = changed | (runtime.changed(text) ? 4 : 2) | (runtime.changedInstance(onClick) ? 32 : 16) | 0x180
                | (runtime.changed(icon) ? 2048 : 1024);
        UiModifier resolvedModifier;
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion companion = UiModifier.Companion;
            OpaqueKey key = ComposeTheme.KEY;
            AppColors colors = (AppColors) runtime.consume(ResponsiveTheme.COLORS);
            AppDimensions dimensions = (AppDimensions) runtime.consume(ResponsiveTheme.DIMENSIONS);
            InteractionTracker interactions = UiHelpers.rememberInteractions(runtime);
            ReadableState pressed = ComposeSupport.collectPressedState(interactions, runtime);
            float corner = dimensions.buttonCorner;
            float height = dimensions.buttonHeight;
            VisualData shape = WindowUtils.roundedShape(corner);
            long contentColor = colors.onAccent;
            long accent = colors.accent;
            UiModifier clipped = AnimationSpecs.clip(UiHelpers.pressScale(ModifierFactory.height(companion, height), (Boolean) pressed.getValue(),
                    shape, 1.04F, null, runtime, 56), shape);
            // Pressed draws a horizontal gradient from accent to accentSecondary; at rest it runs
            // from primary to accent.
            BrushSpec brush;
            if ((Boolean) pressed.getValue()) {
                GradientCompanion gradient = GradientBrush.Companion;
                ColorValue startColor = new ColorValue(accent);
                long endColor = colors.accentSecondary;
                brush = GradientCompanion.horizontal(gradient, ListUtils.listOf(new ColorValue[]{startColor, new ColorValue(endColor)}));
            } else {
                GradientCompanion gradient = GradientBrush.Companion;
                long startColor = colors.primary;
                brush = GradientCompanion.horizontal(gradient, ListUtils.listOf(new ColorValue[]{new ColorValue(startColor), new ColorValue(accent)}));
            }
            UiModifier padded = AnimationSpecs.paddingDefault(ComposeUtils.clickable(AppUi.gradientBackground(clipped, brush), interactions, false,
                    onClick, 28), dimensions.horizontalPadding, 0.0F, 2);
            AlignmentSet.Companion.getClass();
            float spacing = dimensions.spacing;
            JobHolder rowPolicy = IntConstant.rowPolicy(new RippleBounds(spacing, new ClipUtil()), CursorUtil.CENTER_VERTICALLY, runtime, 48);
            long keyHash = runtime.compoundKeyHash;
            int compositeHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionScope localMap = runtime.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(runtime, padded);
            CompositionSupport.Companion.getClass();
            CompositionDefaults constructor = ComposeHelpers.CONSTRUCTOR;
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            LayoutUtils.set(runtime, ComposeHelpers.SET_MEASURE_POLICY, rowPolicy);
            LayoutUtils.set(runtime, ComposeHelpers.SET_LOCALS, localMap);
            Integer hashValue = compositeHash;
            LayoutUtils.set(runtime, ComposeHelpers.SET_KEY_HASH, hashValue);
            LayoutUtils.applyUpdate(runtime, ComposeHelpers.APPLY_KEY_HASH);
            LayoutUtils.set(runtime, ComposeHelpers.SET_MODIFIER, materialized);
            if (icon == null) {
                runtime.startReplaceGroup(311419407);
                runtime.end(false);
            } else {
                runtime.startReplaceGroup(311419408);
                // The icon is sized at 0.45 of the button height, the same ratio ButtonComponent
                // uses.
                IconComposables.icon(icon, null, ModifierFactory.size(companion, 0.45F * height), contentColor, runtime, 48);
                runtime.end(false);
            }
            ComposeWidgets.text(text, null, ((AppTypography) runtime.consume(ResponsiveTheme.TYPOGRAPHY)).label, contentColor, 1, 0, false, null,
                    runtime, dirty & 0xe | 0x6000, 226);
            runtime.end(true);
            resolvedModifier = companion;
        } else {
            runtime.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ComposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LinkRowRestart(text, onClick, resolvedModifier, icon, changed, 1);
        }
    }

    /**
     * Round icon button: the icon takes 44% of size, the press scale is 1.12, and the background
     * is accent while pressed and surfaceVariant at alpha 0.85 otherwise. In defaults, bit 8
     * replaces modifier, 0x10 takes size from AppDimensions.iconButtonSize and 0x20 sets tint to
     * null. A 48-unit button shows a 21.12-unit icon.
     */
    public static final void ProgressRow(ButtonIcon icon, String description, Action onClick, UiModifier modifier, float size, ColorValue tint,
            ComposerApi composer, int changed, int defaults) {
        onClick.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(2094733482);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= runtime.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= runtime.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // A defaulted size always reports same (8192), since its real value is read from the theme
        // later; only an explicit size goes through changedFloat.
        if ((changed & 0x6000) == 0) {
            int sizeFlag;
            if ((defaults & 0x10) == 0 && runtime.changedFloat(size)) {
                sizeFlag = 16384;
            } else {
                sizeFlag = 8192;
            }
            dirty |= sizeFlag;
        }
        int tintDefault = defaults & 0x20;
        ColorValue resolvedTint;
        if (tintDefault != 0) {
            dirty |= 0x30000;
            resolvedTint = tint;
        } else if ((0x30000 & changed) == 0) {
            resolvedTint = tint;
            dirty |= runtime.changed(tint) ? 131072 : 65536;
        } else {
            resolvedTint = tint;
        }
        if (runtime.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            runtime.startDefaults();
            if ((changed & 1) != 0 && !runtime.getDefaultsInvalid()) {
                runtime.skipToGroupEnd();
                // When defaults are skipped, a defaulted size has its slot bits cleared, as the
                // branch below does after reading the theme value.
                dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = UiModifier.Companion;
                }
                if ((defaults & 0x10) != 0) {
                    OpaqueKey key = ComposeTheme.KEY;
                    size = ((AppDimensions) runtime.consume(ResponsiveTheme.DIMENSIONS)).iconButtonSize;
                    dirty &= ~0xe000;
                }
                if (tintDefault != 0) {
                    resolvedTint = null;
                }
            }
            runtime.endDefaults();
            OpaqueKey key = ComposeTheme.KEY;
            AppColors colors = (AppColors) runtime.consume(ResponsiveTheme.COLORS);
            InteractionTracker interactions = UiHelpers.rememberInteractions(runtime);
            ReadableState pressed = ComposeSupport.collectPressedState(interactions, runtime);
            VisualData circle = WindowUtils.CIRCLE;
            UiModifier clipped = AnimationSpecs.clip(UiHelpers.pressScale(ModifierFactory.size(resolvedModifier, size), (Boolean) pressed.getValue(),
                    circle, 1.12F, null, runtime, 56), circle);
            UiModifier clickableModifier = ComposeUtils.clickable(AppUi.background(((Boolean) pressed.getValue()).booleanValue() ? colors.accent
                    : ColorValue.withAlpha(colors.surfaceVariant, 0.85F), clipped), interactions, false, onClick, 28);
            AlignmentSet.Companion.getClass();
            ModifierGroup boxPolicy = ComposeDefaults.boxPolicy(CursorUtil.CENTER, false);
            long keyHash = runtime.compoundKeyHash;
            int compositeHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionScope localMap = runtime.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(runtime, clickableModifier);
            CompositionSupport.Companion.getClass();
            CompositionDefaults constructor = ComposeHelpers.CONSTRUCTOR;
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            LayoutUtils.set(runtime, ComposeHelpers.SET_MEASURE_POLICY, boxPolicy);
            LayoutUtils.set(runtime, ComposeHelpers.SET_LOCALS, localMap);
            Integer hashValue = compositeHash;
            LayoutUtils.set(runtime, ComposeHelpers.SET_KEY_HASH, hashValue);
            LayoutUtils.applyUpdate(runtime, ComposeHelpers.APPLY_KEY_HASH);
            LayoutUtils.set(runtime, ComposeHelpers.SET_MODIFIER, materialized);
            // Icon colour: an explicit tint wins; otherwise onAccent while pressed and textPrimary
            // at rest. dirty & 0x7e passes the icon and description slots through.
            long iconColor = resolvedTint != null ? resolvedTint.value
                    : ((Boolean) pressed.getValue()).booleanValue() ? colors.onAccent : colors.textPrimary;
            IconComposables.icon(icon, description, ModifierFactory.size(UiModifier.Companion, 0.44F * size), iconColor, runtime, dirty & 0x7e);
            runtime.end(true);
        } else {
            runtime.skipToGroupEnd();
        }
        ComposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgressRowRestart(icon, description, onClick, resolvedModifier, size, resolvedTint, changed, defaults);
        }
    }

    /**
     * Flag 7 combines Paint.ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG (1, 2 and 4).
     */
    public static final PaintWrapper createPaint() {
        return new PaintWrapper(new Paint(7));
    }

    /**
     * Provides local with a scope made from AnimationSpecs.DEFAULT_CONTENT, then composes content
     * inside that provision through a kind-0 LinkRowRestart. The default content takes slot 2 and
     * is compared like an argument. dirty >> 6 & 0xe then moves that slot to slot 0 for
     * rememberNodeState.
     */
    public static final void ProvideLocalContent(UiModifier modifier, LocalKey local, ComposableContent content, ComposerApi composer, int changed) {
        ComposableContent defaultContent = AnimationSpecs.DEFAULT_CONTENT;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(-714464401);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changed(local) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= runtime.changedInstance(defaultContent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= runtime.changedInstance(content) ? 2048 : 1024;
        }
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            OpaqueKey key = ComposeTheme.KEY;
            // A MutableValueState that starts at null with the structural policy is created once
            // and kept while the group lives; it reaches the content lambda with modifier and
            // content.
            Object remembered = runtime.rememberedValue();
            ComposerApi.Companion.getClass();
            if (remembered == ComposerCompanion.EMPTY) {
                SharedKeys policy = SharedKeys.STRUCTURAL_POLICY;
                MutableValueState state = new MutableValueState(null, policy);
                runtime.updateRememberedValue(state);
                remembered = state;
            }
            ValueState holder = (ValueState) remembered;
            UnitScope scope = rememberNodeState(defaultContent, runtime, dirty >> 6 & 0xe);
            UiHelpers.provideLocal(local.provide(scope),
                    GraphicsModifiers.composableLambda(274270255, new LinkRowRestart(modifier, holder, content, scope, 0), runtime), runtime, 56);
        } else {
            runtime.skipToGroupEnd();
        }
        ComposeScope restart = runtime.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new ProvideLocalRestart(modifier, local, content, changed, 1);
        }
    }

    /**
     * Lazy list bound to a ListState view model. Defaults work as in AppearanceSection: bit 0 of
     * changed plus valid defaults keeps the passed modifier and view model. Otherwise the list
     * gets UiModifier.Companion and an obtained ListState.
     */
    public static final void ListSection(SuspendFunction onSelect, UiModifier modifier, ListState viewModel, ComposerApi composer, int changed) {
        onSelect.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(1047819195);
        int dirty = changed | (runtime.changedInstance(onSelect) ? 4 : 2) | 0xb0;
        boolean selectChanged = true;
        UiModifier resolvedModifier;
        ListState resolvedViewModel;
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            runtime.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !runtime.getDefaultsInvalid()) {
                runtime.skipToGroupEnd();
                flags = dirty & ~0x380;
                resolvedModifier = modifier;
                resolvedViewModel = viewModel;
            } else {
                resolvedModifier = UiModifier.Companion;
                ViewModelOwnerRef owner = FlowHelper.currentOwner(runtime);
                CoroutineState factory = (CoroutineState) runtime.consume(FlowHelper.LOCAL_OWNER);
                ViewModelExtras extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).getDefaultExtras() : EmptyExtras.INSTANCE;
                resolvedViewModel = (ListState) ComposeWidgets.obtainViewModel(ClassReflection.kotlinClass(ListState.class), owner, factory, extras,
                        runtime);
                flags = dirty & ~0x380;
            }
            runtime.endDefaults();
            OpaqueKey key = ComposeTheme.KEY;
            ValueState items = WidgetHelpers.collectAsState(resolvedViewModel.items, runtime, 0);
            AppDimensions dimensions = (AppDimensions) runtime.consume(ResponsiveTheme.DIMENSIONS);
            // The saved text comes from rememberSaved with no keys, using an initializer that is
            // itself remembered once. pending starts from that saved value a single time, so later
            // changes to savedText do not reset it.
            Object[] saveKeys = new Object[0];
            Object initializer = runtime.rememberedValue();
            ComposerApi.Companion.getClass();
            TaggedHelper empty = ComposerCompanion.EMPTY;
            if (initializer == empty) {
                initializer = new InitialTextAction(1);
                runtime.updateRememberedValue(initializer);
            }
            ValueState savedText = (ValueState) DensityMath.rememberSaved(saveKeys, (Action) initializer, runtime, 48);
            Object pendingValue = runtime.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = StateFactory.mutableStateOf((String) savedText.getValue());
                runtime.updateRememberedValue(pendingValue);
            }
            ValueState pending = (ValueState) pendingValue;
            Object scopeValue = runtime.rememberedValue();
            // The scope is the remembered slot's value, or a new one from MiscHelpers.createScope
            // when the slot is empty.
            LaunchScope scope = (LaunchScope) (scopeValue == empty ? MiscHelpers.createScope(runtime) : scopeValue);
            Object effectValue = runtime.rememberedValue();
            if (effectValue == empty) {
                effectValue = new ListEffect(pending, scope, null, 0);
                runtime.updateRememberedValue(effectValue);
            }
            // ListEffect is keyed on the constant UnitValue.INSTANCE, so the key does not change
            // between runs and the first holder is kept.
            rememberCoroutineEffect(runtime, (DispatchFunction) effectValue, UnitValue.INSTANCE);
            UiModifier filled = resolvedModifier.then(ModifierFactory.FILL_SIZE);
            boolean idle;
            // A null pending value marks the list as idle, and UiHelpers.dimWhen dims it.
            if ((String) pending.getValue() == null) {
                idle = true;
            } else {
                idle = false;
            }
            UiModifier listModifier = UiHelpers.dimWhen(filled, idle, false, runtime, 0, 2);
            // The start padding adds the theme's EXTRA_SPACING startInset to screenPadding; end,
            // top and bottom come straight from the dimensions.
            float start = dimensions.screenPadding + ((ExtraSpacing) runtime.consume(ResponsiveTheme.EXTRA_SPACING)).startInset;
            float end = dimensions.screenPadding;
            float top = dimensions.topPadding;
            float bottom = dimensions.bottomPadding;
            PaddingSpec contentPadding = new PaddingSpec(start, top, end, bottom);
            float itemSpacing = dimensions.horizontalPadding;
            RippleBounds arrangement = new RippleBounds(itemSpacing, new ClipUtil());
            // selectChanged is always true, so the last term is just whether onSelect's slot reads
            // 4. The list content is rebuilt then, when items or savedText change, or when its
            // slot is empty.
            boolean contentChanged = runtime.changed(items) | runtime.changed(savedText) | ((flags & 0xe) != 4 ? false : selectChanged);
            Object content = runtime.rememberedValue();
            if (contentChanged || content == empty) {
                content = new ListContent(items, savedText, onSelect, scope, pending, 9);
                runtime.updateRememberedValue(content);
            }
            DensityMath.lazyList(listModifier, null, contentPadding, arrangement, null, null, false, null, (SuspendFunction) content, runtime, 0, 490);
        } else {
            runtime.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedViewModel = viewModel;
        }
        ComposeScope restart = runtime.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new SectionRestart(onSelect, resolvedModifier, resolvedViewModel, changed, 16);
        }
    }

    /**
     * Queues effect as a side-effect operation on the runtime's change list. The SIDE_EFFECT
     * opcode is pushed first and effect then becomes its argument 0, so these two calls must stay
     * in this order.
     */
    public static final void applyToSlot(Action effect, ComposerApi composer) {
        OpaqueKey key = ComposeTheme.KEY;
        OperationStack operations = ((ComposerRuntime) composer).changeListWriter.changeList.operations;
        operations.push(OperationKinds.SIDE_EFFECT);
        UiAccess.setOperationArg(operations, 0, effect);
    }

    /**
     * Remembers a UnitScope for content, then a kind-4 NodeCallback for that scope, rebuilt
     * whenever the scope instance changes. The callback goes to rememberSideEffect keyed on the
     * scope. A new scope brings a new side-effect holder, while an unchanged one keeps the old.
     */
    public static final UnitScope rememberNodeState(ComposableContent content, ComposerApi composer, int changed) {
        OpaqueKey key = ComposeTheme.KEY;
        // Same test as in SettingsSection: content is compared only for an uncertain slot (0 or
        // bit 3 set), and a slot reading 4 rebuilds outright.
        int invalid = (changed & 0xe ^ 6) > 4 && ((ComposerRuntime) composer).changed(content) || (changed & 6) == 4 ? 1 : 0;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        Object remembered = runtime.rememberedValue();
        TaggedHelper empty = ComposerCompanion.EMPTY;
        cache: {
            if (invalid == 0) {
                ComposerApi.Companion.getClass();
                if (remembered != empty) {
                    break cache;
                }
            }
            remembered = new UnitScope(content);
            runtime.updateRememberedValue(remembered);
        }
        UnitScope scope = (UnitScope) remembered;
        boolean scopeChanged = runtime.changed(scope);
        Object callback = runtime.rememberedValue();
        if (!scopeChanged) {
            ComposerApi.Companion.getClass();
            if (callback != empty) {
                rememberSideEffect(scope, (SuspendFunction) callback, runtime);
                return scope;
            }
        }
        callback = new NodeCallback(4, scope);
        runtime.updateRememberedValue(callback);
        rememberSideEffect(scope, (SuspendFunction) callback, runtime);
        return scope;
    }

    // Percent-encodes every code point that is in the encode set or otherwise not allowed.
    public static String percentEncode(String text, int start, int end, String encodeSet, int defaultsMask) {
        // In defaultsMask, bit 1 sets start to 0 and bit 2 sets end to text.length(). Bit 8 clears
        // alreadyEncoded, 0x10 clears strict, 0x20 clears plusIsSpace and 0x40 clears
        // unicodeAllowed, so each option is on while its bit is clear. With mask 0, valid escapes
        // stay, '+' is written as '+', and code points from 128 up pass unencoded.
        int unicodeAllowed = 0;
        if ((defaultsMask & 1) != 0) {
            start = 0;
        }
        if ((defaultsMask & 2) != 0) {
            end = text.length();
        }
        int alreadyEncoded;
        if ((defaultsMask & 8) != 0) {
            alreadyEncoded = 0;
        } else {
            alreadyEncoded = 1;
        }
        int strict;
        if ((defaultsMask & 0x10) != 0) {
            strict = 0;
        } else {
            strict = 1;
        }
        int plusIsSpace;
        if ((defaultsMask & 0x20) != 0) {
            plusIsSpace = 0;
        } else {
            plusIsSpace = 1;
        }
        if ((defaultsMask & 0x40) == 0) {
            unicodeAllowed = 1;
        }
        text.getClass();
        int index = start;
        // Fast path: a code point passes when it is at least 32 and not 127, is ASCII or Unicode
        // is allowed, and is outside encodeSet. It must also not be a '%' that needs escaping, nor
        // a '+' while plusIsSpace is on. If the whole range passes, the substring is returned.
        while (index < end) {
            int codePoint = text.codePointAt(index);
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed != 0)
                    && !StringUtils.containsChar(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded != 0 && (strict == 0 || isPercentEncodedAt(index, end, text)))
                    && (codePoint != 43 || plusIsSpace == 0)) {
                index += Character.charCount(codePoint);
                continue;
            }
            TextBuffer out = new TextBuffer();
            out.writeRange(start, index, text);
            TextBuffer utf8Buffer = null;
            int current;
            for (; index < end; index += Character.charCount(current)) {
                current = text.codePointAt(index);
                // With alreadyEncoded on, tab, line feed, form feed and carriage return (9, 10, 12
                // and 13) are dropped from the output entirely; without it they are escaped like
                // any control character.
                if (alreadyEncoded == 0 || current != 9 && current != 10 && current != 12 && current != 13) {
                    String plus = "+";
                    // A space becomes '+' only when encodeSet is this exact string instance,
                    // compared with ==; an equal string built separately falls through, and the
                    // space is escaped.
                    if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        out.writeString("+");
                    } else if (current == 43 && plusIsSpace != 0) {
                        if (alreadyEncoded == 0) {
                            plus = "%2B";
                        }
                        out.writeString(plus);
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed != 0)
                            && !StringUtils.containsChar(encodeSet, (char) current)
                            && (current != 37 || alreadyEncoded != 0 && (strict == 0 || isPercentEncodedAt(index, end, text)))) {
                        out.writeCodePoint(current);
                    } else {
                        // A code point that must be escaped goes into a scratch TextBuffer,
                        // created on first need and then reused, and is drained byte by byte. Each
                        // byte becomes '%' plus two HEX_DIGITS entries, high nibble first. & 0xff
                        // undoes sign extension, so byte -61 reads as 195 and picks entries 12 and
                        // 3.
                        if (utf8Buffer == null) {
                            utf8Buffer = new TextBuffer();
                        }
                        utf8Buffer.writeCodePoint(current);
                        while (!utf8Buffer.isExhausted()) {
                            byte readByte = utf8Buffer.readByte();
                            out.writeByteValue(37);
                            char[] hexDigits = ButtonComposables.HEX_DIGITS;
                            out.writeByteValue(hexDigits[(readByte & 0xff) >> 4 & 0xf]);
                            out.writeByteValue(hexDigits[readByte & 0xf]);
                        }
                    }
                }
            }
            return out.readText();
        }
        return text.substring(start, end);
    }

    /**
     * Transforms flow with a FlowOperatorContinuation around action, passes it through
     * FlowBuffers.buffer with argument 0 and collects into Collectors.NO_OP. If collect suspends,
     * COROUTINE_SUSPENDED is returned so the caller suspends too; any other result is replaced by
     * Unit.
     */
    public static final Object awaitCoroutine(DataFlow flow, DispatchFunction action, SuspendContinuation continuation) {
        int concurrency = FlowMerger.DEFAULT_CONCURRENCY;
        Object result = FlowBuffers.buffer(FlowMerger.transform(flow, new FlowOperatorContinuation(action, null, 5)), 0)
                .collect(Collectors.NO_OP, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineRunnerState suspended = CoroutineRunnerState.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Depth-first walk over a flat group table with five ints per group, where entry 3 is the
     * group's size in groups, itself included. A node group is added and its children are not
     * visited; other groups recurse into each child, stepping by the child's size. Group 0 of size
     * 4, holding group 1 of size 2 (containing node 2) and node 3, collects nodes 2 and 3 in that
     * order.
     */
    public static final void collectLeafNodes(SlotNodes nodes, ArrayList list, int group) {
        boolean isNode = nodes.isNode(group);
        int[] groups = nodes.groups;
        if (isNode) {
            list.add(nodes.nodeAt(group));
            return;
        }
        int end = groups[group * 5 + 3] + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeafNodes(nodes, list, child);
        }
    }

    // Looks up a system-installed emoji font provider and builds a font request for it.
    public static EmojiConfig createFontRequestConfig(Context context) {
        // Picks the API 28 signature helper on Android 9 and above, and the base helper on older
        // releases.
        TaggedHelper helper = Build.VERSION.SDK_INT >= 28 ? new TaggedHelperApi28(16) : new TaggedHelper(16);
        PackageManager packageManager = context.getPackageManager();
        UiAccess.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        EmojiConfig config;
        ProviderInfo info;
        // Takes the first resolved provider whose providerInfo is present and whose application
        // has ApplicationInfo.FLAG_SYSTEM (bit 1) set. Entries without providerInfo are skipped,
        // and when none qualifies info ends as null.
        while (true) {
            boolean hasNext = iterator.hasNext();
            config = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequestSpec request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                // The provider package's signatures become a single certificate set: each
                // signature's bytes go into one inner list, which is wrapped in a one-element
                // outer list. A NameNotFoundException is logged with Log.wtf and yields no
                // request.
                Signature[] signatures = helper.getSignatures(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                List certificates = Collections.singletonList(list);
                request = new FontRequestSpec(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        // Returns an EmojiConfig that loads through the built request, or null when no system
        // provider was found or its signatures could not be read.
        return request != null ? new EmojiConfig(new FontRequestLoader(context, request)) : config;
    }

    /**
     * Builds a new ScopeImpl over the runtime's applyContext on each call; nothing is remembered,
     * so repeated calls give distinct scopes.
     */
    public static final TaskScope createCompositionScope(ComposerApi composer) {
        TaskContext context = ((ComposerRuntime) composer).applyContext;
        return new ScopeImpl(context);
    }

    /**
     * A collector that is a FailureHolder throws its stored failure before collecting. That throw,
     * like any from collect, lands in the catch, and the result of rethrow is thrown. A suspended
     * collect returns COROUTINE_SUSPENDED; otherwise the result is Unit.
     */
    public static final Object awaitSafely(ValueCollector collector, DataFlow flow, TaskContinuation continuation) {
        try {
            if (collector instanceof FailureHolder) {
                throw ((FailureHolder) collector).failure;
            }
            Object result = flow.collect(collector, continuation);
            if (result == CoroutineRunnerState.COROUTINE_SUSPENDED) {
                return result;
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

}
