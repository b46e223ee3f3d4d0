package unnamed;

import android.view.SurfaceHolder;

import androidx.media3.common.video.SurfaceHolderFrameWriter;

public final class FrameWriterTask implements Runnable {

    public final int mode;

    public final SurfaceHolder holder;

    public FrameWriterTask(SurfaceHolder holder, int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SurfaceHolder holder = this.holder;

        switch(mode) {
            case 0:
                SurfaceHolderFrameWriter.C(holder);
                return;
            default:
                SurfaceHolderFrameWriter.x(holder);
        }
    }
}
