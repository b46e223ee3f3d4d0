package unnamed;

/** PlayerPaneController's companion object; it has no members. */
public final class PlayerPaneControllerCompanion {
}
