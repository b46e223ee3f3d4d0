package unnamed;

// Tags 0 and 1 of DispatchRunnable (an R8-merged class), Home's item click and focus steps, with their constructors:
// they wait on classes the tree lacks (ItemDescriptor, ItemBuilder.setTarget, FlowViewModel.queryState,
// ComposableContent). Out of the build (README). Move them back to DispatchRunnable.java once they compile there.

final class DispatchRunnableParked {
    public final Object invoke() {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object callback = this.callback;
        Object handler = this.handler;
        Object payload = this.payload;

        switch (tag) {
            case 0: {
                Function2 play = (Function2) callback;
                ItemDescriptor itemDescriptor = (ItemDescriptor) payload;
                ItemType itemType = itemDescriptor.type;
                String value = itemDescriptor.value;
                boolean playDirectly = itemDescriptor.playDirectly;
                String id = itemDescriptor.id;

                if (playDirectly) {
                    play.invoke(id, value);
                } else {
                    Float progress = itemDescriptor.resumeProgress;
                    // A missing resume progress counts as zero, so the item opens through target
                    // rather than resuming.
                    if ((progress != null ? progress.floatValue() : 0.0F) > 0.0F) {
                        ComposableContent resume = (ComposableContent) handler;
                        if (playDirectly) {
                            play.invoke(id, value);
                        } else {
                            resume.invoke(id, itemType, itemDescriptor.resumePosition, itemDescriptor.resumeDuration);
                        }
                    } else {
                        ((Function2) target).invoke(id, itemType);
                    }
                }
                return unit;
            }
            case 1: {
                ((ItemBuilder) callback).setTarget((String) target);

                MutableState mutableState = ((FlowViewModel) handler).queryState;
                mutableState.getClass();
                // The descriptor is stored only after the builder target has been set.
                mutableState.setValue(null, (ItemDescriptor) payload);

                return unit;
            }
        }
    }

    /**
     * Tag 0 holds the descriptor as payload, play as callback, resume as handler and open as
     * target.
     */
    public DispatchRunnableParked(ItemDescriptor descriptor,
                            Function2 play,
                            ComposableContent resume,
                            Function2 open) {
        tag = 0;
        this.payload = descriptor;
        this.callback = play;
        this.handler = resume;
        this.target = open;
    }

    /**
     * Tag 1 needs a FlowViewModel in handler; its query state receives the descriptor.
     */
    public DispatchRunnableParked(ItemBuilder builder, String id, FlowViewModel viewModel, ItemDescriptor descriptor) {
        tag = 1;
        this.callback = builder;
        this.target = id;
        this.handler = viewModel;
        this.payload = descriptor;
    }

}
