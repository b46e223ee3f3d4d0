/*
 * Captures one pointer input event: its pointer changes and, when the holder carries a
 * MotionEvent, its classification, button state and meta state. Each of these is 0 when there is
 * no event. The constructor derives actionState from the masked action and switches to separate
 * codes when the event is classified as a two-finger swipe or a pinch. Without an event,
 * actionState comes from the pointer list.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class MotionEventState {
    public final List pointers;
    public final EventHolder source;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public int actionState;

    public MotionEventState(List list, EventHolder eventHolder) {
        this.pointers = list;
        this.source = eventHolder;
        // getClassification needs API 29; earlier levels store 0.
        this.classification = Build.VERSION.SDK_INT >= 29 ? (currentEvent() != null ? currentEvent().getClassification() : 0) : 0;
        this.buttonState = currentEvent() != null ? currentEvent().getButtonState() : 0;
        this.metaState = currentEvent() != null ? currentEvent().getMetaState() : 0;
        MotionEvent event = currentEvent();
        if (event != null) {
            // 3 and 5 are MotionEvent's two-finger swipe and pinch classifications. The swipe
            // check comes first in each ternary.
            boolean twoFingerSwipe = Build.VERSION.SDK_INT >= 29 && event.getClassification() == 3;
            boolean pinch = Build.VERSION.SDK_INT >= 29 && event.getClassification() == 5;
            switch (event.getActionMasked()) {
                case 0:
                    // ACTION_DOWN gives 10 for a swipe, 7 for a pinch and 1 otherwise.
                    this.actionState = twoFingerSwipe ? 10 : pinch ? 7 : 1;
                    break;
                case 1:
                    this.actionState = twoFingerSwipe ? 12 : pinch ? 9 : 2;
                    break;
                case 2:
                // ACTION_MOVE and ACTION_HOVER_MOVE share the same codes.
                case 7:
                    this.actionState = twoFingerSwipe ? 11 : pinch ? 8 : 3;
                    break;
                case 5:
                    // ACTION_POINTER_DOWN reuses the down codes, except that a pinch maps to the
                    // move code 8.
                    this.actionState = twoFingerSwipe ? 10 : pinch ? 8 : 1;
                    break;
                case 6:
                    // ACTION_POINTER_UP reuses the up codes, and a pinch again maps to 8.
                    this.actionState = twoFingerSwipe ? 12 : pinch ? 8 : 2;
                    break;
                // Scroll, hover enter and hover exit ignore classification.
                case 8:
                    this.actionState = 6;
                    break;
                case 9:
                    this.actionState = 4;
                    break;
                case 10:
                    this.actionState = 5;
                    break;
                // Any other action, such as ACTION_CANCEL, gives 0.
                default:
                    this.actionState = 0;
                    break;
            }
        } else {
            // Without an event, the first pointer that was released or pressed decides the type.
            int type = 3;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                PointerChange change = (PointerChange) list.get(index);
                if (PointerChanges.isReleased(change)) {
                    type = 2;
                    break;
                }
                if (PointerChanges.isPressed(change)) {
                    type = 1;
                    break;
                }
            }
            this.actionState = type;
        }
    }

    /**
     * Re-read from the holder on every call; the constructor calls it several times.
     */
    public final MotionEvent currentEvent() {
        EventHolder eventHolder = this.source;
        if (eventHolder != null) {
            return (MotionEvent) ((DatabaseWrapper) eventHolder.wrapper).payload;
        }
        return null;
    }
}
