package unnamed;

public final class ScopedFlow
        implements Flow {

    public final Flow upstream;

    public final SuspendFunction2 transform;

    public ScopedFlow(Flow upstream, SuspendFunction2 transform) {
        super();
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        ChunkInfo chunkInfo = new ChunkInfo();
        chunkInfo.state = AbstractComposeDecoder.nullState;
        TransformingCollector transformingCollector = new TransformingCollector(
                this,
                chunkInfo,
                collector,
                2
        );
        Object collectResult = upstream.collect(transformingCollector, continuation);

        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        }

        return Unit.INSTANCE;
    }
}
