package unnamed;

/**
 * Declares no members. Subclasses supply invoke from Function1.
 */
public abstract class AbstractAction implements Function1 {}
