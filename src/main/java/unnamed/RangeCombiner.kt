/*
 * Tracks a drag gesture for fling velocity. shouldRefresh queues samples from each event's first
 * pointer change (its history, then its current position) into an unbounded buffer. emitBounds
 * feeds the drag's start sample, plus all queued samples merged into one, into the x and y
 * velocity trackers. It then runs the drag and reports the trackers' velocity through
 * onDragStopped. The samples buffer is the state the two methods share.
 */
package unnamed

public class RangeCombiner(
    controller: ScrollFlingController,
    config: GestureConfig,
    handler: GestureHandler,
) : SuspendFunction3(controller, config, handler) {
    @JvmField
    public var job: Job3? = null

    // Pointer samples queued by shouldRefresh and merged into the next drag start.
    @JvmField
    public val samples: Buffer3 = BufferFactory.newBuffer(Int.MAX_VALUE, 6, null)

    /**
     * A packed position holds x in the upper 32 bits and y in the lower 32 bits, each as raw float
     * bits.
     */
    public override suspend fun emitBounds(controller: ScrollFlingController, start: PointerSample) {
        val trackers = velocityTracker
        val latest = ChunkInfo()
        latest.value = start
        val time = start.time
        val position = start.position
        (trackers.x as AxisVelocityTracker).addSample(time, Float.fromBits((position shr 32).toInt()))
        (trackers.y as AxisVelocityTracker).addSample(time, Float.fromBits((position and 0xFFFFFFFFL).toInt()))
        // Every sample queued before the drag starts is drained and merged into one. It is added
        // to the trackers and folded into the start sample that the drag block receives.
        val combined = combineAll(samples)
        if (combined != null) {
            val combinedTime = combined.time
            val combinedPosition = combined.position
            (trackers.x as AxisVelocityTracker).addSample(
                combinedTime,
                Float.fromBits((combinedPosition shr 32).toInt()),
            )
            (trackers.y as AxisVelocityTracker).addSample(
                combinedTime,
                Float.fromBits((combinedPosition and 0xFFFFFFFFL).toInt()),
            )
            latest.value = (latest.value as PointerSample).combine(combined)
        }
        drag(DragBlock(this, controller, latest, null, 13))
        // Both axis velocities are read with Float.MAX_VALUE as their argument and packed into the
        // single value that FlingVelocity carries.
        val velocity = VectorPacking.pack(
            (trackers.x as AxisVelocityTracker).velocity(Float.MAX_VALUE),
            (trackers.y as AxisVelocityTracker).velocity(Float.MAX_VALUE),
        )
        onDragStopped(FlingVelocity(velocity))
    }

    public override fun shouldRefresh(event: MotionEventState): Boolean {
        val change = CollectionUtils.firstOrNull(event.changes) as PointerChange?
        var sent: Boolean
        if (change != null) {
            val history = change.history ?: emptyList()
            val size = history.size
            sent = false
            // Historical samples whose position gives a zero axis value through the controller are
            // skipped.
            for (index in 0 until size) {
                val sample = history[index] as HistoricalSample
                val position = sample.position xor SIGN_BITS
                if (flingController.axisValue(flingController.toDelta(position)) != 0f) {
                    // sent becomes true once any offer succeeds, and a later failed offer does not
                    // reset it.
                    sent = samples.offer(PointerSample(position, sample.time, false)) !is OfferFailure || sent
                }
            }
            val position = change.position xor SIGN_BITS
            // An event of type 12 queues its current sample even when the axis value is zero, and
            // the sample records that flag.
            val isScroll = event.type == 12
            if (flingController.axisValue(flingController.toDelta(position)) != 0f || isScroll) {
                sent = samples.offer(PointerSample(position, change.time, isScroll)) !is OfferFailure || sent
            }
        } else {
            sent = false
        }
        // Returns true when any sample was queued or handled is already true; an event with no
        // changes queues nothing.
        return sent || handled
    }

    public companion object {
        // Sign bits of both packed floats; xor with it negates x and y.
        private const val SIGN_BITS: Long = Long.MIN_VALUE or 0x80000000L

        /**
         * Drains the buffer and folds the samples from left to right: for queued samples a, b and
         * c, the result is a.combine(b).combine(c). An empty buffer gives null.
         */
        @JvmStatic
        public fun combineAll(buffer: Buffer3): PointerSample? {
            val drain = BufferDrain(buffer, 1)
            var combined: PointerSample? = null
            val iterator = SharedUtils.iteratorOf(DrainSequence(2, null, drain))
            while (iterator.hasNext()) {
                var next = iterator.next() as PointerSample
                if (combined != null) {
                    next = combined.combine(next)
                }
                combined = next
            }
            return combined
        }
    }
}
