package com.aspose.slides.internal.regex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * One match of a pattern in an input, or the failed match that ends a sequence. nextMatch goes on
 * searching after this match; group 0 is the whole match.
 */
public class RegexMatch {
    private final Matcher matcher;
    private final boolean success;
    private final List<RegexGroup> groups;
    private final int index;
    private final int end;

    /** Runs the matcher's next find from its current position. */
    public RegexMatch(Matcher matcher) {
        this(matcher, matcher.find());
    }

    /** The match the matcher is on when found is true, else a failed one. */
    protected RegexMatch(Matcher matcher, boolean found) {
        this.matcher = matcher;
        this.success = found;
        this.groups = new ArrayList<RegexGroup>();
        if (found) {
            index = matcher.start();
            end = matcher.end();
            for (int i = 0; i <= matcher.groupCount(); i++) {
                String g = matcher.group(i);
                groups.add(new RegexGroup(g != null, g, g != null ? matcher.start(i) : 0));
            }
        } else {
            index = 0;
            end = 0;
            groups.add(new RegexGroup(false, "", 0));
        }
    }

    /** A failed match, such as the one that follows the last. */
    public static RegexMatch empty(Matcher matcher) {
        return new RegexMatch(matcher, false);
    }

    public final boolean isSuccess() {
        return success;
    }

    public final List<RegexGroup> getGroups() {
        return groups;
    }

    public final int getIndex() {
        return index;
    }

    public final int getLength() {
        return end - index;
    }

    public final String getValue() {
        return groups.get(0).getValue();
    }

    /** The next match after this one; a failed match stays failed. */
    public final RegexMatch nextMatch() {
        if (!success) {
            return this;
        }
        if (end == index) {
            // an empty match: step on one char so the search moves forward
            if (end >= matcher.regionEnd()) {
                return new RegexMatch(matcher, false);
            }
            return new RegexMatch(matcher, matcher.find(end + 1));
        }
        return new RegexMatch(matcher);
    }

    @Override
    public String toString() {
        return getValue();
    }
}
