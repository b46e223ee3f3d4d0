/*
 * Holds viewing-condition constants for a color appearance model. The static initializer builds
 * one DEFAULT set from the D65 white point, RGB_TO_LMS_MATRIX and UiHelpers.computeConstant(). The
 * constructor only stores values, so all derivation happens in the static block, whose results are
 * passed in by argument position.
 */
package unnamed;

public final class ColorViewingConditions {
    public static final ColorViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float nonlinearityFactor;
    public final float surroundFactor;
    public final float impactFactor;
    public final float chromaticInduction;
    public final float[] rgbGains;
    public final float lightnessFactor;
    public final float lightnessRoot;
    public final float achromaticWhiteRoot;

    /**
     * Arguments are stored by position, not by parameter name. The second goes to
     * achromaticResponse, the fifth to impactFactor, the sixth to chromaticInduction, the eighth
     * to lightnessFactor, the ninth to lightnessRoot and the tenth to achromaticWhiteRoot. The
     * rgbGains array reference is stored without a copy.
     */
    public ColorViewingConditions(float adaptingLuminance, float derivedConstant1, float derivedConstant2, float derivedConstant3,
                                  float achromaticResponse, float surrondFactor, float[] rgbGains,
                                  float chromaticInduction, float impactFactor, float derivedConstant4) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = derivedConstant1;
        this.nonlinearityFactor = derivedConstant2;
        this.surroundFactor = derivedConstant3;
        this.impactFactor = achromaticResponse;
        this.chromaticInduction = surrondFactor;
        this.rgbGains = rgbGains;
        this.lightnessFactor = chromaticInduction;
        this.lightnessRoot = impactFactor;
        this.achromaticWhiteRoot = derivedConstant4;
    }

    static {
        float adaptingLuminance = (float) (UiHelpers.computeConstant() * 63.66197723675813 / 100.0);

        float whitePointX = UiHelpers.D65_WHITE_POINT[0];
        float whitePointY = UiHelpers.D65_WHITE_POINT[1];
        float whitePointZ = UiHelpers.D65_WHITE_POINT[2];

        // The white point is taken through the matrix to get the cone responses lmsL, lmsM and
        // lmsS, which feed both the gains and the white response.
        float lmsL = UiHelpers.RGB_TO_LMS_MATRIX[0][0] * whitePointX
                + UiHelpers.RGB_TO_LMS_MATRIX[0][1] * whitePointY
                + UiHelpers.RGB_TO_LMS_MATRIX[0][2] * whitePointZ;

        float lmsM = UiHelpers.RGB_TO_LMS_MATRIX[1][0] * whitePointX
                + UiHelpers.RGB_TO_LMS_MATRIX[1][1] * whitePointY
                + UiHelpers.RGB_TO_LMS_MATRIX[1][2] * whitePointZ;

        float lmsS = UiHelpers.RGB_TO_LMS_MATRIX[2][0] * whitePointX
                + UiHelpers.RGB_TO_LMS_MATRIX[2][1] * whitePointY
                + UiHelpers.RGB_TO_LMS_MATRIX[2][2] * whitePointZ;

        // Degree of adaptation, clamped to [0, 1]
        float adjustedSurround = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;

        if (adjustedSurround > 1f) adjustedSurround = 1f;
        else if (adjustedSurround < 0.0) adjustedSurround = 0f;

        // Each gain blends full adaptation (100 / lms) with no adaptation (1) by the clamped
        // degree. At degree 1, gain times lms is 100, so the adapted white becomes 100 on each
        // channel.
        float normalizedLmsL = adjustedSurround * (100f / lmsL) + 1f - adjustedSurround;
        float normalizedLmsM = adjustedSurround * (100f / lmsM) + 1f - adjustedSurround;
        float normalizedLmsS = adjustedSurround * (100f / lmsS) + 1f - adjustedSurround;

        float[] rgbGains = new float[3];
        rgbGains[0] = normalizedLmsL;
        rgbGains[1] = normalizedLmsM;
        rgbGains[2] = normalizedLmsS;

        float fl;
        // The adaptation factor fl mixes k^4 times La with a cube-root term. At La = 0, k is 1 and
        // fl is 0.
        float k = 1f / (5f * adaptingLuminance + 1f);
        float k4 = k * k * k * k;

        fl = (float) ((k4 * adaptingLuminance) + ((0.1f * (1f - k4) * (1f - k4))
                * (float) Math.cbrt(adaptingLuminance * 5.0)));

        // n, z and nbb depend only on computeConstant() and the white point's Y.
        float n = (float) (UiHelpers.computeConstant() / whitePointY);
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2);

        float rgbWhitePointR = rgbGains[0] * fl * lmsL;
        float rgbWhitePointG = rgbGains[1] * fl * lmsM;
        float rgbWhitePointB = rgbGains[2] * fl * lmsS;

        // The adapted white is compressed first by a 0.42 power of x / 100, then by 400x / (x +
        // 27.13).
        rgbWhitePointR = (float) Math.pow((double) rgbWhitePointR / 100.0, 0.42);
        float temp = (float) Math.pow((double) rgbWhitePointG / 100.0, 0.42);
        rgbWhitePointG = temp;
        temp = (float) Math.pow((double) rgbWhitePointB / 100.0, 0.42);
        rgbWhitePointB = temp;

        float rgbWhitePointASlope = 400f * rgbWhitePointR / (rgbWhitePointR + 27.13f);
        float rgbWhitePointBSlope = 400f * rgbWhitePointG / (rgbWhitePointG + 27.13f);
        float rgbWhitePointClope = 400f * rgbWhitePointB / (rgbWhitePointB + 27.13f);

        // The achromatic white response weights the three compressed channels by 2, 1 and 0.05,
        // then scales the sum by nbb.
        float achr_wGamma = nbb * (
                (rgbWhitePointASlope * 2f + rgbWhitePointBSlope) + 0.05f * rgbWhitePointClope);
        // DEFAULT's fields receive, in order: n, the achromatic white response, nbb twice, 0.69,
        // 1, the gains, fl, fl^0.25 and z.
        DEFAULT = new ColorViewingConditions(
                n, achr_wGamma, nbb, nbb, 0.69f, 1f,
                rgbGains, fl, (float) Math.pow((double) fl, (double) 0.25f), z);
    }

}
