/*
 * Runnable that passes a DefaultVideoFrameProcessor and an InterruptedException to one of two
 * static methods of that class. kind 0 calls c and any other value calls i. The fields are final,
 * so every run repeats the same call.
 */
package unnamed;

import androidx.media3.effect.DefaultVideoFrameProcessor;

public final class VideoFrameProcessorErrorTask implements Runnable {

    public final int kind;
    public final InterruptedException exception;
    public final DefaultVideoFrameProcessor processor;

    public VideoFrameProcessorErrorTask(DefaultVideoFrameProcessor processor, InterruptedException exception, int kind) {
        this.kind = kind;
        this.processor = processor;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final InterruptedException exception = this.exception;
        final DefaultVideoFrameProcessor processor = this.processor;
        switch (kind) {
            case 0:
                DefaultVideoFrameProcessor.c(processor, exception);
                return;
            default:
                DefaultVideoFrameProcessor.i(processor, exception);
                return;
        }
    }
}
