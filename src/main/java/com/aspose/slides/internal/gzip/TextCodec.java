package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.ConvertTarget;

/** The fixed text and time bases of the GZIP header: Latin-1 names and Unix time. */
public final class TextCodec {
    /** File names and comments in a GZIP header are ISO 8859-1. */
    public static final Encoding headerEncoding = Encoding.forCodePage(28591);
    /** The header's modification time counts seconds from this moment (UTC). */
    public static final ConvertTarget unixEpoch = new ConvertTarget(1970, 1, 1, 0, 0, 0, 0, ConvertTarget.KIND_UTC);

    private TextCodec() {
    }
}
