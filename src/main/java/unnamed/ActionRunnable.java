package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable that runs a block, for posting to a Handler. The tree uses only kind 6
 * (SpeechRecognizerHelper.runOnMainThread): run the Function0 it was given.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Function0 block;

    public ActionRunnable(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
