/*
 * Identifies a format or encoder parameter by a GUID string held in an ElementBase. The
 * constructor is private, so the ten knownFormat fields hold the instances. QUALITY and quality
 * refer to the same object as knownFormat5, so identity checks against any of the three agree.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.ElementBase;

public final class FormatId
{

    private FormatId(final String guid)
    {
        // Replaces the empty ElementBase that the field initializer has already created before
        // this body runs.
        value = new ElementBase(guid);
    }

    public static FormatId knownFormat1 = new FormatId("f2e455dc-09b3-4316-8260-676ada32481c");
    public static FormatId knownFormat2 = new FormatId("66087055-ad66-4c7c-9a18-38a2310b8337");
    public static FormatId knownFormat3 = new FormatId("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58");
    public static FormatId knownFormat4 = new FormatId("edb33bce-0266-4a77-b904-27216099e717");
    public static FormatId knownFormat5 = new FormatId("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb");
    public static FormatId knownFormat6 = new FormatId("6d42c53a-229a-4825-8bb7-5c99e2b9a8b8");
    public static FormatId knownFormat7 = new FormatId("292266fc-ac40-47bf-8cfc-a85b89a655de");
    public static FormatId knownFormat8 = new FormatId("3a4e2661-3109-4e56-8536-42c156e7dcfa");
    public static FormatId knownFormat9 = new FormatId("8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9");
    public static FormatId knownFormat10 = new FormatId("24d18c76-814a-41a4-bf53-1c219cccf797");

    /** The encoder quality parameter (0 to 100, for JPEG). */
    public static final FormatId QUALITY = knownFormat5;
    /**
     * Static fields initialize in textual order; declared above knownFormat5, QUALITY and quality
     * would be null.
     */
    public static final FormatId quality = knownFormat5;

    private ElementBase value = new ElementBase();

    public ElementBase getValue()
    {
        return value;
    }

}
