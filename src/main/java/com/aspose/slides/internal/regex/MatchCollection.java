package com.aspose.slides.internal.regex;

import java.util.ArrayList;
import java.util.List;

/** All successful matches of a pattern in an input, in order. */
public class MatchCollection {
    private final List<RegexMatch> matches;

    public MatchCollection(List<RegexMatch> matches) {
        this.matches = new ArrayList<RegexMatch>(matches);
    }

    public final int getCount() {
        return matches.size();
    }

    public final RegexMatch get(int index) {
        return matches.get(index);
    }
}
