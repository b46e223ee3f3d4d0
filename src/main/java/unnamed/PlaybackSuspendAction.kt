/*
 * A suspend function object whose id picks one action on thisRef: 0 starts it, 1 waits for the
 * pending task and then collects the buffered source updates, and any other id returns the current
 * error state or else prepares and loads.
 */
package unnamed

class PlaybackSuspendAction(private val id: Int, private val thisRef: RetryableAction)
        : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {

        when (id) {
            0 -> {
                thisRef.start()
                return Unit
            }

            1 -> {

                (thisRef.pending.task as PendingTask).await()
                val renderId = AppUtils.buffer(
                            thisRef.source().updates,
                            -1
                )
                renderId.collect(ScopedEventEmitter(4, thisRef))

                return Unit
            }

            else->{
                // An existing ErrorState is returned as is, without preparing or loading again.
                if(thisRef.state.current() is ErrorState){
                    return thisRef.state.current()
                }else{
                    // Only a failed preparation is wrapped; loading errors propagate.
                    try {
                        thisRef.prepare()
                    } catch (th: Throwable) {
                        return NoOpFailure(th, -1)
                    }
                    return thisRef.load(false)
                }
            }


        }


    }
}
