/*
 * Supplies fixed metrics for the Helvetica-BoldOblique font under WinAnsiEncoding: advance widths
 * per code, cap height, x-height, ascent, descent, names and a kerning table. All metric tables
 * are static and are filled once by the static block when the class loads, so every instance
 * shares them. Each instance holds only its own encoding object and the symbolic flag. Character
 * lookups go through the encoding to get a code, while width and vertical queries multiply a
 * stored unscaled value by the font size. mapChar, getScaledWidth and canEncode just forward to
 * lookupCode, getCharWidth and hasGlyph.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * Instances differ only in the symbolic flag and their own encoding object; widths, vertical
 * metrics and kerning pairs are the same static data for every instance.
 */
public class HelveticaBoldObliqueMetrics extends FontMetrics {
    /**
     * Resolved by name once per instance at construction; lookupCode and hasGlyph both consult it,
     * and neither uses the static encodingName field.
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");
    /**
     * Only read back by isSymbolic in this class; setting it does not change how characters map to
     * codes or widths.
     */
    private boolean symbolic = false;

    public HelveticaBoldObliqueMetrics() {
        // Delegates with false, which matches the field's default, so both constructors give the
        // same state unless true is passed.
        this(false);
    }

    public HelveticaBoldObliqueMetrics(boolean symbolic) {
        this.symbolic = symbolic;
    }

    // Maps a character to its WinAnsi code; unmapped characters are reported and get the fallback code.
    @Override
    public int lookupCode(int sid) {
        // The inherited ensureInitialized call runs before the encoding lookup, so whatever setup
        // it performs is done ahead of the first code mapping.
        ensureInitialized();
        int code = encoding.getCode(sid);
        // A result of 0 is taken to mean "no mapping"; any other value, negative ones included, is
        // returned unchanged as the code.
        if (code != 0) {
            return code;
        }
        // The missing character is reported on every call, not cached, and the caller then gets
        // the shared fallback code instead of 0.
        reportMissingGlyph(sid);
        return StatusCodes.fallbackCode;
    }

    @Override
    public int getCharWidth(int code, int fontSize) {
        // The table value is multiplied by fontSize with no further scaling, e.g. code 69 has
        // width 667, so size 12 gives 8004. Codes never assigned in the static block yield 0, a
        // code outside 0..255 throws ArrayIndexOutOfBoundsException, and kerning is not applied
        // here.
        return widths[code] * fontSize;
    }

    @Override
    public String getEncodingName() {
        // Returns the static name, which holds the same literal that was used to look up the
        // instance's encoding field.
        return encodingName;
    }

    @Override
    public boolean hasGlyph(char ch) {
        // Requires a strictly positive code, whereas lookupCode accepts any nonzero code; unlike
        // lookupCode it neither calls ensureInitialized nor reports a missing glyph.
        return encoding.getCode(ch) > 0;
    }

    @Override
    public int getCapHeight(int fontSize) {
        // Scales linearly with size: 718 at size 10 gives 7180.
        return fontSize * capHeight;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public int getAscent(int fontSize) {
        // The stored ascent equals the cap height (both 718), so this and getCapHeight return the
        // same value for any size.
        return fontSize * ascent;
    }

    @Override
    public String getFontName() {
        return fontName;
    }

    @Override
    public int getDescent(int fontSize) {
        // Descent is stored negative, so the result is negative too: size 10 gives -207 * 10 =
        // -2070.
        return fontSize * descent;
    }

    @Override
    public boolean isSymbolic() {
        return symbolic;
    }

    @Override
    public int getXHeight(int fontSize) {
        // Same linear scaling as the other vertical metrics: 532 at size 10 gives 5320.
        return fontSize * xHeight;
    }

    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        // Returns the shared static map itself, so a caller that changes it changes kerning for
        // every instance; the outer key is the first code of a pair and the inner key the code
        // that follows it.
        return kerningPairs;
    }

    /**
     * Vertical metrics kept in the same unscaled units as the width table; each getter multiplies
     * by the requested size.
     */
    private static int capHeight = 718;
    private static int xHeight = 532;
    private static int ascent = 718;
    private static int descent = -207;
    private static String fontName = "Helvetica-BoldOblique";
    private static int spaceCode = 32;
    private static String fullName = "Helvetica Bold Oblique";
    private static int maxCode = 255;
    private static String encodingName = "WinAnsiEncoding";
    /**
     * 256 slots cover codes 0..255; Java zero-fills the array, so every code the static block does
     * not assign keeps width 0.
     */
    private static int[] widths = new int[256];
    /**
     * Built entirely inside the static block; nothing in this class adds to it afterwards.
     */
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
    private static List<String> families;

    static {
        // Glyph advance widths indexed by WinAnsi code
        widths[65] = 722;
        // Assignment order does not matter because each line writes its own slot; if an index were
        // assigned twice, the later value would win.
        widths[198] = 1000;
        widths[193] = 722;
        widths[194] = 722;
        widths[196] = 722;
        widths[192] = 722;
        widths[197] = 722;
        widths[195] = 722;
        widths[66] = 722;
        widths[67] = 722;
        widths[199] = 722;
        widths[68] = 722;
        widths[69] = 667;
        widths[201] = 667;
        widths[202] = 667;
        widths[203] = 667;
        widths[200] = 667;
        widths[208] = 722;
        widths[128] = 556;
        widths[70] = 611;
        widths[71] = 778;
        widths[72] = 722;
        widths[73] = 278;
        widths[205] = 278;
        widths[206] = 278;
        widths[207] = 278;
        widths[204] = 278;
        widths[74] = 556;
        widths[75] = 722;
        widths[76] = 611;
        widths[77] = 833;
        widths[78] = 722;
        widths[209] = 722;
        widths[79] = 778;
        widths[140] = 1000;
        widths[211] = 778;
        widths[212] = 778;
        widths[214] = 778;
        widths[210] = 778;
        widths[216] = 778;
        widths[213] = 778;
        widths[80] = 667;
        widths[81] = 778;
        widths[82] = 722;
        widths[83] = 667;
        widths[138] = 667;
        widths[84] = 611;
        widths[222] = 667;
        widths[85] = 722;
        widths[218] = 722;
        widths[219] = 722;
        widths[220] = 722;
        widths[217] = 722;
        widths[86] = 667;
        widths[87] = 944;
        widths[88] = 667;
        widths[89] = 667;
        widths[221] = 667;
        widths[159] = 667;
        widths[90] = 611;
        widths[142] = 611;
        widths[97] = 556;
        widths[225] = 556;
        widths[226] = 556;
        widths[180] = 333;
        widths[228] = 556;
        widths[230] = 889;
        widths[224] = 556;
        widths[38] = 722;
        widths[229] = 556;
        widths[94] = 584;
        widths[126] = 584;
        widths[42] = 389;
        widths[64] = 975;
        widths[227] = 556;
        widths[98] = 611;
        widths[92] = 278;
        widths[124] = 280;
        widths[123] = 389;
        widths[125] = 389;
        widths[91] = 333;
        widths[93] = 333;
        widths[166] = 280;
        widths[149] = 350;
        widths[99] = 556;
        widths[231] = 556;
        widths[184] = 333;
        widths[162] = 556;
        widths[136] = 333;
        widths[58] = 333;
        widths[44] = 278;
        widths[169] = 737;
        widths[164] = 556;
        widths[100] = 611;
        widths[134] = 556;
        widths[135] = 556;
        widths[176] = 400;
        widths[168] = 333;
        widths[247] = 584;
        widths[36] = 556;
        widths[101] = 556;
        widths[233] = 556;
        widths[234] = 556;
        widths[235] = 556;
        widths[232] = 556;
        widths[56] = 556;
        widths[133] = 1000;
        widths[151] = 1000;
        widths[150] = 556;
        widths[61] = 584;
        widths[240] = 611;
        widths[33] = 333;
        widths[161] = 333;
        widths[102] = 333;
        widths[53] = 556;
        widths[131] = 556;
        widths[52] = 556;
        widths[103] = 611;
        widths[223] = 611;
        widths[96] = 333;
        widths[62] = 584;
        widths[171] = 556;
        widths[187] = 556;
        widths[139] = 333;
        widths[155] = 333;
        widths[104] = 611;
        widths[45] = 333;
        widths[105] = 278;
        widths[237] = 278;
        widths[238] = 278;
        widths[239] = 278;
        widths[236] = 278;
        widths[106] = 278;
        widths[107] = 556;
        widths[108] = 278;
        widths[60] = 584;
        widths[172] = 584;
        widths[109] = 889;
        widths[175] = 333;
        widths[181] = 611;
        widths[215] = 584;
        widths[110] = 611;
        widths[57] = 556;
        widths[241] = 611;
        widths[35] = 556;
        widths[111] = 611;
        widths[243] = 611;
        widths[244] = 611;
        widths[246] = 611;
        widths[156] = 944;
        widths[242] = 611;
        widths[49] = 556;
        widths[189] = 834;
        widths[188] = 834;
        widths[185] = 333;
        widths[170] = 370;
        widths[186] = 365;
        widths[248] = 611;
        widths[245] = 611;
        widths[112] = 611;
        widths[182] = 556;
        widths[40] = 333;
        widths[41] = 333;
        widths[37] = 889;
        widths[46] = 278;
        widths[183] = 278;
        widths[137] = 1000;
        widths[43] = 584;
        widths[177] = 584;
        widths[113] = 611;
        widths[63] = 611;
        widths[191] = 611;
        widths[34] = 474;
        widths[132] = 500;
        widths[147] = 500;
        widths[148] = 500;
        widths[145] = 278;
        widths[146] = 278;
        widths[130] = 278;
        widths[39] = 238;
        widths[114] = 389;
        widths[174] = 737;
        widths[115] = 556;
        widths[154] = 556;
        widths[167] = 556;
        widths[59] = 333;
        widths[55] = 556;
        widths[54] = 556;
        widths[47] = 278;
        widths[32] = 278;
        widths[163] = 556;
        widths[116] = 333;
        widths[254] = 611;
        widths[51] = 556;
        widths[190] = 834;
        widths[179] = 333;
        widths[152] = 333;
        widths[153] = 1000;
        widths[50] = 556;
        widths[178] = 333;
        widths[117] = 611;
        widths[250] = 611;
        widths[251] = 611;
        widths[252] = 611;
        widths[249] = 611;
        widths[95] = 556;
        widths[118] = 556;
        widths[119] = 778;
        widths[120] = 556;
        widths[121] = 556;
        widths[253] = 556;
        widths[255] = 556;
        widths[165] = 556;
        widths[122] = 500;
        widths[158] = 500;
        widths[48] = 556;

        // Kerning adjustments: first code -> (second code -> offset)
        Dictionary<Integer, Integer>[] tempDic = new Dictionary[] { null };
        // The static block runs after the field initializers above because it appears after them
        // in the source; placed earlier, the array and field initializers would run afterwards and
        // replace the filled data.
        kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
        // tryGetValue writes into tempDic[0] when the first code already has a row; otherwise a
        // fresh row is created and registered, so in both cases the addItem calls below go into
        // the row for this first code.
        if (!kerningPairs.tryGetValue(107, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(107, tempDic[0]);
        }
        // A one-pair row: code 107 followed by 111 is adjusted by -15.
        tempDic[0].addItem(111, -15);

		// This check must come before its addItem calls; without it, tempDic[0] would still point
		// at the row for 107 and the pairs below would be filed under the wrong first code.
		if (!kerningPairs.tryGetValue(79, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(79, tempDic[0]);
        }
        tempDic[0].addItem(65, -50);
        tempDic[0].addItem(87, -50);
        tempDic[0].addItem(89, -70);
        tempDic[0].addItem(84, -40);
        tempDic[0].addItem(46, -40);
        tempDic[0].addItem(86, -50);
        tempDic[0].addItem(88, -50);
        tempDic[0].addItem(44, -40);

		if (!kerningPairs.tryGetValue(104, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(104, tempDic[0]);
        }
        tempDic[0].addItem(121, -20);

		if (!kerningPairs.tryGetValue(99, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(99, tempDic[0]);
        }
        tempDic[0].addItem(107, -20);
        tempDic[0].addItem(104, -10);
        tempDic[0].addItem(121, -10);
        tempDic[0].addItem(108, -20);

		// One of the larger rows; for example, 87 followed by 46 or 44 is adjusted by -80, twice
		// the -40 used after 79 for the same two codes.
		if (!kerningPairs.tryGetValue(87, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(87, tempDic[0]);
        }
        tempDic[0].addItem(111, -60);
        tempDic[0].addItem(45, -40);
        tempDic[0].addItem(79, -20);
        tempDic[0].addItem(58, -10);
        tempDic[0].addItem(97, -40);
        tempDic[0].addItem(65, -60);
        tempDic[0].addItem(117, -45);
        tempDic[0].addItem(121, -20);
        tempDic[0].addItem(46, -80);
        tempDic[0].addItem(101, -35);
        tempDic[0].addItem(59, -10);
        tempDic[0].addItem(44, -80);

		if (!kerningPairs.tryGetValue(112, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(112, tempDic[0]);
        }
        tempDic[0].addItem(121, -15);

		// The row for 80 has the strongest punctuation entries among these early rows: -120 before
		// 46 and 44.
		if (!kerningPairs.tryGetValue(80, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(80, tempDic[0]);
        }
        tempDic[0].addItem(111, -40);
        tempDic[0].addItem(97, -30);
        tempDic[0].addItem(65, -100);
        tempDic[0].addItem(46, -120);
        tempDic[0].addItem(101, -30);
        tempDic[0].addItem(44, -120);

		// As in most rows, the values here are plain signed offsets; nothing in this block scales
		// or checks them.
		if (!kerningPairs.tryGetValue(86, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(86, tempDic[0]);
        }
        tempDic[0].addItem(111, -90);
        tempDic[0].addItem(45, -80);
        tempDic[0].addItem(79, -50);
        tempDic[0].addItem(58, -40);
        tempDic[0].addItem(97, -60);
        tempDic[0].addItem(65, -80);
        tempDic[0].addItem(117, -60);
        tempDic[0].addItem(46, -120);
        tempDic[0].addItem(71, -50);
        tempDic[0].addItem(101, -50);
        tempDic[0].addItem(59, -40);
        tempDic[0].addItem(44, -120);

		if (!kerningPairs.tryGetValue(59, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(59, tempDic[0]);
        }
        tempDic[0].addItem(32, -40);

		if (!kerningPairs.tryGetValue(118, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(118, tempDic[0]);
        }
        tempDic[0].addItem(111, -30);
        tempDic[0].addItem(97, -20);
        tempDic[0].addItem(46, -80);
        tempDic[0].addItem(44, -80);

		// Keyed by 32, the same value as spaceCode, so this row holds the adjustments applied when
		// 32 is the first code of a pair.
		if (!kerningPairs.tryGetValue(32, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(32, tempDic[0]);
        }
        tempDic[0].addItem(87, -80);
        tempDic[0].addItem(147, -80);
        tempDic[0].addItem(89, -120);
        tempDic[0].addItem(84, -100);
        tempDic[0].addItem(145, -60);
        tempDic[0].addItem(86, -80);

		if (!kerningPairs.tryGetValue(97, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(97, tempDic[0]);
        }
        tempDic[0].addItem(119, -15);
        tempDic[0].addItem(121, -20);
        tempDic[0].addItem(103, -10);
        tempDic[0].addItem(118, -15);

		// The row for 65 has 13 entries, the most in this part of the table; the largest is -110
		// before 89.
		if (!kerningPairs.tryGetValue(65, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(65, tempDic[0]);
        }
        tempDic[0].addItem(79, -40);
        tempDic[0].addItem(119, -30);
        tempDic[0].addItem(87, -60);
        tempDic[0].addItem(67, -40);
        tempDic[0].addItem(81, -40);
        tempDic[0].addItem(71, -50);
        tempDic[0].addItem(86, -80);
        tempDic[0].addItem(118, -40);
        tempDic[0].addItem(85, -50);
        tempDic[0].addItem(117, -30);
        tempDic[0].addItem(89, -110);
        tempDic[0].addItem(84, -90);
        tempDic[0].addItem(121, -30);

		if (!kerningPairs.tryGetValue(70, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(70, tempDic[0]);
        }
        tempDic[0].addItem(97, -20);
        tempDic[0].addItem(65, -80);
        tempDic[0].addItem(46, -100);
        tempDic[0].addItem(44, -100);

		if (!kerningPairs.tryGetValue(85, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(85, tempDic[0]);
        }
        tempDic[0].addItem(65, -50);
        tempDic[0].addItem(46, -30);
        tempDic[0].addItem(44, -30);

		if (!kerningPairs.tryGetValue(115, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(115, tempDic[0]);
        }
        tempDic[0].addItem(119, -15);

		if (!kerningPairs.tryGetValue(111, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(111, tempDic[0]);
        }
        tempDic[0].addItem(119, -15);
        tempDic[0].addItem(121, -20);
        tempDic[0].addItem(120, -30);
        tempDic[0].addItem(118, -20);

		if (!kerningPairs.tryGetValue(122, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(122, tempDic[0]);
        }
        // Offsets are signed: here 122 followed by 101 gives +10, so callers must not assume every
        // adjustment is a reduction.
        tempDic[0].addItem(101, 10);

		if (!kerningPairs.tryGetValue(100, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(100, tempDic[0]);
        }
        tempDic[0].addItem(100, -10);
        tempDic[0].addItem(119, -15);
        tempDic[0].addItem(121, -15);
        tempDic[0].addItem(118, -15);

		if (!kerningPairs.tryGetValue(68, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(68, tempDic[0]);
        }
        tempDic[0].addItem(65, -40);
        tempDic[0].addItem(87, -40);
        tempDic[0].addItem(89, -70);
        tempDic[0].addItem(46, -30);
        tempDic[0].addItem(86, -40);
        tempDic[0].addItem(44, -30);

		// This row pairs 146 with itself (-46), and the row for 145 below does the same for 145,
		// so a first code may also appear as its own second code.
		if (!kerningPairs.tryGetValue(146, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(146, tempDic[0]);
        }
        tempDic[0].addItem(100, -80);
        tempDic[0].addItem(32, -80);
        tempDic[0].addItem(146, -46);
        tempDic[0].addItem(114, -40);
        tempDic[0].addItem(108, -20);
        tempDic[0].addItem(115, -60);
        tempDic[0].addItem(118, -20);

		if (!kerningPairs.tryGetValue(82, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(82, tempDic[0]);
        }
        tempDic[0].addItem(79, -20);
        tempDic[0].addItem(87, -40);
        tempDic[0].addItem(85, -20);
        tempDic[0].addItem(89, -50);
        tempDic[0].addItem(84, -20);
        tempDic[0].addItem(86, -50);

		if (!kerningPairs.tryGetValue(75, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(75, tempDic[0]);
        }
        tempDic[0].addItem(111, -35);
        tempDic[0].addItem(79, -30);
        tempDic[0].addItem(117, -30);
        tempDic[0].addItem(121, -40);
        tempDic[0].addItem(101, -15);

		if (!kerningPairs.tryGetValue(58, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(58, tempDic[0]);
        }
        tempDic[0].addItem(32, -40);

		if (!kerningPairs.tryGetValue(119, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(119, tempDic[0]);
        }
        tempDic[0].addItem(111, -20);
        tempDic[0].addItem(46, -40);
        tempDic[0].addItem(44, -40);

		// The row for 114 mixes signs: +20 before 116 and +10 before 121 and 118, while the other
		// entries are negative.
		if (!kerningPairs.tryGetValue(114, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(114, tempDic[0]);
        }
        tempDic[0].addItem(111, -20);
        tempDic[0].addItem(100, -20);
        tempDic[0].addItem(45, -20);
        tempDic[0].addItem(99, -20);
        tempDic[0].addItem(116, 20);
        tempDic[0].addItem(121, 10);
        tempDic[0].addItem(46, -60);
        tempDic[0].addItem(103, -15);
        tempDic[0].addItem(113, -20);
        tempDic[0].addItem(115, -15);
        tempDic[0].addItem(118, 10);
        tempDic[0].addItem(44, -60);

		// A single self-pair row: 145 followed by 145 is adjusted by -46.
		if (!kerningPairs.tryGetValue(145, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(145, tempDic[0]);
        }
        tempDic[0].addItem(145, -46);

		if (!kerningPairs.tryGetValue(108, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(108, tempDic[0]);
        }
        tempDic[0].addItem(119, -15);
        tempDic[0].addItem(121, -15);

		if (!kerningPairs.tryGetValue(103, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(103, tempDic[0]);
        }
        tempDic[0].addItem(103, -10);
        tempDic[0].addItem(101, 10);

		if (!kerningPairs.tryGetValue(66, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(66, tempDic[0]);
        }
        tempDic[0].addItem(65, -30);
        tempDic[0].addItem(85, -10);

		if (!kerningPairs.tryGetValue(98, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(98, tempDic[0]);
        }
        tempDic[0].addItem(117, -20);
        tempDic[0].addItem(121, -20);
        tempDic[0].addItem(108, -10);
        tempDic[0].addItem(118, -20);

		// Holds the largest offsets in the table, -140 before 148 and before 146.
		if (!kerningPairs.tryGetValue(76, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(76, tempDic[0]);
        }
        tempDic[0].addItem(148, -140);
        tempDic[0].addItem(146, -140);
        tempDic[0].addItem(87, -80);
        tempDic[0].addItem(89, -120);
        tempDic[0].addItem(121, -30);
        tempDic[0].addItem(84, -90);
        tempDic[0].addItem(86, -110);

		// Only positive entries for punctuation here: 81 followed by 46 or 44 gives +20.
		if (!kerningPairs.tryGetValue(81, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(81, tempDic[0]);
        }
        tempDic[0].addItem(85, -10);
        tempDic[0].addItem(46, 20);
        tempDic[0].addItem(44, 20);

		// The rows for 44 and 46 (further down) have identical entries: -120 before 148 and 146,
		// and -40 before 32.
		if (!kerningPairs.tryGetValue(44, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(44, tempDic[0]);
        }
        tempDic[0].addItem(148, -120);
        tempDic[0].addItem(32, -40);
        tempDic[0].addItem(146, -120);

		if (!kerningPairs.tryGetValue(148, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(148, tempDic[0]);
        }
        tempDic[0].addItem(32, -80);

		if (!kerningPairs.tryGetValue(109, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(109, tempDic[0]);
        }
        tempDic[0].addItem(117, -20);
        tempDic[0].addItem(121, -30);

		if (!kerningPairs.tryGetValue(102, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(102, tempDic[0]);
        }
        tempDic[0].addItem(148, 30);
        tempDic[0].addItem(111, -20);
        tempDic[0].addItem(146, 30);
        tempDic[0].addItem(46, -10);
        tempDic[0].addItem(101, -10);
        tempDic[0].addItem(44, -10);

		if (!kerningPairs.tryGetValue(74, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(74, tempDic[0]);
        }
        tempDic[0].addItem(65, -20);
        tempDic[0].addItem(117, -20);
        tempDic[0].addItem(46, -20);
        tempDic[0].addItem(44, -20);

		if (!kerningPairs.tryGetValue(89, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(89, tempDic[0]);
        }
        tempDic[0].addItem(111, -100);
        tempDic[0].addItem(79, -70);
        tempDic[0].addItem(58, -50);
        tempDic[0].addItem(97, -90);
        tempDic[0].addItem(65, -110);
        tempDic[0].addItem(117, -100);
        tempDic[0].addItem(46, -100);
        tempDic[0].addItem(101, -80);
        tempDic[0].addItem(59, -50);
        tempDic[0].addItem(44, -100);

		// The row for 84 has 14 entries, the most of any row; its largest is -120 before 45.
		if (!kerningPairs.tryGetValue(84, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(84, tempDic[0]);
        }
        tempDic[0].addItem(111, -80);
        tempDic[0].addItem(79, -40);
        tempDic[0].addItem(58, -40);
        tempDic[0].addItem(119, -60);
        tempDic[0].addItem(114, -80);
        tempDic[0].addItem(44, -80);
        tempDic[0].addItem(59, -40);
        tempDic[0].addItem(45, -120);
        tempDic[0].addItem(65, -90);
        tempDic[0].addItem(97, -80);
        tempDic[0].addItem(117, -90);
        tempDic[0].addItem(121, -60);
        tempDic[0].addItem(46, -80);
        tempDic[0].addItem(101, -60);

		if (!kerningPairs.tryGetValue(121, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(121, tempDic[0]);
        }
        tempDic[0].addItem(111, -25);
        tempDic[0].addItem(97, -30);
        tempDic[0].addItem(46, -80);
        tempDic[0].addItem(101, -10);
        tempDic[0].addItem(44, -80);

		if (!kerningPairs.tryGetValue(46, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(46, tempDic[0]);
        }
        tempDic[0].addItem(148, -120);
        tempDic[0].addItem(32, -40);
        tempDic[0].addItem(146, -120);

		if (!kerningPairs.tryGetValue(110, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(110, tempDic[0]);
        }
        tempDic[0].addItem(117, -10);
        tempDic[0].addItem(121, -20);
        tempDic[0].addItem(118, -40);

		if (!kerningPairs.tryGetValue(120, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(120, tempDic[0]);
        }
        tempDic[0].addItem(101, -10);

		// Last kerning row; it mixes -15 before several codes with +20 before 46 and +10 before
		// 44.
		if (!kerningPairs.tryGetValue(101, tempDic)) {
            tempDic[0] = new Dictionary<>();
            kerningPairs.addItem(101, tempDic[0]);
        }
        tempDic[0].addItem(119, -15);
        tempDic[0].addItem(121, -15);
        tempDic[0].addItem(46, 20);
        tempDic[0].addItem(120, -15);
        tempDic[0].addItem(118, -15);
        tempDic[0].addItem(44, 10);

		// Filled last in the static block with a single entry, "Helvetica".
		families = new List<>();
        families.addItem("Helvetica");
    }

    @Override
    public int mapChar(int ch) {
        // Same as lookupCode, so an unmapped character is reported and mapped to the fallback
        // code.
        return lookupCode(ch);
    }

    @Override
    public int getScaledWidth(int code, int fontSize) {
        // Pure delegation: the width table value times fontSize, with no kerning and no bounds
        // check beyond the array's own.
        return getCharWidth(code, fontSize);
    }

    @Override
    public boolean canEncode(char ch) {
        // Same test as hasGlyph: only a strictly positive encoded code counts, and nothing is
        // reported for a missing character.
        return hasGlyph(ch);
    }
}
