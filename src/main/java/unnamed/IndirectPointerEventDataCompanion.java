package unnamed;

/**
 * Companion object of IndirectPointerEventData; it has no members of its own.
 */
public final class IndirectPointerEventDataCompanion {
}
