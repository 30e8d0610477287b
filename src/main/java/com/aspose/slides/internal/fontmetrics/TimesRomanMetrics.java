/*
 * Supplies fixed font metrics for the Times-Roman face under WinAnsiEncoding. Static tables hold
 * the per-code advance widths, the kerning adjustments and the vertical metrics, and a static
 * initializer fills them once for all instances. Each instance adds only its own encoding object
 * and symbolic flag. Size-dependent getters multiply a stored per-font constant by the requested
 * size and never divide, so callers get the product in table units times size. Character lookups
 * go through the per-instance encoding, while widths and kerning come from the shared static
 * tables.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * Subclass of FontMetrics whose answers come from constants and static tables rather than from a
 * font file, so every instance reports the same widths, heights and kerning; only the encoding
 * object and the symbolic flag differ per object.
 */
public class TimesRomanMetrics extends FontMetrics {
    /**
     * Vertical metrics kept as plain integers; each getter multiplies one by the font size, so
     * getCapHeight(12) gives 12 * 662 = 7944.
     */
    private static int capHeight = 662;
    private static int xHeight = 450;
    private static int ascender = 683;
    /**
     * Negative because it measures below the baseline, which makes getDescender return a negative
     * product as well, for example 12 * -217 = -2604.
     */
    private static int descender = -217;
    /**
     * Hyphenated name returned by getFontName; getFamilyName and getFullName both return the
     * spaced familyName instead.
     */
    private static String fontName = "Times-Roman";
    /**
     * Together with lastChar this describes the code range 32 to 255; the static block assigns
     * widths only inside that range, so indices 0 to 31 keep the default 0.
     */
    private static int firstChar = 32;
    private static String familyName = "Times Roman";
    private static int lastChar = 255;
    /**
     * Returned by getEncodingName; the constructor passes the same literal to FontEncoding.forName
     * rather than reading this field.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * One slot per single-byte code, indexed directly by getScaledWidth; any index the static
     * block never assigns keeps Java's default 0, so such codes scale to a width of 0 instead of
     * failing.
     */
    private static int[] charWidths = new int[256];
    /**
     * Two-level map from a first character code to a map from the following character code to an
     * adjustment; negative values pull the pair together, the single positive value pushes it
     * apart, and many stored values are 0.
     */
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
    /**
     * Filled at the end of the static block with a single entry and not read by any method in this
     * class.
     */
    private static List<String> fontAliases;
    /**
     * Per-instance encoding used by getGlyphWidth and hasGlyph to map an incoming code; set in the
     * constructor, so both methods depend on construction having completed.
     */
    private FontEncoding encoding;
    /**
     * Reported unchanged by isSymbolic; nothing else in this class reads it.
     */
    private boolean symbolic;

    /**
     * Delegates to the flag constructor with false, so a default instance reports isSymbolic() as
     * false.
     */
    public TimesRomanMetrics() {
        this(false);
    }

    /**
     * Each construction looks the encoding up again by name; the static tables are already filled
     * because the class initializer runs before any constructor body.
     */
    public TimesRomanMetrics(boolean symbolic) {
        this.encoding = FontEncoding.forName("WinAnsiEncoding");
        this.symbolic = false;
        this.symbolic = symbolic;
    }

    /**
     * Despite its name, returns the code the encoding assigns to glyphCode, not a value from
     * charWidths; a code of 0 is taken to mean the character is missing.
     */
    @Override
    public int getGlyphWidth(int glyphCode) {
        // Inherited check run before any lookup, so a failure there prevents both the encoding
        // call and the missing-character callback.
        this.checkState();
        final int charValue = this.encoding.getCode(glyphCode);
        // Any nonzero code, including a negative one, counts as found here, which is looser than
        // the strictly positive test in hasGlyph.
        if (charValue != 0) {
            return charValue;
        }
        // character is not part of the encoding
        this.onMissingChar(glyphCode);
        return StatusCodes.NOT_FOUND;
    }

    /**
     * Reads the width table directly by index and multiplies by size, with no encoding step and no
     * division; for index 65 and size 12 this gives 12 * 722 = 8664. An index outside 0 to 255
     * throws ArrayIndexOutOfBoundsException, an unassigned code returns 0, and because the largest
     * stored width is 1000 the int product wraps once size exceeds 2,147,483.
     */
    @Override
    public int getScaledWidth(int glyphCode, int size) {
        return size * TimesRomanMetrics.charWidths[glyphCode];
    }

    /**
     * Returns the static encoding name shared by all instances, independent of the encoding object
     * held per instance.
     */
    @Override
    public String getEncodingName() {
        return TimesRomanMetrics.encodingName;
    }

    /**
     * The char is widened to int for the lookup, and only a strictly positive code counts as
     * present, so a code of 0 gives false.
     */
    @Override
    public boolean hasGlyph(char unicode) {
        return this.encoding.getCode(unicode) > 0;
    }

    /**
     * Cap height scaled by fontSize as an int product; sizes large enough to exceed the int range
     * wrap silently.
     */
    @Override
    public int getCapHeight(int fontSize) {
        return fontSize * TimesRomanMetrics.capHeight;
    }

    /**
     * Spaced family name, also returned by getFullName.
     */
    @Override
    public String getFamilyName() {
        return TimesRomanMetrics.familyName;
    }

    /**
     * Ascender scaled by fontSize, for example 12 * 683 = 8196; the product wraps for sizes above
     * 3,144,192.
     */
    @Override
    public int getAscender(int fontSize) {
        return fontSize * TimesRomanMetrics.ascender;
    }

    /**
     * Hyphenated PostScript-style name, distinct from the spaced family name.
     */
    @Override
    public String getFontName() {
        return TimesRomanMetrics.fontName;
    }

    /**
     * Scaled descender, negative for any positive fontSize and 0 for a size of 0.
     */
    @Override
    public int getDescender(int fontSize) {
        return fontSize * TimesRomanMetrics.descender;
    }

    /**
     * Returns whatever the constructor received; the default constructor makes it false.
     */
    @Override
    public boolean isSymbolic() {
        return this.symbolic;
    }

    /**
     * x-height scaled by fontSize, for example 12 * 450 = 5400.
     */
    @Override
    public int getXHeight(int fontSize) {
        return fontSize * TimesRomanMetrics.xHeight;
    }

    /**
     * Returns the static map itself rather than a copy, so any change a caller makes to it is seen
     * by every instance of this class.
     */
    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        return TimesRomanMetrics.kerningPairs;
    }
    
    static {
        // Assignments run in no particular code order; each line writes its own index, and the
        // table was allocated by its field initializer before this block runs because that
        // initializer appears earlier in the class.
        TimesRomanMetrics.charWidths[65] = 722;
        TimesRomanMetrics.charWidths[198] = 889;
        TimesRomanMetrics.charWidths[193] = 722;
        TimesRomanMetrics.charWidths[194] = 722;
        TimesRomanMetrics.charWidths[196] = 722;
        TimesRomanMetrics.charWidths[192] = 722;
        TimesRomanMetrics.charWidths[197] = 722;
        TimesRomanMetrics.charWidths[195] = 722;
        TimesRomanMetrics.charWidths[66] = 667;
        TimesRomanMetrics.charWidths[67] = 667;
        TimesRomanMetrics.charWidths[199] = 667;
        TimesRomanMetrics.charWidths[68] = 722;
        TimesRomanMetrics.charWidths[69] = 611;
        TimesRomanMetrics.charWidths[201] = 611;
        TimesRomanMetrics.charWidths[202] = 611;
        TimesRomanMetrics.charWidths[203] = 611;
        TimesRomanMetrics.charWidths[200] = 611;
        TimesRomanMetrics.charWidths[208] = 722;
        // Entries in the 128 to 159 band are filled one by one, so codes in that band that are not
        // listed keep width 0.
        TimesRomanMetrics.charWidths[128] = 500;
        TimesRomanMetrics.charWidths[70] = 556;
        TimesRomanMetrics.charWidths[71] = 722;
        TimesRomanMetrics.charWidths[72] = 722;
        TimesRomanMetrics.charWidths[73] = 333;
        TimesRomanMetrics.charWidths[205] = 333;
        TimesRomanMetrics.charWidths[206] = 333;
        TimesRomanMetrics.charWidths[207] = 333;
        TimesRomanMetrics.charWidths[204] = 333;
        TimesRomanMetrics.charWidths[74] = 389;
        TimesRomanMetrics.charWidths[75] = 722;
        TimesRomanMetrics.charWidths[76] = 611;
        TimesRomanMetrics.charWidths[77] = 889;
        TimesRomanMetrics.charWidths[78] = 722;
        TimesRomanMetrics.charWidths[209] = 722;
        TimesRomanMetrics.charWidths[79] = 722;
        TimesRomanMetrics.charWidths[140] = 889;
        TimesRomanMetrics.charWidths[211] = 722;
        TimesRomanMetrics.charWidths[212] = 722;
        TimesRomanMetrics.charWidths[214] = 722;
        TimesRomanMetrics.charWidths[210] = 722;
        TimesRomanMetrics.charWidths[216] = 722;
        TimesRomanMetrics.charWidths[213] = 722;
        TimesRomanMetrics.charWidths[80] = 556;
        TimesRomanMetrics.charWidths[81] = 722;
        TimesRomanMetrics.charWidths[82] = 667;
        TimesRomanMetrics.charWidths[83] = 556;
        TimesRomanMetrics.charWidths[138] = 556;
        TimesRomanMetrics.charWidths[84] = 611;
        TimesRomanMetrics.charWidths[222] = 556;
        TimesRomanMetrics.charWidths[85] = 722;
        TimesRomanMetrics.charWidths[218] = 722;
        TimesRomanMetrics.charWidths[219] = 722;
        TimesRomanMetrics.charWidths[220] = 722;
        TimesRomanMetrics.charWidths[217] = 722;
        TimesRomanMetrics.charWidths[86] = 722;
        TimesRomanMetrics.charWidths[87] = 944;
        TimesRomanMetrics.charWidths[88] = 722;
        TimesRomanMetrics.charWidths[89] = 722;
        TimesRomanMetrics.charWidths[221] = 722;
        TimesRomanMetrics.charWidths[159] = 722;
        TimesRomanMetrics.charWidths[90] = 611;
        TimesRomanMetrics.charWidths[142] = 611;
        // Widths are in the same units as the vertical metrics, so a code with width 444 at size
        // 10 scales to 4440.
        TimesRomanMetrics.charWidths[97] = 444;
        TimesRomanMetrics.charWidths[225] = 444;
        TimesRomanMetrics.charWidths[226] = 444;
        TimesRomanMetrics.charWidths[180] = 333;
        TimesRomanMetrics.charWidths[228] = 444;
        TimesRomanMetrics.charWidths[230] = 667;
        TimesRomanMetrics.charWidths[224] = 444;
        TimesRomanMetrics.charWidths[38] = 778;
        TimesRomanMetrics.charWidths[229] = 444;
        TimesRomanMetrics.charWidths[94] = 469;
        TimesRomanMetrics.charWidths[126] = 541;
        TimesRomanMetrics.charWidths[42] = 500;
        TimesRomanMetrics.charWidths[64] = 921;
        TimesRomanMetrics.charWidths[227] = 444;
        TimesRomanMetrics.charWidths[98] = 500;
        TimesRomanMetrics.charWidths[92] = 278;
        TimesRomanMetrics.charWidths[124] = 200;
        TimesRomanMetrics.charWidths[123] = 480;
        TimesRomanMetrics.charWidths[125] = 480;
        TimesRomanMetrics.charWidths[91] = 333;
        TimesRomanMetrics.charWidths[93] = 333;
        TimesRomanMetrics.charWidths[166] = 200;
        TimesRomanMetrics.charWidths[149] = 350;
        TimesRomanMetrics.charWidths[99] = 444;
        TimesRomanMetrics.charWidths[231] = 444;
        TimesRomanMetrics.charWidths[184] = 333;
        TimesRomanMetrics.charWidths[162] = 500;
        TimesRomanMetrics.charWidths[136] = 333;
        TimesRomanMetrics.charWidths[58] = 278;
        TimesRomanMetrics.charWidths[44] = 250;
        TimesRomanMetrics.charWidths[169] = 760;
        TimesRomanMetrics.charWidths[164] = 500;
        TimesRomanMetrics.charWidths[100] = 500;
        TimesRomanMetrics.charWidths[134] = 500;
        TimesRomanMetrics.charWidths[135] = 500;
        TimesRomanMetrics.charWidths[176] = 400;
        TimesRomanMetrics.charWidths[168] = 333;
        TimesRomanMetrics.charWidths[247] = 564;
        TimesRomanMetrics.charWidths[36] = 500;
        TimesRomanMetrics.charWidths[101] = 444;
        TimesRomanMetrics.charWidths[233] = 444;
        TimesRomanMetrics.charWidths[234] = 444;
        TimesRomanMetrics.charWidths[235] = 444;
        TimesRomanMetrics.charWidths[232] = 444;
        TimesRomanMetrics.charWidths[56] = 500;
        // The value 1000 is the largest in the table and is the bound behind the overflow limit
        // given for getScaledWidth.
        TimesRomanMetrics.charWidths[133] = 1000;
        TimesRomanMetrics.charWidths[151] = 1000;
        TimesRomanMetrics.charWidths[150] = 500;
        TimesRomanMetrics.charWidths[61] = 564;
        TimesRomanMetrics.charWidths[240] = 500;
        TimesRomanMetrics.charWidths[33] = 333;
        TimesRomanMetrics.charWidths[161] = 333;
        TimesRomanMetrics.charWidths[102] = 333;
        TimesRomanMetrics.charWidths[53] = 500;
        TimesRomanMetrics.charWidths[131] = 500;
        TimesRomanMetrics.charWidths[52] = 500;
        TimesRomanMetrics.charWidths[103] = 500;
        TimesRomanMetrics.charWidths[223] = 500;
        TimesRomanMetrics.charWidths[96] = 333;
        TimesRomanMetrics.charWidths[62] = 564;
        TimesRomanMetrics.charWidths[171] = 500;
        TimesRomanMetrics.charWidths[187] = 500;
        TimesRomanMetrics.charWidths[139] = 333;
        TimesRomanMetrics.charWidths[155] = 333;
        TimesRomanMetrics.charWidths[104] = 500;
        TimesRomanMetrics.charWidths[45] = 333;
        TimesRomanMetrics.charWidths[105] = 278;
        TimesRomanMetrics.charWidths[237] = 278;
        TimesRomanMetrics.charWidths[238] = 278;
        TimesRomanMetrics.charWidths[239] = 278;
        TimesRomanMetrics.charWidths[236] = 278;
        TimesRomanMetrics.charWidths[106] = 278;
        TimesRomanMetrics.charWidths[107] = 500;
        TimesRomanMetrics.charWidths[108] = 278;
        TimesRomanMetrics.charWidths[60] = 564;
        TimesRomanMetrics.charWidths[172] = 564;
        TimesRomanMetrics.charWidths[109] = 778;
        TimesRomanMetrics.charWidths[175] = 333;
        TimesRomanMetrics.charWidths[181] = 500;
        TimesRomanMetrics.charWidths[215] = 564;
        TimesRomanMetrics.charWidths[110] = 500;
        TimesRomanMetrics.charWidths[57] = 500;
        TimesRomanMetrics.charWidths[241] = 500;
        TimesRomanMetrics.charWidths[35] = 500;
        TimesRomanMetrics.charWidths[111] = 500;
        TimesRomanMetrics.charWidths[243] = 500;
        TimesRomanMetrics.charWidths[244] = 500;
        TimesRomanMetrics.charWidths[246] = 500;
        TimesRomanMetrics.charWidths[156] = 722;
        TimesRomanMetrics.charWidths[242] = 500;
        TimesRomanMetrics.charWidths[49] = 500;
        TimesRomanMetrics.charWidths[189] = 750;
        TimesRomanMetrics.charWidths[188] = 750;
        TimesRomanMetrics.charWidths[185] = 300;
        TimesRomanMetrics.charWidths[170] = 276;
        TimesRomanMetrics.charWidths[186] = 310;
        TimesRomanMetrics.charWidths[248] = 500;
        TimesRomanMetrics.charWidths[245] = 500;
        TimesRomanMetrics.charWidths[112] = 500;
        TimesRomanMetrics.charWidths[182] = 453;
        TimesRomanMetrics.charWidths[40] = 333;
        TimesRomanMetrics.charWidths[41] = 333;
        TimesRomanMetrics.charWidths[37] = 833;
        TimesRomanMetrics.charWidths[46] = 250;
        TimesRomanMetrics.charWidths[183] = 250;
        TimesRomanMetrics.charWidths[137] = 1000;
        TimesRomanMetrics.charWidths[43] = 564;
        TimesRomanMetrics.charWidths[177] = 564;
        TimesRomanMetrics.charWidths[113] = 500;
        TimesRomanMetrics.charWidths[63] = 444;
        TimesRomanMetrics.charWidths[191] = 444;
        TimesRomanMetrics.charWidths[34] = 408;
        TimesRomanMetrics.charWidths[132] = 444;
        TimesRomanMetrics.charWidths[147] = 444;
        TimesRomanMetrics.charWidths[148] = 444;
        TimesRomanMetrics.charWidths[145] = 333;
        TimesRomanMetrics.charWidths[146] = 333;
        TimesRomanMetrics.charWidths[130] = 333;
        TimesRomanMetrics.charWidths[39] = 180;
        TimesRomanMetrics.charWidths[114] = 333;
        TimesRomanMetrics.charWidths[174] = 760;
        TimesRomanMetrics.charWidths[115] = 389;
        TimesRomanMetrics.charWidths[154] = 389;
        TimesRomanMetrics.charWidths[167] = 500;
        TimesRomanMetrics.charWidths[59] = 278;
        TimesRomanMetrics.charWidths[55] = 500;
        TimesRomanMetrics.charWidths[54] = 500;
        TimesRomanMetrics.charWidths[47] = 278;
        // Index 32 is the lowest index assigned, matching firstChar; everything below it stays 0.
        TimesRomanMetrics.charWidths[32] = 250;
        TimesRomanMetrics.charWidths[163] = 500;
        TimesRomanMetrics.charWidths[116] = 278;
        TimesRomanMetrics.charWidths[254] = 500;
        TimesRomanMetrics.charWidths[51] = 500;
        TimesRomanMetrics.charWidths[190] = 750;
        TimesRomanMetrics.charWidths[179] = 300;
        TimesRomanMetrics.charWidths[152] = 333;
        TimesRomanMetrics.charWidths[153] = 980;
        TimesRomanMetrics.charWidths[50] = 500;
        TimesRomanMetrics.charWidths[178] = 300;
        TimesRomanMetrics.charWidths[117] = 500;
        TimesRomanMetrics.charWidths[250] = 500;
        TimesRomanMetrics.charWidths[251] = 500;
        TimesRomanMetrics.charWidths[252] = 500;
        TimesRomanMetrics.charWidths[249] = 500;
        TimesRomanMetrics.charWidths[95] = 500;
        TimesRomanMetrics.charWidths[118] = 500;
        TimesRomanMetrics.charWidths[119] = 722;
        TimesRomanMetrics.charWidths[120] = 500;
        TimesRomanMetrics.charWidths[121] = 500;
        TimesRomanMetrics.charWidths[253] = 500;
        // Index 255 is the highest index assigned, matching lastChar and the last slot of the
        // 256-entry array.
        TimesRomanMetrics.charWidths[255] = 500;
        TimesRomanMetrics.charWidths[165] = 500;
        TimesRomanMetrics.charWidths[122] = 444;
        TimesRomanMetrics.charWidths[158] = 444;
        TimesRomanMetrics.charWidths[48] = 500;
        // The kerning map is created here, so before class initialization completes the field is
        // null; getKerningPairs can only run after this block has finished.
        TimesRomanMetrics.kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
        // holder for the value returned by tryGetValue
        Dictionary<Integer, Integer>[] found = new Dictionary[1];
        // One variable is reused for every first code: each block below points it at that code's
        // inner map and then adds that code's pairs to it.
        Dictionary<Integer, Integer> Dct = null;
        // Lookup before creating: if the outer map already holds an inner map for this first code,
        // the else branch reuses it so new pairs are added to it rather than replacing it.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(79, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(79, Dct);
        } else {
            Dct = found[0];
        }
        // Each added entry keys the following character code to its adjustment; for outer key 79
        // and inner key 89 the stored value is -50.
        Dct.addItem(65, -35);
        Dct.addItem(87, -35);
        Dct.addItem(89, -50);
        Dct.addItem(84, -40);
        // Zero adjustments are stored explicitly, so a lookup for this pair finds an entry whose
        // value is 0 rather than finding nothing.
        Dct.addItem(46, 0);
        Dct.addItem(86, -50);
        Dct.addItem(88, -40);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(107, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(107, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -10);
        Dct.addItem(121, -15);
        Dct.addItem(101, -10);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(112, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(112, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(121, -10);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(80, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(80, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, 0);
        Dct.addItem(97, -15);
        // Under outer key 80, inner keys 46 and 44 hold -111, larger than its pair with 65 at -92.
        Dct.addItem(65, -92);
        Dct.addItem(46, -111);
        Dct.addItem(101, 0);
        Dct.addItem(44, -111);
        // Outer key 86 carries some of the largest adjustments in the table, such as -135 for
        // inner key 65 and -129 for inner keys 44 and 46.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(86, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(86, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -129);
        Dct.addItem(79, -40);
        Dct.addItem(58, -74);
        Dct.addItem(71, -15);
        Dct.addItem(44, -129);
        Dct.addItem(59, -74);
        Dct.addItem(45, -100);
        Dct.addItem(105, -60);
        Dct.addItem(65, -135);
        Dct.addItem(97, -111);
        Dct.addItem(117, -75);
        Dct.addItem(46, -129);
        Dct.addItem(101, -111);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(118, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(118, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -20);
        Dct.addItem(97, -25);
        Dct.addItem(46, -65);
        Dct.addItem(101, -15);
        Dct.addItem(44, -65);
        // Outer key 32 holds pairs whose first character is code 32, with values from -90 for
        // inner key 89 down to 0.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(32, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(32, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -55);
        Dct.addItem(87, -30);
        Dct.addItem(147, 0);
        Dct.addItem(89, -90);
        Dct.addItem(84, -18);
        Dct.addItem(145, 0);
        Dct.addItem(86, -50);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(97, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(97, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(119, -15);
        Dct.addItem(116, 0);
        Dct.addItem(121, 0);
        Dct.addItem(112, 0);
        Dct.addItem(103, 0);
        Dct.addItem(98, 0);
        Dct.addItem(118, -20);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(70, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(70, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -15);
        Dct.addItem(105, 0);
        Dct.addItem(114, 0);
        Dct.addItem(97, -15);
        Dct.addItem(65, -74);
        Dct.addItem(46, -80);
        Dct.addItem(101, 0);
        Dct.addItem(44, -80);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(85, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(85, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -40);
        Dct.addItem(46, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(100, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(100, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(100, 0);
        Dct.addItem(119, 0);
        Dct.addItem(121, 0);
        Dct.addItem(46, 0);
        Dct.addItem(118, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(83, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(83, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(46, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(122, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(122, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, 0);
        Dct.addItem(101, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(68, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(68, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -40);
        Dct.addItem(87, -30);
        Dct.addItem(89, -55);
        Dct.addItem(46, 0);
        Dct.addItem(86, -40);
        Dct.addItem(44, 0);
        // Outer key 146 includes an entry for itself, so a run of two code-146 characters is
        // adjusted by -74.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(146, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(146, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(148, 0);
        Dct.addItem(100, -50);
        Dct.addItem(32, -74);
        Dct.addItem(146, -74);
        Dct.addItem(114, -50);
        Dct.addItem(116, -18);
        Dct.addItem(108, -10);
        Dct.addItem(115, -55);
        Dct.addItem(118, -50);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(58, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(58, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(32, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(119, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(119, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -10);
        Dct.addItem(97, -10);
        Dct.addItem(104, 0);
        Dct.addItem(46, -65);
        Dct.addItem(101, 0);
        Dct.addItem(44, -65);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(75, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(75, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -35);
        Dct.addItem(79, -30);
        Dct.addItem(117, -15);
        Dct.addItem(121, -25);
        Dct.addItem(101, -25);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(82, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(82, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(79, -40);
        Dct.addItem(87, -55);
        Dct.addItem(85, -40);
        Dct.addItem(89, -65);
        Dct.addItem(84, -60);
        Dct.addItem(86, -80);
        // Outer key 145 likewise includes itself with -74, and inner key 65 with -80.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(145, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(145, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -80);
        Dct.addItem(145, -74);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(103, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(103, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, 0);
        Dct.addItem(105, 0);
        Dct.addItem(114, 0);
        Dct.addItem(97, -5);
        Dct.addItem(121, 0);
        Dct.addItem(46, 0);
        Dct.addItem(103, 0);
        Dct.addItem(101, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(66, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(66, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -35);
        Dct.addItem(85, -10);
        Dct.addItem(46, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(98, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(98, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(117, -20);
        Dct.addItem(121, 0);
        Dct.addItem(46, -40);
        Dct.addItem(108, 0);
        Dct.addItem(98, 0);
        Dct.addItem(118, -15);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(81, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(81, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(85, -10);
        Dct.addItem(46, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(44, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(44, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(148, -70);
        Dct.addItem(32, 0);
        Dct.addItem(146, -70);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(102, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(102, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(148, 0);
        Dct.addItem(111, 0);
        Dct.addItem(105, -20);
        // The only positive value in the table: the pair of outer key 102 and inner key 146 gains
        // 55 units instead of being tightened.
        Dct.addItem(146, 55);
        Dct.addItem(97, -10);
        Dct.addItem(102, -25);
        Dct.addItem(46, 0);
        Dct.addItem(108, 0);
        Dct.addItem(101, 0);
        Dct.addItem(44, 0);
        // Outer key 84 has sixteen inner entries, one of the largest blocks, with values between
        // -93 and 0.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(84, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(84, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -80);
        Dct.addItem(79, -18);
        Dct.addItem(119, -80);
        Dct.addItem(58, -50);
        Dct.addItem(114, -35);
        Dct.addItem(104, 0);
        Dct.addItem(44, -74);
        Dct.addItem(59, -55);
        Dct.addItem(45, -92);
        Dct.addItem(105, -35);
        Dct.addItem(65, -93);
        Dct.addItem(97, -80);
        Dct.addItem(117, -45);
        Dct.addItem(121, -80);
        Dct.addItem(46, -74);
        Dct.addItem(101, -70);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(121, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(121, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, 0);
        Dct.addItem(97, 0);
        Dct.addItem(46, -65);
        Dct.addItem(101, 0);
        Dct.addItem(44, -65);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(120, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(120, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(101, -15);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(101, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(101, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(119, -25);
        Dct.addItem(121, -15);
        Dct.addItem(112, 0);
        Dct.addItem(46, 0);
        Dct.addItem(103, -15);
        Dct.addItem(98, 0);
        Dct.addItem(120, -15);
        Dct.addItem(118, -25);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(99, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(99, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(107, 0);
        Dct.addItem(104, 0);
        Dct.addItem(121, -15);
        Dct.addItem(46, 0);
        Dct.addItem(108, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(87, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(87, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -80);
        Dct.addItem(79, -10);
        Dct.addItem(58, -37);
        Dct.addItem(104, 0);
        Dct.addItem(44, -92);
        Dct.addItem(59, -37);
        Dct.addItem(45, -65);
        Dct.addItem(105, -40);
        Dct.addItem(65, -120);
        Dct.addItem(97, -80);
        Dct.addItem(117, -50);
        Dct.addItem(121, -73);
        Dct.addItem(46, -92);
        Dct.addItem(101, -80);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(104, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(104, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(121, -5);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(71, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(71, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(46, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(105, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(105, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(118, -25);
        // Outer key 65 has the most negative entry in its block, -135 for inner key 86, the same
        // magnitude as the reverse pair under outer key 86.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(65, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(65, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(79, -55);
        Dct.addItem(146, -111);
        Dct.addItem(119, -92);
        Dct.addItem(87, -90);
        Dct.addItem(67, -40);
        Dct.addItem(112, 0);
        Dct.addItem(81, -55);
        Dct.addItem(71, -40);
        Dct.addItem(86, -135);
        Dct.addItem(118, -74);
        Dct.addItem(148, 0);
        Dct.addItem(85, -55);
        Dct.addItem(117, 0);
        Dct.addItem(89, -105);
        Dct.addItem(121, -92);
        Dct.addItem(84, -111);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(147, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(147, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -80);
        Dct.addItem(145, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(78, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(78, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(65, -35);
        Dct.addItem(46, 0);
        Dct.addItem(44, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(115, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(115, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(119, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(111, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(111, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(119, -25);
        Dct.addItem(121, -10);
        Dct.addItem(103, 0);
        Dct.addItem(120, 0);
        Dct.addItem(118, -15);
        // Most of the twenty-two entries under outer key 114 are 0; only inner keys 103, 44, 45
        // and 46 carry nonzero values.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(114, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(114, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, 0);
        Dct.addItem(100, 0);
        Dct.addItem(107, 0);
        Dct.addItem(114, 0);
        Dct.addItem(99, 0);
        Dct.addItem(112, 0);
        Dct.addItem(103, -18);
        Dct.addItem(108, 0);
        Dct.addItem(113, 0);
        Dct.addItem(118, 0);
        Dct.addItem(44, -40);
        Dct.addItem(45, -20);
        Dct.addItem(105, 0);
        Dct.addItem(109, 0);
        Dct.addItem(97, 0);
        Dct.addItem(117, 0);
        Dct.addItem(116, 0);
        Dct.addItem(121, 0);
        Dct.addItem(46, -55);
        Dct.addItem(110, 0);
        Dct.addItem(115, 0);
        Dct.addItem(101, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(108, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(108, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(119, -10);
        Dct.addItem(121, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(76, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(76, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(148, 0);
        Dct.addItem(146, -92);
        Dct.addItem(87, -74);
        Dct.addItem(89, -100);
        Dct.addItem(121, -55);
        Dct.addItem(84, -92);
        Dct.addItem(86, -100);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(148, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(148, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(32, 0);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(109, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(109, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(117, 0);
        Dct.addItem(121, 0);
        // Outer key 89 pairs with inner keys 44 and 46 at -129, equal to the values under outer
        // key 86.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(89, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(89, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, -110);
        Dct.addItem(45, -111);
        Dct.addItem(105, -55);
        Dct.addItem(79, -30);
        Dct.addItem(58, -92);
        Dct.addItem(97, -100);
        Dct.addItem(65, -120);
        Dct.addItem(117, -111);
        Dct.addItem(46, -129);
        Dct.addItem(101, -100);
        Dct.addItem(59, -92);
        Dct.addItem(44, -129);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(74, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(74, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(111, 0);
        Dct.addItem(97, 0);
        Dct.addItem(65, -60);
        Dct.addItem(117, 0);
        Dct.addItem(46, 0);
        Dct.addItem(101, 0);
        Dct.addItem(44, 0);
        // Outer key 46 holds -70 for inner keys 146 and 148, the same pair values as under outer
        // key 44.
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(46, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(46, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(148, -70);
        Dct.addItem(146, -70);
        if (!TimesRomanMetrics.kerningPairs.tryGetValue(110, found)) {
            Dct = new Dictionary<Integer, Integer>();
            TimesRomanMetrics.kerningPairs.addItem(110, Dct);
        } else {
            Dct = found[0];
        }
        Dct.addItem(117, 0);
        Dct.addItem(121, -15);
        Dct.addItem(118, -40);
        // The alias list is created last, after both width and kerning tables, and receives a
        // single name.
        TimesRomanMetrics.fontAliases = new List<String>();
        TimesRomanMetrics.fontAliases.addItem("Times");
    }

    /**
     * Returns the encoding code from getGlyphWidth, including its state check and
     * missing-character hook, rather than a width.
     */
    @Override
    public int mapChar(int ch) {
        return getGlyphWidth(ch);
    }

    /**
     * Same test as hasGlyph: true only for a strictly positive encoding code.
     */
    @Override
    public boolean canEncode(char ch) {
        return hasGlyph(ch);
    }

    /**
     * Returns the family name, so the full name is the spaced form and not the hyphenated font
     * name.
     */
    @Override
    public String getFullName() {
        return getFamilyName();
    }

    /**
     * Same scaled value as getAscender, for example 10 * 683 = 6830.
     */
    @Override
    public int getAscent(int fontSize) {
        return getAscender(fontSize);
    }

    /**
     * Same scaled value as getDescender, so it is negative for positive sizes, for example 10 *
     * -217 = -2170.
     */
    @Override
    public int getDescent(int fontSize) {
        return getDescender(fontSize);
    }
}
