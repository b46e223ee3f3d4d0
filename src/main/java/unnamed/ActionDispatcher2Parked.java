/*
 * Turns an incoming value into the argument a given kind expects and passes it to sink, with the
 * integer kind choosing both the cast and the conversion. Most kinds return Unit after calling
 * sink. Kinds 2 and 18 instead return what sink produced. Kind 18 also adds the returned
 * snapshot's id to StateStore's shared openIds set, under StateStore.lock. Both kind and sink have
 * to be set before invokeParked runs.
 */
package unnamed;

// The kinds of ActionDispatcher2.java whose types exist nowhere in the tree or out of the build; out of the build
// (README). 0: ValueEvent; 2: Compose gesture nodes (FocusListener, ItemProvider); 4 to 7: FlagSource; 8: Room's
// SqlStatement/SqlWrapper (StoreHolder, a library copy, builds this kind); 9: Series2; 10 to 17: DatabaseQuery (out);
// 18: Compose snapshots (Snapshot, SnapshotRequest, StateStore). Nothing built constructs these kinds.

public abstract class ActionDispatcher2Parked {
    /**
     * Picks the branch in invokeParked. A value with no case, such as 1 or 3, returns null and
     * never calls sink.
     */
    public int kind;
    /**
     * Receives the converted value. Its return value is used only by kinds 2 and 18.
     */
    public SuspendFunction sink;

    /**
     * Reads kind and sink into locals once, then casts obj to the type its kind requires. A wrong
     * type fails with ClassCastException before sink is called.
     */
    public final Object invokeParked(Object obj) {
        int kind = this.kind;
        SuspendFunction target = this.sink;
        switch (kind) {
            case 0: {
                ValueEvent valueEvent = (ValueEvent) obj;
                // The getClass() calls throughout this switch throw NullPointerException on a null
                // argument, so sink never sees null from these branches.
                valueEvent.getClass();
                target.invoke(valueEvent.value);
                return Unit.INSTANCE;
            }
            // Passes the node's holder on only when the node is an ItemProvider. The Boolean sink
            // returns must not be null, because result.getClass() throws on null.
            case 2: {
                FocusListener focusListener = (FocusListener) obj;
                Boolean result;
                if (focusListener instanceof ItemProvider) {
                    result = (Boolean) target.invoke(((ItemProvider) focusListener).holder);
                    result.getClass();
                } else {
                    // Any other node is reported through Logger2.fail, and null is returned if
                    // that call comes back.
                    Logger2.fail("Node is not a GestureNode instance");
                    result = null;
                }
                return result;
            }
            // Forwards the flag's current state as is, whether true or false.
            case 4: {
                FlagSource flagSource = (FlagSource) obj;
                flagSource.getClass();
                target.invoke(flagSource.isSet());
                return Unit.INSTANCE;
            }
            // Kinds 5, 6 and 7 call sink only while the flag is set, with CATEGORIES, CHANNELS or
            // GROUPS respectively. A cleared flag still returns Unit.
            case 5: {
                FlagSource flagSource = (FlagSource) obj;
                flagSource.getClass();
                if (flagSource.isSet()) {
                    target.invoke(ContentKind.CATEGORIES);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                FlagSource flagSource = (FlagSource) obj;
                flagSource.getClass();
                if (flagSource.isSet()) {
                    target.invoke(ContentKind.CHANNELS);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                FlagSource flagSource = (FlagSource) obj;
                flagSource.getClass();
                if (flagSource.isSet()) {
                    target.invoke(ContentKind.GROUPS);
                }
                return Unit.INSTANCE;
            }
            // Wraps the statement in a new SqlWrapper on every call.
            case 8: {
                SqlStatement sqlStatement = (SqlStatement) obj;
                sqlStatement.getClass();
                target.invoke(new SqlWrapper(sqlStatement));
                return Unit.INSTANCE;
            }
            // Only the series id reaches sink, not the Series2 itself.
            case 9: {
                Series2 series = (Series2) obj;
                series.getClass();
                target.invoke(series.id);
                return Unit.INSTANCE;
            }
            // Kinds 10 to 17 differ only in the second DatabaseQuery argument. For example, kind
            // 10 passes 14 and kind 16 passes 11, each with the text unchanged.
            case 10: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 14));
                return Unit.INSTANCE;
            }
            case 11: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 12));
                return Unit.INSTANCE;
            }
            case 12: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 13));
                return Unit.INSTANCE;
            }
            case 13: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 18));
                return Unit.INSTANCE;
            }
            case 14: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 17));
                return Unit.INSTANCE;
            }
            case 15: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 16));
                return Unit.INSTANCE;
            }
            case 16: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 11));
                return Unit.INSTANCE;
            }
            case 17: {
                String text = (String) obj;
                text.getClass();
                target.invoke(new DatabaseQuery(text, 15));
                return Unit.INSTANCE;
            }
            // Casts the request without a null check, and returns sink's Snapshot once its id is
            // recorded.
            case 18: {
                Snapshot snapshot = (Snapshot) target.invoke((SnapshotRequest) obj);
                // Reading openIds and assigning the result of plus happen under one lock, so two
                // kind-18 calls running at once cannot overwrite each other's added id.
                synchronized (StateStore.lock) {
                    StateStore.openIds = StateStore.openIds.plus(snapshot.getId());
                }
                return snapshot;
            }
            // Unmatched kinds, including 1 and 3, do nothing and return null.
            default:
                return null;
        }
    }
}
