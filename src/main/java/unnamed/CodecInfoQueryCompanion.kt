package unnamed

/** CodecInfoQuery's companion (no members are called on it). */
class CodecInfoQueryCompanion
