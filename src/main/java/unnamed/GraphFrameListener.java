/*
 * Adapts a MultipleInputVideoGraph to two media3 listener interfaces. Each callback is forwarded,
 * with its arguments unchanged, to a static method of the graph class that takes the stored graph
 * as its first argument, while flush does nothing.
 */
package unnamed;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.OnInputFrameProcessedListener;
import androidx.media3.effect.GlTextureProducer;
import androidx.media3.effect.MultipleInputVideoGraph;

public final class GraphFrameListener
implements OnInputFrameProcessedListener,
GlTextureProducer.Listener {
    public final MultipleInputVideoGraph graph;

    public GraphFrameListener(MultipleInputVideoGraph multipleInputVideoGraph) {
        this.graph = multipleInputVideoGraph;
    }

    @Override
    public void flush() {
    }

    @Override
    public void onInputFrameProcessed(int n, long l) {
        MultipleInputVideoGraph.a(this.graph, n, l);
    }

    @Override
    public void onTextureRendered(GlTextureProducer glTextureProducer, GlTextureInfo glTextureInfo, long l, long l2) {
        MultipleInputVideoGraph.e(this.graph, glTextureProducer, glTextureInfo, l, l2);
    }
}
