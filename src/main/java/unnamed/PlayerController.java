package unnamed;

/**
 * The player engine binding (MainActivity.playerEngine, the player screen view models). Its
 * implementation is PlayerPaneController, which callers cast to for the pane operations.
 */
public interface PlayerController {
}
