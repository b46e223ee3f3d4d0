package unnamed;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas by kind. 16: the tap handler of PointerInputAdapter's kind 1: a tap on a
 * dialog's backdrop does nothing, so it reaches nothing behind. 25: the video surface's view, a
 * PlayerView without its own controls. 26: the video surface's release: the view lets go of its player.
 */
public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position) {
        switch (kind) {
            case 25: {
                PlayerView view = new PlayerView((Context) position);
                view.setUseController(false);
                return view;
            }
            case 26:
                ((PlayerView) position).setPlayer(null);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
