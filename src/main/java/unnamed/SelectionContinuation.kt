package unnamed

/**
 * Reads pointer events until the gesture ends.
 *
 * @param controller set to true when an event has classification 2.
 * @param selectedRef the followed pointer; replaced by another pressed pointer when it goes up.
 * @param targetRef the latest change of the followed pointer, or null when the event has none.
 */
class SelectionContinuation(
    val controller: Ref,
    val selectedRef: ChunkInfo<PointerRecord>,
    val targetRef: ChunkInfo<PointerRecord?>
) : suspend NodeDensityScope.() -> Unit {

    /**
     * Each pass reads one event on the Main pass and then one on the Final pass; setting cancel
     * does not stop the current pass.
     */
    override suspend fun invoke(scope: NodeDensityScope) {
        var cancel = false

        with(scope) {
            while (!cancel) {
                val event = awaitEvent(PointerEventPass.Main)

                if (event.pointers.all { it.isReleaseConsumed() }) {
                    cancel = true
                }

                for (it in event.pointers) {
                    if (it.isConsumed() || it.isOutsideBounds(node.boundsSize, touchPadding())) {
                        cancel = true
                        break
                    }
                }

                // classification 2 sets the controller flag and ends the loop
                if (event.classification == 2) {
                    controller.value = true
                    cancel = true
                }

                // The Final pass is still awaited after cancel is set, so consumption by other
                // handlers in that pass is also checked.
                val passNext = awaitEvent(PointerEventPass.Final)

                for (it in passNext.pointers) {
                    if (it.isConsumed()) {
                        cancel = true
                        break
                    }
                }

                // When the followed pointer is satisfied, another pressed pointer takes over; with
                // none pressed, the gesture ends and the refs keep their last values.
                if (event.isSatisfied(selectedRef.value.id)) {
                    val newSelected = event.pointers.find { it.pressed }
                    if (newSelected == null) {
                        cancel = true
                        continue
                    }

                    selectedRef.value = newSelected
                    targetRef.value = newSelected
                } else {
                    targetRef.value =
                        event.pointers.find { it.id.equalIds(selectedRef.value.id) }
                }
            }
        }
    }
}
