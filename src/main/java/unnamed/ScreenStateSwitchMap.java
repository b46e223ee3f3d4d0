package unnamed;

/** The switch map that MovieActionsLambda's action row reads: a film (MOVIE) takes branch 1, any other kind the episode branch. */
public final class ScreenStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ItemType;

    static {
        int[] map = new int[ItemType.values().length];
        map[ItemType.MOVIE.ordinal()] = 1;
        $SwitchMap$unnamed$ItemType = map;
    }

    private ScreenStateSwitchMap() {
    }
}
