package com.aspose.slides.internal.regex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Static helpers over java.util.regex with match objects shaped like RegexMatch. */
public final class RegexUtil {
    private RegexUtil() {
    }

    /** All successful matches of the pattern in the input, left to right. */
    public static List<RegexMatch> matches(String input, String pattern) {
        List<RegexMatch> result = new ArrayList<RegexMatch>();
        Matcher m = Pattern.compile(pattern).matcher(input);
        for (RegexMatch match = new RegexMatch(m); match.isSuccess(); match = match.nextMatch()) {
            result.add(match);
        }
        return result;
    }

    /** The first match, failed when there is none. */
    public static RegexMatch match(String input, String pattern) {
        return new RegexMatch(Pattern.compile(pattern).matcher(input));
    }

    public static boolean isMatch(String input, String pattern) {
        return Pattern.compile(pattern).matcher(input).find();
    }

    public static String replace(String input, String pattern, String replacement) {
        return Pattern.compile(pattern).matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }
}
