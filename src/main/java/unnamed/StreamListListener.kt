package unnamed

/** What StreamListLoader hands each decoded stream-list item to (XtreamClient's onItem). */
typealias StreamListListener = (Any) -> Unit
