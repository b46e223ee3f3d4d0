/*
 * Maps two-letter upper-case country codes to sets of lower-case language codes, and answers which
 * languages a set of countries implies. The static block builds one CategoryRule per country and
 * hands all of them to CategoryRule.mapOf, whose result is stored in countryLanguages and also
 * published as languagesByCountry. languagesForCountries reads that map on each call and never
 * changes it. The map is filled during class initialisation, so any lookup sees the complete
 * table.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;

/**
 * Map of country codes to commonly spoken languages in that country.
 */
public abstract class CountryLanguageMap {

	/**
	 * Keyed by upper-case country codes such as "CH". Each value is a Set of language codes whose
	 * iteration order sets the order in results. Countries missing from the table have no entry,
	 * and they contribute nothing to a lookup.
	 */
	public static final Map countryLanguages;

	/**
	 * Returns the union of languages for the given country codes in first-seen order. Countries
	 * are visited in the input set's iteration order, and each country's languages in their stored
	 * order. An empty input yields an empty set, and a null input or a null element throws
	 * NullPointerException.
	 */
	public static LinkedHashSet languagesForCountries(Set iterable) {
		LinkedHashSet linkedHashSet = new LinkedHashSet();
		// The cast is unchecked, so an element that is not a String fails with ClassCastException
		// when it is taken from the loop.
		for (String string : (Iterable<String>) iterable) {
			// Locale.ROOT keeps the upper-casing independent of the device locale, so "ch" and
			// "Ch" both match the "CH" key.
			String code = string.toUpperCase(Locale.ROOT);
			Set languages = (Set) CountryLanguageMap.countryLanguages.get(code);
			// An unknown code maps to an empty set rather than failing, so {"XX"} gives an empty
			// result.
			if (languages == null) {
				languages = EmptySet.INSTANCE;
			}
			// The LinkedHashSet drops repeats: {"CA", "FR"} yields [en, fr], because France's "fr"
			// is already present from Canada.
			CollectionUtils2.addAll(linkedHashSet, (Iterable) languages);
		}
		// A new set is built on every call, so callers can modify it without touching the table.
		return linkedHashSet;
	}

	static {
		// Each entry pairs a country key with its language set. Single-language countries use
		// AppUtilsKt.toSingletonSet and multi-language ones use ArraysKt.toSet, which keeps the
		// array order.
		Set set = AppUtilsKt.toSingletonSet("en");
		CategoryRule categoryRule = new CategoryRule("US", set);
		Set set2 = AppUtilsKt.toSingletonSet("en");
		CategoryRule categoryRule2 = new CategoryRule("GB", set2);
		Set set3 = AppUtilsKt.toSingletonSet("en");
		CategoryRule categoryRule3 = new CategoryRule("IE", set3);
		Set set4 = AppUtilsKt.toSingletonSet("en");
		CategoryRule categoryRule4 = new CategoryRule("AU", set4);
		Set set5 = AppUtilsKt.toSingletonSet("en");
		CategoryRule categoryRule5 = new CategoryRule("NZ", set5);
		// Multi-language entries list their languages in the order results report them, so Canada
		// yields en before fr.
		Set set6 = ArraysKt.toSet(new String[] { "en", "fr" });
		CategoryRule categoryRule6 = new CategoryRule("CA", set6);
		Set set7 = ArraysKt.toSet(new String[] { "nl", "fr" });
		CategoryRule categoryRule7 = new CategoryRule("BE", set7);
		// Switzerland yields three languages, in the order de, fr, it.
		Set set8 = ArraysKt.toSet(new String[] { "de", "fr", "it" });
		CategoryRule categoryRule8 = new CategoryRule("CH", set8);
		Set set9 = AppUtilsKt.toSingletonSet("fr");
		CategoryRule categoryRule9 = new CategoryRule("FR", set9);
		Set set10 = AppUtilsKt.toSingletonSet("de");
		CategoryRule categoryRule10 = new CategoryRule("DE", set10);
		Set set11 = AppUtilsKt.toSingletonSet("de");
		CategoryRule categoryRule11 = new CategoryRule("AT", set11);
		Set set12 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule12 = new CategoryRule("ES", set12);
		Set set13 = AppUtilsKt.toSingletonSet("pt");
		CategoryRule categoryRule13 = new CategoryRule("PT", set13);
		Set set14 = AppUtilsKt.toSingletonSet("it");
		CategoryRule categoryRule14 = new CategoryRule("IT", set14);
		Set set15 = AppUtilsKt.toSingletonSet("nl");
		CategoryRule categoryRule15 = new CategoryRule("NL", set15);
		Set set16 = AppUtilsKt.toSingletonSet("pl");
		CategoryRule categoryRule16 = new CategoryRule("PL", set16);
		Set set17 = AppUtilsKt.toSingletonSet("ro");
		CategoryRule categoryRule17 = new CategoryRule("RO", set17);
		Set set18 = AppUtilsKt.toSingletonSet("el");
		CategoryRule categoryRule18 = new CategoryRule("GR", set18);
		Set set19 = AppUtilsKt.toSingletonSet("tr");
		CategoryRule categoryRule19 = new CategoryRule("TR", set19);
		Set set20 = AppUtilsKt.toSingletonSet("ru");
		CategoryRule categoryRule20 = new CategoryRule("RU", set20);
		// UA lists uk ahead of ru, so {"UA", "RU"} with UA visited first returns [uk, ru].
		Set set21 = ArraysKt.toSet(new String[] { "uk", "ru" });
		CategoryRule categoryRule21 = new CategoryRule("UA", set21);
		Set set22 = AppUtilsKt.toSingletonSet("cs");
		CategoryRule categoryRule22 = new CategoryRule("CZ", set22);
		Set set23 = AppUtilsKt.toSingletonSet("sk");
		CategoryRule categoryRule23 = new CategoryRule("SK", set23);
		Set set24 = AppUtilsKt.toSingletonSet("hu");
		CategoryRule categoryRule24 = new CategoryRule("HU", set24);
		Set set25 = AppUtilsKt.toSingletonSet("bg");
		CategoryRule categoryRule25 = new CategoryRule("BG", set25);
		Set set26 = AppUtilsKt.toSingletonSet("hr");
		CategoryRule categoryRule26 = new CategoryRule("HR", set26);
		Set set27 = AppUtilsKt.toSingletonSet("sr");
		CategoryRule categoryRule27 = new CategoryRule("RS", set27);
		Set set28 = AppUtilsKt.toSingletonSet("sl");
		CategoryRule categoryRule28 = new CategoryRule("SI", set28);
		Set set29 = AppUtilsKt.toSingletonSet("sq");
		CategoryRule categoryRule29 = new CategoryRule("AL", set29);
		Set set30 = AppUtilsKt.toSingletonSet("mk");
		CategoryRule categoryRule30 = new CategoryRule("MK", set30);
		Set set31 = AppUtilsKt.toSingletonSet("sv");
		CategoryRule categoryRule31 = new CategoryRule("SE", set31);
		Set set32 = AppUtilsKt.toSingletonSet("no");
		CategoryRule categoryRule32 = new CategoryRule("NO", set32);
		Set set33 = AppUtilsKt.toSingletonSet("da");
		CategoryRule categoryRule33 = new CategoryRule("DK", set33);
		Set set34 = AppUtilsKt.toSingletonSet("fi");
		CategoryRule categoryRule34 = new CategoryRule("FI", set34);
		Set set35 = AppUtilsKt.toSingletonSet("is");
		CategoryRule categoryRule35 = new CategoryRule("IS", set35);
		Set set36 = AppUtilsKt.toSingletonSet("et");
		CategoryRule categoryRule36 = new CategoryRule("EE", set36);
		Set set37 = AppUtilsKt.toSingletonSet("lv");
		CategoryRule categoryRule37 = new CategoryRule("LV", set37);
		Set set38 = AppUtilsKt.toSingletonSet("lt");
		CategoryRule categoryRule38 = new CategoryRule("LT", set38);
		// Languages repeat across countries, for example pt for both PT and BR and es for ES and
		// several other entries, and languagesForCountries collapses these repeats.
		Set set39 = AppUtilsKt.toSingletonSet("pt");
		CategoryRule categoryRule39 = new CategoryRule("BR", set39);
		Set set40 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule40 = new CategoryRule("MX", set40);
		Set set41 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule41 = new CategoryRule("AR", set41);
		Set set42 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule42 = new CategoryRule("CL", set42);
		Set set43 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule43 = new CategoryRule("CO", set43);
		Set set44 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule44 = new CategoryRule("PE", set44);
		Set set45 = AppUtilsKt.toSingletonSet("es");
		CategoryRule categoryRule45 = new CategoryRule("VE", set45);
		Set set46 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule46 = new CategoryRule("SA", set46);
		Set set47 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule47 = new CategoryRule("AE", set47);
		Set set48 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule48 = new CategoryRule("EG", set48);
		Set set49 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule49 = new CategoryRule("MA", set49);
		Set set50 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule50 = new CategoryRule("DZ", set50);
		Set set51 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule51 = new CategoryRule("TN", set51);
		Set set52 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule52 = new CategoryRule("IQ", set52);
		Set set53 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule53 = new CategoryRule("JO", set53);
		Set set54 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule54 = new CategoryRule("LB", set54);
		Set set55 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule55 = new CategoryRule("KW", set55);
		Set set56 = AppUtilsKt.toSingletonSet("ar");
		CategoryRule categoryRule56 = new CategoryRule("QA", set56);
		Set set57 = AppUtilsKt.toSingletonSet("he");
		CategoryRule categoryRule57 = new CategoryRule("IL", set57);
		Set set58 = AppUtilsKt.toSingletonSet("fa");
		CategoryRule categoryRule58 = new CategoryRule("IR", set58);
		// IN has the largest set, eight languages. Querying {"IN", "BD"} gives those eight with no
		// second bn, because bn is already in IN's set.
		Set set59 = ArraysKt.toSet(new String[] { "hi", "ta", "te", "ml", "kn", "mr", "pa", "bn" });
		CategoryRule categoryRule59 = new CategoryRule("IN", set59);
		Set set60 = AppUtilsKt.toSingletonSet("ur");
		CategoryRule categoryRule60 = new CategoryRule("PK", set60);
		Set set61 = AppUtilsKt.toSingletonSet("bn");
		CategoryRule categoryRule61 = new CategoryRule("BD", set61);
		Set set62 = AppUtilsKt.toSingletonSet("zh");
		CategoryRule categoryRule62 = new CategoryRule("CN", set62);
		Set set63 = AppUtilsKt.toSingletonSet("zh");
		CategoryRule categoryRule63 = new CategoryRule("TW", set63);
		Set set64 = AppUtilsKt.toSingletonSet("zh");
		CategoryRule categoryRule64 = new CategoryRule("HK", set64);
		Set set65 = AppUtilsKt.toSingletonSet("ja");
		CategoryRule categoryRule65 = new CategoryRule("JP", set65);
		Set set66 = AppUtilsKt.toSingletonSet("ko");
		CategoryRule categoryRule66 = new CategoryRule("KR", set66);
		Set set67 = AppUtilsKt.toSingletonSet("th");
		CategoryRule categoryRule67 = new CategoryRule("TH", set67);
		Set set68 = AppUtilsKt.toSingletonSet("vi");
		CategoryRule categoryRule68 = new CategoryRule("VN", set68);
		Set set69 = AppUtilsKt.toSingletonSet("ms");
		CategoryRule categoryRule69 = new CategoryRule("ID", set69);
		Set set70 = AppUtilsKt.toSingletonSet("ms");
		CategoryRule categoryRule70 = new CategoryRule("MY", set70);
		// PH and KE list a local language before en, while ZA lists en first, and that order
		// carries into results.
		Set set71 = ArraysKt.toSet(new String[] { "tl", "en" });
		CategoryRule categoryRule71 = new CategoryRule("PH", set71);
		Set set72 = ArraysKt.toSet(new String[] { "en", "af" });
		CategoryRule categoryRule72 = new CategoryRule("ZA", set72);
		Set set73 = AppUtilsKt.toSingletonSet("en");
		CategoryRule categoryRule73 = new CategoryRule("NG", set73);
		Set set74 = ArraysKt.toSet(new String[] { "sw", "en" });
		CategoryRule categoryRule74 = new CategoryRule("KE", set74);
		Set set75 = AppUtilsKt.toSingletonSet("am");
		CategoryRule categoryRule75 = new CategoryRule("ET", set75);
		// All 75 rules go to CategoryRule.mapOf in one call, and every lookup reads the resulting
		// Map. Adding a country means creating another rule above and appending it to this
		// argument list.
		countryLanguages = CategoryRule.mapOf(categoryRule, categoryRule2, categoryRule3, categoryRule4, categoryRule5,
				categoryRule6, categoryRule7, categoryRule8, categoryRule9, categoryRule10, categoryRule11, categoryRule12, categoryRule13,
				categoryRule14, categoryRule15, categoryRule16, categoryRule17, categoryRule18, categoryRule19, categoryRule20, categoryRule21,
				categoryRule22, categoryRule23, categoryRule24, categoryRule25, categoryRule26, categoryRule27, categoryRule28, categoryRule29,
				categoryRule30, categoryRule31, categoryRule32, categoryRule33, categoryRule34, categoryRule35, categoryRule36, categoryRule37,
				categoryRule38, categoryRule39, categoryRule40, categoryRule41, categoryRule42, categoryRule43, categoryRule44, categoryRule45,
				categoryRule46, categoryRule47, categoryRule48, categoryRule49, categoryRule50, categoryRule51, categoryRule52, categoryRule53,
				categoryRule54, categoryRule55, categoryRule56, categoryRule57, categoryRule58, categoryRule59, categoryRule60, categoryRule61,
				categoryRule62, categoryRule63, categoryRule64, categoryRule65, categoryRule66, categoryRule67, categoryRule68, categoryRule69,
				categoryRule70, categoryRule71, categoryRule72, categoryRule73, categoryRule74, categoryRule75);
	}

	/** countryLanguages under the name MultiStepSuspendFn reads (declared after the static block, which fills it). */
	public static final Map languagesByCountry = countryLanguages;
}
