/*
 * A zero-argument function whose behavior is picked by a tag set by one of three constructors,
 * each storing its arguments in the same four generic fields. Tag 0 decides how to open a content
 * item: play it directly, resume it when it has saved progress, or open it otherwise. Tag 1 sets a
 * target string on a builder and publishes an item into a view model's state flow. Tag 2 may
 * launch a search task for the current query, then routes a search hit by its kind to a details or
 * item callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchRunnable implements Function0 {
    public final int tag;
    public final Object payload;
    public final Object callback;
    public final Object handler;
    public final Object target;

    @Override
    public final Object invoke() {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object callback = this.callback;
        Object handler = this.handler;
        Object payload = this.payload;

        switch (tag) {
            // Progress above zero selects the resume path; a null progress counts as 0, so such
            // items are opened through target with their id and type.
            case 0: {
                Function2 play = (Function2) callback;
                ContentItem itemDescriptor = (ContentItem) payload;
                ItemType itemType = itemDescriptor.type;
                String value = itemDescriptor.value;
                boolean playDirectly = itemDescriptor.playDirectly;
                String id = itemDescriptor.id;

                if (playDirectly) {
                    play.invoke(id, value);
                } else {
                    Float progress = itemDescriptor.resumeProgress;
                    if ((progress != null ? progress.floatValue() : 0.0F) > 0.0F) {
                        Function4 resume = (Function4) handler;
                        if (playDirectly) {
                            play.invoke(id, value);
                        } else {
                            resume.invoke(id, itemType, itemDescriptor.resumePosition, itemDescriptor.resumeDuration);
                        }
                    } else {
                        ((Function2) target).invoke(id, itemType);
                    }
                }
                return unit;
            }
            case 1: {
                ((ItemBuilder) callback).setTarget((String) target);

                MutableStateFlow mutableState = ((FlowViewModel) handler).queryState;
                // getClass here only forces a NullPointerException when the state flow is null,
                // before setValue is reached.
                mutableState.getClass();
                mutableState.setValue((ContentItem) payload);

                return unit;
            }
            // Reached for tag 2 and for any tag other than 0 and 1.
            default: {
                SearchScreenViewModel viewModel = (SearchScreenViewModel) payload;
                String query = (String) viewModel.queryFlow.getValue();

                // The task is launched only for queries of at least two characters and only while
                // the policy's English library compatibility mode is off, so "ab" qualifies and
                // "a" does not.
                if (query.length() >= 2 && !((SettingsValue) viewModel.settings.flow.getValue()).policy.englishLibraryCompatibilityMode()) {
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                            new ScopedTask(viewModel, query, null, 21), 3);
                }

                DocHit searchHit = (DocHit) handler;
                Function2 openDetails = (Function2) callback;
                Function2 openItem = (Function2) target;
                DocKind docKind = searchHit.kind;
                String name = searchHit.name;
                String id = searchHit.id;

                // Ordinals 0, 3 and 4 open the item with its name, 1 and 2 open details as movie
                // or series, and 5 does nothing.
                switch (docKind.ordinal()) {
                    case 0:
                        openItem.invoke(id, name);
                        break;
                    case 1:
                        openDetails.invoke(id, ItemType.MOVIE);
                        break;
                    case 2:
                        openDetails.invoke(id, ItemType.SERIES);
                        break;
                    case 3:
                    case 4:
                        openItem.invoke(id, name);
                        break;
                    case 5:
                        break;
                    default:
                        // Any other ordinal goes to MediaCallbackAdapter.throwDefault, and then
                        // null is returned instead of Unit.
                        MediaCallbackAdapter.throwDefault();
                        return null;
                }

                return unit;
            }
        }
    }

    /**
     * Tag 0 layout: payload is the item, callback plays, handler resumes, target opens.
     */
    public DispatchRunnable(ContentItem descriptor,
                            Function2 play,
                            Function4 resume,
                            Function2 open) {
        tag = 0;
        this.payload = descriptor;
        this.callback = play;
        this.handler = resume;
        this.target = open;
    }

    /**
     * Tag 1 layout: callback is the builder, target the id string, handler the view model, payload
     * the item to publish.
     */
    public DispatchRunnable(ItemBuilder builder, String id, FlowViewModel viewModel, ContentItem descriptor) {
        tag = 1;
        this.callback = builder;
        this.target = id;
        this.handler = viewModel;
        this.payload = descriptor;
    }

    /**
     * Tag 2 layout: payload is the search view model, handler the hit, callback opens details,
     * target opens items.
     */
    public DispatchRunnable(SearchScreenViewModel viewModel, DocHit searchHit, Function2 openDetails, Function2 openItem) {
        tag = 2;
        this.payload = viewModel;
        this.handler = searchHit;
        this.callback = openDetails;
        this.target = openItem;
    }
}
