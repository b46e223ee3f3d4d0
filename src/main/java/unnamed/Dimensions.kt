package unnamed

/**
 * The app's layout sizes in dp, as plain floats so Java composables can read them. ResponsiveTheme
 * builds one per screen size from the 960x540 dp baseline in [DEFAULT]: horizontal sizes follow
 * [scaleX], vertical ones [scaleY], and sizes that keep their proportions the smaller [scale].
 * Kotlin code reads them as Dp through [ThemeDimensions].
 */
class Dimensions(
    /** Horizontal screen margin. */
    @JvmField val gutter: Float,
    /** Top screen margin. */
    @JvmField val top: Float,
    @JvmField val spaceXs: Float,
    @JvmField val spaceSmall: Float,
    @JvmField val spaceMedium: Float,
    @JvmField val spaceLarge: Float,
    @JvmField val spaceXl: Float,
    @JvmField val spaceXxl: Float,
    @JvmField val cornerRadius: Float,
    /** Corner radius of pill-shaped controls (half of [controlHeight]). */
    @JvmField val pillRadius: Float,
    /** Portrait poster, 2:3. */
    @JvmField val posterWidth: Float,
    @JvmField val posterHeight: Float,
    @JvmField val rowGap: Float,
    /** Landscape card, 16:9. */
    @JvmField val cardWidth: Float,
    @JvmField val cardHeight: Float,
    @JvmField val tileWidth: Float,
    @JvmField val tileHeight: Float,
    @JvmField val logoSize: Float,
    @JvmField val logoSmall: Float,
    @JvmField val heroHeight: Float,
    @JvmField val detailHeaderHeight: Float,
    @JvmField val railHeight: Float,
    @JvmField val panelWidth: Float,
    @JvmField val channelRowHeight: Float,
    @JvmField val iconSize: Float,
    @JvmField val iconSmall: Float,
    @JvmField val programmeRowHeight: Float,
    @JvmField val radiusSmall: Float,
    @JvmField val radiusMedium: Float,
    @JvmField val radiusLarge: Float,
    /** Width of the focus outline. */
    @JvmField val focusBorder: Float,
    /** Width of the collapsed side spine. */
    @JvmField val spineWidth: Float,
    /** Width of the spine while it has focus. */
    @JvmField val spineExpandedWidth: Float,
    @JvmField val progressHeight: Float,
    @JvmField val controlHeight: Float,
    @JvmField val chipHeight: Float,
    @JvmField val headerHeight: Float,
    @JvmField val sidePanelWidth: Float,
    @JvmField val dialogWidth: Float,
    @JvmField val dialogMaxHeight: Float,
    @JvmField val formWidth: Float,
    @JvmField val qrSize: Float,
    @JvmField val avatarSize: Float,
    @JvmField val thumbnailWidth: Float,
    /** Channel column of the guide. */
    @JvmField val guideChannelWidth: Float,
    @JvmField val clockUnit: Float,
    @JvmField val categoriesWidth: Float,
    @JvmField val groupsWidth: Float,
    @JvmField val detailPanelWidth: Float,
    /** Height of one guide row. */
    @JvmField val guideRowHeight: Float,
    @JvmField val listRowHeight: Float,
    /** Height of the guide's time ruler. */
    @JvmField val guideRulerHeight: Float,
    /** Width of half an hour in the guide. */
    @JvmField val guideHalfHourWidth: Float,
    @JvmField val playerBarHeight: Float,
    @JvmField val badgeWidth: Float,
    @JvmField val voiceButtonSize: Float,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val scale: Float,
) {
    /** Width of a page's text column (PairingContent's notes and progress bar). */
    @JvmField val textWidth: Float = formWidth

    /** Gap between the lines of a column (PairingContent's address and PIN). */
    @JvmField val columnGap: Float = spaceSmall

    /** Gap between the buttons of a row (ComposeContentLambda's Favorites actions row). */
    @JvmField val spacing: Float = spaceMedium

    /** Inset of the detail page header's text block (EpisodeListContent's header). */
    @JvmField val headerPadding: Float = spaceMedium

    /** Horizontal inset of a screen's bars (ScreenContentLambda3's Favorites undo bar): the gutter. */
    @JvmField val screenPadding: Float = gutter

    /** Inner padding of a dialog card (ContentDialogs). */
    @JvmField val dialogPadding: Float = spaceXl

    @JvmField val dialogCornerRadius: Float = radiusLarge

    /** Gap between the lines of a dialog's body, and the hint's side padding. */
    @JvmField val contentSpacing: Float = spaceSmall

    /** Gap between a dialog's title, body and buttons. */
    @JvmField val sectionSpacing: Float = spaceLarge

    @JvmField val hintCornerRadius: Float = radiusSmall

    @JvmField val hintVerticalPadding: Float = spaceXs

    /** Detail's episode list (EpisodeListContent case 1): the side inset of its "No episodes listed" note, and the gap
     *  under that note's heading. */
    @JvmField val contentPadding: Float = spaceMedium
    @JvmField val spacingSmall: Float = spaceSmall

    /** The languages page (AppUtils2.languagesScreen): its top margin, the gaps between buttons and tiles, inside a
     *  tile, above the grid, and below it. */
    @JvmField val topPadding: Float = top
    @JvmField val itemGap: Float = spaceMedium
    @JvmField val smallGap: Float = spaceSmall
    @JvmField val sectionGap: Float = spaceLarge
    @JvmField val bottomPadding: Float = spaceXl

    companion object {
        /** The sizes at the 960x540 dp baseline (scale 1). */
        @JvmField
        val DEFAULT = Dimensions(
            48f, 20f, 4f, 8f, 14f, 20f, 30f, 48f, 12f, 22f, 124f, 186f, 38f, 226f, 127f, 210f, 92f, 58f,
            38f, 228f, 254f, 178f, 260f, 58f, 24f, 22f, 78f, 8f, 12f, 18f, 2f, 72f, 220f, 4f, 44f, 38f,
            48f, 340f, 680f, 380f, 540f, 200f, 128f, 92f, 176f, 26f, 160f, 158f, 196f, 54f, 50f, 34f,
            168f, 86f, 90f, 104f, 1f, 1f, 1f,
        )
    }
}
