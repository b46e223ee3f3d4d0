package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import java.util.Map;

/**
 * The data source factory of one pane: each new source carries the current item's user agent and
 * request headers (Referer and the other hints the link resolver gave). Local files (recordings)
 * are read from disk, everything else over HTTP.
 */
public final class MediaSourceFactoryAdapter implements DataSource.Factory {
    public final ExoPlaybackController controller;
    public final OkHttpDataSource.Factory upstream;

    public MediaSourceFactoryAdapter(ExoPlaybackController controller, OkHttpDataSource.Factory upstream) {
        this.controller = controller;
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource() {
        MediaItemData item = controller.currentItem;
        if (item != null) {
            upstream.setUserAgent(item.getUserAgent());
            Map<String, String> headers = item.getHeaders();
            upstream.setDefaultRequestProperties(headers);
        }
        return new DefaultDataSource(controller.context, upstream.createDataSource());
    }
}
