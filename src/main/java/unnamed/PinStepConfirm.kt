package unnamed

/** "Enter it again": the new PIN must be typed a second time and match [first]. */
class PinStepConfirm(@JvmField val first: String) : PinStep()
