/*
 * Base layout policy whose intrinsic width and height queries all fail. Each of the four throws
 * IllegalStateException carrying errorMessage, so subclasses get this rejection without writing it
 * themselves.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements LayoutMeasurePolicy {
    /**
     * Text of every exception thrown here; a null value would make toString throw
     * NullPointerException instead.
     */
    public final String errorMessage;

    public UnsupportedMeasurePolicy(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override // unnamed.LayoutMeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(this.errorMessage.toString());
    }

    @Override // unnamed.LayoutMeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(this.errorMessage.toString());
    }

    @Override // unnamed.LayoutMeasurePolicy
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(this.errorMessage.toString());
    }

    @Override // unnamed.LayoutMeasurePolicy
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(this.errorMessage.toString());
    }
}
