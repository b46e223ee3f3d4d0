package unnamed;

import java.util.List;

import kotlin.Unit;

// The drawing branch (the default of invoke) of DatabaseQueryTask.java: DrawContext, Geometry, Segment, Dimensions,
// AnimationRunner.sampleSegments and DrawHelper exist nowhere in the tree; out of the build (README). Nothing built
// constructs a DatabaseQueryTask with a Geometry.
public abstract class DatabaseQueryTaskParked {
    public Object argument;
    public long value;

    public final Object invokeParked(Object o) {
        Unit unit = Unit.INSTANCE;
        long qTimeLimit = this.value;
        Object queryArgument = this.argument;

        // Default: draws the segments sampled from the geometry
        Geometry geometry = (Geometry) queryArgument;
        DrawContext drawContext = (DrawContext) o;
        // Sample density grows with the area, at 0.06 divisions per unit of area and truncated.
        // For example, an area of 100 gives 6.
        float totalArea = Dimensions.area(drawContext.size());
        int divisionsCount = (int) (totalArea * 0.06f);
        // Small areas would truncate to 0, for example 10 × 0.06 = 0.6. At least one division is
        // always requested.
        if (divisionsCount < 1) {
            divisionsCount = 1;
        }

        // The size packs two float bit patterns into one long, with width in the high 32 bits and
        // height in the low 32 bits.
        int sizeHigh = (int) (drawContext.size() >> 32);
        float widthValue = Float.intBitsToFloat(sizeHigh);
        int sizeLow = (int) (drawContext.size() & 0xFFFFFFFFL);
        float heightValue = Float.intBitsToFloat(sizeLow);

        // Width and height are truncated to whole numbers before sampling.
        List<Segment> segments = (List<Segment>) AnimationRunner.sampleSegments(geometry, (int) widthValue, (int) heightValue, divisionsCount);

        for (Segment segment : segments) {
            float startX = segment.startX;
            float startY = segment.startY;
            // Packed in the same layout as the size, with x high and y low. For example, (1.0f,
            // 2.0f) gives 0x3F800000_40000000.
            long startPoint = (Float.floatToRawIntBits(startY) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(startX) << 32);

            float endX = segment.endX;
            float endY = segment.endY;
            long endPoint = (Float.floatToRawIntBits(endY) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(endX) << 32);

            // Every segment is drawn with the same value and the same last argument, 120.
            DrawHelper.drawSegment(drawContext, qTimeLimit, startPoint, endPoint, 120);
        }
        return unit;
    }
}
