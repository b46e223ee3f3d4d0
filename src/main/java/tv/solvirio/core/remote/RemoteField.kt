/*
 * Serializable form input; a missing value, hint or placeholder decodes as empty, and a missing
 * type decodes as text.
 */
package tv.solvirio.core.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteField(val key: String, val label: String, val value: String = "", val hint: String = "", val placeholder: String = "", val type: String = "text")
