/*
 * The static initializer builds, for each pair of points, a table that maps the arc-length share
 * of a quarter ellipse to its angle share. Each pair runs from a point in fArr[0] to the matching
 * point in fArr[1]. A cumulative length table in the shared ArcLengthTable.lengths array is
 * rewritten for each pair. It is then inverted into 101 samples by binary search and linear
 * interpolation.
 */
package unnamed;

import java.util.Arrays;

public abstract class SampleCurveTables {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        int i;
        int i2 = 0;
        float[][] fArr = {new float[2], new float[2]};
        int[] iArr = new int[2];
        int i3 = iArr[0];
        // The mode code maps to a curve kind: 0→3, 1→1, 2 or 3→2, 4→4, 5→5, and anything else→1.
        // Kind 3 skips the ellipse table.
        if (i3 == 0) {
            i = 3;
        } else if (i3 == 1) {
            i = 1;
        } else if (i3 == 2 || i3 == 3) {
            i = 2;
        } else if (i3 == 4) {
            i = 4;
        } else if (i3 == 5) {
            i = 5;
        } else {
            i = 1;
        }
        float[] fArr2 = fArr[0];
        float[] fArr3 = fArr[1];
        // One curve per coordinate pair, with the count rounded up when the length is odd.
        int length = fArr2.length / 2;
        if (fArr2.length % 2 != 0) {
            length++;
        }
        ArrangementKind[] arrangementKindArr = new ArrangementKind[length];
        while (i2 < length) {
            int i5 = i2 * 2;
            float f = fArr2[i5];
            int i6 = i5 + 1;
            float f2 = fArr2[i6];
            float f3 = fArr3[i5];
            float f4 = fArr3[i6];
            ArrangementKind arrangementKind = new ArrangementKind(20);
            float f5 = f3 - f;
            float f6 = f4 - f2;
            float[] fArr4 = new float[101];
            // The table is built only when both spans are at least 0.001, which keeps the total
            // length from being near zero in the division below.
            if (i != 3 && !(Math.abs(f5) < 0.001f) && !(Math.abs(f6) < 0.001f)) {
                // Cumulative arc length of a quarter ellipse in 1-degree steps, then normalized to [0, 1].
                float f7 = f2 - f4;
                float[] lengths = ArcLengthTable.lengths;
                float prevY = f7;
                int step = 1;
                float total = 0.0f;
                float prevX = 0.0f;
                while (true) {
                    // step * 90 / 90 degrees converted to radians, so each step is one degree,
                    // from 1 to 90.
                    double angle = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                    float sin = (float) Math.sin(angle);
                    float cos = (float) Math.cos(angle);
                    float x = sin * f5;
                    float y = f7 * cos;
                    total += (float) Math.hypot(x - prevX, y - prevY);
                    lengths[step] = total;
                    if (step == 90) {
                        break;
                    }
                    step++;
                    prevX = x;
                    prevY = y;
                }
                int index = 1;
                while (true) {
                    lengths[index] /= total;
                    if (index == 90) {
                        break;
                    }
                    index++;
                }
                for (int sample = 0; sample < 101; sample++) {
                    float t = sample / 100.0f;
                    int binarySearch = Arrays.binarySearch(lengths, 0, 91, t);
                    // For example, t = 0.49 between lengths[44] = 0.48 and lengths[45] = 0.50
                    // gives binarySearch −46. That makes insertion 46 and lower 44, so the sample
                    // is (0.01 / 0.02 + 44) / 90 ≈ 0.494. An exact hit stores its index over 90,
                    // and −1 means t lies below lengths[0].
                    if (binarySearch >= 0) {
                        fArr4[sample] = binarySearch / 90.0f;
                    } else if (binarySearch == -1) {
                        fArr4[sample] = 0.0f;
                    } else {
                        int insertion = -binarySearch;
                        int lower = insertion - 2;
                        float lowerLength = lengths[lower];
                        fArr4[sample] = ((t - lowerLength) / (lengths[insertion - 1] - lowerLength) + lower) / 90.0f;
                    }
                }
            } else {
                Math.hypot(f6, f5);
            }
            arrangementKindArr[i2] = arrangementKind;
            i2++;
        }
    }
}
