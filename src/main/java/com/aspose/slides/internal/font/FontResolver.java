/*
 * Picks a substitute FontFace for a LogFont from its pitch-and-family value when no name match
 * exists. resolveFont first tries Arial or Times New Roman from the fallback font list for a few
 * pitch and family combinations. It then scans the system default face list and, if that yields
 * nothing, the fallback list. Each scanned face is matched by its PANOSE classification against
 * the requested family and pitch.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.internal.fontinfo.PitchAndFamily;
import com.aspose.slides.internal.fonts.FallbackFontList;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontFileBase;
import com.aspose.slides.internal.fonts.FontFileInfo;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.fonts.SystemFontCache;

public class FontResolver
{
    /**
     * Returns null for pitch 1 and for families other than 0, 1 and 2, leaving those cases to the
     * PANOSE search. Example: pitch 0 with family 2 passes neither test, because the first test
     * accepts family 2 only with pitch 2.
     */
    private static FontFace matchDefaultFont(com.aspose.slides.internal.gdi.GdiTypes.LogFont logFont)
    {
        int style = FontResolver2.getStyleFlags(logFont);
        FontFileBase fontFiles = FallbackFontList.getInstance();
        PitchAndFamily pitchAndFamily = new PitchAndFamily(logFont.pitchAndFamily);
        int pitch = pitchAndFamily.getPitch();
        int family = pitchAndFamily.getFamily();

        if (pitch == 2 && (family == 0 || family == 2) || pitch == 0 && family == 0)
        {
            FontFace arialFace = fontFiles.lookupFace("Arial", style);
            if (arialFace != null)
            {
                return arialFace;
            }
        }

        if ((pitch == 2 || pitch == 0) && family == 1)
        {
            FontFace timesFace = fontFiles.lookupFace("Times New Roman", style);
            if (timesFace != null)
            {
                return timesFace;
            }
        }

        return null;
    }

    public static FontFace resolveFont(FontManager fontManager, com.aspose.slides.internal.gdi.GdiTypes.LogFont logFont)
    {
        FontFace defaultFace = matchDefaultFont(logFont);
        if (defaultFace != null)
        {
            return defaultFace;
        }

        // searchFontList ends by asking its list for any face in the style, so the fallback list
        // is consulted only when the system list returns null even for that request.
        FontFace listedFace = searchFontList(SystemFontCache.getDefaultFace(), logFont);
        if (listedFace == null)
        {
            listedFace = searchFontList(FallbackFontList.getInstance(), logFont);
        }
        return listedFace;
    }

    /**
     * Walks the faces in list order and opens the first one whose PANOSE bytes fit the requested
     * family; a face that opens as null does not stop the loop. The pitch test repeated in most
     * cases accepts any face for pitch 0, only monospaced faces for pitch 1, only non-monospaced
     * ones for pitch 2, and nothing for other pitches. Families outside 0 to 5 never match and
     * drop straight to the list's default face.
     */
    private static FontFace searchFontList(FontFileBase simpleFontList, com.aspose.slides.internal.gdi.GdiTypes.LogFont logFont)
    {
        int style = FontResolver2.getStyleFlags(logFont);
        FontFace fontFace = null;
        PitchAndFamily pitchAndFamily = new PitchAndFamily(logFont.pitchAndFamily);
        int pitch = pitchAndFamily.getPitch();

        FontFileInfo[] fontInfos = simpleFontList.getFaces();
        for (FontFileInfo simpleFontFileInfo : fontInfos)
        {
            // PANOSE classification: [0] family kind, [1] serif style, [3] proportion
            byte[] bytes = simpleFontFileInfo.getPanose();
            // Bytes are masked with 255 so they compare as unsigned values, and every array
            // returned by getPanose must hold at least four bytes.
            boolean monospaced = (bytes[3] & 255) == 9;
            boolean sansSerif = (bytes[1] & 255) == 11 || (bytes[1] & 255) == 12 || (bytes[1] & 255) == 13;
            // Serif style 1 counts as neither serif nor sans-serif.
            boolean hasSerifs = !sansSerif && (bytes[1] & 255) != 1;

            switch (pitchAndFamily.getFamily())
            {
                case 0:
                {
                    if (pitch == 0 || (pitch != 1 ? pitch == 2 && !monospaced : monospaced))
                    {
                        fontFace = simpleFontList.openFace(simpleFontFileInfo.getFileName(), style);
                    }
                    break;
                }

                case 1:
                {
                    if (hasSerifs && (pitch == 0 || (pitch != 1 ? pitch == 2 && !monospaced : monospaced)))
                    {
                        fontFace = simpleFontList.openFace(simpleFontFileInfo.getFileName(), style);
                    }
                    break;
                }

                case 2:
                {
                    if (sansSerif && (pitch == 0 || (pitch != 1 ? pitch == 2 && !monospaced : monospaced)))
                    {
                        fontFace = simpleFontList.openFace(simpleFontFileInfo.getFileName(), style);
                    }
                    break;
                }

                // Family 3 accepts any monospaced face regardless of the requested pitch.
                case 3:
                {
                    if (monospaced)
                    {
                        fontFace = simpleFontList.openFace(simpleFontFileInfo.getFileName(), style);
                    }
                    break;
                }

                case 4:
                {
                    // Families 4 and 5 test the PANOSE family-kind byte, for 3 and 4 respectively,
                    // instead of the serif style.
                    if ((bytes[0] & 255) == 3 && (pitch == 0 || (pitch != 1 ? pitch == 2 && !monospaced : monospaced)))
                    {
                        fontFace = simpleFontList.openFace(simpleFontFileInfo.getFileName(), style);
                    }
                    break;
                }

                case 5:
                {
                    if ((bytes[0] & 255) == 4 && (pitch == 0 || (pitch != 1 ? pitch == 2 && !monospaced : monospaced)))
                    {
                        fontFace = simpleFontList.openFace(simpleFontFileInfo.getFileName(), style);
                    }
                    break;
                }
            }

            if (fontFace != null)
            {
                break;
            }
        }

        // When no face matched, the list's face for the style is used, and that face may itself be
        // null.
        if (fontFace == null)
        {
            fontFace = simpleFontList.getFace(style);
        }

        return fontFace;
    }
}
