/*
 * Draws a transition from one painter to another. Each onDraw measures the time since its first
 * frame and fades the end painter in over durationMillis, drawing each painter centred in the
 * canvas. The intrinsic size is fixed in the constructor from the two painters' sizes. Once
 * progress reaches 1, the start painter is dropped and only the end painter is drawn from then on.
 */
package unnamed;

public final class CrossfadePainter extends Painter {
    public final Painter endPainter;
    public Painter startPainter;
    public final SizeStrategy sizeStrategy;
    public final long durationMillis;
    public final boolean reverse;
    public final long sizeValue;
    /**
     * Overall opacity set by setAlpha; onDraw scales both painters' alphas by it.
     */
    public float alpha = 1.0f;
    public ColorFilterValue colorFilter;
    /**
     * Set on the first onDraw, so the fade is timed from when drawing begins rather than from
     * construction.
     */
    public TimeHolder startTime;
    public boolean finished;
    /**
     * Incremented on each frame drawn before the fade finishes.
     */
    public final Counter iterations;

    public CrossfadePainter(Painter startPainter, Painter endPainter, SizeStrategy sizeStrategy, long durationMillis, boolean reverse, boolean preferStart) {
        this.endPainter = endPainter;
        this.sizeStrategy = sizeStrategy;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.iterations = new Counter(0);
        this.alpha = 1.0f;
        this.startPainter = startPainter;
        // packed value of an unspecified size
        long j2 = 9205357640488583168L;
        // A missing painter contributes 0, which is not the unspecified marker and so counts as a
        // specified zero size.
        long sizeValue = startPainter != null ? startPainter.getIntrinsicSize() : 0L;
        long sizeValue2 = endPainter != null ? endPainter.getIntrinsicSize() : 0L;
        boolean z = sizeValue != j2;
        boolean z2 = sizeValue2 != j2;
        // With preferStart, the end painter's size wins when specified, else the start painter's;
        // only when neither is specified does it fall through and stay unspecified.
        if (preferStart) {
            if (z2) {
                this.sizeValue = sizeValue2;
                return;
            }
            if (z) {
                this.sizeValue = sizeValue;
                return;
            }
        }
        // Otherwise both sizes must be specified to combine. Each component is the larger of the
        // two, e.g. 100x50 and 80x120 give 100x120; if either is unspecified the result stays
        // unspecified.
        if (z && z2) {
            float fMax = Math.max(Float.intBitsToFloat((int) (sizeValue >> 32)), Float.intBitsToFloat((int) (sizeValue2 >> 32)));
            float fMax2 = Math.max(Float.intBitsToFloat((int) (sizeValue & 4294967295L)), Float.intBitsToFloat((int) (sizeValue2 & 4294967295L)));
            j2 = ((long) Float.floatToRawIntBits(fMax2) & 4294967295L) | (((long) Float.floatToRawIntBits(fMax)) << 32);
        }
        this.sizeValue = j2;
    }

    @Override
    public boolean setAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public boolean setColorFilter(ColorFilterValue colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public long getIntrinsicSize() {
        return this.sizeValue;
    }

    @Override
    public void onDraw(DrawContext drawContext) {
        if (this.finished) {
            drawPainter(drawContext, this.endPainter, this.alpha);
            return;
        }
        TimeHolder timeHolder = this.startTime;
        if (timeHolder == null) {
            timeHolder = new TimeHolder(Clock.now());
            this.startTime = timeHolder;
        }
        long j = timeHolder.value;
        long now = Clock.now();
        // Elapsed time comes from timeSince when the start mark is Long.MAX_VALUE or
        // Long.MIN_VALUE, and from the gap between now and the mark otherwise.
        float fMillis = (float) TimeUnits.toDouble((1L | (j - 1)) == Long.MAX_VALUE ? TimeUnits.fromNanos(ClipUtils.timeSince(j)) : ClipUtils.timeBetween(now, j));
        float fToDouble = fMillis / ((float) TimeUnits.toDouble(this.durationMillis));
        // Progress is elapsed time over duration, clamped to 0..1 for the alphas but tested
        // unclamped for completion; e.g. half the duration with alpha 1 draws the end painter at
        // 0.5.
        float fClamp = CursorUtil.clamp(fToDouble, 0.0f, 1.0f);
        float f2 = this.alpha;
        float f3 = fClamp * f2;
        float f4 = f2 - f3;
        this.finished = fToDouble >= 1.0f;
        // In reverse mode the start painter fades out by the amount the end painter fades in;
        // otherwise it stays at full alpha underneath.
        if (this.reverse) {
            drawPainter(drawContext, this.startPainter, f4);
        } else {
            drawPainter(drawContext, this.startPainter, f2);
        }
        drawPainter(drawContext, this.endPainter, f3);
        if (this.finished) {
            // Drops the start painter once the fade is complete; later frames take the early
            // finished branch.
            this.startPainter = null;
        } else {
            this.iterations.set(this.iterations.get() + 1);
        }
    }

    public final void drawPainter(DrawContext drawContext, Painter painter, float alpha) {
        // Null painters and fully transparent ones are not drawn.
        if (painter == null || alpha <= 0.0f) {
            return;
        }
        long size = drawContext.getSize();
        long intrinsicSize = painter.getIntrinsicSize();
        // 9205357640488583168L is the packed value of an unspecified size
        long size2 = intrinsicSize == 9205357640488583168L || Size.isEmpty(intrinsicSize) || size == 9205357640488583168L || Size.isEmpty(size) ? size : AppUtilsKt.multiplyPackedFloats(intrinsicSize, this.sizeStrategy.resolve(intrinsicSize, size));
        if (size != 9205357640488583168L && !Size.isEmpty(size)) {
            // Offsets that centre the drawn size in the canvas, half the leftover per component;
            // e.g. a 200x100 canvas with a 100x100 drawing gives 50 and 0.
            float f2 = (Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (size2 >> 32))) / 2.0f;
            float fIntBitsToFloat = (Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (size2 & 4294967295L))) / 2.0f;
            ((ObjectWrapper) drawContext.getTransform().value).setBounds(f2, fIntBitsToFloat, f2, fIntBitsToFloat);
            // The negated offsets are applied after drawing, and in the catch path before
            // rethrowing, to undo the centring shift.
            try {
                painter.draw(drawContext, size2, alpha, this.colorFilter);
                ObjectWrapper objectWrapper = (ObjectWrapper) drawContext.getTransform().value;
                float f3 = -f2;
                float f4 = -fIntBitsToFloat;
                objectWrapper.setBounds(f3, f4, f3, f4);
            } catch (Throwable th) {
                ObjectWrapper objectWrapper2 = (ObjectWrapper) drawContext.getTransform().value;
                float f5 = -f2;
                float f6 = -fIntBitsToFloat;
                objectWrapper2.setBounds(f5, f6, f5, f6);
                throw th;
            }
        } else {
            // Without a usable canvas size no centring offset is applied.
            painter.draw(drawContext, size2, alpha, this.colorFilter);
        }
    }
}
