package unnamed;

/** The switch map that Favorites' Clear label reads (ComposeContentLambda case 6): channels 1, movies 2, TV series 3. */
public final class FavoritesWhenMappings {
    public static final int[] $SwitchMap$unnamed$ItemType;

    static {
        int[] map = new int[ItemType.values().length];
        map[ItemType.LIVE.ordinal()] = 1;
        map[ItemType.MOVIE.ordinal()] = 2;
        map[ItemType.SERIES.ordinal()] = 3;
        $SwitchMap$unnamed$ItemType = map;
    }

    private FavoritesWhenMappings() {
    }
}
