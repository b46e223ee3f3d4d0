/*
 * Declares a named marker interface that extends Function5 without adding any members.
 */
package unnamed;

import kotlin.jvm.functions.Function5;

public interface RangeMarker extends Function5 {}
