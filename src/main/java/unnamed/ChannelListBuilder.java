/*
 * Bundles up to seven captured values with a kind tag into one UnaryFunction, so a single class
 * can serve as several different callbacks; invoke() casts the stored slots back to the types that
 * kind's branch expects. Kinds 0 and 1, kind 3 and every other kind take a ComposeScope, add list
 * content to it and return UnitValue.INSTANCE: channel groups or networks and categories, chip
 * items with a trailing section, a sheet section, or grid items. Kind 2 instead takes a
 * TransitionScope and returns a ContentTransition, keeping per-route z-index values in a shared
 * StringFloatMap. The constructor used decides the kind, and each argument's slot must match the
 * casts in that kind's branch.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChannelListBuilder implements UnaryFunction {
    // Selects which of the captured lambda bodies invoke() runs.
    public final int kind;
    /**
     * The slots are untyped and each kind gives them its own meaning; only the field names matter
     * to invoke(), not their declaration order (seventh is declared before sixth).
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object seventh;
    public final Object sixth;

    /**
     * Builds a kind-0 instance: the country-click Action goes to sixth, the last-group Action to
     * seventh and the category-click UnaryFunction to fifth, matching the casts in case 0.
     */
    public ChannelListBuilder(GroupingMode first, ChannelGroup second, UnaryFunction third, UnaryFunction fourth,
                              Action sixth, Action seventh, UnaryFunction fifth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every slot is copied to a local first so each branch can cast just the ones it uses;
        // result stays null only if WhenErrors.noBranch() returns.
        int kind = this.kind;
        UnitValue result = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                GroupingMode mode = (GroupingMode) first;
                ChannelGroup state = (ChannelGroup) second;
                UnaryFunction onGroupClick = (UnaryFunction) third;
                UnaryFunction onSpecialClick = (UnaryFunction) fourth;
                Action onCountryClick = (Action) sixth;
                Action onLastClick = (Action) seventh;
                UnaryFunction onCategoryClick = (UnaryFunction) fifth;
                ComposeScope scope = (ComposeScope) arg;
                // Ordinal 0 draws the group browser (last group, country, all, favorites, then
                // groups), ordinal 1 draws networks and categories, and any other ordinal goes to
                // WhenErrors.noBranch().
                int ordinal = mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenErrors.noBranch();
                        return result;
                    }
                    List sources = state.sources;
                    List categories = state.categories;
                    List networks = state.networks;
                    // Counts the enabled sources; the negative check after each increment catches
                    // int wrap-around of the counter.
                    int enabledCount;
                    if (sources != null && sources.isEmpty()) {
                        enabledCount = 0;
                    } else {
                        Iterator iterator = sources.iterator();
                        enabledCount = 0;
                        while (iterator.hasNext()) {
                            if (((SourceEntry) iterator.next()).enabled && ++enabledCount < 0) {
                                CollectionErrors.countOverflow();
                                throw null;
                            }
                        }
                    }
                    // True unless exactly one source is enabled, e.g. 0 or 2 enabled sources give
                    // true, 1 gives false; the flag is handed to every category row.
                    boolean notSingleSource = enabledCount != 1;
                    // The networks header and rows appear only when there are networks, and the
                    // Categories header is added only when networks and categories are both
                    // non-empty, so a categories-only list has no header.
                    if (!networks.isEmpty()) {
                        Country country = state.country;
                        // The header is the country name followed by " networks", trimmed; with no
                        // country this is " networks" trimmed to "networks".
                        ListHeaders.header(scope, TextOps.trim((country != null ? country.name : "").concat(" networks")).toString());
                        KeyBuilder keyBuilder = new KeyBuilder(19);
                        int size = networks.size();
                        // Each list gets its key and content-type functions built over that same
                        // list, with a separate selector value per list, so keys and types are
                        // looked up from the right items.
                        ItemKeyFn keyFn = new ItemKeyFn(keyBuilder, networks, 0);
                        ItemContentTypeFn typeFn = new ItemContentTypeFn(0, networks);
                        // Network rows receive onCategoryClick, the same callback the category
                        // rows get.
                        ChannelRowContent rowContent = new ChannelRowContent(networks, state, onCategoryClick, 0);
                        scope.items(size, keyFn, typeFn, new ComposableBlock(802480018, rowContent, true));
                        if (!categories.isEmpty()) {
                            ListHeaders.header(scope, "Categories");
                        }
                    }
                    // Categories are added in every ordinal-1 call, even when the list is empty,
                    // in which case scope.items gets a size of 0.
                    KeyBuilder keyBuilder = new KeyBuilder(20);
                    int size = categories.size();
                    ItemKeyFn keyFn = new ItemKeyFn(keyBuilder, categories, 1);
                    ItemContentTypeFn typeFn = new ItemContentTypeFn(1, categories);
                    ComposableItemRow itemRow = new ComposableItemRow(categories, state, onCategoryClick, notSingleSource);
                    scope.items(size, keyFn, typeFn, new ComposableBlock(802480018, itemRow, true));
                } else {
                    String lastGroup = state.lastGroup;
                    List groups = state.groups;
                    // The "last" section appears only when a last group name is set; country, all
                    // and favorites always follow in that order.
                    if (lastGroup != null) {
                        HeaderRowContent lastRow = new HeaderRowContent(lastGroup, onLastClick, 0);
                        LayoutUtils.addNamedSection(scope, "last", new ComposableBlock(2130220570, lastRow, true), 2);
                    }
                    HeaderRowContent countryRow = new HeaderRowContent(state, onCountryClick, 1);
                    LayoutUtils.addNamedSection(scope, "country", new ComposableBlock(460307706, countryRow, true), 2);
                    // Both special rows share onSpecialClick and differ only in the final
                    // constructor argument, 0 for the all row and 1 for favorites.
                    SpecialRowContent allRow = new SpecialRowContent(state, onSpecialClick, 0);
                    LayoutUtils.addNamedSection(scope, "__all__", new ComposableBlock(-57899357, allRow, true), 2);
                    SpecialRowContent favoritesRow = new SpecialRowContent(state, onSpecialClick, 1);
                    LayoutUtils.addNamedSection(scope, "__favorites__", new ComposableBlock(-719488830, favoritesRow, true), 2);
                    // With no groups, both the Groups header and the group rows are left out.
                    if (!groups.isEmpty()) {
                        ListHeaders.header(scope, "Groups");
                        KeyBuilder keyBuilder = new KeyBuilder(21);
                        int size = groups.size();
                        ItemKeyFn keyFn = new ItemKeyFn(keyBuilder, groups, 2);
                        ItemContentTypeFn typeFn = new ItemContentTypeFn(2, groups);
                        ChannelRowContent rowContent = new ChannelRowContent(groups, state, onGroupClick, 1);
                        scope.items(size, keyFn, typeFn, new ComposableBlock(802480018, rowContent, true));
                    }
                }
                result = unit;
                return result;
            }
            case 1: {
                StateHolder rowState = (MutableStateHolder) first;
                Map map = (Map) second;
                RowController controller = (RowController) third;
                BinaryFunction action = (BinaryFunction) fourth;
                BinaryFunction secondaryAction = (BinaryFunction) fifth;
                RowHandler handler = (RowHandler) sixth;
                FocusTarget focusTarget = (FocusTarget) seventh;
                ComposeScope scope = (ComposeScope) arg;
                // The chip list is read from the holder's current value on each invoke, so the
                // rows reflect the state at call time.
                List items = ((ChipRowState) rowState.getValue()).items;
                StableKeyLambda keyLambda = new StableKeyLambda(24);
                int size = items.size();
                ItemKeyFn keyFn = new ItemKeyFn(keyLambda, items, 11);
                ItemContentTypeFn typeFn = new ItemContentTypeFn(10, items);
                ChipItemContent content = new ChipItemContent(items, map, controller, action, secondaryAction, handler);
                scope.items(size, keyFn, typeFn, new ComposableBlock(802480018, content, true));
                TrailingItemContent trailing = new TrailingItemContent(focusTarget, 3);
                // The trailing section goes after all chip items and is added with a null name.
                LayoutUtils.addNamedSection(scope, null, new ComposableBlock(-1308022324, trailing, true), 3);
                return unit;
            }
            case 2: {
                StringFloatMap zIndices = (StringFloatMap) first;
                BackStackState backStack = (BackStackState) second;
                UnaryFunction enterFor = (UnaryFunction) third;
                UnaryFunction exitFor = (UnaryFunction) fourth;
                UnaryFunction sizeFor = (UnaryFunction) fifth;
                StateHolder animatedRoutes = (StateHolder) sixth;
                StateHolder reverseState = (MutableStateHolder) seventh;
                TransitionScope transitionScope = (TransitionScope) arg;
                // Only initial states found in animatedRoutes get a real transition; any other
                // falls back to EnterAnim.NONE combined with ExitAnim.NONE.
                List value = (List) animatedRoutes.getValue();
                TransitionScopeImpl scopeImpl = (TransitionScopeImpl) transitionScope;
                ContentTransition transition;
                if (value.contains(scopeImpl.initialState())) {
                    String initialRoute = ((Destination) scopeImpl.initialState()).route;
                    // Looks up the initial route's z-index, storing 0 the first time a route is
                    // seen so later transitions find it.
                    int index = zIndices.indexOf(initialRoute);
                    float zIndex;
                    if (index >= 0) {
                        zIndex = zIndices.values[index];
                    } else {
                        zIndices.put(initialRoute, 0.0F);
                        zIndex = 0.0F;
                    }
                    // When the route changes, the target goes one layer above the initial route on
                    // a forward move and one below when the back stack is popping or reverseState
                    // is true; e.g. an initial 2.0 gives 3.0 forward and 1.0 back. A same-route
                    // transition keeps the value.
                    if (!((Destination) scopeImpl.targetState()).route.equals(((Destination) scopeImpl.initialState()).route)) {
                        if (!(Boolean) backStack.isPopping.getValue() && !(Boolean) reverseState.getValue()) {
                            zIndex += 1.0F;
                        } else {
                            zIndex -= 1.0F;
                        }
                    }
                    // The target's z-index is written back so a later transition starting from
                    // this route continues from that layer.
                    zIndices.put(((Destination) scopeImpl.targetState()).route, zIndex);
                    // enterFor, exitFor and sizeFor are each invoked with the same scope to build
                    // the three animation parts.
                    transition = new ContentTransition((EnterAnim) enterFor.invoke(scopeImpl), (ExitAnim) exitFor.invoke(scopeImpl),
                            zIndex, (SizeAnim) sizeFor.invoke(scopeImpl));
                } else {
                    EnterAnimImpl noEnter = EnterAnim.NONE;
                    transition = Transitions.combine(noEnter, ExitAnim.NONE);
                }
                return transition;
            }
            case 3: {
                MutableStateHolder sheetState = (MutableStateHolder) first;
                ListPosition listPosition = (ListPosition) second;
                FocusTarget focusTarget = (FocusTarget) third;
                SheetController controller = (SheetController) fourth;
                MutableStateHolder selectionState = (MutableStateHolder) fifth;
                MutableStateHolder visibilityState = (MutableStateHolder) seventh;
                Action onDismiss = (Action) sixth;
                ComposeScope scope = (ComposeScope) arg;
                // All seven slots go to one SheetContent, added as a single unnamed section; this
                // branch reads none of the state itself.
                SheetContent content = new SheetContent(sheetState, listPosition, focusTarget, controller, selectionState,
                        visibilityState, onDismiss);
                LayoutUtils.addNamedSection(scope, null, new ComposableBlock(-1114483296, content, true), 3);
                return unit;
            }
            default: {
                // Any kind other than 0 to 3 lands here, so such an instance must carry the grid
                // slot layout: screen state, map, focus target, row controller, grid actions and
                // two binary actions.
                MutableStateHolder screenState = (MutableStateHolder) first;
                Map map = (Map) second;
                FocusTarget focusTarget = (FocusTarget) third;
                RowController controller = (RowController) fourth;
                GridActions actions = (GridActions) fifth;
                BinaryFunction action = (BinaryFunction) sixth;
                BinaryFunction secondaryAction = (BinaryFunction) seventh;
                ComposeScope scope = (ComposeScope) arg;
                // Grid items come from the screen state's current value at call time.
                List items = ((GridScreenState) screenState.getValue()).grid.items;
                GridKeyLambda keyLambda = new GridKeyLambda(22);
                int size = items.size();
                ItemKeyFn keyFn = new ItemKeyFn(keyLambda, items, 25);
                ItemContentTypeFn typeFn = new ItemContentTypeFn(26, items);
                GridItemContent content = new GridItemContent(items, map, focusTarget, screenState, controller, actions,
                        action, secondaryAction);
                scope.items(size, keyFn, typeFn, new ComposableBlock(802480018, content, true));
                return unit;
            }
        }
    }

    /**
     * Builds a kind-3 instance: the dismiss Action goes to sixth and the visibility holder to
     * seventh, matching the casts in case 3.
     */
    public ChannelListBuilder(MutableStateHolder first, ListPosition second, FocusTarget third, SheetController fourth,
                              MutableStateHolder fifth, MutableStateHolder seventh, Action sixth) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.seventh = seventh;
        this.sixth = sixth;
    }

    /**
     * Stores the slots in order with an explicit kind; the caller must put values where the chosen
     * kind's branch casts them, or invoke() throws ClassCastException.
     */
    public ChannelListBuilder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
                              Object seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
