/*
 * Measures under long constraints, a layout direction and a density, and returns a
 * SerializationUtil.
 */
package unnamed;

public interface TextLayoutFactory {
    SerializationUtil measure(long constraints, LayoutDirectionKind layoutDirection, DensityScope density);
}
