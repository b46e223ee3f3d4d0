package unnamed

/** No PIN prompt is open: the parental screen shows its settings list. */
object PinStepNone : PinStep()
