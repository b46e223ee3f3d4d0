/*
 * Defers one call, made with a target, an argument and a time, until run executes it, for example
 * on a handler or executor. The kind fixed at construction selects which static method receives
 * them.
 */
package unnamed;

import androidx.media3.common.util.GlUtil;
import androidx.media3.common.video.DefaultHardwareBufferFrame;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.DebugViewShaderProgram;
import androidx.media3.effect.SeparableConvolutionShaderProgram;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final long time;

    public DispatchRunnable2(Object target, Object argument, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0, 1 and 2 each expect a matching target and argument type, and a mismatch throws
        // ClassCastException here. Every other kind goes to the event dispatcher branch.
        switch (kind) {
            case 0:
                DebugViewShaderProgram.a((DebugViewShaderProgram) target, (Exception) argument, time);
                break;
            case 1:
                SeparableConvolutionShaderProgram.a((SeparableConvolutionShaderProgram) target, (GlUtil.GlException) argument, time);
                break;
            case 2:
                SurfaceHolderFrameWriter.J((SurfaceHolderFrameWriter) target, (DefaultHardwareBufferFrame) argument, time);
                break;
            default:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) target, argument, time);
                break;
        }
    }
}
