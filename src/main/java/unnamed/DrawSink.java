/*
 * Declares the drawing operations a renderer receives: save, restore and saveLayer for state;
 * translate, scale and concat with a float matrix for transforms; clip calls; drawing of shapes,
 * paths, arcs and images; and enableZ/disableZ toggles. Rectangles arrive as four floats, while
 * lines, circle centers and image regions pass positions as single long values.
 */
package unnamed;

public interface DrawSink {
	void save();
	void drawRect(float left, float top, float right, float bottom, kc paint);
	void reset();
	void drawLine(long start, long end, kc paint);
	void fillRect(float left, float top, float right, float bottom, int color);
	void clipPath(ol3 path);
	void disableZ();
	void scale(float x, float y);
	void saveLayer(ActionItem item, kc paint);
	void drawImageRect(Dependencies image, long offset, long size, long destination, kc paint);
	void drawImage(Dependencies image, kc paint);
	void concat(float[] matrix);
	void drawCircle(float radius, long center, kc paint);
	void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, kc paint);
	void drawPath(ol3 path, kc paint);
	void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, kc paint);
	void restore();
	void translate(float x, float y);
	void clipBounds(ActionItem item);
	void enableZ();
}
