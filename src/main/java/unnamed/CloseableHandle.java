package unnamed;

public final class CloseableHandle implements AutoCloseable {
    
    public final ScopedReference resource;

    public
    CloseableHandle(ScopedReference resource) {
        super();
        this.resource = resource;
    }

    @Override
    public final void close() {
        resource.close();
    }
}
