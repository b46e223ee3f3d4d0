/*
 * Defines a media3 matrix transformation that keeps each frame's size and duration as they are. It
 * takes its per-frame matrix from DefaultShaderProgram.d for the presentation time. Both
 * toGlShaderProgram variants build their program through LayoutUtils.createShaderProgram, passing
 * this transformation and the boolean argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;

import androidx.media3.common.util.Size;
import androidx.media3.effect.BaseGlShaderProgram;
import androidx.media3.effect.DefaultShaderProgram;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.effect.MatrixTransformation;
import androidx.media3.effect.MatrixUtils;

public final class IdentityMatrixTransformation implements MatrixTransformation {

    @Override
    public final Size configure(int width, int height) {
        // The output size equals the input. For example, 1920 by 1080 stays 1920 by 1080.
        return new Size(width, height);
    }

    @Override
    public final long getDurationAfterEffectApplied(long presentationTimeUs) {
        return presentationTimeUs;
    }

    @Override
    public final float[] getGlMatrixArray(long presentationTimeUs) {
        // The GL array comes from the same matrix that getMatrix returns for this timestamp, so
        // the two methods agree.
        return MatrixUtils.getGlMatrixArray(DefaultShaderProgram.d(presentationTimeUs));
    }

    @Override
    public final int getGlTextureMinFilter() {
        return 9729;
    }

    @Override
    public final Matrix getMatrix(long presentationTimeUs) {
        return DefaultShaderProgram.d(presentationTimeUs);
    }

    @Override
    public final boolean isNoOp(int inputWidth, int inputHeight) {
        // This returns false for every input size, so callers are never told the transformation
        // can be skipped.
        return false;
    }

    @Override
    public final BaseGlShaderProgram toGlShaderProgram(Context context, boolean useHdr) {
        return LayoutUtils.createShaderProgram(this, context, useHdr);
    }

    @Override
    public final GlShaderProgram toGlShaderProgram_2(Context context, boolean requireReferenceFrame) {
        return LayoutUtils.createShaderProgram(this, context, requireReferenceFrame);
    }
}
