/*
 * Folds a stream of paging events into one snapshot. applyEvent keeps a deque of pages, the
 * placeholder counts before and after them, and the source and mediator load states. toResult
 * turns that state back into a list of events. An insert with ordinal 0 clears and replaces the
 * pages, ordinal 1 prepends and ordinal 2 appends, drop events trim pages from one end, and
 * load-state updates only replace the states. Until some event has been applied, toResult returns
 * an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NestedPrefetchController {
    /**
     * applyEvent and toResult both cast this to DequeList.
     */
    public final List pages;
    /**
     * applyEvent and toResult both cast this to LoadStatesTracker, which holds the source load
     * states.
     */
    public final Object pageHolder;
    /**
     * Set by the first applyEvent call; before that, toResult yields EmptyList.VALUE.
     */
    public boolean initialized;
    /**
     * Holds the placeholder count before the first page.
     */
    public int prefetchIndex;
    /**
     * Holds the placeholder count after the last page.
     */
    public int pageOffset;
    /**
     * Holds the latest mediator load states, passed through unchanged into toResult's event.
     */
    public Object loadKey;

    public NestedPrefetchController(NestedPrefetchState firstState, List states) {
        this.loadKey = firstState;
        this.pages = states;
        this.pageHolder = new List[states.size()];
        // An empty states list reaches Errors.illegalArgument after the fields have been assigned.
        if (states.isEmpty()) {
            Errors.illegalArgument("NestedPrefetchController shouldn't be created with no states");
        }
    }

    public void applyEvent(DebugEvent event) {
        DequeList pages = (DequeList) this.pages;
        LoadStatesTracker pageHolder = (LoadStatesTracker) this.pageHolder;
        this.initialized = true;
        if (event instanceof PageInsertEvent) {
            PageInsertEvent insertEvent = (PageInsertEvent) event;
            LoadStates sourceLoadStates = insertEvent.sourceLoadStates;
            int before = insertEvent.placeholdersBefore;
            int after = insertEvent.placeholdersAfter;
            List page = insertEvent.pages;
            pageHolder.setStates(sourceLoadStates);
            this.loadKey = insertEvent.mediatorLoadStates;
            // Ordinal 1 updates only the before count and ordinal 2 only the after count, so the
            // count for the other end keeps its earlier value.
            switch (insertEvent.loadType.ordinal()) {
                case 0:
                    pages.clear();
                    this.pageOffset = after;
                    this.prefetchIndex = before;
                    pages.addAll(page);
                    break;
                case 1:
                    this.prefetchIndex = before;
                    // Walks the indexes from page.size()-1 down to 0. For three pages, indexes 2,
                    // 1 and 0 are each pushed to the front, leaving page 0 first.
                    int size = page.size() - 1;
                    int last = ProgressionUtil.lastElement(size, 0, -1);
                    IntProgressionIterator iterator = new IntProgressionIterator(size, last, -1);
                    // Prepend in reverse so the page keeps its order.
                    while (iterator.hasNextElement) {
                        pages.addFirst(page.get(iterator.nextInt()));
                    }
                    break;
                case 2:
                    this.pageOffset = after;
                    pages.addAll(page);
                    break;
                default:
                    Exceptions.noWhenBranchMatched();
                    break;
            }
            return;
        }
        if (event instanceof PageDropEvent) {
            PageDropEvent dropEvent = (PageDropEvent) event;
            // The dropped end's load state is reset to IDLE before its pages are removed.
            pageHolder.setState(dropEvent.loadType, LoadState.IDLE);
            // A drop removes pages from its end and sets that end's remaining placeholder count.
            switch (dropEvent.loadType.ordinal()) {
                case 1:
                    this.prefetchIndex = dropEvent.placeholdersRemaining;
                    // Removes getPageCount() pages, one at a time, from the front.
                    for (int i = 0; i < dropEvent.getPageCount(); i++) {
                        pages.removeFirst();
                    }
                    break;
                case 2:
                    this.pageOffset = dropEvent.placeholdersRemaining;
                    for (int i = 0; i < dropEvent.getPageCount(); i++) {
                        pages.removeLast();
                    }
                    break;
                default:
                    // Any ordinal other than 1 or 2 reaches Errors.illegalArgument.
                    Errors.illegalArgument("Page drop type must be prepend or append");
                    break;
            }
            return;
        }
        if (event instanceof LoadStateUpdateEvent) {
            LoadStateUpdateEvent updateEvent = (LoadStateUpdateEvent) event;
            pageHolder.setStates(updateEvent.source);
            this.loadKey = updateEvent.mediator;
            return;
        }
        Exceptions.noWhenBranchMatched();
    }

    public List toResult() {
        DequeList pages = (DequeList) this.pages;
        if (!this.initialized) {
            return EmptyList.VALUE;
        }
        ArrayList arrayList = new ArrayList();
        // The snapshot is taken before the branch, so both result shapes carry the same source
        // states.
        LoadStates sourceStates = ((LoadStatesTracker) this.pageHolder).snapshot();
        if (!pages.isEmpty()) {
            List pageList = CollectionsUtil.toList(pages);
            int before = this.prefetchIndex;
            int after = this.pageOffset;
            LoadStates mediatorStates = (LoadStates) this.loadKey;
            // All held pages come back as a single REFRESH insert with the current placeholder
            // counts.
            arrayList.add(new PageInsertEvent(LoadType.REFRESH, pageList, before, after, sourceStates, mediatorStates));
            return arrayList;
        }
        // With no pages held, only the load states are reported.
        arrayList.add(new LoadStateUpdateEvent(sourceStates, (LoadStates) this.loadKey));
        return arrayList;
    }

    public NestedPrefetchController() {
        this.pages = new DequeList();
        // loadKey stays null until an insert or a load-state update supplies mediator states.
        this.pageHolder = new LoadStatesTracker(12);
    }
}
