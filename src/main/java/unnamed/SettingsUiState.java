/*
 * Immutable snapshot of the settings screen's data with value semantics. equals compares all 14
 * fields in declaration order and stops at the first difference, and hashCode and toString cover
 * the same fields. Collections are stored as the references given, so the snapshot stays fixed
 * only if callers leave them unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
/**
 * Represents the UI state for Settings.
 */
public final class SettingsUiState {

	public final UpdateAvailability preferences;
	public final String versionName;
	public final boolean updateConfigured;
	public final Set hiddenSections;
	public final List sources;
	public final SyncFilter syncProgress;
	public final SmartModeSettings smart;
	public final Set selectedCountries;
	public final Set selectedLanguages;
	public final Set impliedLanguages;
	public final ParentalSettings parental;
	public final PairingState pairing;
	public final UpdateStatusValue updateState;
	public final long lastUpdateCheck;

	public SettingsUiState(UpdateAvailability preferences, String versionName, boolean updateConfigured, Set hiddenSections, List sources, SyncFilter syncProgress, SmartModeSettings smart, Set selectedCountries, Set selectedLanguages, Set impliedLanguages, ParentalSettings parental, PairingState pairing, UpdateStatusValue updateState, long lastUpdateCheck) {
		this.preferences = preferences;
		this.versionName = versionName;
		this.updateConfigured = updateConfigured;
		this.hiddenSections = hiddenSections;
		this.sources = sources;
		this.syncProgress = syncProgress;
		this.smart = smart;
		this.selectedCountries = selectedCountries;
		this.selectedLanguages = selectedLanguages;
		this.impliedLanguages = impliedLanguages;
		this.parental = parental;
		this.pairing = pairing;
		this.updateState = updateState;
		this.lastUpdateCheck = lastUpdateCheck;
	}

	/**
	 * updateConfigured and lastUpdateCheck are compared as primitives, and every other field goes
	 * through UiHelpers.equalsNullable.
	 */
	@Override public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SettingsUiState)) return false;
		if (!UiHelpers.equalsNullable(this.preferences, ((SettingsUiState) other).preferences)) return false;
		if (!UiHelpers.equalsNullable(this.versionName, ((SettingsUiState) other).versionName)) return false;
		if (this.updateConfigured != ((SettingsUiState) other).updateConfigured) return false;
		if (!UiHelpers.equalsNullable(this.hiddenSections, ((SettingsUiState) other).hiddenSections)) return false;
		if (!UiHelpers.equalsNullable(this.sources, ((SettingsUiState) other).sources)) return false;
		if (!UiHelpers.equalsNullable(this.syncProgress, ((SettingsUiState) other).syncProgress)) return false;
		if (!UiHelpers.equalsNullable(this.smart, ((SettingsUiState) other).smart)) return false;
		if (!UiHelpers.equalsNullable(this.selectedCountries, ((SettingsUiState) other).selectedCountries)) return false;
		if (!UiHelpers.equalsNullable(this.selectedLanguages, ((SettingsUiState) other).selectedLanguages)) return false;
		if (!UiHelpers.equalsNullable(this.impliedLanguages, ((SettingsUiState) other).impliedLanguages)) return false;
		if (!UiHelpers.equalsNullable(this.parental, ((SettingsUiState) other).parental)) return false;
		if (!UiHelpers.equalsNullable(this.pairing, ((SettingsUiState) other).pairing)) return false;
		if (!UiHelpers.equalsNullable(this.updateState, ((SettingsUiState) other).updateState)) return false;
		return this.lastUpdateCheck == ((SettingsUiState) other).lastUpdateCheck;
	}

	/**
	 * 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag hashes
	 * as a Boolean would.
	 */
	@Override public final int hashCode() {
		int n = this.updateConfigured ? 1231 : 1237;
		// Each field is chained as (field hash + running value) * 31, and the direct hashCode
		// calls need those fields non-null.
		int n4 = (DatabaseOpsKt.addStringHash(this.preferences.hashCode() * 31, 31, this.versionName) + n) * 31;
		n4 = (this.hiddenSections.hashCode() + n4) * 31;
		// sources is mixed in through DatabaseOpsKt.addListHash with the running value and the
		// multiplier 31.
		n4 = DatabaseOpsKt.addListHash(this.sources, n4, 31);
		n4 = (this.syncProgress.hashCode() + n4) * 31;
		n4 = (this.smart.hashCode() + n4) * 31;
		n4 = (this.selectedCountries.hashCode() + n4) * 31;
		n4 = (this.selectedLanguages.hashCode() + n4) * 31;
		n4 = (this.impliedLanguages.hashCode() + n4) * 31;
		n4 = (this.parental.hashCode() + n4) * 31;
		n4 = (this.pairing.hashCode() + n4) * 31;
		n4 = (this.updateState.hashCode() + n4) * 31;
		// The long is folded as Long.hashCode does, so 0x0000000100000005 gives 1 ^ 5 = 4, and it
		// is added without a final multiply.
		return n4 + (int)(this.lastUpdateCheck ^ this.lastUpdateCheck >>> 32);
	}

	/**
	 * Fields appear in declaration order, the same order equals checks them.
	 */
	@Override public final String toString() {
		return "SettingsUiState(preferences=" + this.preferences + ", versionName=" + this.versionName + ", updateConfigured=" + this.updateConfigured
				+ ", hiddenSections=" + this.hiddenSections + ", sources=" + this.sources + ", syncProgress=" + this.syncProgress + ", smart=" + this.smart
				+ ", selectedCountries=" + this.selectedCountries + ", selectedLanguages=" + this.selectedLanguages + ", impliedLanguages=" + this.impliedLanguages + ", parental="
				+ this.parental + ", pairing=" + this.pairing + ", updateState=" + this.updateState + ", lastUpdateCheck=" + this.lastUpdateCheck + ")";
	}
	
}
