package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The parental controls screen's view model (parentalPinScreen and its settings list): hides adult
 * content at once, shows it only after the PIN, and sets, changes or removes the PIN. The PIN hash
 * and the adult flag live on the active profile; every check goes through the PIN gate, which
 * counts wrong PINs and locks the prompt after three.
 */
class ParentalPinViewModel(val repository: SyncContext) : ViewModel() {
    private val mutableState = MutableStateFlow(PinUiState())

    @JvmField
    val state: StateFlow<PinUiState> = mutableState.asStateFlow()

    /** Whether the active profile shows adult content (BooleanEffectTask kind 4 reads it). */
    val adultShown = MutableStateFlow(false)

    /** The line under the heading after adult content was shown or hidden. */
    val message = MessageSlot()

    init {
        // The page follows the active profile, so a change made elsewhere (the phone companion) shows at once.
        viewModelScope.launch { VersionCheckSteps.activeProfile(repository.store, repository.profiles).collect { refresh() } }
        viewModelScope.launch {
            repository.store.settingsFlow.collectLatest { settings ->
                mutableState.update { it.copy(lockedUntil = settings.parentalLockedUntil) }
                // Change and Remove read the lock when drawn: once it has run out, the page is drawn again without it.
                delay(settings.parentalLockedUntil - repository.clock())
                mutableState.update { it.copy(lockedUntil = 0L) }
            }
        }
    }

    /** "Set a PIN": opens the prompt at "Choose a PIN". */
    fun setFirstPin() = open(PinStepCreate)

    /** "Change": the current PIN first, then the new one twice. */
    fun changePin() = open(PinStepVerify(PinPurpose.CHANGE))

    /** "Remove": the current PIN first. */
    fun removePin() = open(PinStepVerify(PinPurpose.REMOVE))

    /** "Hide": hiding adult content never needs the PIN. */
    fun hideAdultContent() = toggleAdultContent(false)

    /** Showing adult content needs the PIN when the profile has one. */
    fun showAdultContent() = toggleAdultContent(true)

    /** The first commit's toggle (BooleanEffectTask kind 4), then the page reads the profile again. */
    private fun toggleAdultContent(shown: Boolean) {
        viewModelScope.launch {
            BooleanEffectTask(this@ParentalPinViewModel, shown, 4).invoke(this)
            refresh()
        }
    }

    /** Opens the PIN prompt for [prompt]'s purpose. */
    fun showPinPrompt(prompt: PinStepVerify) = open(prompt)

    /** BACK while a prompt is open closes it without changing anything. */
    fun dismissPrompt() = close()

    /** Keeps at most four digits; typing clears the error line. */
    fun onEntryChange(entry: String) {
        mutableState.update { it.copy(entry = entry.filter { c -> c in '0'..'9' }.take(4), error = null) }
    }

    fun onSubmit(entry: String) {
        val current = state.value
        if (current.busy) return
        when (val step = current.step) {
            PinStepNone -> Unit
            PinStepCreate ->
                if (isFourDigits(entry)) {
                    mutableState.update { it.copy(step = PinStepConfirm(entry), entry = "", error = null) }
                } else {
                    fail("A PIN is four digits")
                }
            is PinStepConfirm ->
                if (entry == step.first) {
                    runBusy {
                        writePin(entry)
                        close()
                    }
                } else {
                    mutableState.update {
                        it.copy(step = PinStepCreate, entry = "", error = "The two PINs differ. Choose a PIN again")
                    }
                }
            is PinStepVerify -> runBusy { verify(step.purpose, entry) }
        }
    }

    private suspend fun verify(purpose: PinPurpose, entry: String) {
        val gate = repository
        when (val result = withContext(gate.ioDispatcher) { gate.verifyPin(entry) }) {
            PinResult.Accepted, PinResult.NoPinSet -> when (purpose) {
                PinPurpose.REVEAL_ADULT -> {
                    // The PIN was accepted, so the write is not refused again.
                    repository.setShowAdult(true, verified = true)
                    refresh()
                    close()
                }
                PinPurpose.CHANGE -> mutableState.update { it.copy(step = PinStepCreate, entry = "", error = null) }
                PinPurpose.REMOVE -> {
                    writePin(null)
                    close()
                }
            }
            is PinResult.Wrong ->
                fail(if (result.attemptsLeft > 0) "Wrong PIN \u2014 ${result.attemptsLeft} left" else "Wrong PIN")
            is PinResult.LockedOut ->
                fail("Too many wrong PINs. Try again in ${result.remainingMs / 1000L + 1L}s.")
            PinResult.Malformed -> fail("A PIN is four digits")
        }
    }

    /** Stores the new PIN's hash on the active profile (null removes it) and clears the failures. */
    private suspend fun writePin(pin: String?) {
        val gate = repository
        withContext(gate.ioDispatcher) {
            ProfileUpdateCoroutine(gate.profiles, gate.fetchProfile().id, pin, 0)
            gate.reset(0, 0L)
        }
        refresh()
    }

    private suspend fun refresh() {
        val gate = repository
        val profile = withContext(gate.ioDispatcher) { gate.fetchProfile() }
        val settings = ParentalSettings(adultShown = !profile.hideAdultContent, pinSet = profile.pinHash != null)
        adultShown.value = settings.adultShown
        mutableState.update { it.copy(settings = settings) }
    }

    private fun runBusy(block: suspend () -> Unit) {
        mutableState.update { it.copy(busy = true) }
        viewModelScope.launch {
            try {
                block()
            } finally {
                mutableState.update { it.copy(busy = false) }
            }
        }
    }

    private fun open(step: PinStep) {
        mutableState.update { it.copy(step = step, entry = "", error = null) }
    }

    private fun close() {
        mutableState.update { it.copy(step = PinStepNone, entry = "", error = null) }
    }

    /** A wrong entry stays on the same step with the field emptied. */
    private fun fail(error: String) {
        mutableState.update { it.copy(entry = "", error = error) }
    }

    private fun isFourDigits(entry: String) = entry.length == 4 && entry.all { it in '0'..'9' }
}
