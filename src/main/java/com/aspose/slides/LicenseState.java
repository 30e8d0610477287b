package com.aspose.slides;

/**
 * The state of the licence the engine runs under. No licence can be set, so the state stays
 * unlicensed (status 0) and the evaluation marks are drawn; status 1 would stand for an active
 * licence.
 */
final class LicenseState
{
    private static final LicenseState INSTANCE = new LicenseState();

    // Stays 0: nothing sets a licence.
    private static int status;

    private LicenseState()
    {
    }

    static LicenseState getInstance()
    {
        return INSTANCE;
    }

    static int getStatus()
    {
        return status;
    }

    /**
     * Reads the licence again. There is none to read, so this fails and callers go on unlicensed.
     */
    void refresh()
    {
        throw new IllegalStateException("No license is set.");
    }
}
