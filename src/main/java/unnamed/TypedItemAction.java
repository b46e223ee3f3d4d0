package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A search row's second action (ChannelRowLambda, kind 1): the hit, as the item type it stands for, is added to or
 * removed from the active profile's favourites, which the row marks.
 */
public final class TypedItemAction implements Function0 {
    public final SearchScreenViewModel viewModel;
    public final DocHit hit;
    public final ItemType type;
    public final int kind;

    public TypedItemAction(SearchScreenViewModel viewModel, DocHit hit, ItemType type, int kind) {
        this.viewModel = viewModel;
        this.hit = hit;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.toggleFavorite(this.hit.id, this.type);
        return Unit.INSTANCE;
    }
}
