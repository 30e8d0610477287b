package com.aspose.slides.internal.regex;

import java.util.regex.Matcher;

/** The match a matcher currently stands on, as handed to an IMatchEvaluator. */
public class Match extends RegexMatch {
    public Match(Matcher matcher) {
        super(matcher, true);
    }
}
