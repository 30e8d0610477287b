package com.aspose.slides;

/**
 * Font defaults of the text model. DEFAULT_FONT is the font effective data start from for the
 * latin, east asian and complex-script slots: the library's default family.
 */
final class FontDefaults {
    private FontDefaults() {}

    static final FontData DEFAULT_FONT = FontData.getDefault();
}
