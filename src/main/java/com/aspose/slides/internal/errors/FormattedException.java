/*
 * Exception whose message is not stored but built on every getMessage call. The text for its
 * numeric code is fetched from ErrorMessages, and the ordered regex pairs in patterns rewrite its
 * placeholders into java.util.Formatter syntax. The result is formatted with getArgs and also
 * printed to Console.out.
 */
package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.internal.console.Console;
import com.aspose.slides.ms.System.NativeFormat;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

public class FormattedException extends ExternalException {

    private final int code;
    /**
     * Pairs of regex and replacement, applied in order, with the specific suffix forms before the
     * catch-all ones. For example, %1!s! matches the first pair and becomes %1$s, and %2!d!
     * becomes %2$d.
     */
    private static List<Pattern> patterns = Pattern.compileAll(
            "(\\%\\d+)(!s!|!hs!)", "$1\\$s", "(\\%\\d+)(!lx!)", "$1\\$x", "(\\%\\d+)(!d!|!ld!)", "$1\\$d",
            "(\\%\\d+)(]|\\))", "$1\\$s$2", "(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2", "(\\%)(wZ)", "$1s",
            "(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X", "(\\%\\d+)[^d^s^x^]^\\)\\w]", "$1\\$s");
    private Object[] args;

    public FormattedException(int code) {
        this.code = code;
    }

    public FormattedException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    String applyPatterns(String pattern) {
        for (Pattern p : patterns) {
            pattern = pattern.replaceAll(p.getRegex(), p.getReplacement());
        }
        return pattern;
    }

    @Override
    public String getMessage() {
        String msg = ErrorMessages.getMessageFor(code);
        return formatMessage(msg);
    }

    String formatMessage(String msg) {
        msg = applyPatterns(msg);
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb);
        formatter.format(NativeFormat.getFormat(), msg, getArgs());
        formatter.close();
        Console.out.println("result string = " + sb.toString());
        return sb.toString();
    }


    static class Pattern {
        String regex;
        String replacement;

        Pattern(String regex, String replacement) {
            this.regex = regex;
            this.replacement = replacement;
        }

        static List<Pattern> compileAll(String... strings) {
            List<Pattern> toReturn = new ArrayList<Pattern>();
            // Reads the arguments two at a time as regex, then replacement; an odd count makes the
            // last strings[i + 1] throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < strings.length; i += 2) {
                String regex = strings[i];
                String replacement = strings[i + 1];
                toReturn.add(new Pattern(regex, replacement));
            }
            return toReturn;
        }

        public String getRegex() {
            return regex;
        }

        public String getReplacement() {
            return replacement;
        }
    }

    public Object[] getArgs() {
        // With no arguments set, any positional placeholder left in the message, such as %1$s,
        // makes Formatter throw MissingFormatArgumentException.
        if (args == null)
            args = new Object[0];
        return args;
    }
}
