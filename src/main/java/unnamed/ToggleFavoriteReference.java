package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The player view model's no-argument controls bound as references, as PlayerControlsRenderer
 * makes them: kind 26 playPause, 27 beginScrub, 28 cycleAspect, 29 toggleFavorite.
 */
public final class ToggleFavoriteReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ToggleFavoriteReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 13 and 14 are the Favorites undo bar's Undo and Dismiss (ScreenContentLambda3 case 2).
        if (this.kind == 13) {
            ((FavoriteViewModel) this.receiver).undoRemove();
            return Unit.INSTANCE;
        }
        if (this.kind == 14) {
            ((FavoriteViewModel) this.receiver).dismissUndo();
            return Unit.INSTANCE;
        }
        // Kinds 11 and 12 are Favorites' "Remove N missing" and Clear (ComposeContentLambda case 6), 19 the update
        // banner's dismiss (ComposeContentLambda case 10, the app shell).
        if (this.kind == 11) {
            ((FavoriteViewModel) this.receiver).removeMissing();
            return Unit.INSTANCE;
        }
        if (this.kind == 12) {
            ((FavoriteViewModel) this.receiver).clear();
            return Unit.INSTANCE;
        }
        if (this.kind == 19) {
            ((VersionCheckViewModel) this.receiver).dismissBanner();
            return Unit.INSTANCE;
        }
        SearchViewModel viewModel = (SearchViewModel) this.receiver;
        switch (this.kind) {
            case 26:
                viewModel.playPause();
                break;
            case 27:
                viewModel.beginScrub();
                break;
            case 28:
                viewModel.cycleAspect();
                break;
            default:
                viewModel.toggleFavorite();
                break;
        }
        return Unit.INSTANCE;
    }
}
