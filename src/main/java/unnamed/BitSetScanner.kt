/*
 * Walks the storage's control words one byte-slot at a time, and for each slot whose byte is below
 * 0x80 it sets the iterator index and emits the matching value to the collector.
 */
package unnamed

object BitSetScanner {
  suspend fun scan(set: Bitmap, iterator: HashSetIterator, collector: Collector) {
    val words = set.storage.words
    val upto = words.size - 2
    if (upto < 0) return
    for (i in 0..upto) {
      var w = words[i]
      // groups whose slots are all empty or deleted are skipped
      if (((w.inv() shl 7) and w and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
        // The last word scanned holds only seven slots, and the scan ends after it.
        val bits = if (i == upto) 7 else 8
        for (b in 0 until bits) {
          if ((w and 0xFFL) < 0x80L) {
            val idx = (i shl 3) + b
            iterator.index = idx
            collector.emit(set.storage.values[idx])
          }
          w = w shr 8
        }
        if (bits != 8) return
      }
    }
  }
}
