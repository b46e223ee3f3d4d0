package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.settlePackedOffset(
    controller: ServiceHost,
    xOffset: Float,
    yOffset: Float,
) {
    // Packs both offsets into one long: x in the high 32 bits, y in the low 32 bits.
    val bits = (xOffset.toRawBits().toLong() shl 32) or
        (yOffset.toRawBits().toLong() and 0xFFFFFFFFL)
    // The mask stops a sign-extended y from overwriting x's high half.
    controller.scrollController.animateSettle(bits)
}
