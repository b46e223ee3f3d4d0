package unnamed;

// Answers every stream it is given with a REFUSED_STREAM reset.
public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override // unnamed.StreamErrorHandler
    public final void handle(FrameWriter frameWriter) {
        // Uses the same reset code for every stream, whatever its state.
        frameWriter.sendReset(ErrorCode.REFUSED_STREAM, null);
    }
}
