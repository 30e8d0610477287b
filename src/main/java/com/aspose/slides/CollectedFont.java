package com.aspose.slides;

import com.aspose.slides.internal.data.StreamData;

/**
 * One face of a font the text of a presentation uses, with the file it was found in
 * (FontUsageCollector): the name the text asks for, the family name of the face found, and the
 * face's style and data.
 */
class CollectedFont
{
    private final String fontName;
    private final String familyName;
    private final FaceInfo fontInfo;

    CollectedFont(String fontName, String familyName, int style, StreamData data)
    {
        this.fontName = fontName;
        this.familyName = familyName;
        this.fontInfo = new FaceInfo(style, new FileSource(data));
    }

    /** The name the text asks for. */
    final String getFontName()
    {
        return fontName;
    }

    /** The family name of the face found for it. */
    final String getFamilyName()
    {
        return familyName;
    }

    /**
     * The name the face is declared under besides its family name: the name the text asks for
     * when the face found has another family name (a substitute), else null.
     */
    final String getAlternateFamilyName()
    {
        return familyName.equalsIgnoreCase(fontName) ? null : fontName;
    }

    final FaceInfo getFontInfo()
    {
        return fontInfo;
    }

    /** The style (1 bold, 2 italic) and the file of a face. */
    static final class FaceInfo
    {
        private final int style;
        private final FileSource fontSource;

        FaceInfo(int style, FileSource fontSource)
        {
            this.style = style;
            this.fontSource = fontSource;
        }

        /** The style of the face: 0 regular, 1 bold, 2 italic, 3 bold italic. */
        final int getStyle()
        {
            return style;
        }

        final FileSource getFontSource()
        {
            return fontSource;
        }
    }

    /** The bytes of the font file a face was read from. */
    static final class FileSource
    {
        private final StreamData data;

        FileSource(StreamData data)
        {
            this.data = data;
        }

        final StreamData getData()
        {
            return data;
        }
    }
}
