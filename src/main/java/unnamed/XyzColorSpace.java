/*
 * Color space with three components, the first in 0 to 1 and the other two in -0.5 to 0.5,
 * converting through a cube-root stage. The static block builds forwardMatrix as the product of a
 * fixed base matrix and a white-point adaptation, keeps a fixed inverseMatrix, and stores the
 * inverse of each. f maps an input triple through forwardMatrix, cube roots and inverseMatrix. d
 * and e run the reverse path: d returns the first two results packed in a long, and e returns the
 * third.
 */
package unnamed;

public final class XyzColorSpace extends wa0 {

    public static final XyzColorSpaceCompanion Companion = new XyzColorSpaceCompanion();

    public static final float[] forwardMatrix;
    public static final float[] inverseMatrix;
    public static final float[] forwardMatrixInverse;
    public static final float[] inverseMatrixInverse;

    static {
        float[] defaultTemp = new float[]{
            0.818933F, 0.032984544F, 0.0482003F,
            0.36186674F, 0.9293119F, 0.26436627F,
            -0.12885971F, 0.03614564F, 0.6338517F
        };
        ChromaticAdaptation.Companion.getClass();

        // Combine the base matrix with a white point adaptation
        forwardMatrix = MatrixOps.multiplyMatrices3(defaultTemp,
                MatrixOps.adaptWhitePoint(ChromaticAdaptation.STANDARD.matrix,
                        new float[]{0.964212F, 1.0F, 0.8251883F}, new float[]{0.95042855F, 1.0F, 1.0889004F}));

        inverseMatrix = new float[]{
            0.21045426F, 1.9779985F, 0.025904037F,
            0.7936178F, -2.4285922F, 0.78277177F,
            -0.004072047F, 0.4505937F, -0.80867577F
        };

        // Inverses are computed once at class load, so d and e only multiply.
        forwardMatrixInverse = MatrixOps.invertMatrix3(forwardMatrix);        
        inverseMatrixInverse = MatrixOps.invertMatrix3(inverseMatrix);
    }

    public XyzColorSpace(String name, long model, int id) {
        super(name, model, id);
    }

    // Lower bound of a component
    @Override
    public final float b(int component) {
        // Component 0 spans 0 to 1; components 1, 2 and any other index get -0.5 as lower bound
        // and, in a, 0.5 as upper.
        return component == 0 ? 0.0f : -0.5f;
    }

    // Upper bound of a component
    @Override
    public final float a(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final long d(float v0, float v1, float v2) {
        // Clamp the components to the space's range
        if (v0 < 0.0F) {
            v0 = 0.0F;
        }
        if (v0 > 1.0F) {
            v0 = 1.0F;
        }
        if (v1 < -0.5F) {
            v1 = -0.5F;
        }
        if (v1 > 0.5F) {
            v1 = 0.5F;
        }
        if (v2 < -0.5F) {
            v2 = -0.5F;
        }
        if (v2 > 0.5F) {
            v2 = 0.5F;
        }

        // Matrices are stored column-major: m[0], m[3] and m[6] form the first row, so each output
        // is one row of m times the clamped triple.
        float[] m = inverseMatrixInverse;
        float x = m[0] * v0 + m[3] * v1 + m[6] * v2;
        float y = m[1] * v0 + m[4] * v1 + m[7] * v2;
        float z = m[2] * v0 + m[5] * v1 + m[8] * v2;

        // Cubing undoes the cube roots taken in f and keeps signs, so -0.5 becomes -0.125.
        float r = x * x * x;
        float g = y * y * y;
        float b = z * z * z;

        float[] fm = forwardMatrixInverse;
        float cieX = fm[0] * r + fm[3] * g + fm[6] * b;
        float cieY = fm[1] * r + fm[4] * g + fm[7] * b;

        // Pack both floats into one long
        int bitsX = Float.floatToRawIntBits(cieX);
        int bitsY = Float.floatToRawIntBits(cieY);

        // cieX fills the high 32 bits and cieY the low 32; masking bitsY stops its sign bit from
        // spreading into the high half.
        return ((long) bitsX << 32) | (bitsY & 0xFFFFFFFFL);
    }

    @Override
    public final float e(float v0, float v1, float v2) {
        if (v0 < 0.0F) {
            v0 = 0.0F;
        }
        if (v0 > 1.0F) {
            v0 = 1.0F;
        }
        if (v1 < -0.5F) {
            v1 = -0.5F;
        }
        if (v1 > 0.5F) {
            v1 = 0.5F;
        }
        if (v2 < -0.5F) {
            v2 = -0.5F;
        }
        if (v2 > 0.5F) {
            v2 = 0.5F;
        }

        // Same clamp and first matrix as d, but only the third row of forwardMatrixInverse is
        // applied, giving the value d leaves out.
        float[] m = inverseMatrixInverse;
        float x = m[0] * v0 + m[3] * v1 + m[6] * v2;
        float y = m[1] * v0 + m[4] * v1 + m[7] * v2;
        float z = m[2] * v0 + m[5] * v1 + m[8] * v2;

        float[] fm = forwardMatrixInverse;
        return fm[2] * (x * x * x) + fm[5] * (y * y * y) + fm[8] * (z * z * z);
    }

    @Override
    public final long f(float v0, float v1, float v2, float alpha, wa0 colorSpace) {
        float[] fm = forwardMatrix;
        float linearX = fm[0] * v0 + fm[3] * v1 + fm[6] * v2;
        float linearY = fm[1] * v0 + fm[4] * v1 + fm[7] * v2;
        float linearZ = fm[2] * v0 + fm[5] * v1 + fm[8] * v2;

        // The cube roots here are what d and e reverse by cubing.
        float rRoot = ColorMath.cbrt(linearX);
        float gRoot = ColorMath.cbrt(linearY);
        float bRoot = ColorMath.cbrt(linearZ);

        float[] im = inverseMatrix;
        float vR = im[0] * rRoot + im[3] * gRoot + im[6] * bRoot;
        float vG = im[1] * rRoot + im[4] * gRoot + im[7] * bRoot;
        float vB = im[2] * rRoot + im[5] * gRoot + im[8] * bRoot;

        // alpha and colorSpace pass to packColor unchanged, and nothing is clamped on this path.
        return AbstractComposeDecoder.packColor(vR, vG, vB, alpha, colorSpace);
    }
}
