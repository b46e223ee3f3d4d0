package unnamed;

/**
 * Companion object of ValidationException; it has no members of its own.
 */
public final class ValidationExceptionCompanion {
}
