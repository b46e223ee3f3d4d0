/*
 * Wraps a ByteSource together with a file system and an AppLogger behind the SourceHandle
 * interface. After close, checkOpen and getSource throw IllegalStateException.
 */
package unnamed;

public final class ManagedFileSource implements SourceHandle {

    public final FileSys fileSystem;

    /**
     * Guards closed and the close of the source so that checking and closing cannot interleave.
     */
    public final Object lock;

    public final AppLogger metadata;
    public boolean closed;

    public final ByteSource source;

    public ManagedFileSource(ByteSource source, FileSys fileSystem, AppLogger metadata) {
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.lock = new Object();
        this.source = source;
    }

    @Override // unnamed.SourceHandle
    public final FilePath checkOpen() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        // Returns null whenever the handle is still open, so a caller gets no path from here.
        return null;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        synchronized (this.lock) {
            // The flag is set before the source is closed, so the handle counts as closed even if
            // that close throws.
            this.closed = true;
            ByteSource byteSource = this.source;
            if (byteSource != null) {
                try {
                    byteSource.close();
                } catch (RuntimeException e) {
                    // Runtime exceptions from closing propagate, while checked exceptions are
                    // dropped.
                    throw e;
                } catch (Exception e2) {
                }
            }
        }
    }

    @Override // unnamed.SourceHandle
    public final ByteSource getSource() {
        ByteSource source;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            source = this.source;
            if (source == null) {
                // Throwing null raises a NullPointerException when the handle was built without a
                // source.
                throw null;
            }
        }
        return source;
    }

    @Override // unnamed.SourceHandle
    public final FileSys getFileSystem() {
        return this.fileSystem;
    }

    @Override // unnamed.SourceHandle
    public final AppLogger getMetadata() {
        return this.metadata;
    }
}
