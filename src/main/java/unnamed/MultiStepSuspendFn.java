/*
 * Two suspend lambdas of three arguments share this class, and caseIndex picks between them. Index
 * 4 pairs a text with a CategoryKind; every other index resolves a LanguageFilter from a language
 * filter and a ChannelFilter. invoke builds a fresh instance holding the two values in input and
 * argument, then runs invokeSuspend on it at once with Unit. Neither body suspends, so
 * invokeSuspend returns its result directly.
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

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Combines two values into one state; caseIndex selects which combination runs.
public final class MultiStepSuspendFn extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object input;
    public Object argument;
    public final int caseIndex;

    public MultiStepSuspendFn(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 4: {
                String text = (String) first;
                CategoryKind kind = (CategoryKind) second;
                Continuation completion = (Continuation) third;
                // A new instance is made for each call so separate invocations never share the
                // input and argument fields; the third argument becomes its completion.
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 4);
                fn.input = text;
                fn.argument = kind;
                return fn.invokeSuspend(unit);
            }
            // Cases 0 to 3, 5 to 9, 11 and 12 are parked in MultiStepSuspendFnParked.java; the build makes 4 and 10.
            default: {
                LanguageFilter filter = (LanguageFilter) first;
                ChannelFilter countryFilter = (ChannelFilter) second;
                Continuation completion = (Continuation) third;
                // Any index other than 4 builds an instance with index 10, so the new instance
                // always runs the language-filter branch.
                MultiStepSuspendFn fn = new MultiStepSuspendFn(3, completion, 10);
                fn.input = filter;
                fn.argument = countryFilter;
                return fn.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 4: {
                String text = (String) this.input;
                CategoryKind kind = (CategoryKind) this.argument;
                // Rethrows if the resume value carries a failure, before any result is built.
                ResultKt.throwOnFailure(result);
                return new kotlin.Pair(text, kind);
            }
            // Cases 0 to 3, 5 to 9, 11 and 12 are parked in MultiStepSuspendFnParked.java; the build makes 4 and 10.
            default: {
                LanguageFilter filter = (LanguageFilter) this.input;
                ChannelFilter countryFilter = (ChannelFilter) this.argument;
                ResultKt.throwOnFailure(result);
                // A non-empty language filter passes through unchanged. For an empty one: no
                // countries gives LanguageFilter.ALL; countries that map to languages L give L
                // plus the "??" entry; countries that map to no language give ALL.
                if (filter.languages.isEmpty()) {
                    if (countryFilter.countries.isEmpty()) {
                        filter = LanguageFilter.ALL;
                    } else {
                        Map mapping = CountryLanguageMap.languagesByCountry;
                        Set languages = CountryLanguageMap.languagesForCountries(countryFilter.countries);
                        if (languages.isEmpty()) {
                            filter = LanguageFilter.ALL;
                        } else {
                            filter = new LanguageFilter(SetsKt.plus(languages, "??"));
                        }
                    }
                }
                return filter;
            }
        }
    }
}
