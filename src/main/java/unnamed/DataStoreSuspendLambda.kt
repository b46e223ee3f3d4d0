/*
 * Suspend steps for a data store: reloading stored state and its version, applying a transform and
 * writing back any change, and writing data to a file.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

internal suspend fun syncCounterState(counter: Counter, state: ChunkInfo, emitter: Emitter) {
    try {
        state.value = emitter.storageConnection.value.readScope(ScopeSuspendContinuation(3, null))
        counter.value = emitter.coordinator().version()
    } catch (e: DataCorruptedException) {
        // Unreadable data: write the current state back and take the version that write returns
        counter.value = emitter.writeData(state.value, true)
    }
}

internal suspend fun readCachedValue(emitter: Emitter, context: DispatchContext, transform: Transform): Any? {
    val cached = emitter.readState(true)
    val fresh = CoroutineUtils.runWithContext(context, DispatchLambda2(transform, cached, null, 29))
    // A null value hashes to 0. A mismatch with the hash recorded at read time means the value was
    // changed in place, and check throws IllegalStateException.
    val hash = cached.value?.hashCode() ?: 0
    check(hash == cached.valueHash) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }
    // Writes only when equals reports a difference.
    if (cached.value != fresh) {
        emitter.writeData(fresh, true)
    }
    return fresh
}

internal suspend fun writeFile(target: FileTarget, data: Any?) {
    val file = target.file
    try {
        FileOutputStream(file).use { stream ->
            DataWriter.writeTo(data, StreamWrapper(stream))
            // Syncing before the stream closes forces the bytes onto the device.
            stream.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        // Rethrows with the file's parent directory attached.
        throw CommonUtils.fileNotFoundWithParent(file.parent, e)
    }
}
