/*
 * Group node of a vector image tree that holds child VNodes, a transform made of translation,
 * pivot, rotation and scale, plus clip paths, and draws its children inside them. draw rebuilds
 * the 4x4 matrix only when dirtyMatrix is set and the clip buffer only when clipDirty is set, then
 * saves canvas state, applies both, draws each child and restores. insertChild places a child,
 * gives it this group's listener and folds the child's colors into color. color holds one shared
 * solid color while trivialColor is true and becomes UNSPECIFIED once children disagree or use
 * non-solid brushes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VGroup extends VNode {
    /**
     * Created lazily to hold the clip built from clipPaths; stays null until a non-empty clip list
     * is drawn.
     */
    public MatrixBuffer matrixHolder;
    public InvalidateCallback invalidateCallback;
    /**
     * Created on the first draw and reset in place on later rebuilds rather than reallocated.
     */
    public float[] matrix;
    public float rotation;
    public float pivotY;
    public float pivotX;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public List clipPaths;
    public boolean clipDirty;
    public String name;
    /**
     * Becomes false on any RGB mismatch or non-solid brush, and no method here sets it back to
     * true.
     */
    public boolean trivialColor = true;
    public final ArrayList children = new ArrayList();
    /**
     * Given to every inserted child as that child's invalidate listener.
     */
    public final LayerBlock listener;
    /**
     * The single color shared by the children while trivialColor holds; starts as
     * PackedColor.UNSPECIFIED.
     */
    public long color;
    public boolean dirtyMatrix;

    public VGroup() {
        PackedColor.Companion.getClass();
        this.color = PackedColor.UNSPECIFIED;
        int model = ColorModels.defaultModelId;
        this.clipPaths = DefaultConstants.EMPTY_LIST;
        this.clipDirty = true;
        this.listener = new LayerBlock(17, this);
        this.name = "";
        // Scale starts at 1 and the other transform fields start at 0, so an untouched group draws
        // with an identity transform.
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.dirtyMatrix = true;
    }

    @Override // unnamed.VNode
    public final void draw(DrawContext drawContext) {
        // The steps compose as translate by translation plus pivot, then rotate, then scale, then
        // translate by minus pivot, so rotation and scale happen about (pivotX, pivotY) and
        // translation is applied last.
        if (this.dirtyMatrix) {
            if (this.matrix != null) {
                MatrixUtils2.reset(this.matrix);
            } else {
                this.matrix = MatrixUtils2.identity();
            }
            MatrixUtils2.translate(this.matrix, this.translationX + this.pivotX, this.translationY + this.pivotY);
            float f = this.rotation;
            float[] fArr = this.matrix;
            // Rotation is applied in place to the first two columns: new column 0 = column 0 * cos
            // + column 1 * sin, and new column 1 = column 1 * cos - column 0 * sin. Arrays shorter
            // than 16 entries are left unrotated.
            if (fArr.length >= 16) {
                // Converts degrees to radians, e.g. 90 degrees gives sin 1 and cos 0, so column 0
                // becomes the old column 1 and column 1 becomes the negated old column 0.
                double d = f * 0.017453292519943295d;
                float sin = (float) Math.sin(d);
                float cos = (float) Math.cos(d);
                float f2 = fArr[0];
                float f3 = fArr[4];
                float f4 = -sin;
                float f5 = fArr[1];
                float f6 = fArr[5];
                float f7 = fArr[2];
                float f8 = fArr[6];
                float f9 = fArr[3];
                float f10 = fArr[7];
                fArr[0] = (f3 * sin) + (f2 * cos);
                fArr[1] = (sin * f6) + (f5 * cos);
                fArr[2] = (f8 * sin) + (f7 * cos);
                fArr[3] = (sin * f10) + (f9 * cos);
                fArr[4] = (f3 * cos) + (f2 * f4);
                fArr[5] = (f6 * cos) + (f5 * f4);
                fArr[6] = (f8 * cos) + (f7 * f4);
                fArr[7] = (cos * f10) + (f4 * f9);
            }
            float f11 = this.scaleX;
            float f12 = this.scaleY;
            float[] fArr2 = this.matrix;
            // Multiplies column 0 by scaleX and column 1 by scaleY; the third column is multiplied
            // by 1 and so stays unchanged.
            if (fArr2.length >= 16) {
                fArr2[0] = fArr2[0] * f11;
                fArr2[1] = fArr2[1] * f11;
                fArr2[2] = fArr2[2] * f11;
                fArr2[3] = fArr2[3] * f11;
                fArr2[4] = fArr2[4] * f12;
                fArr2[5] = fArr2[5] * f12;
                fArr2[6] = fArr2[6] * f12;
                fArr2[7] = fArr2[7] * f12;
                fArr2[8] = fArr2[8] * 1.0f;
                fArr2[9] = fArr2[9] * 1.0f;
                fArr2[10] = fArr2[10] * 1.0f;
                fArr2[11] = fArr2[11] * 1.0f;
            }
            MatrixUtils2.translate(this.matrix, -this.pivotX, -this.pivotY);
            this.dirtyMatrix = false;
        }
        // An empty clip list only clears the flag and leaves matrixHolder untouched; the clip step
        // below skips the buffer whenever clipPaths is empty.
        if (this.clipDirty) {
            if (!this.clipPaths.isEmpty()) {
                MatrixBuffer matrixBuffer = this.matrixHolder;
                if (matrixBuffer == null) {
                    matrixBuffer = MatrixFactory.create();
                    this.matrixHolder = matrixBuffer;
                }
                ClipUtils.applyClipPaths(this.clipPaths, matrixBuffer);
            }
            this.clipDirty = false;
        }
        CanvasScope canvasScope = drawContext.canvasScope();
        // State is saved and the transform pushed before anything is applied, and the finally
        // block pops and restores, so a child that throws cannot leave this group's matrix or clip
        // on the canvas.
        long savedState = canvasScope.saveState();
        canvasScope.transform().push();
        try {
            // The matrix and clip go to the wrapped inner scope, while the push, pop and restore
            // use the outer scope.
            CanvasScope innerScope = (CanvasScope) ((ObjectWrapper) canvasScope.wrapper).value;
            float[] fArr3 = this.matrix;
            if (fArr3 != null) {
                innerScope.transform().concat(fArr3);
            }
            MatrixBuffer matrixBuffer2 = this.matrixHolder;
            if (!this.clipPaths.isEmpty() && matrixBuffer2 != null) {
                ClipMode.Companion.getClass();
                innerScope.transform().clip(matrixBuffer2);
            }
            ArrayList arrayList = this.children;
            int size = arrayList.size();
            // Children draw in list order, so later children paint over earlier ones.
            for (int i = 0; i < size; i++) {
                ((VNode) arrayList.get(i)).draw(drawContext);
            }
        } finally {
            canvasScope.transform().pop();
            canvasScope.restoreState(savedState);
        }
    }

    @Override // unnamed.VNode
    public final InvalidateCallback getInvalidateCallback() {
        return this.invalidateCallback;
    }

    @Override // unnamed.VNode
    public final void setInvalidateListener(LayerBlock layerBlock) {
        this.invalidateCallback = layerBlock;
    }

    /**
     * An index below the current size replaces that child; any larger index appends. For example,
     * insertChild(5, n) on a group with two children puts n at index 2.
     */
    public final void insertChild(int i, VNode vNode) {
        ArrayList arrayList = this.children;
        if (i < arrayList.size()) {
            arrayList.set(i, vNode);
        } else {
            arrayList.add(vNode);
        }
        updateColorFrom(vNode);
        vNode.setInvalidateListener(this.listener);
        invalidate();
    }

    /**
     * Has no effect once trivialColor is false or when j is 16. A stored color of 16 is replaced
     * outright by j. After that, only red, green and blue are compared, so colors that differ only
     * in alpha keep the group trivial, and any other difference clears trivialColor and resets
     * color.
     */
    public final void updateColor(long j) {
        if (this.trivialColor && j != 16) {
            long j2 = this.color;
            if (j2 == 16) {
                this.color = j;
                return;
            }
            int model = ColorModels.defaultModelId;
            if (PackedColor.red(j2) != PackedColor.red(j) || PackedColor.green(j2) != PackedColor.green(j) || PackedColor.blue(j2) != PackedColor.blue(j)) {
                this.trivialColor = false;
                PackedColor.Companion.getClass();
                this.color = PackedColor.UNSPECIFIED;
            }
        }
    }

    /**
     * A GroupNode contributes its fill, then its stroke. Null brushes are skipped, solid brushes
     * go through updateColor, and any other brush ends trivial color. A nested VGroup passes on
     * its color only if both groups are still trivial. Any other node type leaves the color state
     * unchanged.
     */
    public final void updateColorFrom(VNode vNode) {
        if (vNode instanceof GroupNode) {
            GroupNode groupNode = (GroupNode) vNode;
            BrushRef brushRef = groupNode.fill;
            if (this.trivialColor && brushRef != null) {
                if (brushRef instanceof SolidBrush) {
                    updateColor(((SolidBrush) brushRef).color);
                } else {
                    this.trivialColor = false;
                    PackedColor.Companion.getClass();
                    this.color = PackedColor.UNSPECIFIED;
                }
            }
            BrushRef brushRef2 = groupNode.stroke;
            if (this.trivialColor && brushRef2 != null) {
                if (brushRef2 instanceof SolidBrush) {
                    updateColor(((SolidBrush) brushRef2).color);
                    return;
                } else {
                    this.trivialColor = false;
                    PackedColor.Companion.getClass();
                    this.color = PackedColor.UNSPECIFIED;
                    return;
                }
            }
            return;
        }
        if (vNode instanceof VGroup) {
            VGroup vGroup = (VGroup) vNode;
            if (vGroup.trivialColor && this.trivialColor) {
                updateColor(vGroup.color);
            } else {
                this.trivialColor = false;
                PackedColor.Companion.getClass();
                this.color = PackedColor.UNSPECIFIED;
            }
        }
    }

    public final String toString() {
        // Children are appended after the name with a tab before each and a newline after each, so
        // the first child appears on the same line as the name.
        StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            VNode vNode = (VNode) arrayList.get(i);
            sb.append("\t");
            sb.append(vNode.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
