package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

/**
 * Builds CountryCodeUtils' lazy lookup tables (split from the merged ProviderFactory, same kinds):
 * 17 the three-letter to two-letter code map, 18 the (search key of a country name, code) pairs,
 * longest name first.
 */
public final class CountryTables implements Function0 {
    public final int kind;

    public CountryTables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 17:
                Iterable<String> iterable = (Iterable) CountryCodeUtils.validCodes;
                ArrayList countryPairs = new ArrayList();
                for (String code : iterable) {
                    Set isoCodes = IsoCountries.codes;
                    code.getClass();
                    Object iso3Country;
                    try {
                        // Codes the locale builder rejects, or that have no ISO3 form,
                        // are skipped rather than failing the whole map.
                        Locale locale = new Locale.Builder().setRegion(code).build();
                        locale.getClass();
                        iso3Country = locale.getISO3Country();
                    } catch (Throwable th) {
                        iso3Country = new Result.Failure(th);
                    }
                    if (iso3Country instanceof Result.Failure) {
                        iso3Country = null;
                    }
                    // Pairs are the upper-cased ISO3 code with the original code, e.g.
                    // an empty ISO3 string yields no pair.
                    String iso3 = (String) iso3Country;
                    kotlin.Pair pair;
                    if (iso3 != null) {
                        if (iso3.length() <= 0) {
                            iso3 = null;
                        }
                        if (iso3 != null) {
                            String upperCase = iso3.toUpperCase(Locale.ROOT);
                            upperCase.getClass();
                            pair = new kotlin.Pair(upperCase, code);
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        countryPairs.add(pair);
                    }
                }
                return kotlin.collections.MapsKt.toMap(countryPairs);
            case 18:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = ((Set) CountryCodeUtils.validCodes).iterator();
                while (it.hasNext()) {
                    String code = (String) it.next();
                    Set isoCodes = IsoCountries.codes;
                    code.getClass();
                    Locale locale = new Locale.Builder().setRegion(code).build();
                    locale.getClass();
                    // Names that are empty or just echo the code are skipped, since
                    // getDisplayCountry returns the code when it knows no name.
                    String displayCountry = locale.getDisplayCountry(Locale.ENGLISH);
                    displayCountry.getClass();
                    if (displayCountry.length() > 0 && !displayCountry.equalsIgnoreCase(code)) {
                        linkedHashMap.put(TextNormalizer.toSearchKey(displayCountry), code);
                    }
                }
                // Aliases go in after the locale names, so an alias with the same
                // search key replaces that name's entry.
                Iterator aliases = CountryCodeUtils.countryNameAliases.entrySet().iterator();
                while (aliases.hasNext()) {
                    Map.Entry entry = (Map.Entry) aliases.next();
                    linkedHashMap.put(TextNormalizer.toSearchKey((String) entry.getKey()), (String) entry.getValue());
                }
                Set entrySet = linkedHashMap.entrySet();
                entrySet.getClass();
                Iterable entries = entrySet;
                ArrayList namePairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                Iterator entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    namePairs.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                }
                return kotlin.collections.CollectionsKt.sortedWith(namePairs, new SortComparator(11));
            default:
                throw new IllegalStateException("CountryTables kind " + this.kind);
        }
    }
}
