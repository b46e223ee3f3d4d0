package unnamed

import dev.zacsweers.metro.Qualifier

/** Marks the coroutine dispatcher for blocking I/O (network and files). */
@Qualifier
annotation class IoDispatcherQualifier
