/*
 * Abstract base for one-argument Kotlin function objects; subclasses supply invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AbstractAction implements Function1 {}
