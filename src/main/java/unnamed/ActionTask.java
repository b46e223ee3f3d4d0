/*
 * Task that calls its assigned action when executed; action must be set before execute runs.
 */
package unnamed;

public final class ActionTask extends TextRangeFinder {
    public Action action;

    public ActionTask(PagingHelper pagingHelper) {
        super(pagingHelper);
    }

    @Override
    public final void execute() {
        action.invoke();
    }
}
