package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedFlow
        implements Flow {

    public final Flow upstream;

    public final Function2 transform;

    public ScopedFlow(Flow upstream, Function2 transform) {
        super();
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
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
