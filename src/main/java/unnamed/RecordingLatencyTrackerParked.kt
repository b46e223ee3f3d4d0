package unnamed

// RecordingLatencyTracker's other member (R8 merged it into that class), parked out of the build:
// ScrollFlingController and Duration2 exist nowhere in the tree.
object RecordingLatencyTrackerParked {
    suspend fun settleFling(
        scroll: ScrollFlingController,
        available: Long,
    ): Duration2 {
        // Nested parents see the fling first; only the remainder is settled here, then parents get
        // the post-fling along with what settling used.
        val consumedPre = (scroll.nestedScroll.dispatchPreFling(available) as Duration2).value
        val remaining = Duration2.combine(available, consumedPre)
        val settled = (scroll.animateSettle(remaining) as Duration2).value
        val consumedPost = (scroll.nestedScroll
            .dispatchPostFling(Duration2.combine(remaining, settled), settled) as Duration2).value
        val total = Duration2.combine(settled, consumedPost)
        return Duration2(Duration2.combine(available, total))
    }
}
