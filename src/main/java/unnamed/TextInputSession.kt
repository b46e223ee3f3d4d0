package unnamed

object TextInputSession {
    /**
     * Composition-local key that is looked up before a session is started.
     */
    val sessionScope = SessionMutex(1, LocalDefaults.emptyFactory)

    /**
     * Starts a text input session for [node] and runs [request] in it.
     * The node must be attached.
     */
    suspend fun establishSession(node: InputModifierNode, request: SessionScope) {
        // An unattached node reports the failure and returns before the owner or coordinator is
        // looked up.
        if (!node.modifierNode.isAttached) {
            Checks.fail("establishTextInputSession called from an unattached node")
            return
        }

        val owner = AppUtils2.requireOwner(node)
        val coordinator = AppUtils2.requireLayoutNodeCoordinator(node)
        val localValues = coordinator.localValues as CompositionLocalValues

        if (ButtonComposables.getLocal(localValues, sessionScope) == null) {
            startSession(owner, request)
        }
        // startSession returns Nothing, so this line runs only when the local already holds a
        // value.
        SessionErrors.fail()
    }

    /**
     * Hands [request] to the owner's text input session.
     */
    suspend fun startSession(owner: InputOwner, request: Function2<Any?, Any?, Any?>): Nothing {
        (owner as AndroidInputOwner).textInputSession(request)
    }
}
