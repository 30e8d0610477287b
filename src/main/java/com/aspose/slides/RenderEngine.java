package com.aspose.slides;

/**
 * Whether the full render engine is on for the current thread; it is on unless switched off,
 * as a measurement that only needs the bounds of drawn content does for its duration.
 */
final class RenderEngine
{
    private static final ThreadLocal<Boolean> enabled = new ThreadLocal<Boolean>()
    {
        @Override
        protected Boolean initialValue()
        {
            return Boolean.TRUE;
        }
    };

    private RenderEngine()
    {
    }

    static boolean getEnabled()
    {
        return enabled.get().booleanValue();
    }

    static void setEnabled(boolean value)
    {
        enabled.set(Boolean.valueOf(value));
    }
}
