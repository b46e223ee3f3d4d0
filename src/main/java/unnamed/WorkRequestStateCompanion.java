package unnamed;

/**
 * Companion object of WorkRequestState; it has no members of its own.
 */
public final class WorkRequestStateCompanion {
}
