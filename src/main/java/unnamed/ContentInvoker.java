package unnamed;

public final class ContentInvoker implements SuspendFunction2 {

    public final String name;

    public final String alias;

    public final Action icon;

    public final Modifier layout;

    public final ContentStyle style;

    public final Integer badgeCount;

    public final String subtitle;

    public final String tooltip;

    public final Float weight;

    public final String contentDescription;

    public final String testTag;

    public final boolean enabled;

    public final boolean selected;

    public final boolean checked;

    public final int index;

    public final String group;

    public final boolean visible;

    public final Action onClick;

    public final Action onLongClick;

    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    public ContentInvoker(
            String name,
            String alias,
            Action icon,
            Modifier layout,
            ContentStyle style,
            Integer badgeCount,
            String subtitle,
            String tooltip,
            Float weight,
            String contentDescription,
            String testTag,
            boolean enabled,
            boolean selected,
            boolean checked,
            int index,
            String group,
            boolean visible,
            Action onClick,
            Action onLongClick,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        super();
        this.name = name;
        this.alias = alias;
        this.icon = icon;
        this.layout = layout;
        this.style = style;
        this.badgeCount = badgeCount;
        this.subtitle = subtitle;
        this.tooltip = tooltip;
        this.weight = weight;
        this.contentDescription = contentDescription;
        this.testTag = testTag;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.index = index;
        this.group = group;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        Composer nullableComposer = (Composer) composer;
        int i = ((Integer) changed).intValue();

        int updateChangedFlags = AnimationRunner.updateChangedFlags(changedFlags | 1);

        int changedFlagsFinal = updateChangedFlags;
        int updateChangedFlags2 = AnimationRunner.updateChangedFlags(changedFlags2);

        String groupFinal = group;
        Action onLongClickFinal = onLongClick;
        boolean visibleFinal = visible;

        String testTagFinal = testTag;

        String nameFinal = name;

        String aliasFinal = alias;

        Action iconFinal = icon;

        Modifier layoutFinal = layout;

        ContentStyle styleFinal = style;

        Integer badgeCountFinal = badgeCount;

        boolean enabledFinal = enabled;

        String subtitleFinal = subtitle;

        Action onClickFinal = onClick;

        String tooltipFinal = tooltip;

        boolean checkedFinal = checked;

        int defaultsFinal = defaultFlags;

        int changedFlagsFinal2 = changedFlagsFinal;

        int updateChangedFlags3 = updateChangedFlags2;
        ButtonComposables.Button(
                nameFinal,
                aliasFinal,
                iconFinal,
                layoutFinal,
                styleFinal,
                badgeCountFinal,
                subtitleFinal,
                tooltipFinal,
                weight,
                contentDescription,
                testTagFinal,
                enabledFinal,
                selected,
                checkedFinal,
                index,
                groupFinal,
                visibleFinal,
                onClickFinal,
                onLongClickFinal,
                nullableComposer,
                changedFlagsFinal2,
                updateChangedFlags3,
                defaultsFinal
        );
        return Unit.INSTANCE;
    }
}
