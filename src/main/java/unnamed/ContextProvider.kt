package unnamed

import android.content.Context

/** Gives the application context to classes built by the dependency graph. */
class ContextProvider(val context: Context)
