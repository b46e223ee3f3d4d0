/*
 * Captures one of two Media3 library calls together with its arguments, so the call runs only when
 * get is invoked. Kind 0 calls DashDownloader.b with the downloader, data source, number and
 * representation; kind 1 calls SimpleBasePlayer.H with the player, state, list and number. Each
 * constructor sets its own kind, so the switch in get always matches the actual types of the
 * stored fields.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.offline.DashDownloader;

import java.util.List;

public final class DeferredCall implements Provider {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int number;

    public DeferredCall(DashDownloader dashDownloader, DataSource dataSource, int i, Representation representation) {
        this.kind = 0;
        this.owner = dashDownloader;
        this.first = dataSource;
        this.number = i;
        this.second = representation;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DashDownloader.b((DashDownloader) this.owner, (DataSource) this.first, this.number, (Representation) this.second);
            default:
                return SimpleBasePlayer.H((SimpleBasePlayer) this.owner, (SimpleBasePlayer.State) this.first, (List) this.second, this.number);
        }
    }

    public DeferredCall(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state, List list, int i) {
        this.kind = 1;
        this.owner = simpleBasePlayer;
        this.first = state;
        this.second = list;
        this.number = i;
    }
}
