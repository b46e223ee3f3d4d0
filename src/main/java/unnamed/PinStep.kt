package unnamed

/** The step of the parental PIN prompt; [PinStepNone] while no prompt is open. */
sealed class PinStep
