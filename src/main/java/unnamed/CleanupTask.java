package unnamed;

import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.media3.effect.DefaultGlTextureFrameCompositingProcessor;
import androidx.media3.effect.FrameProcessorUtils;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.effect.GlTextureFrameConsumer;

public final class CleanupTask implements FrameProcessorUtils.ThrowingRunnable {
    public final int kind;
    public final Object target;

    public CleanupTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.media3.effect.FrameProcessorUtils.ThrowingRunnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultGlFrameProcessor.x((GlTextureFrame) this.target);
                return;
            case 1:
                ((GlTextureFrameConsumer) this.target).close();
                return;
            case 2:
                DefaultGlFrameProcessor.o((DefaultGlFrameProcessor) this.target);
                return;
            case 3:
                ((DefaultGlTextureFrameCompositingProcessor.CompositorGlProgram) this.target).release();
                return;
            default:
                ((GlTextureFrameConsumer.GlTextureFrameProcessor) this.target).close();
                return;
        }
    }
}
