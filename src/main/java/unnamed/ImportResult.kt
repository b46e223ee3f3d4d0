package unnamed

/** Outcome of a remote call: the decoded value, or the [ErrorResult] that stopped it. */
sealed class ImportResult<out T> {
    fun getOrNull(): T? = (this as? ImportSuccess)?.value

    // Older callers name the two outcomes ImportResult.Success and ImportResult.Failure.
    typealias Success<T> = ImportSuccess<T>
    typealias Failure = ImportFailure
}

data class ImportSuccess<out T>(val value: T) : ImportResult<T>()

data class ImportFailure(val error: ErrorResult) : ImportResult<Nothing>()
