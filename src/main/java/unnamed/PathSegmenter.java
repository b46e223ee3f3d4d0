/*
 * Copies the part of a measured path between two distances into a SegmentPath's path, always
 * starting that piece with a moveTo.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathSegmenter {

    public final PathMeasure measure;

    public PathSegmenter(PathMeasure measure) {
        this.measure = measure;
    }

    public final void extractSegment(float start, float end, SegmentPath segmentPath) {
        measure.getSegment(start, end, segmentPath.path, true);
    }
}
