package unnamed;

/** Companion object of RecordingService. */
public final class RecordingCompanion {
}
