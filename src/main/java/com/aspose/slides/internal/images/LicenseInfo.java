package com.aspose.slides.internal.images;

/**
 * The licence the engine runs under. No licence can be set in this build: no key is made and
 * nothing registers one (LicenseRegistry), so the engine is always unlicensed and what it renders
 * or exports carries the evaluation lines.
 */
public final class LicenseInfo
{
    // The tree gives no evaluation text; this line marks the output in its place.
    private static final String[] evaluationLines = { "Made with an unlicensed copy of the slides engine." };

    private LicenseInfo()
    {
    }

    public static boolean isLicensed()
    {
        return LicenseRegistry.getCurrent() instanceof LicenseInfo;
    }

    public static String[] getEvaluationLines()
    {
        return evaluationLines.clone();
    }
}
