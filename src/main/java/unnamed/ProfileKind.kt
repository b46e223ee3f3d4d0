package unnamed

/**
 * The section a viewer profile starts in (SolviRioApp's start route when sources exist): Home,
 * Channels or Guide; OTHER starts on Home.
 */
enum class ProfileKind { HOME, CHANNELS, GUIDE, OTHER }
