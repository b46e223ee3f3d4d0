package unnamed

/** "Enter your PIN": the current PIN must pass before [purpose] is carried out. */
class PinStepVerify(@JvmField val purpose: PinPurpose) : PinStep()
