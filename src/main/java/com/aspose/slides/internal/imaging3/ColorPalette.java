/*
 * Holds color palettes as ArgbColor entries, plus two shared lookup tables of packed 0xAARRGGBB
 * ints. The 256-entry table repeats the 16-entry one, pads with 24 fully transparent black slots
 * and ends with 216 colors whose channels step by 0x33, with blue changing fastest. Because the
 * constructor is private, createEmpty yields the palette, and getFlags scans its entries to report
 * translucency and greyness.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.graphics.ArgbColor;

public final class ColorPalette
{

    private ColorPalette()
    {
    }

    /**
     * All 16 entries have alpha 0xFF; for example, index 9 is 0xFFFF0000, full red.
     */
    public static final int[] ega16Colors = new int[]{
        0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000,
        0xFF000080, 0xFF800080, 0xFF008080, 0xFF808080,
        0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00,
        0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF
    };

    // 16 basic colors, 24 empty slots, then the 6x6x6 color cube
    public static final int[] colors256 = new int[]{
        0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000,
        0xFF000080, 0xFF800080, 0xFF008080, 0xFF808080,
        0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00,
        0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF,

        0x00000000, 0x00000000, 0x00000000, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0x00000000,

        0xFF000000, 0xFF000033, 0xFF000066, 0xFF000099,
        0xFF0000CC, 0xFF0000FF, 0xFF003300, 0xFF003333,
        0xFF003366, 0xFF003399, 0xFF0033CC, 0xFF0033FF,
        0xFF006600, 0xFF006633, 0xFF006666, 0xFF006699,
        0xFF0066CC, 0xFF0066FF, 0xFF009900, 0xFF009933,
        0xFF009966, 0xFF009999, 0xFF0099CC, 0xFF0099FF,
        0xFF00CC00, 0xFF00CC33, 0xFF00CC66, 0xFF00CC99,
        0xFF00CCCC, 0xFF00CCFF, 0xFF00FF00, 0xFF00FF33,
        0xFF00FF66, 0xFF00FF99, 0xFF00FFCC, 0xFF00FFFF,
        0xFF330000, 0xFF330033, 0xFF330066, 0xFF330099,
        0xFF3300CC, 0xFF3300FF, 0xFF333300, 0xFF333333,
        0xFF333366, 0xFF333399, 0xFF3333CC, 0xFF3333FF,
        0xFF336600, 0xFF336633, 0xFF336666, 0xFF336699,
        0xFF3366CC, 0xFF3366FF, 0xFF339900, 0xFF339933,
        0xFF339966, 0xFF339999, 0xFF3399CC, 0xFF3399FF,
        0xFF33CC00, 0xFF33CC33, 0xFF33CC66, 0xFF33CC99,
        0xFF33CCCC, 0xFF33CCFF, 0xFF33FF00, 0xFF33FF33,
        0xFF33FF66, 0xFF33FF99, 0xFF33FFCC, 0xFF33FFFF,
        0xFF660000, 0xFF660033, 0xFF660066, 0xFF660099,
        0xFF6600CC, 0xFF6600FF, 0xFF663300, 0xFF663333,
        0xFF663366, 0xFF663399, 0xFF6633CC, 0xFF6633FF,
        0xFF666600, 0xFF666633, 0xFF666666, 0xFF666699,
        0xFF6666CC, 0xFF6666FF, 0xFF669900, 0xFF669933,
        0xFF669966, 0xFF669999, 0xFF6699CC, 0xFF6699FF,
        0xFF66CC00, 0xFF66CC33, 0xFF66CC66, 0xFF66CC99,
        0xFF66CCCC, 0xFF66CCFF, 0xFF66FF00, 0xFF66FF33,
        0xFF66FF66, 0xFF66FF99, 0xFF66FFCC, 0xFF66FFFF,
        0xFF990000, 0xFF990033, 0xFF990066, 0xFF990099,
        0xFF9900CC, 0xFF9900FF, 0xFF993300, 0xFF993333,
        0xFF993366, 0xFF993399, 0xFF9933CC, 0xFF9933FF,
        0xFF996600, 0xFF996633, 0xFF996666, 0xFF996699,
        0xFF9966CC, 0xFF9966FF, 0xFF999900, 0xFF999933,
        0xFF999966, 0xFF999999, 0xFF9999CC, 0xFF9999FF,
        0xFF99CC00, 0xFF99CC33, 0xFF99CC66, 0xFF99CC99,
        0xFF99CCCC, 0xFF99CCFF, 0xFF99FF00, 0xFF99FF33,
        0xFF99FF66, 0xFF99FF99, 0xFF99FFCC, 0xFF99FFFF,
        0xFFCC0000, 0xFFCC0033, 0xFFCC0066, 0xFFCC0099,
        0xFFCC00CC, 0xFFCC00FF, 0xFFCC3300, 0xFFCC3333,
        0xFFCC3366, 0xFFCC3399, 0xFFCC33CC, 0xFFCC33FF,
        0xFFCC6600, 0xFFCC6633, 0xFFCC6666, 0xFFCC6699,
        0xFFCC66CC, 0xFFCC66FF, 0xFFCC9900, 0xFFCC9933,
        0xFFCC9966, 0xFFCC9999, 0xFFCC99CC, 0xFFCC99FF,
        0xFFCCCC00, 0xFFCCCC33, 0xFFCCCC66, 0xFFCCCC99,
        0xFFCCCCCC, 0xFFCCCCFF, 0xFFCCFF00, 0xFFCCFF33,
        0xFFCCFF66, 0xFFCCFF99, 0xFFCCFFCC, 0xFFCCFFFF,
        0xFFFF0000, 0xFFFF0033, 0xFFFF0066, 0xFFFF0099,
        0xFFFF00CC, 0xFFFF00FF, 0xFFFF3300, 0xFFFF3333,
        0xFFFF3366, 0xFFFF3399, 0xFFFF33CC, 0xFFFF33FF,
        0xFFFF6600, 0xFFFF6633, 0xFFFF6666, 0xFFFF6699,
        0xFFFF66CC, 0xFFFF66FF, 0xFFFF9900, 0xFFFF9933,
        0xFFFF9966, 0xFFFF9999, 0xFFFF99CC, 0xFFFF99FF,
        0xFFFFCC00, 0xFFFFCC33, 0xFFFFCC66, 0xFFFFCC99,
        0xFFFFCCCC, 0xFFFFCCFF, 0xFFFFFF00, 0xFFFFFF33,
        0xFFFFFF66, 0xFFFFFF99, 0xFFFFFFCC, 0xFFFFFFFF
    };

    /**
     * Returns the field itself, so writes into the array change what getFlags reports.
     */
    public ArgbColor[] getEntries()
    {
        return entries;
    }

    /**
     * Returned as stored; it is not derived from entries.length.
     */
    public int getCount()
    {
        return count;
    }

    /**
     * Palette flags: 1 when some entry is not fully opaque, 2 when every entry is a grey. An empty
     * palette has neither.
     */
    public int getFlags()
    {
        int flags = 0;
        // Starts true only for a non-empty array, so an empty palette never gets flag 2, while an
        // array holding only nulls still does.
        boolean grey = entries.length > 0;
        for (ArgbColor entry : entries)
        {
            if (entry == null)
            {
                // Null slots are skipped, so they neither set flag 1 nor clear grey.
                continue;
            }
            int argb = entry.toArgb();
            // The unsigned shift yields alpha as 0 to 255; a signed shift would turn 0xFF into -1
            // and mark every opaque entry. For example, 0x80FFFFFF gives 128 and sets flag 1.
            if ((argb >>> 24) != 255)
            {
                flags |= 1;
            }
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            // Grey needs red, green and blue to be equal: 0xFF808080 passes, while a single
            // 0xFF808081 clears grey for the whole palette.
            if (r != g || g != (argb & 0xFF))
            {
                grey = false;
            }
        }
        // Both bits can be set together, so a palette of half-transparent greys returns 3.
        return grey ? flags | 2 : flags;
    }

    private int count;
    /**
     * Starts true; createEmpty sets it false on the palettes it returns.
     */
    private boolean isDefault = true;
    /**
     * A zero-length array rather than null, so getFlags can loop over a fresh palette without a
     * null check.
     */
    private ArgbColor[] entries = new ArgbColor[0];

    /**
     * Returns a palette with no entries and count 0, for which getFlags returns 0.
     */
    public static ColorPalette createEmpty()
    {
        final ColorPalette result = new ColorPalette();
        result.isDefault = false;
        return result;
    }

}
