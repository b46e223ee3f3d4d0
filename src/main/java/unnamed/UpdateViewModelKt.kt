@file:JvmName("UpdateViewModelKt")

package unnamed

import java.util.Locale

/** A download size for the update banner and card: "850 B", "12.3 MB", "1.1 GB". */
fun formatSize(bytes: Long): String {
    val units = arrayOf("B", "KB", "MB", "GB")
    var value = bytes.toDouble()
    var unit = 0
    while (value >= 1024.0 && unit < units.size - 1) {
        value /= 1024.0
        unit++
    }
    return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.1f %s", value, units[unit])
}
