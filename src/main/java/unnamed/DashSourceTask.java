/*
 * A Runnable that calls one of two static DashMediaSource methods on a captured source, so the
 * call can be handed to whatever executor or handler later runs it.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashSourceTask implements Runnable {
    public final int id;
    public final DashMediaSource source;

    public DashSourceTask(DashMediaSource dashMediaSource, int id) {
        this.id = id;
        this.source = dashMediaSource;
    }

    @Override
    public final void run() {
        int id = this.id;
        DashMediaSource dashMediaSource = this.source;
        // Id 0 selects b; every other id, not only 1, falls through to a.
        switch (id) {
            case 0:
                DashMediaSource.b(dashMediaSource);
                break;
            default:
                DashMediaSource.a(dashMediaSource);
                break;
        }
    }
}
