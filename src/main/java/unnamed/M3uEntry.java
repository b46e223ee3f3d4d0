/*
 * Immutable record of one entry read from an M3U playlist: display name and stream URL, duration,
 * tvg identity and logo, group and channel number, language and country, catchup settings,
 * per-stream HTTP headers, license fields and a map of further attributes. The short getters
 * expose some fields under other names. equals and hashCode cover every field in one fixed order,
 * and toString lists them all. EPISODE_PATTERN is a shared matcher for season and episode markers
 * in names.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class M3uEntry {

    public static final M3uEntryCompanion Companion = new M3uEntryCompanion();

    /**
     * The regex needs a word boundary, an S with one or two digits, optional whitespace, then an E
     * with one to three digits and a closing boundary, so it matches S01E05 and S1 E123 but not
     * S123E1 or S01E05x.
     */
    public static final NameMatchers EPISODE_PATTERN = new NameMatchers("\\bS\\d{1,2}\\s?E\\d{1,3}\\b", 0);

    /**
     * equals calls name and url directly, so neither may be null; the other text fields may be
     * null.
     */
    public final String name;

    public final String url;

    /**
     * Whole seconds as stored; equals compares it right after url.
     */
    public final int durationSeconds;

    public final String tvgId;

    public final String tvgName;

    public final String logoUrl;

    public final String groupTitle;

    /**
     * Boxed so that a missing channel number stays null rather than zero; a null value hashes as
     * 0.
     */
    public final Integer channelNumber;

    public final String language;

    public final String country;

    public final String catchupMode;

    public final int catchupDays;

    public final String catchupSource;

    public final String userAgent;

    public final String referer;

    public final String licenseType;

    public final String licenseKey;

    /**
     * Holds attributes with no dedicated field; it must be non-null, since equals and hashCode
     * call its own equals and hashCode, which work on map contents.
     */
    public final HashMap extras;

    /**
     * Keeps the extras map by reference, so later changes to the caller's map show up in this
     * entry and change its hash.
     */
    public M3uEntry(String name, String url, int durationSeconds, String tvgId, String tvgName, String logoUrl, String groupTitle, Integer channelNumber, String language, String country, String catchupMode, int catchupDays, String catchupSource, String userAgent, String referer, String licenseType, String licenseKey, HashMap extras) {
        this.name = name;
        this.url = url;
        this.durationSeconds = durationSeconds;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.logoUrl = logoUrl;
        this.groupTitle = groupTitle;
        this.channelNumber = channelNumber;
        this.language = language;
        this.country = country;
        this.catchupMode = catchupMode;
        this.catchupDays = catchupDays;
        this.catchupSource = catchupSource;
        this.userAgent = userAgent;
        this.referer = referer;
        this.licenseType = licenseType;
        this.licenseKey = licenseKey;
        this.extras = extras;
    }

    // The names the M3U import loop (ContentParser) reads these fields by.
    public final String getTitle() { return name; }

    /**
     * Seconds, not milliseconds, exactly as held in durationSeconds.
     */
    public final int getDuration() { return durationSeconds; }

    public final String getLogo() { return logoUrl; }

    public final String getCatchupType() { return catchupMode; }

    /** The tvg-country attribute. */
    public final String getKind() { return country; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof M3uEntry)) {
            return false;
        }
        M3uEntry m3uEntry = (M3uEntry) obj;
        // The non-null fields and the int go first, so most unequal entries return before the
        // nullable attributes are compared.
        if (!this.name.equals(m3uEntry.name) || !this.url.equals(m3uEntry.url) || this.durationSeconds != m3uEntry.durationSeconds) {
            return false;
        }
        if (!UiHelpers.areEqual(this.tvgId, m3uEntry.tvgId)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.tvgName, m3uEntry.tvgName)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.logoUrl, m3uEntry.logoUrl)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.groupTitle, m3uEntry.groupTitle)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.channelNumber, m3uEntry.channelNumber)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.language, m3uEntry.language)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.country, m3uEntry.country)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.catchupMode, m3uEntry.catchupMode)) {
            return false;
        }
        if (this.catchupDays != m3uEntry.catchupDays) {
            return false;
        }
        if (!UiHelpers.areEqual(this.catchupSource, m3uEntry.catchupSource)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.userAgent, m3uEntry.userAgent)) {
            return false;
        }
        if (!UiHelpers.areEqual(this.referer, m3uEntry.referer)) {
            return false;
        }
        // The check is inverted at the end: equal licenseType leads on to licenseKey and then
        // extras, and any mismatch returns false.
        if (UiHelpers.areEqual(this.licenseType, m3uEntry.licenseType)) {
            return UiHelpers.areEqual(this.licenseKey, m3uEntry.licenseKey) && this.extras.equals(m3uEntry.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, with a null
        // field adding 0; the field order follows equals.
        int result = (DatabaseOpsKt.hashWithString(this.name.hashCode() * 31, 31, this.url) + this.durationSeconds) * 31;
        String tvgId = this.tvgId;
        result = (result + (tvgId == null ? 0 : tvgId.hashCode())) * 31;
        String tvgName = this.tvgName;
        result = (result + (tvgName == null ? 0 : tvgName.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        result = (result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        String groupTitle = this.groupTitle;
        result = (result + (groupTitle == null ? 0 : groupTitle.hashCode())) * 31;
        Integer channelNumber = this.channelNumber;
        result = (result + (channelNumber == null ? 0 : channelNumber.hashCode())) * 31;
        String language = this.language;
        result = (result + (language == null ? 0 : language.hashCode())) * 31;
        String country = this.country;
        result = (result + (country == null ? 0 : country.hashCode())) * 31;
        String catchupMode = this.catchupMode;
        // catchupDays is folded into this same statement, between catchupMode and catchupSource,
        // which keeps the equals order.
        result = ((result + (catchupMode == null ? 0 : catchupMode.hashCode())) * 31 + this.catchupDays) * 31;
        String catchupSource = this.catchupSource;
        result = (result + (catchupSource == null ? 0 : catchupSource.hashCode())) * 31;
        String userAgent = this.userAgent;
        result = (result + (userAgent == null ? 0 : userAgent.hashCode())) * 31;
        String referer = this.referer;
        result = (result + (referer == null ? 0 : referer.hashCode())) * 31;
        String licenseType = this.licenseType;
        result = (result + (licenseType == null ? 0 : licenseType.hashCode())) * 31;
        String licenseKey = this.licenseKey;
        result = (result + (licenseKey != null ? licenseKey.hashCode() : 0)) * 31;
        // extras is added last, with no further multiply.
        return this.extras.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The output reads M3uEntry(name=..., url=..., durationSeconds=..., ...) and ends with
        // extras; fields appended directly print a null value as the text null.
        StringBuilder builder = LayoutUtils.startBuilder("M3uEntry(name=", this.name, ", url=", this.url, ", durationSeconds=");
        builder.append(this.durationSeconds);
        builder.append(", tvgId=");
        builder.append(this.tvgId);
        builder.append(", tvgName=");
        DatabaseOpsKt.appendPair(builder, this.tvgName, ", logoUrl=", this.logoUrl, ", groupTitle=");
        builder.append(this.groupTitle);
        builder.append(", channelNumber=");
        builder.append(this.channelNumber);
        builder.append(", language=");
        DatabaseOpsKt.appendPair(builder, this.language, ", country=", this.country, ", catchupMode=");
        builder.append(this.catchupMode);
        builder.append(", catchupDays=");
        builder.append(this.catchupDays);
        builder.append(", catchupSource=");
        DatabaseOpsKt.appendPair(builder, this.catchupSource, ", userAgent=", this.userAgent, ", referer=");
        DatabaseOpsKt.appendPair(builder, this.referer, ", licenseType=", this.licenseType, ", licenseKey=");
        builder.append(this.licenseKey);
        builder.append(", extras=");
        builder.append(this.extras);
        builder.append(")");
        return builder.toString();
    }
}
