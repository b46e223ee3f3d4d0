/*
 * Turns a pair of inputs into a derived UI value, with one computation per caseIndex. b casts its
 * three arguments and stores the first two as input and argument on a new MultiStepSuspendFn,
 * tagged with a case number and a count of 3. It then returns what that object's invokeSuspend
 * gives for Unit. invokeSuspend here reads this object's own input and argument, which must be set
 * before it runs, and builds a pair, a filtered chip or option list, grouped channel rows, a
 * checked genre or status flags.
 */
package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * MultiStepSuspendFn's cases 0 to 3, 5 to 9, 11 and 12 (default), whose types exist nowhere in the tree; this file
 * stays out of the build (README): ListingState, ChannelCatalog, CountryEntry, SortKeys, GenreSelectItem, SyncState's
 * timestamp/stale, LanguageEntry, ConnectionState, SyncStatus, SettingsHolder, PreferenceState. Nothing built makes them.
 */
final class MultiStepSuspendFnParked {
    /**
     * First value of the pair; each case casts it to its own type, so a value of another type
     * throws ClassCastException in invokeSuspend.
     */
    public Object input;
    /**
     * Second value of the pair, cast per case like input. Cases 2, 7, 8, 9 and the default read a
     * field or method of it with no null check, so null there throws NullPointerException.
     */
    public Object argument;
    /**
     * Selects the branch in both b and invokeSuspend; values other than 0 to 3, 5 to 9 and 11
     * reach the default branch, which treats the pair as a list and a PreferenceState.
     */
    public int caseIndex;

    /**
     * Branches differ only in their casts and the case number passed on. A new MultiStepSuspendFn
     * per call keeps calls from sharing input or argument, and the third argument must be an ln0,
     * used as the completion.
     */
    public final Object b(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                ListingState listing = (ListingState) first;
                Map map = (Map) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 0);
                fn.input = listing;
                fn.argument = map;
                return fn.invokeSuspend(unit);
            }
            case 1: {
                ChannelCatalog catalog = (ChannelCatalog) first;
                String groupId = (String) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 1);
                fn.input = catalog;
                fn.argument = groupId;
                return fn.invokeSuspend(unit);
            }
            case 2: {
                List entries = (List) first;
                ChannelFilter filter = (ChannelFilter) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 2);
                fn.input = entries;
                fn.argument = filter;
                return fn.invokeSuspend(unit);
            }
            case 3: {
                List channels = (List) first;
                Map counts = (Map) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 3);
                fn.input = channels;
                fn.argument = counts;
                return fn.invokeSuspend(unit);
            }
            case 5: {
                List genres = (List) first;
                GenreSelectItem current = (GenreSelectItem) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 5);
                fn.input = genres;
                fn.argument = current;
                return fn.invokeSuspend(unit);
            }
            case 6: {
                SyncState state = (SyncState) first;
                LanguageFilter languages = (LanguageFilter) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 6);
                fn.input = state;
                fn.argument = languages;
                return fn.invokeSuspend(unit);
            }
            case 7: {
                List entries = (List) first;
                LanguageFilter filter = (LanguageFilter) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 7);
                fn.input = entries;
                fn.argument = filter;
                return fn.invokeSuspend(unit);
            }
            case 8: {
                PlaybackState playback = (PlaybackState) first;
                ConnectionState connection = (ConnectionState) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 8);
                fn.input = playback;
                fn.argument = connection;
                return fn.invokeSuspend(unit);
            }
            case 9: {
                SyncState state = (SyncState) first;
                UpdateAvailability update = (UpdateAvailability) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 9);
                fn.input = state;
                fn.argument = update;
                return fn.invokeSuspend(unit);
            }
            case 11: {
                Set set = (Set) first;
                SettingsHolder settings = (SettingsHolder) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 11);
                fn.input = set;
                fn.argument = settings;
                return fn.invokeSuspend(unit);
            }
            // Catches every other caseIndex, 4 and 10 included, and always tags the new object
            // with 12, so the number passed on can differ from this object's caseIndex.
            default: {
                List list = (List) first;
                PreferenceState preferences = (PreferenceState) second;
                ln0 completion = (ln0) third;
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 12);
                fn.input = list;
                fn.argument = preferences;
                return fn.invokeSuspend(unit);
            }
        }
    }

    /**
     * Computes the result synchronously from input and argument; result is handed to iv1.d0 at the
     * start of each branch and is not otherwise used.
     */
    public final Object invokeSuspend(Object result) {
        GenreSelectItem selectedGenre = null;
        Object outcome = null;
        // matched starts false and is also the fallback value in cases 6 and 8, so those yield
        // false unless their own condition holds.
        boolean matched = false;
        switch (caseIndex) {
            case 0: {
                ListingState listing = (ListingState) this.input;
                Map map = (Map) this.argument;
                iv1.d0(result);
                return new zi3(listing, map);
            }
            case 1: {
                ChannelCatalog catalog = (ChannelCatalog) this.input;
                String groupId = (String) this.argument;
                iv1.d0(result);
                search: {
                    // The group is kept when o92.m returns true for groupId and "__all__", or for
                    // some channel id and groupId; a null or empty channel list leaves matched
                    // false. Example: groupId "news" with channel ids sports then news stops at
                    // the second entry and keeps "news"; with no such id the loop runs out and
                    // "__all__" is used.
                    if (!o92.m(groupId, "__all__")) {
                        List channels = catalog.channels;
                        if (channels != null && !channels.isEmpty()) {
                            Iterator iterator = channels.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                            } while (!o92.m(((ChannelEntry) iterator.next()).id, groupId));
                            matched = true;
                        }
                    } else {
                        matched = true;
                    }
                }
                String selected = !matched ? "__all__" : groupId;
                return new ChannelGroupFilter(catalog, selected);
            }
            case 2: {
                Iterable entries = (List) this.input;
                ChannelFilter filter = (ChannelFilter) this.argument;
                iv1.d0(result);
                // Only countries with a positive count become chips; a count of 0 or below drops
                // the entry before ga0.U0 sees it.
                ArrayList withCount = new ArrayList<>();
                for (Object element : entries) {
                    if (((CountryEntry) element).count > 0) {
                        withCount.add(element);
                    }
                }
                SortKeys keys = new SortKeys(8);
                Iterable sorted = ga0.U0(withCount, new StringTransform(0, keys));
                int capacity = ha0.m0(sorted, 10);
                ArrayList chips = new ArrayList<>(capacity);
                for (CountryEntry entry : (Iterable<CountryEntry>) sorted) {
                    String code = entry.code;
                    Set validCodes = CountryCodeUtils.validCodes;
                    String displayName = CountryCodeUtils.getDisplayCountry(code);
                    String flag = CountryCodeUtils.toFlagEmoji(code);
                    int count = entry.count;
                    // A chip is selected when its code is in the filter's country set, so a
                    // selected country with no remaining entries produces no chip.
                    boolean selected = filter.countries.contains(code);
                    chips.add(new CountryChip(count, selected, code, displayName, flag));
                }
                // Chips are returned only when at least two remain; otherwise w91.h is returned.
                // Example: counts 3, 0 and 5 keep two entries and return two chips, while counts 4
                // and 0 keep one and return w91.h.
                if (chips.size() > 1) {
                    outcome = chips;
                }
                return outcome == null ? w91.h : outcome;
            }
            case 3: {
                List channels = (List) this.input;
                Map counts = (Map) this.argument;
                iv1.d0(result);
                // byKind groups channels by the kind classify gives for each channel's category;
                // LinkedHashMap keeps kinds in the order their first channel appears.
                LinkedHashMap byKind = new LinkedHashMap<>();
                Iterator iterator = channels.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    ChannelEntry channel = (ChannelEntry) element;
                    List rules = ChannelCategoryClassifier.categoryRules;
                    CategoryKind kind = ChannelCategoryClassifier.classify(channel.category);
                    Object group = byKind.get(kind);
                    if (group == null) {
                        group = new ArrayList<>();
                        byKind.put(kind, group);
                    }
                    ((List) group).add(element);
                }
                Collator collator = Collator.getInstance();
                // Strength 0 is Collator.PRIMARY, so names differing only in accents or case
                // compare as equal through the comparator built from it.
                collator.setStrength(0);
                CollatorComparator nameComparator = new CollatorComparator(2, collator);
                Iterable items = ChannelNameMatcher.channels;
                ArrayList entries = new ArrayList<>();
                for (ChannelItem item : (Iterable<ChannelItem>) items) {
                    // An item becomes an entry only if counts holds a value above zero for its
                    // key; a missing key, null, zero or negative count skips it. Example: counts
                    // {a=2, b=0} keeps a with count 2 and drops b.
                    Number number = (Integer) counts.get(item.key);
                    ItemEntry entry;
                    if (number != null) {
                        if (number.intValue() <= 0) {
                            number = null;
                        }
                        if (number != null) {
                            int count = number.intValue();
                            entry = new ItemEntry(item, count);
                        } else {
                            entry = null;
                        }
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                ComparatorWrapper wrapped = new ComparatorWrapper(nameComparator, 1);
                // entriesByKind then groups the ga0.U0 output by item kind, keeping that output's
                // order within each group and across kinds.
                Iterable sortedEntries = ga0.U0(entries, new CollatorComparator(1, wrapped));
                LinkedHashMap entriesByKind = new LinkedHashMap<>();
                for (Object element : sortedEntries) {
                    CategoryKind kind = ((ItemEntry) element).item.kind;
                    Object group = entriesByKind.get(kind);
                    if (group == null) {
                        group = new ArrayList<>();
                        entriesByKind.put(kind, group);
                    }
                    ((List) group).add(element);
                }
                // PPV channels stay in byKind and in the returned result but get no row from this
                // pass.
                LinkedHashMap withoutPpv = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) byKind.entrySet()) {
                    if ((CategoryKind) entry.getKey() != CategoryKind.PPV) {
                        withoutPpv.put(entry.getKey(), entry.getValue());
                    }
                }
                int rowCount = withoutPpv.size();
                ArrayList rows = new ArrayList<>(rowCount);
                for (Map.Entry entry : (Set<Map.Entry>) withoutPpv.entrySet()) {
                    CategoryKind kind = (CategoryKind) entry.getKey();
                    List value = (List) entry.getValue();
                    int size = value.size();
                    Iterator valueIterator = value.iterator();
                    // Each row holds the kind, its number of channels and the sum of their counts.
                    // Example: two channels with counts 2 and 3 give GroupRow(kind, 2, 5).
                    int total = 0;
                    while (valueIterator.hasNext()) {
                        total += ((ChannelEntry) valueIterator.next()).count;
                    }
                    rows.add(new GroupRow(kind, size, total));
                }
                // Extra rows go to kinds that have item entries but no channels; any kind present
                // in byKind, PPV included, is left out.
                Set entryKinds = entriesByKind.keySet();
                Iterable channelKinds = (Iterable) byKind.keySet();
                Collection excluded;
                if (channelKinds instanceof Collection) {
                    excluded = (Collection) channelKinds;
                } else {
                    excluded = ga0.b1(channelKinds);
                }
                Set missingKinds;
                // With no channel kinds at all, ga0.f1 is given every entry kind; otherwise
                // remaining keeps entry kinds absent from byKind, in entriesByKind order.
                if (excluded.isEmpty()) {
                    missingKinds = ga0.f1((Iterable) entryKinds);
                } else {
                    LinkedHashSet remaining;
                    if (excluded instanceof Set) {
                        remaining = new LinkedHashSet<>();
                        for (Object kind : (Iterable) entryKinds) {
                            if (!((Set) excluded).contains(kind)) {
                                remaining.add(kind);
                            }
                        }
                    } else {
                        remaining = new LinkedHashSet<>((Collection) entryKinds);
                        remaining.removeAll(excluded);
                    }
                    missingKinds = remaining;
                }
                Iterable missing = (Iterable) missingKinds;
                int capacity = ha0.m0(missing, 10);
                ArrayList extraRows = new ArrayList<>(capacity);
                // An extra row has channel count 0 and the summed entry counts. Example: entries
                // with counts 4 and 1 for a kind without channels give GroupRow(kind, 0, 5).
                for (CategoryKind kind : (Iterable<CategoryKind>) missing) {
                    int total = 0;
                    for (ItemEntry entry : (Iterable<ItemEntry>) fv2.P(kind, entriesByKind)) {
                        total += entry.count;
                    }
                    extraRows.add(new GroupRow(kind, 0, total));
                }
                // Channel rows come before extra rows in the call to ga0.N0, whose output goes to
                // ga0.U0 with a StringTransform on SortKeys(9) to give the returned rows.
                ArrayList allRows = ga0.N0(rows, extraRows);
                SortKeys keys = new SortKeys(9);
                List sortedRows = ga0.U0(allRows, new StringTransform(1, keys));
                return new GroupResult(channels, byKind, sortedRows, entriesByKind);
            }
            case 5: {
                List genres = (List) this.input;
                GenreSelectItem current = (GenreSelectItem) this.argument;
                iv1.d0(result);
                // The current genre is kept only when non-null and contained in genres; otherwise
                // the selection is null. Example: a current genre absent from a refreshed list
                // yields GenreSelection(genres, null).
                if (current != null && genres.contains(current)) {
                    selectedGenre = current;
                    outcome = selectedGenre;
                }
                return new GenreSelection(genres, selectedGenre);
            }
            case 6: {
                SyncState state = (SyncState) this.input;
                LanguageFilter languages = (LanguageFilter) this.argument;
                iv1.d0(result);
                // A null state gives timestamp 0 and fresh false; fresh is true only for a
                // non-null state that is not stale.
                long timestamp = state != null ? state.timestamp : 0L;
                boolean fresh = state != null && !state.stale ? true : matched;
                return new Inputs(timestamp, fresh, languages);
            }
            case 7: {
                Iterable entries = (List) this.input;
                LanguageFilter filter = (LanguageFilter) this.argument;
                iv1.d0(result);
                int capacity = ha0.m0(entries, 10);
                ArrayList options = new ArrayList<>(capacity);
                for (LanguageEntry entry : (Iterable<LanguageEntry>) entries) {
                    String code = entry.code;
                    Set languageCodes = LanguageUtils.languageCodes;
                    String displayName = LanguageUtils.toDisplayName(code);
                    int count = entry.count;
                    boolean selected = filter.languages.contains(entry.code);
                    options.add(new LanguageOption(selected, code, count, displayName));
                }
                // Every entry becomes an option first; options with count 0 or below are then
                // dropped before ga0.U0 with StringTransform(5) on SortKeys(20).
                ArrayList withCount = new ArrayList<>();
                int size = options.size();
                int index = 0;
                while (index < size) {
                    Object option = options.get(index);
                    index++;
                    if (((LanguageOption) option).count > 0) {
                        withCount.add(option);
                    }
                }
                SortKeys keys = new SortKeys(20);
                List sorted = ga0.U0(withCount, new StringTransform(5, keys));
                // Only kept options are counted, so a selected language with no entries adds
                // nothing. Example: (selected, 5), (selected, 0), (unselected, 2) keep two options
                // and give a count of 1.
                int selectedCount;
                if (sorted.isEmpty()) {
                    selectedCount = 0;
                } else {
                    Iterator iterator = sorted.iterator();
                    selectedCount = 0;
                    while (iterator.hasNext()) {
                        // The check below zero fires only if the count wraps past
                        // Integer.MAX_VALUE; that path calls kd4.d0 and then throws.
                        if (((LanguageOption) iterator.next()).selected && ++selectedCount < 0) {
                            kd4.d0();
                            throw null;
                        }
                    }
                }
                return new SearchResult(false, sorted, selectedCount);
            }
            case 8: {
                PlaybackState playback = (PlaybackState) this.input;
                ConnectionState connection = (ConnectionState) this.argument;
                iv1.d0(result);
                // Returns a Boolean: true when playback is playing or buffering while the
                // connection reports not connected, else false. Example: buffering offline gives
                // true; paused offline gives false.
                return (playback.playing || playback.buffering) && !connection.isConnected() ? true : matched;
            }
            case 9: {
                SyncState state = (SyncState) this.input;
                UpdateAvailability update = (UpdateAvailability) this.argument;
                iv1.d0(result);
                // A null state gives ready and fresh both false; the update's status code and
                // timestamp pass through unchanged.
                boolean ready = state != null && state.isReady();
                boolean fresh = state != null && !state.stale;
                int statusCode = update.statusCode;
                long updatedAt = update.updatedAt;
                return new SyncStatus(ready, fresh, statusCode, updatedAt);
            }
            case 11: {
                Set set = (Set) this.input;
                SettingsHolder settings = (SettingsHolder) this.argument;
                iv1.d0(result);
                return new zi3(set, settings);
            }
            // Only the preference's current value is paired with the list, not the whole
            // PreferenceState.
            default: {
                List list = (List) this.input;
                PreferenceState preferences = (PreferenceState) this.argument;
                iv1.d0(result);
                PreferenceValue current = preferences.current;
                return new zi3(list, current);
            }
        }
    }
}
