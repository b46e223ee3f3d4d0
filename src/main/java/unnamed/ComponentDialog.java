/*
 * A Dialog that acts as its own lifecycle, back-press, view-model-store and saved-state owner.
 * Platform callbacks drive a lifecycle registry: onCreate restores saved state and sends
 * ON_CREATE, onStart sends ON_RESUME, and onStop sends ON_DESTROY and drops the registry. Back
 * presses go through the value held in onBackPressedDispatcherOwner$delegate. On API 33 and above
 * the dispatcher is also wired to the platform back-invoked dispatcher. Every content-setting
 * override first tags the window's decor view with this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

public abstract class ComponentDialog extends Dialog implements LifecycleHolder, BackPressedDispatcherOwner, ViewModelStoreProvider, StateRegistryOwner {
    /**
     * Created on first use by getLifecycleRegistry and cleared in onStop, so a dialog started
     * again after stopping gets a fresh registry.
     */
    public ObserverRegistry lifecycleRegistry;
    public final ValueMapper2 onBackPressedDispatcher$delegate;
    public final ValueMapper2 onBackPressedDispatcherOwner$delegate;
    public final StateRegistryController savedStateRegistryController;

    public ComponentDialog(ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper, 0);
        // The controller exists before onCreate or onSaveInstanceState can call restore or save on
        // it.
        this.savedStateRegistryController = StateRegistryControllers.create(this);
        DialogLazyInit ownerInit = new DialogLazyInit(this, 0);
        this.onBackPressedDispatcherOwner$delegate = new ValueMapper2(ownerInit);
        this.onBackPressedDispatcher$delegate = new ValueMapper2(new DialogLazyInit(this, 1));
    }

    /**
     * Runs the platform Dialog back behaviour through superOnBackPressed, bypassing this class's
     * onBackPressed override.
     */
    public static final void initializeViewTreeOwners$lambda$1(ComponentDialog componentDialog) {
        componentDialog.superOnBackPressed();
    }

    @Override // android.app.Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        setDecorViewTags();
        super.addContentView(view, layoutParams);
    }

    @Override // unnamed.ViewModelStoreProvider
    public final ModelStore getViewModelStore() {
        // The store is taken from the back-press dispatcher object, not from a field of this
        // dialog.
        return getOnBackPressedDispatcher().getModelStore();
    }

    @Override // unnamed.BackPressedDispatcherOwner
    public final BackPressedDispatcher getOnBackPressedDispatcher() {
        return (BackPressedDispatcher) this.onBackPressedDispatcher$delegate.getValue();
    }

    public final ObserverRegistry getLifecycleRegistry() {
        ObserverRegistry lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry != null) {
            return lifecycleRegistry;
        }
        // The new registry is cached until onStop clears it.
        ObserverRegistry registry = new ObserverRegistry(this, true);
        this.lifecycleRegistry = registry;
        return registry;
    }

    /**
     * Stores this dialog under four tag keys on the decor view; each setContentView and
     * addContentView override calls this before the superclass adds the content.
     */
    public final void setDecorViewTags() {
        View decorView = getWindow().getDecorView();
        decorView.setTag(2131230913, this);
        View decorView2 = getWindow().getDecorView();
        decorView2.setTag(2131230915, this);
        View decorView3 = getWindow().getDecorView();
        decorView3.setTag(2131230916, this);
        View decorView4 = getWindow().getDecorView();
        decorView4.setTag(2131230914, this);
    }

    @Override // unnamed.StateRegistryOwner
    public final StateRegistry getSavedStateRegistry() {
        return this.savedStateRegistryController.registry;
    }

    @Override // android.app.Dialog
    public final void setContentView(View view) {
        setDecorViewTags();
        super.setContentView(view);
    }

    @Override // unnamed.LifecycleHolder
    public final Publisher getLifecycle() {
        return getLifecycleRegistry();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hands the press to the invoker held by onBackPressedDispatcherOwner$delegate instead of
     * running the platform behaviour directly.
     */
    @Override // android.app.Dialog
    public final void onBackPressed() {
        ((BackPressInvoker) this.onBackPressedDispatcherOwner$delegate.getValue()).invoke();
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // OnBackInvokedDispatcher exists only on API 33 and above, so older versions skip this
        // wiring.
        if (Build.VERSION.SDK_INT >= 33) {
            BackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
        // Saved state is restored before ON_CREATE is sent, so observers of that event can already
        // read it.
        this.savedStateRegistryController.restore(bundle);
        getLifecycleRegistry().handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override // android.app.Dialog
    public final Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        // Registry state is written into the Bundle made by the superclass, and that same Bundle
        // is returned.
        this.savedStateRegistryController.save(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        getLifecycleRegistry().handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override // android.app.Dialog
    public final void onStop() {
        // ON_DESTROY reaches current observers before the registry is dropped; the next
        // getLifecycleRegistry call builds a new one.
        getLifecycleRegistry().handleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override // android.app.Dialog
    public final void setContentView(int i) {
        setDecorViewTags();
        super.setContentView(i);
    }

    @Override // android.app.Dialog
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        setDecorViewTags();
        super.setContentView(view, layoutParams);
    }
}
