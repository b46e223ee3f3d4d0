/*
 * Binds a fixed layout of SQLite parameters onto the androidx SQLiteStatement given to invoke. The
 * layout is eight booleans as 1 or 0, one text value, and three variable-length string lists, with
 * the positions after each list derived from its count field. invoke binds only; it neither steps
 * nor closes the statement. The offsets come from tagCount, periodCount and networkCount rather
 * than from the lists' real sizes, so each count has to equal its list's size for the bindings to
 * line up.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
public final class WorkSpecBinder implements Function1 {
    /**
     * Selects the switch branch in invoke. Values outside 0 to 7 fall to default, so no value of
     * caseId is rejected.
     */
    public final int caseId;
    /**
     * Bound at position 1, before any list.
     */
    public final boolean flagA;
    /**
     * Bound one string per position from 2 upward, in iteration order. The constructor keeps the
     * caller's list reference, so changes made to the list before invoke change what gets bound.
     */
    public final List tags;
    /**
     * Has to equal tags.size(). If it is smaller, the later fixed binds overwrite the last tags;
     * if it is larger, the positions between the last tag and flagB are left unbound.
     */
    public final int tagCount;
    /**
     * Bound at tagCount + 2, right after the last tag.
     */
    public final boolean flagB;
    /**
     * The only scalar text parameter, bound at tagCount + 3.
     */
    public final String uniqueName;
    /**
     * flagC, flagD and flagE take tagCount + 4, + 5 and + 6.
     */
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    /**
     * Bound from tagCount + 7 upward, one position per string.
     */
    public final List periodTags;
    /**
     * Has to equal periodTags.size(). flagF is placed just past the period strings at tagCount + 7
     * + periodCount, and every later position shifts by this count.
     */
    public final int periodCount;
    public final boolean flagF;
    /**
     * Bound at tagCount + 8 + periodCount, one past flagF.
     */
    public final boolean flagG;
    /**
     * Bound from tagCount + 9 + periodCount upward.
     */
    public final List networkTags;
    /**
     * Has to equal networkTags.size(); it places flagH directly after the network strings.
     */
    public final int networkCount;
    /**
     * The last parameter, at tagCount + 9 + periodCount + networkCount, so the statement needs
     * tagCount + periodCount + networkCount + 9 placeholders in all.
     */
    public final boolean flagH;

    /**
     * Stores every argument as given, with caseId last, and does not check any count against its
     * list.
     */
    public WorkSpecBinder(boolean flagA, List tags, int tagCount, boolean flagB, String uniqueName,
            boolean flagC, boolean flagD, boolean flagE, List periodTags, int periodCount, boolean flagF, boolean flagG,
            List networkTags, int networkCount, boolean flagH, int caseId) {
        this.caseId = caseId;
        this.flagA = flagA;
        this.tags = tags;
        this.tagCount = tagCount;
        this.flagB = flagB;
        this.uniqueName = uniqueName;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.periodTags = periodTags;
        this.periodCount = periodCount;
        this.flagF = flagF;
        this.flagG = flagG;
        this.networkTags = networkTags;
        this.networkCount = networkCount;
        this.flagH = flagH;
    }

    /**
     * Any obj that is not a SQLiteStatement throws ClassCastException at the cast, and a null obj
     * fails at getClass() before anything is bound.
     */
    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        boolean flagH = this.flagH;
        int networkCount = this.networkCount;
        List networkTags = this.networkTags;
        boolean flagG = this.flagG;
        boolean flagF = this.flagF;
        int periodCount = this.periodCount;
        List periodTags = this.periodTags;
        boolean flagE = this.flagE;
        boolean flagD = this.flagD;
        boolean flagC = this.flagC;
        String uniqueName = this.uniqueName;
        boolean flagB = this.flagB;
        int tagCount = this.tagCount;
        List tags = this.tags;
        boolean flagA = this.flagA;
        // Declared outside the switch, but only the branch that runs advances it, so each call
        // starts binding tags at 2.
        int tagIndex = 2;
        // every case binds the same parameters in the same order
        switch (caseId) {
            case 0: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                // Position 1 does not depend on any count.
                statement.bindLong(1, flagA ? 1 : 0);
                // tagIndex runs from 2 to tags.size() + 1. It is not used after this loop; the
                // next positions are computed from tagCount.
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                // Example with tagCount 2, periodCount 1 and networkCount 3: flagA 1, tags 2 and
                // 3, flagB 4, uniqueName 5, flagC 6, flagD 7, flagE 8, period 9, flagF 10, flagG
                // 11, networks 12 to 14, flagH 15.
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                // periodStart + periodCount is the position just past the last period string,
                // provided periodCount matches the list.
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                // flagF and flagG sit between the period and network strings, which is why this
                // offset is 9 where periodStart uses 7.
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                // Nothing is read back from the statement; every branch returns the same Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                // With all three lists empty and every count 0, this branch binds only positions 1
                // to 9: flagA 1, flagB 2, uniqueName 3, flagC to flagE 4 to 6, flagF 7, flagG 8,
                // flagH 9.
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                // If tags held three strings but tagCount were 2, the loop would bind 2, 3 and 4,
                // and this call would then overwrite position 4 with flagB.
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                // If periodTags held two strings but periodCount were 1, then with tagCount 0 the
                // strings land at 7 and 8, and flagF at 8 replaces the second one.
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 2: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                // Same layout as case 0, so a change to the parameter order has to be made in
                // every branch, or different caseId values would bind differently.
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                // Mismatches further on behave the same way. For example, with tagCount 0,
                // periodCount 0, one network string and networkCount 2, the string goes to 9,
                // flagH to 11, and position 10 is left unbound.
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 3: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                // Example with tagCount 1: the tag is at 2, flagB at 3, uniqueName at 4, and
                // flagC, flagD and flagE at 5, 6 and 7.
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                // Continuing with tagCount 1 and periodCount 2: periodStart is 8, the periods take
                // 8 and 9, flagF is at 10 and flagG at 11.
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                // With networkCount 0 and those counts, networkStart is 12 and flagH takes 12
                // directly, with no network strings before it.
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 4: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                // Each scalar after the tags is placed by adding a fixed offset to tagCount rather
                // than continuing from tagIndex, so where the tag loop ends never affects these
                // positions.
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                // flagF and flagG take consecutive positions, because tagCount + 8 + periodCount
                // is exactly periodStart + periodCount + 1.
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                // With tagCount 0, periodCount 0 and networkCount 4, the network strings go to 9
                // through 12 and flagH to 13.
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 5: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                // uniqueName follows flagB directly, and flagC through flagE follow it, all at
                // fixed distances from tagCount.
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                // Example with tagCount 3 and periodCount 2: periodStart 10, periods at 10 and 11,
                // flagF 12, flagG 13, networkStart 14.
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 6: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                // Example with tagCount 5: flagB 7, uniqueName 8, flagC 9, flagD 10, flagE 11, and
                // the periods start at 12.
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                // The highest position bound is tagCount + periodCount + networkCount + 9. With
                // counts 5, 0 and 1, networkStart is 14 and flagH lands at 15.
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 7: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                // The explicit Iterator gives the same result as a for-each loop: one position per
                // element, in iteration order.
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                // flagH is always bound last, after every list has been walked.
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
            // Reached for every caseId other than 0 to 7, negative values included, and binds the
            // same layout as the numbered cases.
            default: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                statement.getClass();
                statement.bindLong(1, flagA ? 1 : 0);
                for (Object tag : tags) {
                    int nextIndex = tagIndex + 1;
                    statement.bindText(tagIndex, (String) tag);
                    tagIndex = nextIndex;
                }
                statement.bindLong(tagCount + 2, flagB ? 1 : 0);
                statement.bindText(tagCount + 3, uniqueName);
                statement.bindLong(tagCount + 4, flagC ? 1 : 0);
                statement.bindLong(tagCount + 5, flagD ? 1 : 0);
                statement.bindLong(tagCount + 6, flagE ? 1 : 0);
                int periodStart = tagCount + 7;
                Iterator periodIterator = periodTags.iterator();
                int periodIndex = periodStart;
                while (periodIterator.hasNext()) {
                    int nextPeriodIndex = periodIndex + 1;
                    statement.bindText(periodIndex, (String) periodIterator.next());
                    periodIndex = nextPeriodIndex;
                }
                statement.bindLong(periodStart + periodCount, flagF ? 1 : 0);
                statement.bindLong(tagCount + 8 + periodCount, flagG ? 1 : 0);
                int networkStart = tagCount + 9 + periodCount;
                Iterator networkIterator = networkTags.iterator();
                int networkIndex = networkStart;
                while (networkIterator.hasNext()) {
                    int nextNetworkIndex = networkIndex + 1;
                    statement.bindText(networkIndex, (String) networkIterator.next());
                    networkIndex = nextNetworkIndex;
                }
                // Example with every count 1: flagA 1, tag 2, flagB 3, uniqueName 4, flagC to
                // flagE 5 to 7, period 8, flagF 9, flagG 10, network 11, flagH 12.
                statement.bindLong(networkStart + networkCount, flagH ? 1 : 0);
                return Unit.INSTANCE;
            }
        }
    }
}
