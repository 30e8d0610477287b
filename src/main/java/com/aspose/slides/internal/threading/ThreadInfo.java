package com.aspose.slides.internal.threading;

import com.aspose.slides.internal.globalization.StringUtils;

/** The calling thread as the engine sees it: the culture it formats with. */
public final class ThreadInfo {
    private static final ThreadLocal<ThreadInfo> CURRENT = new ThreadLocal<ThreadInfo>() {
        @Override
        protected ThreadInfo initialValue() {
            return new ThreadInfo();
        }
    };

    private ThreadInfo() {
    }

    public static ThreadInfo current() {
        return CURRENT.get();
    }

    /** The culture the thread formats with (the engine's current culture). */
    public StringUtils getCulture() {
        return StringUtils.getCurrentCulture();
    }
}
