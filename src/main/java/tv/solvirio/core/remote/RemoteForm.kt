/*
 * Serializable form holding its fields and two action labels; every property has a default, so an
 * empty object decodes.
 */
package tv.solvirio.core.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteForm(val title: String = "", val subtitle: String = "", val fields: List<RemoteField> = emptyList(), val primaryAction: String = "", val secondaryAction: String = "", val revision: Long = 0)
