package com.aspose.slides;

/**
 * The licence mode of exports. No licence can be set, so the mode stays 0 (unlicensed) and
 * exports carry the evaluation marks; mode 1 would stand for a licensed mode.
 */
final class LicenseModeProvider
{
    private static final LicenseModeProvider INSTANCE = new LicenseModeProvider();

    // Stays 0: nothing sets a licence.
    private static int mode;

    private LicenseModeProvider()
    {
    }

    static LicenseModeProvider getInstance()
    {
        return INSTANCE;
    }

    static int getMode()
    {
        return mode;
    }

    /**
     * Checks the licence of the current mode. There is none, so this fails and callers go on
     * unlicensed.
     */
    void validate()
    {
        throw new IllegalStateException("No license is set.");
    }
}
