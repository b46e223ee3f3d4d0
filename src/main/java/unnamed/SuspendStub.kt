package unnamed

/** Fails with a [NullPointerException] as soon as it runs. */
class SuspendStub {
    suspend fun run() {
        // Every call throws, so callers must handle the exception.
        throw NullPointerException()
    }
}
