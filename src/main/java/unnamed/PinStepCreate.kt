package unnamed

/** "Choose a PIN": the first entry of a new PIN. */
object PinStepCreate : PinStep()
