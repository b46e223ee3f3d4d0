/*
 * Wraps one java.util.regex match over an input, builds its groups view once on first use, and
 * finds the following match by restarting the same pattern from the end of this one.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult {
    public final GroupCollection groupCollection;
    public MatchGroups groupsCache;
    public final CharSequence input;
    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        input.getClass();
        this.matcher = matcher;
        this.input = input;
        this.groupCollection = new GroupCollection(0, this);
    }

    public final List getGroups() {
        MatchGroups matchGroups = this.groupsCache;
        if (matchGroups == null) {
            matchGroups = new MatchGroups(this);
            this.groupsCache = matchGroups;
        }
        return matchGroups;
    }

    public final IndexRange getRange() {
        Matcher matcher = this.matcher;
        return CursorUtil.rangeUntil(matcher.start(), matcher.end());
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // After an empty match the search starts one character later, or it would find the same
        // empty match again; e.g. an empty match at 3 resumes at 4, and a start past the input end
        // means no next match.
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        if (end > charSequence.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(charSequence);
        nextMatcher.getClass();
        return ClipUtils.findNext(nextMatcher, end, charSequence);
    }
}
