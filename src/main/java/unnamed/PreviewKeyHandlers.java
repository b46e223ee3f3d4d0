package unnamed;

import kotlin.jvm.functions.Function1;

/** ContentDialogs' preview key handler: it lets every key go on to the focused button first (the dialog's own keys are DialogKeyHandler's). */
public final class PreviewKeyHandlers {
    public static final Function1 defaultHandler = event -> Boolean.FALSE;

    private PreviewKeyHandlers() {
    }
}
