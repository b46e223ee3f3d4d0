/*
 * Wraps one held object, value, chosen by a numeric kind code, and each method casts value to the
 * single type it works on, so calling a method on a wrapper of another kind ends in a
 * ClassCastException. The int constructor fills value per kind (node providers, atomics, a
 * main-looper handler, a depth-sorted node set, a concurrent map, a section sync manager, a values
 * store, a list, or a composite message-info source), and the other constructor binds a proto
 * writer as kind 8. The methods then cover drawing transforms on a DrawHost, packed 32-bit-pair
 * offsets, protobuf group fields, prefetch scheduling, init callbacks and DOM node casts.
 */
package unnamed;

// The members of ObjectWrapper.java that wait on classes the tree lacks (its interfaces among them); out of the build (README). Move a member back to ObjectWrapper.java once it compiles there.

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import kotlin.ResultKt;

/**
 * The three interfaces give the shared entry points resolveDuration, apply and writeField; the
 * other methods are reached through this type directly.
 */
public class ObjectWrapperParked implements DurationResolver, Valued, ProtoFieldWriter {
    /**
     * Fallback message-info source for the default kind, used when the reflective factory lookup
     * in the constructor fails.
     */
    public static final StaticInfoFactory sharedFactory = new StaticInfoFactory(1);

    /**
     * Treats every long as two packed ints, x in the high 32 bits and y in the low 32. The held
     * action yields a packed size, whose x and y are added to minSize.left and minSize.top and
     * passed with the matching halves of offsets and maxSize to PopupMath.alignOffset. Only x
     * takes the layout direction; y always passes true. The result is (y & 0xffffffff) | (x <<
     * 32), because & binds before |.
     */
    @Override
    public long resolveDuration(IntBounds minSize, long maxSize, LayoutDir layoutDirection, long offsets) {
        long sizec = ((SizeCompanion) ((Action) this.value).invoke()).packedValue;
        int x = PopupMath.alignOffset(minSize.left + (int) (sizec >> 32), (int) (offsets >> 32), layoutDirection == LayoutDir.Ltr, (int) (maxSize >> 32));
        return PopupMath.alignOffset(minSize.top + (int) (sizec & 0xffffffffL), (int) (offsets & 0xffffffffL), true, (int) (maxSize & 0xffffffffL))
                & 0xffffffffL | (long) x << 32;
    }

    /**
     * Links the writer back to this wrapper so writeField can hand the schema the wrapper rather
     * than the raw writer.
     */
    public ObjectWrapper(ProtoOutputWriter protoOutputWriter) {
        this.kind = 8;
        Charset charset = ByteArrays.UTF_8;
        this.value = protoOutputWriter;
        protoOutputWriter.wrapper = this;
    }

    /**
     * The first argument is ignored; only the second reaches the held mapper.
     */
    @Override
    public Object apply(Object ignored, Object t) {
        return ((ValueMapper3) this.value).apply(t);
    }

    /**
     * Unattached nodes are rejected through PreconditionErrors before the set is touched; kind 13
     * holds the set.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            PreconditionErrors.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedNodes) this.value).add(node);
    }

    /**
     * Writes key=value pairs with the joiner's separator only between pairs, never before the
     * first or after the last; an empty iterator writes nothing. For a map {a=1, b=2} and
     * separator ", ", with toText rendering keys and values as a, 1, b, 2, the builder gets "a=1,
     * b=2".
     */
    public void appendEntries(StringBuilder builder, Iterator iterator) throws IOException {
        EntryJoiner joiner = (EntryJoiner) this.value;
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append(EntryJoiner.toText(entry.getKey()));
            builder.append("=");
            builder.append(EntryJoiner.toText(entry.getValue()));
            while (iterator.hasNext()) {
                builder.append(joiner.separator);
                Map.Entry nextEntry = (Map.Entry) iterator.next();
                builder.append(EntryJoiner.toText(nextEntry.getKey()));
                builder.append("=");
                builder.append(EntryJoiner.toText(nextEntry.getValue()));
            }
        }
    }

    /**
     * getClass on the cast value forces both the cast and a null check, throwing if value is not a
     * HostRef or is null.
     */
    public void checkValue() {
        ((HostRef) this.value).getClass();
    }

    /**
     * Both arguments are null-checked through getClass first. Only PREPEND and APPEND are
     * accepted; any other direction goes to ArgumentChecks.invalidValue and the method returns
     * without locking.
     */
    public void resetHint(LoadDirection direction, ScrollHint hint) {
        direction.getClass();
        hint.getClass();
        if (direction != LoadDirection.PREPEND && direction != LoadDirection.APPEND) {
            ArgumentChecks.invalidValue(direction, "invalid load type for reset: ");
            return;
        }
        SectionSyncManager manager = (SectionSyncManager) this.value;
        // The manager's lock guards both hint states, so only the chosen direction's state is
        // updated while readers of either are held off.
        synchronized ((SyncLock) manager.lock) {
            HintState prependState = (HintState) manager.prependState;
            HintState appendState = (HintState) manager.appendState;
            if (direction == LoadDirection.PREPEND) {
                prependState.update(hint);
            } else {
                appendState.update(hint);
            }
        }
    }

    /**
     * Returns an already-true state when the load state is 1. Otherwise it returns a state that
     * starts false and registers an InitCallback built from it. Under the write lock the state is
     * read again from the field: while loading is not finished (neither 1 nor 2) the callback is
     * queued, otherwise it is posted to the main handler with the current state. Rechecking under
     * the lock keeps the state from finishing between the first read and the queueing.
     */
    public StateView awaitInit() {
        GlyphCompat compat = GlyphCompat.get();
        if (compat.getLoadState() == 1) {
            return new FixedState(true);
        }
        MutableStateHolder state = ResultKt.stateOf(Boolean.FALSE);
        InitCallback callback = new InitCallback(state, this);
        ((ReadWriteLock) compat.lock).writeLock().lock();
        try {
            if (compat.loadState != 1 && compat.loadState != 2) {
                compat.callbacks.add(callback);
            } else {
                Handler handler = compat.mainHandler;
                int loadState = compat.loadState;
                List list = Arrays.asList(new InitCallback[]{callback});
                handler.post(new CallbackDispatch(list, loadState, null));
            }
        } finally {
            ((ReadWriteLock) compat.lock).writeLock().unlock();
        }
        return state;
    }

    /**
     * Shrinks the host size by the insets and shifts the canvas origin by left and top. The size
     * is packed float bits, width high and height low. For a 200x100 size and insets left 10, top
     * 20, right 30, bottom 40, width becomes 160, height 40 and the canvas is translated by (10,
     * 20). A negative or NaN result fails the >= 0 test and is rejected before setSize.
     */
    public void inset(float left, float top, float right, float bottom) {
        DrawHost host = (DrawHost) this.value;
        CanvasOps canvas = host.getCanvas();
        float width = Float.intBitsToFloat((int) (host.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (host.getSize() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
            RequirementErrors.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        host.setSize(size);
        canvas.translate(left, top);
    }

    /**
     * Same attachment check as addNode; returns the set's own answer on whether the node was
     * removed.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            PreconditionErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedNodes) this.value).remove(node);
    }

    /**
     * Scales about the pivot by moving the origin to it, scaling, and moving back, so the pivot
     * point stays put: with pivot (50, 20) and scale 2, (50, 20) maps to itself while (60, 20)
     * moves to (70, 20).
     */
    public void scale(float scaleX, float scaleY, long pivot) {
        CanvasOps canvas = ((DrawHost) this.value).getCanvas();
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 0xffffffffL);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    /**
     * Reads the item provider with the current snapshot made non-observable, so the reads do not
     * register as state reads, and restores the previous snapshot and read observer in finally
     * even if scheduling throws. An override provider wins when hasOverride is set, else the lazy
     * one is used; a null provider yields an empty list. Each (index, constraints) pair from the
     * index mapper is scheduled once, and every callback shares one IntHolder starting at 1.
     */
    public ArrayList schedulePrefetch(int index) {
        ArrayList list = new ArrayList<>();
        StateSnapshotCompanion snapshotCompanion = StateSnapshot.Companion;
        PrefetchState state = (PrefetchState) this.value;
        snapshotCompanion.getClass();
        StateSnapshot snapshot = StateSnapshotCompanion.current();
        ObserverFn observer;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        } else {
            observer = null;
        }
        StateSnapshot previous = StateSnapshotCompanion.makeCurrentNonObservable(snapshot);
        try {
            ItemProvider provider = state.hasOverride ? state.overrideProvider : (ItemProvider) state.lazyProvider.getValue();
            if (provider != null) {
                IntHolder holder = new IntHolder();
                holder.value = 1;
                List items = (List) provider.indexMapper.invoke(index);
                int size = items.size();
                for (int position = 0; position < size; position++) {
                    ValuePair pair = (ValuePair) items.get(position);
                    PrefetchScheduler scheduler = state.prefetcher;
                    int intValue = ((Number) pair.first).intValue();
                    long constraints = ((SizeLimits) pair.second).packed;
                    PrefetchStateCompanion prefetchCompanion = PrefetchState.Companion;
                    list.add(scheduler.schedule(intValue, constraints, false, new PrefetchCallback(null, holder, items, index, provider)));
                }
            }
        } finally {
            StateSnapshotCompanion.restoreNonObservable(snapshot, previous, observer);
        }
        return list;
    }

    /**
     * The entry's source is null-checked, then wrapped in a PeekSource before the reader is built
     * over it.
     */
    public SourceReader openReader() {
        ByteSource source = ((FetchResult) this.value).entry.handle.getSource();
        source.getClass();
        PeekSource peekSource = new PeekSource(source);
        return new SourceReader(peekSource);
    }

    public void translate(float dx, float dy) {
        ((DrawHost) this.value).getCanvas().translate(dx, dy);
    }

    /**
     * Only kind 13 prints its node set; all other kinds use Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                return ((DepthSortedNodes) this.value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * A negative index clears the element's target to null; any index of zero or more sets it to
     * the given target.
     */
    public void setTarget(ElementTarget target, ElementHolder addedAbstractElement, int index) {
        addedAbstractElement.getClass();
        ElementTarget argument = index < 0 ? null : target;
        ((AbstractElement) addedAbstractElement).target = argument;
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), the message through the schema
     * with the bound wrapper, then an end-group tag (wire type 4) with the same field number.
     * Under the standard tag encoding field 5 gives tags 43 and 44.
     */
    public void writeField(int fieldNumber, Object obj, MessageSchema schema) {
        ProtoOutputWriter protoOutputWriter = (ProtoOutputWriter) this.value;
        ProtoMessage message = (ProtoMessage) obj;
        protoOutputWriter.writeTag(fieldNumber, 3);
        schema.writeTo(protoOutputWriter.wrapper, message);
        protoOutputWriter.writeTag(fieldNumber, 4);
    }

    public NodeInfo findItem(int index) {
        return null;
    }

    public void onSessionEvent(int event, NodeInfo item, String sessionId, Bundle extras) {
    }

    public NodeInfo lookupItem(int index) {
        return null;
    }

    /**
     * Kinds without a case here, including 8, fall to default and get the composite message-info
     * source.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // API 26 and above get NodeProviderApi26; older releases get NodeProviderBase.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.value = new NodeProviderApi26(this);
                    break;
                } else {
                    this.value = new NodeProviderBase(this);
                    break;
                }
            case 5:
                this.value = new AtomicInteger(0);
                break;
            case 6:
                this.value = new AtomicReference(null);
                break;
            case 12:
                // Handler bound to the main looper, created through CursorUtil.
                this.value = CursorUtil.createAsyncHandler(Looper.getMainLooper());
                break;
            case 13:
                // Kind 13 backs addNode, removeNode and toString with a set ordered by the shared
                // comparator.
                SortComparator sortComparator = AbstractComposeDecoder.bufferPool;
                this.value = new DepthSortedNodes(sortComparator);
                break;
            case 14:
                this.value = new ConcurrentHashMap(16);
                break;
            case 18:
                this.value = null;
                break;
            case 19:
                // Kind 19 backs resetHint; the manager also gets this wrapper.
                this.value = new SectionSyncManager(this);
                break;
            // A new store is entered once, with entered set only after onEnter returns; a released
            // store is left as it is.
            case 25:
                ValuesStore valuesStore = new ValuesStore();
                this.value = valuesStore;
                if (!valuesStore.released) {
                    if (valuesStore.entered) {
                        RuntimeExceptionsKt.throwIllegalStateException("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valuesStore.onEnter();
                    valuesStore.entered = true;
                    break;
                }
                break;
            case 27:
                this.value = new CopyOnWriteArrayList();
                new HashMap();
                break;
            default:
                // Looks up DescriptorMessageInfoFactory by reflection; any failure leaves
                // sharedFactory in place. StaticInfoFactory.DEFAULT stays first in the array, so
                // it is asked before the looked-up factory.
                SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
                MessageInfoSource infoSource = sharedFactory;
                try {
                    infoSource = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                }
                MessageInfoSource[] infoSources = {StaticInfoFactory.DEFAULT, infoSource};
                CompositeInfoSource compositeInfoSource = new CompositeInfoSource();
                compositeInfoSource.sources = infoSources;
                Charset charset = ByteArrays.UTF_8;
                this.value = compositeInfoSource;
                break;
        }
    }

    /**
     * Accepts only DomNode implementations; others get a wrong-document error. A null node fails
     * at getClass, and every throwable is passed through rethrow.
     */
    public static DomNode castNode(Node node) {
        try {
            node.getClass();
            if (!(node instanceof DomNode)) {
                NodeException.Companion.getClass();
                throw DomExceptions.wrongDocumentError("Unexpected node implementation, try importing");
            }
            return (DomNode) node;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
