package unnamed;

/** ExoPlaybackController's companion object; its statics live on the class itself. */
public final class ExoPlaybackControllerCompanion {
}
