package com.aspose.slides.internal.errors;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Message templates of error codes, in the printf-like form FormattedException rewrites
 * ("%1!s!" and the like). Codes are registered by the parts that raise them.
 */
public final class ErrorMessages {
    private static final ConcurrentHashMap<Integer, String> MESSAGES = new ConcurrentHashMap<>();

    private ErrorMessages() {
    }

    /** Registers (or replaces) the template of code. */
    public static void register(int code, String template) {
        if (template == null) {
            MESSAGES.remove(code);
        } else {
            MESSAGES.put(code, template);
        }
    }

    /** The registered template of code; an unregistered code is named by its hex value. */
    public static String getMessageFor(int code) {
        String text = MESSAGES.get(code);
        return text != null ? text : "Error 0x" + Integer.toHexString(code).toUpperCase();
    }
}
