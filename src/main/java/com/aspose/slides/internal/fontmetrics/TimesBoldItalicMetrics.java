/*
 * Supplies fixed metrics for one bold italic font: advance widths per character code, pairwise
 * kerning adjustments, vertical measures and names. All of these live in static fields that the
 * static initializer fills once and every instance shares. Callers first turn a Unicode character
 * into a single-byte code through mapCode, which runs the instance's own encoding. They then use
 * that code to index the width table or the nested kerning map. Each scaled getter multiplies a
 * stored integer by the given font size and returns the raw product. The later block of overrides
 * (mapChar, getAscent, isSymbolic and the like) only forwards to the earlier methods, so both sets
 * give the same results.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * Overrides the FontMetrics lookups with constant data; only the encoding object and the isEnabled
 * flag differ between instances, while widths, kerning, names and vertical measures are static.
 */
public class TimesBoldItalicMetrics extends FontMetrics {
    /**
     * Vertical measures here are unscaled integers; scaledCapHeight and the other scaled getters
     * multiply them by the font size, so a size of 10 gives 6690 for this one.
     */
    private static int capHeight = 669;

    /**
     * Read only by scaledXHeight, which multiplies it by the size, e.g. 462 * 10 = 4620.
     */
    private static int xHeight = 462;

    /**
     * Read by scaledAscender; 699 * 10 = 6990 at size 10.
     */
    private static int ascender = 699;

    /**
     * Negative, so scaledDescender returns a negative value for any positive size, e.g. 12 * -205
     * = -2460.
     */
    private static int descender = -205;

    /**
     * Returned by getPostScriptName and, through it, by getFontName.
     */
    private static String postScriptName = "Times-BoldItalic";

    /**
     * Code of the space character; the width table gives this code an advance of 250.
     */
    private static int spaceCharCode = 32;

    /**
     * Returned by getDisplayName and, through it, by getFullName.
     */
    private static String displayName = "Times Bold Italic";

    /**
     * Highest character code; glyphWidths is sized maxCharCode + 1 = 256, so indexes 0 through 255
     * are valid. It must stay declared above glyphWidths, because a static initializer cannot read
     * a later static field by simple name.
     */
    private static int maxCharCode = 255;

    /**
     * Returned unchanged by getEncodingName; the instance field encoding is looked up from its own
     * string literal, so editing this value does not change which encoding mapCode uses.
     */
    private static String encodingName = "WinAnsiEncoding";

    // Glyph advance widths indexed by character code.
    private static int[] glyphWidths = new int[maxCharCode + 1];

    // Kerning adjustments: first character code -> (second character code -> adjustment).
    private static com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>> kerningPairs;

    /**
     * Filled with a single entry at the end of the static initializer, after the width and kerning
     * tables.
     */
    private static com.aspose.slides.Collections.Generic.List<String> fontFamilyNames;

    static {
        // Widths are assigned code by code in no fixed order. Any slot not assigned keeps Java's
        // default of 0, so every code below 32 reports width 0. For example, scaledWidth(65, 12)
        // reads 667 and returns 12 * 667 = 8004.
        glyphWidths[65] = 667; glyphWidths[198] = 944; glyphWidths[193] = 667; glyphWidths[194] = 667; glyphWidths[196] = 667; glyphWidths[192] = 667; glyphWidths[197] = 667; glyphWidths[195] = 667; glyphWidths[66] = 667; glyphWidths[67] = 667; glyphWidths[199] = 667; glyphWidths[68] = 722; glyphWidths[69] = 667; glyphWidths[201] = 667; glyphWidths[202] = 667; glyphWidths[203] = 667; glyphWidths[200] = 667; glyphWidths[208] = 722; glyphWidths[128] = 500; glyphWidths[70] = 667; glyphWidths[71] = 722; glyphWidths[72] = 778; glyphWidths[73] = 389; glyphWidths[205] = 389; glyphWidths[206] = 389; glyphWidths[207] = 389; glyphWidths[204] = 389; glyphWidths[74] = 500; glyphWidths[75] = 667; glyphWidths[76] = 611; glyphWidths[77] = 889; glyphWidths[78] = 722; glyphWidths[209] = 722; glyphWidths[79] = 722; glyphWidths[140] = 944; glyphWidths[211] = 722; glyphWidths[212] = 722; glyphWidths[214] = 722; glyphWidths[210] = 722; glyphWidths[216] = 722; glyphWidths[213] = 722; glyphWidths[80] = 611; glyphWidths[81] = 722; glyphWidths[82] = 667; glyphWidths[83] = 556; glyphWidths[138] = 556; glyphWidths[84] = 611; glyphWidths[222] = 611; glyphWidths[85] = 722; glyphWidths[218] = 722; glyphWidths[219] = 722; glyphWidths[220] = 722; glyphWidths[217] = 722; glyphWidths[86] = 667; glyphWidths[87] = 889;
        // Codes above 127 are set alongside the lower ones, e.g. 166 gets 220, so the table covers
        // the whole single-byte range produced by the encoding.
        glyphWidths[88] = 667; glyphWidths[89] = 611; glyphWidths[221] = 611; glyphWidths[159] = 611; glyphWidths[90] = 611; glyphWidths[142] = 611; glyphWidths[97] = 500; glyphWidths[225] = 500; glyphWidths[226] = 500; glyphWidths[180] = 333; glyphWidths[228] = 500; glyphWidths[230] = 722; glyphWidths[224] = 500; glyphWidths[38] = 778; glyphWidths[229] = 500; glyphWidths[94] = 570; glyphWidths[126] = 570; glyphWidths[42] = 500; glyphWidths[64] = 832; glyphWidths[227] = 500; glyphWidths[98] = 500; glyphWidths[92] = 278; glyphWidths[124] = 220; glyphWidths[123] = 348; glyphWidths[125] = 348; glyphWidths[91] = 333; glyphWidths[93] = 333; glyphWidths[166] = 220; glyphWidths[149] = 350; glyphWidths[99] = 444; glyphWidths[231] = 444; glyphWidths[184] = 333; glyphWidths[162] = 500; glyphWidths[136] = 333; glyphWidths[58] = 333;
        // Each statement writes only its own slot; if a code were assigned twice, the later
        // statement would decide the stored width.
        glyphWidths[44] = 250; glyphWidths[169] = 747; glyphWidths[164] = 500; glyphWidths[100] = 500; glyphWidths[134] = 500; glyphWidths[135] = 500; glyphWidths[176] = 400; glyphWidths[168] = 333; glyphWidths[247] = 570; glyphWidths[36] = 500; glyphWidths[101] = 444; glyphWidths[233] = 444;
        // 1000 is the largest width in the table; codes 133 and 151 get it here, and 137 and 153
        // get it further down.
        glyphWidths[234] = 444; glyphWidths[235] = 444; glyphWidths[232] = 444; glyphWidths[56] = 500; glyphWidths[133] = 1000; glyphWidths[151] = 1000; glyphWidths[150] = 500; glyphWidths[61] = 570; glyphWidths[240] = 500; glyphWidths[33] = 389; glyphWidths[161] = 389;
        // Several codes share one width, e.g. 105 and 236 through 239 all get 278, so their scaled
        // widths match at any size.
        glyphWidths[102] = 333; glyphWidths[53] = 500; glyphWidths[131] = 500; glyphWidths[52] = 500; glyphWidths[103] = 500; glyphWidths[223] = 500; glyphWidths[96] = 333; glyphWidths[62] = 570; glyphWidths[171] = 500; glyphWidths[187] = 500; glyphWidths[139] = 333; glyphWidths[155] = 333; glyphWidths[104] = 556; glyphWidths[45] = 333; glyphWidths[105] = 278; glyphWidths[237] = 278; glyphWidths[238] = 278; glyphWidths[239] = 278; glyphWidths[236] = 278; glyphWidths[106] = 278; glyphWidths[107] = 500; glyphWidths[108] = 278; glyphWidths[60] = 570; glyphWidths[172] = 606;
        glyphWidths[109] = 778; glyphWidths[175] = 333; glyphWidths[181] = 576; glyphWidths[215] = 570; glyphWidths[110] = 556; glyphWidths[57] = 500; glyphWidths[241] = 556;
        // Code 37 gets 833, one of the wider entries; at size 12 scaledWidth returns 9996.
        glyphWidths[35] = 500; glyphWidths[111] = 500; glyphWidths[243] = 500; glyphWidths[244] = 500; glyphWidths[246] = 500; glyphWidths[156] = 722; glyphWidths[242] = 500; glyphWidths[49] = 500; glyphWidths[189] = 750; glyphWidths[188] = 750; glyphWidths[185] = 300; glyphWidths[170] = 266; glyphWidths[186] = 300; glyphWidths[248] = 500; glyphWidths[245] = 500; glyphWidths[112] = 500; glyphWidths[182] = 500; glyphWidths[40] = 333; glyphWidths[41] = 333; glyphWidths[37] = 833; glyphWidths[46] = 250; glyphWidths[183] = 250; glyphWidths[137] = 1000;
        glyphWidths[43] = 570; glyphWidths[177] = 570; glyphWidths[113] = 500; glyphWidths[63] = 500; glyphWidths[191] = 500; glyphWidths[34] = 555; glyphWidths[132] = 500; glyphWidths[147] = 500; glyphWidths[148] = 500; glyphWidths[145] = 333; glyphWidths[146] = 333; glyphWidths[130] = 333; glyphWidths[39] = 278;
        // Code 32, the value held in spaceCharCode, gets 250 here; at size 10 scaledWidth(32, 10)
        // gives 2500.
        glyphWidths[114] = 389; glyphWidths[174] = 747; glyphWidths[115] = 389; glyphWidths[154] = 389; glyphWidths[167] = 500; glyphWidths[59] = 333; glyphWidths[55] = 500; glyphWidths[54] = 500; glyphWidths[47] = 278; glyphWidths[32] = 250; glyphWidths[163] = 500; glyphWidths[116] = 278; glyphWidths[254] = 500; glyphWidths[51] = 500; glyphWidths[190] = 750; glyphWidths[179] = 300; glyphWidths[152] = 333; glyphWidths[153] = 1000; glyphWidths[50] = 500; glyphWidths[178] = 300; glyphWidths[117] = 556; glyphWidths[250] = 556; glyphWidths[251] = 556; glyphWidths[252] = 556; glyphWidths[249] = 556; glyphWidths[95] = 500; glyphWidths[118] = 444; glyphWidths[119] = 667; glyphWidths[120] = 500; glyphWidths[121] = 444; glyphWidths[253] = 444; glyphWidths[255] = 444; glyphWidths[165] = 500; glyphWidths[122] = 389; glyphWidths[158] = 389; glyphWidths[48] = 500;

        // The outer map is keyed by the first code of a pair. Each value is an inner map from the
        // second code to that pair's adjustment. After the blocks below,
        // kerningPairs.get(80).get(46) holds -129, and a pair that is not listed has no inner
        // entry at all.
        kerningPairs = new com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>>();
        // Out-parameter holder for tryGetValue lookups.
        com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>[] lookupResult = new com.aspose.slides.Collections.Generic.Dictionary[1];
        // The one-slot array serves as the out-parameter of tryGetValue and is reused by every
        // block below.
        lookupResult[0] = null;
        // Each block first asks whether the outer map already has an inner map for its first code,
        // and creates and stores a new one only on a miss. A first code given in two blocks would
        // therefore extend one inner map. Each of the 49 first codes here appears in just one
        // block, so every lookup in this initializer misses.
        boolean found = kerningPairs.tryGetValue(79, lookupResult);
        // Whatever the holder contains after a miss is not kept, because the branch below replaces
        // localDictionary.
        com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            // The new inner map is stored in the outer map before any pair is added, so the
            // additions below go into the same object the outer map holds.
            kerningPairs.addItem(79, localDictionary);
        }
        // First code 79: the pair 79 then 65 gets -40, and 87 and 89 each get -50.
        localDictionary.addItem(65, -40);
        localDictionary.addItem(87, -50);
        localDictionary.addItem(89, -50);
        localDictionary.addItem(84, -40);
        // A zero is stored as a real entry, so looking up 79 then 46 finds 0 instead of no entry,
        // unlike an unlisted pair such as 79 then 66.
        localDictionary.addItem(46, 0);
        localDictionary.addItem(86, -50);
        localDictionary.addItem(88, -40);
        localDictionary.addItem(44, 0);
        // The holder is handed to the next lookup, for first code 107.
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(107, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(107, localDictionary);
        }
        // First code 107 has three pairs; 101 gets the largest magnitude, -30, while 121 is stored
        // as 0.
        localDictionary.addItem(111, -10);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(101, -30);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(112, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(112, localDictionary);
        }
        // First code 112 has only one pair, 121, with value 0.
        localDictionary.addItem(121, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(80, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(80, localDictionary);
        }
        // First code 80: 46 and 44 both get -129, the largest magnitude in this block, ahead of 65
        // at -85.
        localDictionary.addItem(111, -55);
        localDictionary.addItem(97, -40);
        localDictionary.addItem(65, -85);
        localDictionary.addItem(46, -129);
        localDictionary.addItem(101, -50);
        localDictionary.addItem(44, -129);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(86, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(86, localDictionary);
        }
        // First code 86 has 13 pairs; 111, 97 and 101 each get -111, and 44 and 46 each get -129.
        localDictionary.addItem(111, -111);
        localDictionary.addItem(79, -30);
        localDictionary.addItem(58, -74);
        localDictionary.addItem(71, -10);
        localDictionary.addItem(44, -129);
        localDictionary.addItem(59, -74);
        localDictionary.addItem(45, -70);
        localDictionary.addItem(105, -55);
        localDictionary.addItem(65, -85);
        localDictionary.addItem(97, -111);
        localDictionary.addItem(117, -55);
        localDictionary.addItem(46, -129);
        localDictionary.addItem(101, -111);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(118, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(118, localDictionary);
        }
        // First code 118: 46 and 44 get -37, and 97 is stored explicitly as 0.
        localDictionary.addItem(111, -15);
        localDictionary.addItem(97, 0);
        localDictionary.addItem(46, -37);
        localDictionary.addItem(101, -15);
        localDictionary.addItem(44, -37);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(32, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(32, localDictionary);
        }
        // First code 32 pairs with codes 65 through 89 and with 145 and 147; 87, 89 and 86 get
        // -70, while 147, 84 and 145 are stored as 0.
        localDictionary.addItem(65, -37);
        localDictionary.addItem(87, -70);
        localDictionary.addItem(147, 0);
        localDictionary.addItem(89, -70);
        localDictionary.addItem(84, 0);
        localDictionary.addItem(145, 0);
        localDictionary.addItem(86, -70);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(97, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(97, localDictionary);
        }
        // All seven adjustments for first code 97 are zero, so each of those pairs has an entry
        // that adds nothing.
        localDictionary.addItem(119, 0);
        localDictionary.addItem(116, 0);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(112, 0);
        localDictionary.addItem(103, 0);
        localDictionary.addItem(98, 0);
        localDictionary.addItem(118, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(70, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(70, localDictionary);
        }
        // First code 70: 65 and 101 both get -100, and 46 and 44 get -129.
        localDictionary.addItem(111, -70);
        localDictionary.addItem(105, -40);
        localDictionary.addItem(114, -50);
        localDictionary.addItem(97, -95);
        localDictionary.addItem(65, -100);
        localDictionary.addItem(46, -129);
        localDictionary.addItem(101, -100);
        localDictionary.addItem(44, -129);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(85, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(85, localDictionary);
        }
        // First code 85: only 65 is nonzero, at -45; 46 and 44 are zero entries.
        localDictionary.addItem(65, -45);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(100, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(100, localDictionary);
        }
        // A code may pair with itself: 100 followed by 100 is stored, with value 0.
        localDictionary.addItem(100, 0);
        localDictionary.addItem(119, 0);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(118, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(83, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(83, localDictionary);
        }
        // First code 83 has only zero entries, for 46 and 44.
        localDictionary.addItem(46, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(122, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(122, localDictionary);
        }
        localDictionary.addItem(111, 0);
        localDictionary.addItem(101, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(68, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(68, localDictionary);
        }
        // First code 68: 89 and 86 get -50, 87 gets -40 and 65 gets -25.
        localDictionary.addItem(65, -25);
        localDictionary.addItem(87, -40);
        localDictionary.addItem(89, -50);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(86, -50);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(146, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(146, localDictionary);
        }
        // First code 146: 32, 146 and 115 each get -74, and 148 and 108 are zero entries.
        localDictionary.addItem(148, 0);
        localDictionary.addItem(100, -15);
        localDictionary.addItem(32, -74);
        // 146 followed by 146 gets -74, the same value as the pair 145 then 145 further down.
        localDictionary.addItem(146, -74);
        localDictionary.addItem(114, -15);
        localDictionary.addItem(116, -37);
        localDictionary.addItem(108, 0);
        localDictionary.addItem(115, -74);
        localDictionary.addItem(118, -15);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(58, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(58, localDictionary);
        }
        // First code 58 has a single zero entry, for 32.
        localDictionary.addItem(32, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(119, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(119, localDictionary);
        }
        // First code 119: 46 and 44 get -37, 111 gets -15, and 97 and 101 get -10.
        localDictionary.addItem(111, -15);
        localDictionary.addItem(97, -10);
        localDictionary.addItem(104, 0);
        localDictionary.addItem(46, -37);
        localDictionary.addItem(101, -10);
        localDictionary.addItem(44, -37);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(75, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(75, localDictionary);
        }
        // First code 75: 79 gets -30, 111 and 101 get -25, and 117 and 121 get -20.
        localDictionary.addItem(111, -25);
        localDictionary.addItem(79, -30);
        localDictionary.addItem(117, -20);
        localDictionary.addItem(121, -20);
        localDictionary.addItem(101, -25);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(82, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(82, localDictionary);
        }
        // First code 82: 79 and 85 get -40, 84 gets -30, and 87, 89 and 86 each get -18.
        localDictionary.addItem(79, -40);
        localDictionary.addItem(87, -18);
        localDictionary.addItem(85, -40);
        localDictionary.addItem(89, -18);
        localDictionary.addItem(84, -30);
        localDictionary.addItem(86, -18);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(145, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(145, localDictionary);
        }
        // First code 145: 65 is a zero entry and 145 pairs with itself at -74.
        localDictionary.addItem(65, 0);
        localDictionary.addItem(145, -74);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(103, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(103, localDictionary);
        }
        // All nine entries for first code 103 are zero, including 103 paired with itself.
        localDictionary.addItem(111, 0);
        localDictionary.addItem(105, 0);
        localDictionary.addItem(114, 0);
        localDictionary.addItem(97, 0);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(103, 0);
        localDictionary.addItem(101, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(66, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(66, localDictionary);
        }
        // First code 66: 65 gets -25 and 85 gets -10.
        localDictionary.addItem(65, -25);
        localDictionary.addItem(85, -10);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(98, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(98, localDictionary);
        }
        // First code 98: 46 gets -40 while 44 is a zero entry, so the two second codes differ
        // after 98.
        localDictionary.addItem(117, -20);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(46, -40);
        localDictionary.addItem(108, 0);
        localDictionary.addItem(98, -10);
        localDictionary.addItem(118, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(81, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(81, localDictionary);
        }
        localDictionary.addItem(85, -10);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(44, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(44, localDictionary);
        }
        // First code 44: 148 and 146 get -95, and 32 is a zero entry.
        localDictionary.addItem(148, -95);
        localDictionary.addItem(32, 0);
        localDictionary.addItem(146, -95);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(102, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(102, localDictionary);
        }
        localDictionary.addItem(148, 0);
        localDictionary.addItem(111, -10);
        localDictionary.addItem(105, 0);
        // 102 followed by 146 gets +55, the one positive adjustment anywhere in this initializer.
        localDictionary.addItem(146, 55);
        localDictionary.addItem(97, 0);
        // 102 followed by itself gets -18.
        localDictionary.addItem(102, -18);
        localDictionary.addItem(46, -10);
        localDictionary.addItem(108, 0);
        localDictionary.addItem(101, -10);
        localDictionary.addItem(44, -10);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(84, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(84, localDictionary);
        }
        // First code 84 has 16 pairs; 111 gets -95, the largest magnitude, and 44, 45, 46, 97 and
        // 101 each get -92.
        localDictionary.addItem(111, -95);
        localDictionary.addItem(79, -18);
        localDictionary.addItem(119, -37);
        localDictionary.addItem(58, -74);
        localDictionary.addItem(114, -37);
        localDictionary.addItem(104, 0);
        localDictionary.addItem(44, -92);
        localDictionary.addItem(59, -74);
        localDictionary.addItem(45, -92);
        localDictionary.addItem(105, -37);
        localDictionary.addItem(65, -55);
        localDictionary.addItem(97, -92);
        localDictionary.addItem(117, -37);
        localDictionary.addItem(121, -37);
        localDictionary.addItem(46, -92);
        localDictionary.addItem(101, -92);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(121, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(121, localDictionary);
        }
        localDictionary.addItem(111, 0);
        localDictionary.addItem(97, 0);
        // First code 121: only 46 and 44 are nonzero, at -37.
        localDictionary.addItem(46, -37);
        localDictionary.addItem(101, 0);
        localDictionary.addItem(44, -37);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(120, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(120, localDictionary);
        }
        // First code 120 has one pair, 101 at -10.
        localDictionary.addItem(101, -10);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(101, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(101, localDictionary);
        }
        localDictionary.addItem(119, 0);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(112, 0);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(103, 0);
        // First code 101: 98 is the only nonzero pair, at -10.
        localDictionary.addItem(98, -10);
        localDictionary.addItem(120, 0);
        localDictionary.addItem(118, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(99, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(99, localDictionary);
        }
        // First code 99: 107 and 104 get -10, and the rest are zero entries.
        localDictionary.addItem(107, -10);
        localDictionary.addItem(104, -10);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(108, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(87, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(87, localDictionary);
        }
        // First code 87 has 14 pairs; 101 gets -90, 97 gets -85 and 111 gets -80.
        localDictionary.addItem(111, -80);
        localDictionary.addItem(79, -15);
        localDictionary.addItem(58, -55);
        localDictionary.addItem(104, 0);
        localDictionary.addItem(44, -74);
        localDictionary.addItem(59, -55);
        localDictionary.addItem(45, -50);
        localDictionary.addItem(105, -37);
        localDictionary.addItem(65, -74);
        localDictionary.addItem(97, -85);
        localDictionary.addItem(117, -55);
        localDictionary.addItem(121, -55);
        localDictionary.addItem(46, -74);
        localDictionary.addItem(101, -90);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(104, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(104, localDictionary);
        }
        // First codes 104 and 105 below each hold a single zero entry.
        localDictionary.addItem(121, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(71, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(71, localDictionary);
        }
        localDictionary.addItem(46, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(105, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(105, localDictionary);
        }
        localDictionary.addItem(118, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(65, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(65, localDictionary);
        }
        // First code 65 has 16 pairs; 87 gets -100, the largest magnitude in this block, and 86
        // gets -95.
        localDictionary.addItem(79, -50);
        localDictionary.addItem(146, -74);
        localDictionary.addItem(119, -74);
        localDictionary.addItem(87, -100);
        localDictionary.addItem(67, -65);
        localDictionary.addItem(112, 0);
        localDictionary.addItem(81, -55);
        localDictionary.addItem(71, -60);
        localDictionary.addItem(86, -95);
        localDictionary.addItem(118, -74);
        localDictionary.addItem(148, 0);
        localDictionary.addItem(85, -50);
        localDictionary.addItem(117, -30);
        localDictionary.addItem(89, -70);
        localDictionary.addItem(121, -74);
        localDictionary.addItem(84, -55);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(147, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(147, localDictionary);
        }
        // First code 147: both entries, 65 and 145, are zero.
        localDictionary.addItem(65, 0);
        localDictionary.addItem(145, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(78, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(78, localDictionary);
        }
        // First code 78: 65 gets -30, and 46 and 44 are zero entries.
        localDictionary.addItem(65, -30);
        localDictionary.addItem(46, 0);
        localDictionary.addItem(44, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(115, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(115, localDictionary);
        }
        localDictionary.addItem(119, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(111, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(111, localDictionary);
        }
        // First code 111: 119 gets -25, 118 gets -15, and 121 and 120 get -10.
        localDictionary.addItem(119, -25);
        localDictionary.addItem(121, -10);
        localDictionary.addItem(103, 0);
        localDictionary.addItem(120, -10);
        localDictionary.addItem(118, -15);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(114, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(114, localDictionary);
        }
        // First code 114 has 22 pairs, the most of any block, but only 44 and 46 are nonzero, each
        // at -65.
        localDictionary.addItem(111, 0);
        localDictionary.addItem(100, 0);
        localDictionary.addItem(107, 0);
        localDictionary.addItem(114, 0);
        localDictionary.addItem(99, 0);
        localDictionary.addItem(112, 0);
        localDictionary.addItem(103, 0);
        localDictionary.addItem(108, 0);
        localDictionary.addItem(113, 0);
        localDictionary.addItem(118, 0);
        localDictionary.addItem(44, -65);
        localDictionary.addItem(45, 0);
        localDictionary.addItem(105, 0);
        localDictionary.addItem(109, 0);
        localDictionary.addItem(97, 0);
        localDictionary.addItem(117, 0);
        localDictionary.addItem(116, 0);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(46, -65);
        localDictionary.addItem(110, 0);
        localDictionary.addItem(115, 0);
        localDictionary.addItem(101, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(108, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(108, localDictionary);
        }
        localDictionary.addItem(119, 0);
        localDictionary.addItem(121, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(76, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(76, localDictionary);
        }
        // First code 76: 146 gets -55, 87, 89, 121 and 86 get -37, and 84 gets -18.
        localDictionary.addItem(148, 0);
        localDictionary.addItem(146, -55);
        localDictionary.addItem(87, -37);
        localDictionary.addItem(89, -37);
        localDictionary.addItem(121, -37);
        localDictionary.addItem(84, -18);
        localDictionary.addItem(86, -37);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(148, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(148, localDictionary);
        }
        // First code 148 has one zero entry, for 32.
        localDictionary.addItem(32, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(109, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(109, localDictionary);
        }
        localDictionary.addItem(117, 0);
        localDictionary.addItem(121, 0);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(89, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(89, localDictionary);
        }
        // First code 89: 111 and 101 get -111, and 45, 58, 97, 117, 59 and 44 get -92.
        localDictionary.addItem(111, -111);
        localDictionary.addItem(45, -92);
        localDictionary.addItem(105, -55);
        localDictionary.addItem(79, -25);
        localDictionary.addItem(58, -92);
        localDictionary.addItem(97, -92);
        localDictionary.addItem(65, -74);
        localDictionary.addItem(117, -92);
        localDictionary.addItem(46, -74);
        localDictionary.addItem(101, -111);
        localDictionary.addItem(59, -92);
        localDictionary.addItem(44, -92);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(74, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(74, localDictionary);
        }
        // First code 74: 111, 97, 117 and 101 get -40, while 46 and 44 get only -10.
        localDictionary.addItem(111, -40);
        localDictionary.addItem(97, -40);
        localDictionary.addItem(65, -25);
        localDictionary.addItem(117, -40);
        localDictionary.addItem(46, -10);
        localDictionary.addItem(101, -40);
        localDictionary.addItem(44, -10);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(46, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(46, localDictionary);
        }
        // First code 46: 148 and 146 get -95, the same values given after first code 44.
        localDictionary.addItem(148, -95);
        localDictionary.addItem(146, -95);
        lookupResult[0] = localDictionary;
        found = kerningPairs.tryGetValue(110, lookupResult);
        localDictionary = lookupResult[0];
        if (!found) {
            localDictionary = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(110, localDictionary);
        }
        // First code 110: only 118 is nonzero, at -40; this is the last kerning block.
        localDictionary.addItem(117, 0);
        localDictionary.addItem(121, 0);
        localDictionary.addItem(118, -40);

        // The family list is built after the tables; nothing above depends on it.
        fontFamilyNames = new com.aspose.slides.Collections.Generic.List<String>();
        fontFamilyNames.addItem("Times");
    }

    /**
     * Each instance looks up its own encoding by name when it is constructed, unlike the static
     * tables, which are filled once per class.
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");

    /**
     * Set only by the constructors and read by isEnabled and, through it, by isSymbolic.
     */
    private boolean isEnabled = false;

    /**
     * Chains to the flag constructor with false.
     */
    public TimesBoldItalicMetrics() {
        this(false);
    }

    /**
     * Stores only the flag; the static widths and kerning are already in place once the class is
     * initialized, before any constructor runs.
     */
    public TimesBoldItalicMetrics(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Maps a character through the encoding; characters without a code are reported
     * and yield the unmapped code.
     */
    @Override
    public int mapCode(int character) {
        // Called on every mapping, ahead of the encode call.
        prepareEncoding();
        int mappedCharacter = encoding.encode(character);
        // A zero from encode means the character has no code; any other value is returned
        // unchanged, e.g. an encoded 65 comes back as 65.
        if (mappedCharacter != 0) {
            return mappedCharacter;
        }
        // Runs only on the zero path and receives the original character, not the zero result.
        reportUnmappedCharacter(character);
        return StatusCodes.UNMAPPED;
    }

    /**
     * Reads the stored width and multiplies by fontSize without further scaling, e.g. code 32 at
     * size 10 gives 2500. An unassigned code gives 0, and a code outside 0..255 throws
     * ArrayIndexOutOfBoundsException. With width 1000, a size above 2,147,483 overflows int.
     */
    @Override
    public int scaledWidth(int charCode, int fontSize) {
        return fontSize * glyphWidths[charCode];
    }

    @Override
    public String getEncodingName() {
        return encodingName;
    }

    /**
     * Only a strictly positive result from encode counts as encodable, so a character whose result
     * is 0 gives false.
     */
    @Override
    public boolean isEncodable(char uniCodeValue) {
        return encoding.encode(uniCodeValue) > 0;
    }

    /**
     * Returns 669 times the size, e.g. 12 * 669 = 8028.
     */
    @Override
    public int scaledCapHeight(int fontSize) {
        return fontSize * capHeight;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns 699 times the size, e.g. 12 * 699 = 8388.
     */
    @Override
    public int scaledAscender(int fontSize) {
        return fontSize * ascender;
    }

    @Override
    public String getPostScriptName() {
        return postScriptName;
    }

    /**
     * Returns -205 times the size, so a positive size gives a negative result, e.g. -2460 at size
     * 12.
     */
    @Override
    public int scaledDescender(int fontSize) {
        return fontSize * descender;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Returns 462 times the size, e.g. 12 * 462 = 5544.
     */
    @Override
    public int scaledXHeight(int fontSize) {
        return fontSize * xHeight;
    }

    /**
     * Returns the static map itself, so every instance and caller share one object, and changes
     * made through it are seen by all. Lookups go first code, then second code, e.g.
     * get(86).get(65) gives -85.
     */
    @Override
    public com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>> getKerningPairs() {
        return kerningPairs;
    }

    /**
     * Same as mapCode, including the report and the unmapped result for characters without a code.
     */
    @Override
    public int mapChar(int ch) {
        return mapCode(ch);
    }

    /**
     * Same as scaledWidth, with the same index bounds and zero width for unassigned codes.
     */
    @Override
    public int getScaledWidth(int code, int fontSize) {
        return scaledWidth(code, fontSize);
    }

    /**
     * Same as isEncodable: true only for a positive encoded value.
     */
    @Override
    public boolean canEncode(char ch) {
        return isEncodable(ch);
    }

    /**
     * Same as scaledCapHeight, 669 times the size.
     */
    @Override
    public int getCapHeight(int fontSize) {
        return scaledCapHeight(fontSize);
    }

    /**
     * Returns the display name held in the static field.
     */
    @Override
    public String getFullName() {
        return getDisplayName();
    }

    /**
     * Same as scaledAscender, 699 times the size.
     */
    @Override
    public int getAscent(int fontSize) {
        return scaledAscender(fontSize);
    }

    /**
     * Returns the PostScript name held in the static field.
     */
    @Override
    public String getFontName() {
        return getPostScriptName();
    }

    /**
     * Same as scaledDescender, negative for a positive size.
     */
    @Override
    public int getDescent(int fontSize) {
        return scaledDescender(fontSize);
    }

    /**
     * Returns the same flag as isEnabled, so it is true only for an instance built with true.
     */
    @Override
    public boolean isSymbolic() {
        return isEnabled();
    }

    /**
     * Same as scaledXHeight, 462 times the size.
     */
    @Override
    public int getXHeight(int fontSize) {
        return scaledXHeight(fontSize);
    }
}
