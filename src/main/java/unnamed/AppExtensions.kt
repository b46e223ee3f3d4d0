package unnamed

import tv.solvirio.core.database.entity.RecordingEntity

/** The entity-to-model mappings under the release's name (only the members called). */
object AppExtensions {
    @JvmStatic
    fun toRecording(entity: RecordingEntity): Recording = entity.toModel()
}
