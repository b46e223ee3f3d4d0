/*
 * Keeps a remote form in a state flow plus a separate event stream. Every change replaces the form
 * with a revision one higher, so even an update with the same content yields a distinct state.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tv.solvirio.core.remote.RemoteField
import tv.solvirio.core.remote.RemoteForm

class RemoteFormHolder {
    
    val formState = MutableStateFlow(RemoteForm())
    val form = formState.asStateFlow()
    
    /**
     * No replay with a buffer of 32, so late subscribers miss earlier events.
     */
    val events = MutableSharedFlow<Any?>(0, 32)
    val eventFlow = events.asSharedFlow()

    fun updateForm(message: String, submitLabel: String, fields: List<RemoteField>, id: String, state: String) {
        // The new revision is read from the current value inside update, which retries on
        // contention, so concurrent changes never reuse a revision.
        formState.update { 
            RemoteForm(
                message,
                submitLabel,
                fields,
                id,
                state,
                it.revision + 1
            )
        }
    }

    /**
     * Fields are matched by key. An unknown id leaves every field unchanged, but the revision
     * still advances.
     */
    fun updateField(id: String, value: String) {
        formState.update { form ->
            form.copy(
                fields = form.fields.map { field ->
                    if (field.key == id) field.copy(value = value) else field
                },
                revision = form.revision + 1
            )
        }
    }

    // Resets the form to its defaults while still advancing the revision.
    fun bumpRevision() {
        formState.update { RemoteForm(revision = it.revision + 1) }
    }
}
