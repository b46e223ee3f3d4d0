package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A hub row's click as PlaylistSettingsContent builds it (kind 12): remembers the section as the
 * one that takes the focus when the hub is shown again, then opens its page.
 */
public final class SectionClickLambda implements Function0 {
    public final SettingsSection section;
    public final Function1 onNavigate;
    public final MutableState lastOpened;
    public final int kind;

    public SectionClickLambda(SettingsSection section, Function1 onNavigate, MutableState lastOpened, int kind) {
        this.section = section;
        this.onNavigate = onNavigate;
        this.lastOpened = lastOpened;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.lastOpened.setValue(this.section.name());
        this.onNavigate.invoke(this.section);
        return Unit.INSTANCE;
    }
}
