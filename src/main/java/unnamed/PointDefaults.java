/*
 * Constants for animating a pair of floats: an unspecified pair of NaNs, a converter built from
 * two ConverterFunction instances, and a spring whose visibility threshold is 0.01 in each half.
 */
package unnamed;

public abstract class PointDefaults {

    public static final FloatPair UNSPECIFIED = new FloatPair(Float.NaN, Float.NaN);

    public static final VectorConverter CONVERTER;

    public static final long VISIBILITY_THRESHOLD;

    public static final SpringAnimationSpec SPRING;

    static {
        ConverterFunction convertToVector = new ConverterFunction(24);
        ConverterFunction convertFromVector = new ConverterFunction(25);
        CONVERTER = new VectorConverter(convertToVector, convertFromVector);
        // 0.01f packed into both the high and the low 32 bits.
        VISIBILITY_THRESHOLD = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
        SPRING = new SpringAnimationSpec(new PackedOffset(VISIBILITY_THRESHOLD));
    }
}
