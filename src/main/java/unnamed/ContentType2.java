/*
 * Lists the five content kinds: channels, movies, series, playlist and guide.
 */
package unnamed;

public enum  ContentType2  {


    CHANNELS,
    MOVIES,
    SERIES,
    PLAYLIST,
    GUIDE ;

    ContentType2( ) {
    }
}
