package com.aspose.slides.internal.emfenums;

/**
 * Signatures found in the EMF header record: " EMF" for enhanced metafiles, "EPSF" for
 * encapsulated PostScript records.
 */
public final class EmfRecordSignature
{
    public static final int ENHMETA_SIGNATURE = 0x464D4520;
    public static final int EPS_SIGNATURE = 0x46535045;

    private EmfRecordSignature()
    {
    }
}
