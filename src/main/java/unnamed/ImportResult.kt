package unnamed

/** Outcome of a remote call: the decoded value, or the [ErrorResult] that stopped it. */
sealed class ImportResult<out T> {
    fun getOrNull(): T? = (this as? ImportSuccess)?.value

    // Older callers name the two outcomes ImportResult.Success and ImportResult.Failure.
    typealias Success<T> = ImportSuccess<T>
    typealias Failure = ImportFailure
}

data class ImportSuccess<out T>(val value: T) : ImportResult<T>()

data class ImportFailure(val error: ErrorResult) : ImportResult<Nothing>() {
    /** The error, under the name SuspendStateMachine2 reads. */
    val value: ErrorResult get() = error
}

/** Either outcome, whatever it holds: what a stream list's producer returns (SuspendStateMachine2). */
typealias StreamOutcome = ImportResult<*>
