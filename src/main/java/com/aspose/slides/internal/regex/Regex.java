package com.aspose.slides.internal.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled regular expression. Options use the .NET bit values: 1 ignore case, 2 multiline,
 * 16 single line (dot matches newlines), 32 ignore pattern whitespace.
 */
public class Regex {
    private final Pattern pattern;

    public Regex(String pattern) {
        this(pattern, 0);
    }

    public Regex(String pattern, int options) {
        int flags = 0;
        if ((options & 1) != 0) {
            flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        }
        if ((options & 2) != 0) {
            flags |= Pattern.MULTILINE;
        }
        if ((options & 16) != 0) {
            flags |= Pattern.DOTALL;
        }
        if ((options & 32) != 0) {
            flags |= Pattern.COMMENTS;
        }
        this.pattern = Pattern.compile(pattern, flags);
    }

    /** The first match in the input, failed when there is none. */
    public final RegexMatch match(String input) {
        return new RegexMatch(pattern.matcher(input));
    }

    public final boolean isMatch(String input) {
        return pattern.matcher(input).find();
    }

    /** Replaces every match by what the evaluator gives for it. */
    public final String replace(String input, IMatchEvaluator evaluator) {
        Matcher m = pattern.matcher(input);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (m.find()) {
            sb.append(input, last, m.start());
            String r = evaluator.evaluate(new Match(m));
            if (r != null) {
                sb.append(r);
            }
            last = m.end();
        }
        sb.append(input, last, input.length());
        return sb.toString();
    }

    public static MatchCollection matches(String input, String pattern) {
        return new MatchCollection(RegexUtil.matches(input, pattern));
    }

    /** Escapes the characters that have a meaning in patterns: \ * + ? | { [ ( ) ^ $ . # and white space. */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': case '*': case '+': case '?': case '|': case '{': case '[':
                case '(': case ')': case '^': case '$': case '.': case '#': case ' ':
                    sb.append('\\').append(c);
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Splits the input at every match; trailing empty pieces are kept. A zero-width match at the
     * start gives no leading empty piece, so a lookahead split keeps each delimiter with its piece.
     */
    public final String[] split(String input) {
        return pattern.split(input, -1);
    }

    @Override
    public String toString() {
        return pattern.pattern();
    }
}
