/*
 * Abstract base class that adds no members to TtsAnnotation.
 */
package unnamed;

public abstract class AbstractDispatcher implements TtsAnnotation {}
