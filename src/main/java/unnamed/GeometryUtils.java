package unnamed;

public final class GeometryUtils {
    public GeometryUtils() {
        super();
    }

    // Area of the triangle given as x0, y0, x1, y1, x2, y2 (shoelace formula).
    public static float triangleArea(float[] points) {
        // Fewer than six values gives zero. Values beyond the first six are ignored.
        if(points.length < 6) {
            return 0.0f;
        }

        float x0 = points[0];
        float y0 = points[1];
        float x1 = points[2];
        float y1 = points[3];
        float x2 = points[4];
        float y2 = points[5];
        float area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f;
        // Taking the absolute value makes clockwise and counter-clockwise point order give the
        // same area.
        if(area < 0.0f) {
            return -area;
        }

        return area;
    }
}
