/*
 * Combines six inputs into one SettingsUiState. invoke builds a fresh instance bound to the given
 * continuation, copies the five values into its fields and runs invokeSuspend at once.
 * invokeSuspend reads those fields back, unpacks the rule pair and the update triple, and
 * assembles the state together with the current string value of the state holder. The fields must
 * be set before invokeSuspend runs, since it reads them without checks.
 */
package unnamed;

import java.util.List;

public final class ConfigLoader extends SuspendBlock implements SuspendFunction6
{
	public final StateSource stateHolder;

	public final PermissionChecker source;

	public final ArrangementKind sink;

	/**
	 * first to fifth hold the inputs of one invoke call for its own invokeSuspend. Each call uses
	 * a new instance, so separate calls never share these fields.
	 */
	public UpdateAvailability first;

	public CategoryRule second;

	public ValueTriple third;

	public RegionSelection fourth;

	public SmartModeSettings fifth;

	public ConfigLoader( StateSource stateHolder,  PermissionChecker permissionChecker,  ArrangementKind arrangementKind,  Continuation2 continuation2)
	{
		super( 6,  continuation2);
		this.stateHolder = stateHolder;
		this.source = permissionChecker;
		this.sink = arrangementKind;
	}

	@Override
	public final Object invoke( Object obj,  Object obj2,  Object obj3,  Object obj4,  Object obj5,  Object obj6)
	{
		 UpdateAvailability updateAvailability = ( UpdateAvailability) obj;
		 CategoryRule categoryRule = ( CategoryRule) obj2;
		 ValueTriple updateTriple = ( ValueTriple) obj3;
		 RegionSelection regionSelection = ( RegionSelection) obj4;
		 SmartModeSettings smartModeSettings = ( SmartModeSettings) obj5;
		 Continuation2 continuation2 = ( Continuation2) obj6;
		PermissionChecker permissionChecker = this.source;
		ArrangementKind arrangementKind = this.sink;
		 ConfigLoader configLoader = new ConfigLoader( this.stateHolder,  permissionChecker,  arrangementKind,  continuation2);
		configLoader.first = updateAvailability;
		configLoader.second = categoryRule;
		configLoader.third = updateTriple;
		configLoader.fourth = regionSelection;
		configLoader.fifth = smartModeSettings;
		return configLoader.invokeSuspend( UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend( Object obj)
	{
		UpdateAvailability updateAvailability = this.first;
		CategoryRule categoryRule = this.second;
		ValueTriple updateTriple = this.third;
		RegionSelection regionSelection = this.fourth;
		SmartModeSettings smartModeSettings = this.fifth;
		ResultSupport.checkResult( obj);
		// categoryRule is unpacked as a list and a SyncFilter, and the triple as a result, a
		// status and a number widened to long. A mismatched element type fails with
		// ClassCastException.
		List list = ( List) categoryRule.first;
		SyncFilter syncFilter = ( SyncFilter) categoryRule.second;
		UpdateCheckResult updateCheckResult = ( UpdateCheckResult) updateTriple.first;
		UpdateStatusValue updateStatusValue = ( UpdateStatusValue) updateTriple.second;
		long longValue = (( Number) updateTriple.third).longValue();
		// Languages are derived from the selected countries unless chosen explicitly.
		return new SettingsUiState( updateAvailability,  ( String) (( StateSourceImpl) this.stateHolder).valueState.getValue(),  !StringUtils.isBlank( "https://updates.example/version.json"),  AppUtilsKt.fallbackWhenEmpty( new LinkedStringSet()),  list,  syncFilter,  smartModeSettings,  regionSelection.countries,  regionSelection.languages,  regionSelection.languages.isEmpty() ? CountryLanguageMap.languagesForCountries( regionSelection.countries) : DefaultSets.defaultSet,  regionSelection.filterOptions,  updateCheckResult,  updateStatusValue,  longValue);
	}
}
