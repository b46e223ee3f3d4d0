/*
 * Runs suspend blocks against one database connection that is opened on first use. useConnection
 * reuses a connection already bound in the caller's coroutine context; otherwise it wraps the lazy
 * connection in a new GroupDispatcher and runs the block under withContext with a
 * ConnectionElement, so nested calls inside the block find and reuse it. close touches the
 * connection only if it was created.
 */
package unnamed;

public final class LazyConnectionProvider implements ConnectionPool {

    public final DriverFactory initializer;

    public final String name;

    public final Block2 producePath;

    public final SyncLazy lazyConnection;

    public LazyConnectionProvider(DriverFactory initializer, String name, Block2 producePath) {
        this.initializer = initializer;
        this.name = name;
        this.producePath = producePath;
        IndexedCallback opener = new IndexedCallback(9, this);
        this.lazyConnection = new SyncLazy(opener);
    }

    @Override
    public final Object useConnection(boolean readOnly, Block2 block, Continuation2 continuation) {
        ConnectionElement element = (ConnectionElement) continuation.getContext().get(ConnectionElement.KEY);
        GroupDispatcher current;
        if (element != null) {
            current = element.connection;
        } else {
            current = null;
        }
        // Reuse the connection already bound to this coroutine, if any.
        if (current != null) {
            return block.invoke(current, continuation);
        }
        // Reading the lazy value is what opens the connection on first use.
        DatabaseConnection connection = (DatabaseConnection) this.lazyConnection.getValue();
        Block2 producePath = this.producePath;
        GroupDispatcher dispatcher = new GroupDispatcher(producePath, connection);
        return RuntimeHelpers.withContext(new ConnectionElement(dispatcher), new IndexedSuspendBlock(block, dispatcher, null, 29), continuation);
    }

    @Override
    public final void close() throws Exception {
        // The raw field is compared instead of calling getValue, which would open a connection
        // only to close it.
        SyncLazy lazyConnection = this.lazyConnection;
        // Only close a connection that was actually opened.
        if (lazyConnection.value != VerticalArrangement.UNINITIALIZED) {
            ((DatabaseConnection) lazyConnection.getValue()).close();
        }
    }
}
