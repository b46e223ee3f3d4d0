package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class LockedRunner(s: String) {

    val mutex = Mutex()
    val counter = ObjectWrapper(5)
    val worker = Worker(6, WorkerConfig(2, null, 3))

    fun count(): Int? {
        return (counter.value as AtomicInteger).get()
    }

    /**
     * The unlock sits in finally, so a throw or cancellation inside block still releases the mutex
     * for the next caller.
     */
    suspend fun <T> withLock(block: suspend () -> T): T {

        // Mutex is not reentrant, so calling withLock again from inside block suspends forever.
        mutex.lock()
        try {
            return block()

        } finally {

            mutex.unlock()
        }
    }

    // Runs the block whether or not the lock was free; unlocks only if it was acquired here.
    suspend fun <T> withTryLock(block: suspend (acquired: Boolean) -> T): T {

        val acquired = mutex.tryLock()

        try {
            return block(acquired)

        } finally {

            if (acquired) {
                mutex.unlock()
            }
        }
    }

}
