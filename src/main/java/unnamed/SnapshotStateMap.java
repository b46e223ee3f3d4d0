/*
 * Observable map whose contents live as immutable persistent maps in a chain of state records
 * starting at firstState. Reads use SnapshotKt.readable to pick the record the current snapshot
 * may see, then query its map. Each write runs an optimistic loop. It reads the map and its
 * modification count under sentinelLock and builds a new persistent map, stopping if nothing
 * changed. Otherwise it stores the new map in the writable record only if the count is unchanged,
 * notifies the snapshot and retries on conflict. entrySet, keySet and values return fixed
 * StateView objects, told apart by kinds 0, 1 and 2.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SnapshotStateMap implements SnapshotStateObject, Map, StateMapMarker {

    public StateRecord firstState;
    public final StateView entrySetView;
    public final StateView keySetView;
    public final StateView valuesView;

    public SnapshotStateMap() {
        PersistentMap.Companion.getClass();
        final PersistentMap empty = PersistentMap.EMPTY;
        final Snapshot snapshot = SnapshotKt.currentSnapshot();
        // The first record carries the current snapshot's id and starts empty. When the map is
        // created inside a non-global snapshot, a second empty record with id 1 is chained after
        // it.
        final StateRecord stateRecord = new StateRecord(snapshot.getId(), empty);
        if (!(snapshot instanceof GlobalSnapshot)) {
            stateRecord.next = new StateRecord(1L, empty);
        }
        this.firstState = stateRecord;
        this.entrySetView = new StateView(this, 0);
        this.keySetView = new StateView(this, 1);
        this.valuesView = new StateView(this, 2);
    }

    // Stores the new map only if the record was not modified since it was read
    public static boolean attemptUpdate(final StateRecord stateRecord, final int modification, final PersistentMap map) {
        boolean updated;
        synchronized (AbstractComposeDecoder.sentinelLock) {
            // The check and the write share one lock, so the compare and the counter bump happen
            // together. Example: a writer that read 3 succeeds only if the record still says 3,
            // and leaves it at 4. If another writer already stored 4, it gets false.
            final int current = stateRecord.modification;
            if (current == modification) {
                stateRecord.map = map;
                updated = true;
                stateRecord.modification = current + 1;
            }
            else {
                updated = false;
            }
        }
        return updated;
    }

    public static void resetRecord(final StateRecord stateRecord) {
        final PersistentMap empty = PersistentMap.EMPTY;
        synchronized (AbstractComposeDecoder.sentinelLock) {
            stateRecord.map = empty;
            // Bumping the counter here makes any write loop that read the old count fail its check
            // and retry.
            stateRecord.modification++;
        }
    }

    @Override
    public final StateRecordBase getCurrent() {
        return this.firstState;
    }

    @Override
    public final StateRecordBase merge(final StateRecordBase previous, final StateRecordBase current, final StateRecordBase applied) {
        return null;
    }

    @Override
    public final void clear() {
        final StateRecord stateRecord = (StateRecord) SnapshotKt.current(this.firstState);
        PersistentMap.Companion.getClass();
        // The map is compared by reference with the EMPTY instance. If the record already holds
        // that instance, there is no write and no notification.
        if (PersistentMap.EMPTY != stateRecord.map) {
            final StateRecord firstState = this.firstState;
            Snapshot snapshot;
            // The writable record for the current snapshot is taken and reset under
            // SnapshotKt.lock. notifyWrite runs after the lock is released.
            synchronized (SnapshotKt.lock) {
                Snapshot.Companion.getClass();
                snapshot = SnapshotKt.currentSnapshot();
                resetRecord((StateRecord) SnapshotKt.writableRecord(firstState, this, snapshot));
            }
            SnapshotKt.notifyWrite(snapshot, this);
            return;
        }
    }

    @Override
    public final boolean containsKey(final Object key) {
        return this.currentState().map.containsKey(key);
    }

    @Override
    public final boolean containsValue(final Object value) {
        return this.currentState().map.containsValue(value);
    }

    @Override
    public final void prependRecord(final StateRecordBase record) {
        this.firstState = (StateRecord) record;
    }

    @Override
    public final Set entrySet() {
        return this.entrySetView;
    }

    public final StateRecord currentState() {
        // Every read method goes through here, so it always sees the record the current snapshot
        // may see.
        return (StateRecord) SnapshotKt.readable(this.firstState, this);
    }

    @Override
    public final Object get(final Object key) {
        return this.currentState().map.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return ((PersistentMapImpl) this.currentState().map).isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.keySetView;
    }

    @Override
    public final Object put(final Object key, final Object value) {
        Object previous;
        boolean updated;
        do {
            PersistentMap currentMap;
            int internalState;
            synchronized (AbstractComposeDecoder.sentinelLock) {
                // The map and its modification count are read together under sentinelLock, so both
                // come from the same state.
                final StateRecord stateRecord = (StateRecord) SnapshotKt.current(this.firstState);
                currentMap = stateRecord.map;
                internalState = stateRecord.modification;
            }
            currentMap.getClass();
            final MapBuilder mapBuilder = (MapBuilder) currentMap.builder();
            previous = mapBuilder.put(key, value);
            final PersistentMap map = mapBuilder.build();
            // If the new map equals the old, for example when a key is given the value it already
            // has, nothing is written or reported. The previous value is still returned.
            if (UiHelpers.equalsNullable(map, currentMap)) {
                return previous;
            }
            final StateRecord firstState = this.firstState;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                Snapshot.Companion.getClass();
                snapshot = SnapshotKt.currentSnapshot();
                // attemptUpdate fails if another write bumped the count since the read. The loop
                // then rebuilds from the fresh map, so the returned previous value always belongs
                // to the map that was finally written.
                updated = attemptUpdate((StateRecord) SnapshotKt.writableRecord(firstState, this, snapshot), internalState, map);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return previous;
    }

    @Override
    public final void putAll(final Map map) {
        boolean updated;
        do {
            PersistentMap currentMap;
            int internalState;
            synchronized (AbstractComposeDecoder.sentinelLock) {
                final StateRecord stateRecord = (StateRecord) SnapshotKt.current(this.firstState);
                currentMap = stateRecord.map;
                internalState = stateRecord.modification;
            }
            currentMap.getClass();
            final MapBuilder mapBuilder = (MapBuilder) currentMap.builder();
            // All entries of the argument go through one builder, so they land in a single record
            // write.
            mapBuilder.putAll(map);
            final PersistentMap map2 = mapBuilder.build();
            if (UiHelpers.equalsNullable(map2, currentMap)) {
                return;
            }
            final StateRecord firstState = this.firstState;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                Snapshot.Companion.getClass();
                snapshot = SnapshotKt.currentSnapshot();
                updated = attemptUpdate((StateRecord) SnapshotKt.writableRecord(firstState, this, snapshot), internalState, map2);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
    }

    @Override
    public final Object remove(final Object o) {
        Object remove;
        boolean updated;
        do {
            PersistentMap currentMap;
            int internalState;
            synchronized (AbstractComposeDecoder.sentinelLock) {
                final StateRecord stateRecord = (StateRecord) SnapshotKt.current(this.firstState);
                currentMap = stateRecord.map;
                internalState = stateRecord.modification;
            }
            currentMap.getClass();
            final RemovingMapBuilder mapBuilder = currentMap.builder();
            // Removing an absent key leaves an equal map, so nothing is written and the builder's
            // result is returned.
            remove = mapBuilder.remove(o);
            final PersistentMap map2 = mapBuilder.build();
            if (UiHelpers.equalsNullable(map2, currentMap)) {
                return remove;
            }
            final StateRecord firstState = this.firstState;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                Snapshot.Companion.getClass();
                snapshot = SnapshotKt.currentSnapshot();
                updated = attemptUpdate((StateRecord) SnapshotKt.writableRecord(firstState, this, snapshot), internalState, map2);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!updated);
        return remove;
    }

    @Override
    public final int size() {
        final PersistentMapImpl map = (PersistentMapImpl) this.currentState().map;
        map.getClass();
        // The size is read from the persistent map's stored entryCount.
        return ((PersistentMap) map).entryCount;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SnapshotStateMap(value=");
        // The current record is read directly here, not through readable.
        sb.append(((StateRecord) SnapshotKt.current(this.firstState)).map);
        sb.append(")@");
        sb.append(this.hashCode());
        return sb.toString();
    }

    @Override
    public final Collection values() {
        return this.valuesView;
    }
}
