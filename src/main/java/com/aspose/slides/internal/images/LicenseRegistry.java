package com.aspose.slides.internal.images;

/**
 * Where a licence set for the engine would be kept. Nothing in this build sets one (no key is
 * made), so there is no current licence and the engine stays unlicensed.
 */
public final class LicenseRegistry
{
    private static Object current;

    private LicenseRegistry()
    {
    }

    public static Object getCurrent()
    {
        return current;
    }
}
