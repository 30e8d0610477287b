/*
 * Supplies fixed metrics for one font: a 256-entry advance-width table, vertical metrics, names
 * and a nested kerning table, all built once in the static block when the class loads and shared
 * by every instance. Each instance adds only its own WinAnsiEncoding object and a kerning flag. A
 * character goes through the encoding in getGlyphIndex to a code, and that code indexes
 * glyphWidths in getWidth. Every size-dependent getter multiplies a stored value by fontSize in
 * int arithmetic. mapChar, getScaledWidth and canEncode only forward to getGlyphIndex, getWidth
 * and hasGlyph.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * Font metrics backed by static tables, so loading the class once fills the widths, kerning and
 * aliases for all instances. Only the encoding and kerningEnabled fields differ between objects.
 */
public class HelveticaObliqueMetrics extends FontMetrics {
    /**
     * Shared by getAscent, which returns fontSize times this value.
     */
    private static int ascent = 718;

    /**
     * Read only by getXHeight, which scales it by fontSize.
     */
    private static int xHeight = 523;

    /**
     * Same value as ascent, so getCapHeight and getAscent return equal results for any font size.
     */
    private static int capHeight = 718;

    /**
     * Negative, and getDescent keeps the sign: at fontSize 12 it returns 12 * -207 = -2484.
     */
    private static int descent = -207;

    /**
     * Returned by both getPostScriptName and getFontName, so those two getters always agree.
     */
    private static String postScriptName = "Helvetica-Oblique";

    private static int spaceWidth = 32;

    /**
     * The spaced form of the name, returned only by getFullName, which differs from the hyphenated
     * postScriptName.
     */
    private static String fontName = "Helvetica Oblique";

    /**
     * Matches the highest valid index of the 256-slot glyphWidths array.
     */
    private static int lastChar = 255;

    /**
     * Same string that builds the encoding field, so getEncodingName reports the encoding that the
     * lookups actually use.
     */
    private static String encodingName = "WinAnsiEncoding";

    // Advance widths indexed by character code.
    private static int[] glyphWidths = new int[256];

    // Kerning adjustments: first character code -> (second character code -> adjustment).
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;

    /**
     * Built per instance from the same name held in encodingName. getGlyphIndex and hasGlyph
     * consult only this object, never the width table.
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");

    /**
     * Filled in the static block with a single entry.
     */
    private static List<String> fontAliases;

    /**
     * Set only by the constructors. It changes what isKerningEnabled reports but not what
     * getKerningPairs returns.
     */
    private boolean kerningEnabled = false;

    static {
        // Runs once at class load, after the static initializers above it, so glyphWidths already
        // holds 256 zeroed slots. A code that is never assigned here keeps width 0. Every code
        // below 32 is one of these, so getWidth returns 0 for it at any font size.
        glyphWidths[65] = 667;
        glyphWidths[198] = 1000;
        glyphWidths[193] = 667;
        glyphWidths[194] = 667;
        glyphWidths[196] = 667;
        glyphWidths[192] = 667;
        glyphWidths[197] = 667;
        glyphWidths[195] = 667;
        glyphWidths[66] = 667;
        glyphWidths[67] = 722;
        glyphWidths[199] = 722;
        glyphWidths[68] = 722;
        glyphWidths[69] = 667;
        glyphWidths[201] = 667;
        glyphWidths[202] = 667;
        glyphWidths[203] = 667;
        glyphWidths[200] = 667;
        glyphWidths[208] = 722;
        glyphWidths[128] = 556;
        glyphWidths[70] = 611;
        glyphWidths[71] = 778;
        glyphWidths[72] = 722;
        glyphWidths[73] = 278;
        glyphWidths[205] = 278;
        glyphWidths[206] = 278;
        glyphWidths[207] = 278;
        glyphWidths[204] = 278;
        glyphWidths[74] = 500;
        glyphWidths[75] = 667;
        glyphWidths[76] = 556;
        glyphWidths[77] = 833;
        glyphWidths[78] = 722;
        glyphWidths[209] = 722;
        glyphWidths[79] = 778;
        glyphWidths[140] = 1000;
        glyphWidths[211] = 778;
        glyphWidths[212] = 778;
        glyphWidths[214] = 778;
        glyphWidths[210] = 778;
        glyphWidths[216] = 778;
        glyphWidths[213] = 778;
        glyphWidths[80] = 667;
        glyphWidths[81] = 778;
        glyphWidths[82] = 722;
        glyphWidths[83] = 667;
        glyphWidths[138] = 667;
        glyphWidths[84] = 611;
        glyphWidths[222] = 667;
        glyphWidths[85] = 722;
        glyphWidths[218] = 722;
        glyphWidths[219] = 722;
        glyphWidths[220] = 722;
        glyphWidths[217] = 722;
        glyphWidths[86] = 667;
        glyphWidths[87] = 944;
        glyphWidths[88] = 667;
        glyphWidths[89] = 667;
        glyphWidths[221] = 667;
        glyphWidths[159] = 667;
        glyphWidths[90] = 611;
        glyphWidths[142] = 611;
        glyphWidths[97] = 556;
        glyphWidths[225] = 556;
        glyphWidths[226] = 556;
        glyphWidths[180] = 333;
        glyphWidths[228] = 556;
        glyphWidths[230] = 889;
        glyphWidths[224] = 556;
        glyphWidths[38] = 667;
        glyphWidths[229] = 556;
        glyphWidths[94] = 469;
        glyphWidths[126] = 584;
        glyphWidths[42] = 389;
        glyphWidths[64] = 1015;
        glyphWidths[227] = 556;
        glyphWidths[98] = 556;
        glyphWidths[92] = 278;
        glyphWidths[124] = 260;
        glyphWidths[123] = 334;
        glyphWidths[125] = 334;
        glyphWidths[91] = 278;
        glyphWidths[93] = 278;
        glyphWidths[166] = 260;
        glyphWidths[149] = 350;
        glyphWidths[99] = 500;
        glyphWidths[231] = 500;
        glyphWidths[184] = 333;
        glyphWidths[162] = 556;
        glyphWidths[136] = 333;
        glyphWidths[58] = 278;
        glyphWidths[44] = 278;
        glyphWidths[169] = 737;
        glyphWidths[164] = 556;
        glyphWidths[100] = 556;
        glyphWidths[134] = 556;
        glyphWidths[135] = 556;
        glyphWidths[176] = 400;
        glyphWidths[168] = 333;
        glyphWidths[247] = 584;
        glyphWidths[36] = 556;
        glyphWidths[101] = 556;
        glyphWidths[233] = 556;
        glyphWidths[234] = 556;
        glyphWidths[235] = 556;
        glyphWidths[232] = 556;
        glyphWidths[56] = 556;
        glyphWidths[133] = 1000;
        glyphWidths[151] = 1000;
        glyphWidths[150] = 556;
        glyphWidths[61] = 584;
        glyphWidths[240] = 556;
        glyphWidths[33] = 278;
        glyphWidths[161] = 333;
        glyphWidths[102] = 278;
        glyphWidths[53] = 556;
        glyphWidths[131] = 556;
        glyphWidths[52] = 556;
        glyphWidths[103] = 556;
        glyphWidths[223] = 611;
        glyphWidths[96] = 333;
        glyphWidths[62] = 584;
        glyphWidths[171] = 556;
        glyphWidths[187] = 556;
        glyphWidths[139] = 333;
        glyphWidths[155] = 333;
        glyphWidths[104] = 556;
        glyphWidths[45] = 333;
        glyphWidths[105] = 222;
        glyphWidths[237] = 278;
        glyphWidths[238] = 278;
        glyphWidths[239] = 278;
        glyphWidths[236] = 278;
        glyphWidths[106] = 222;
        glyphWidths[107] = 500;
        glyphWidths[108] = 222;
        glyphWidths[60] = 584;
        glyphWidths[172] = 584;
        glyphWidths[109] = 833;
        glyphWidths[175] = 333;
        glyphWidths[181] = 556;
        glyphWidths[215] = 584;
        glyphWidths[110] = 556;
        glyphWidths[57] = 556;
        glyphWidths[241] = 556;
        glyphWidths[35] = 556;
        glyphWidths[111] = 556;
        glyphWidths[243] = 556;
        glyphWidths[244] = 556;
        glyphWidths[246] = 556;
        glyphWidths[156] = 944;
        glyphWidths[242] = 556;
        glyphWidths[49] = 556;
        glyphWidths[189] = 834;
        glyphWidths[188] = 834;
        glyphWidths[185] = 333;
        glyphWidths[170] = 370;
        glyphWidths[186] = 365;
        glyphWidths[248] = 611;
        glyphWidths[245] = 556;
        glyphWidths[112] = 556;
        glyphWidths[182] = 537;
        glyphWidths[40] = 333;
        glyphWidths[41] = 333;
        glyphWidths[37] = 889;
        glyphWidths[46] = 278;
        glyphWidths[183] = 278;
        glyphWidths[137] = 1000;
        glyphWidths[43] = 584;
        glyphWidths[177] = 584;
        glyphWidths[113] = 556;
        glyphWidths[63] = 556;
        glyphWidths[191] = 611;
        glyphWidths[34] = 355;
        glyphWidths[132] = 333;
        glyphWidths[147] = 333;
        glyphWidths[148] = 333;
        glyphWidths[145] = 222;
        glyphWidths[146] = 222;
        glyphWidths[130] = 222;
        glyphWidths[39] = 191;
        glyphWidths[114] = 333;
        glyphWidths[174] = 737;
        glyphWidths[115] = 500;
        glyphWidths[154] = 500;
        glyphWidths[167] = 556;
        glyphWidths[59] = 278;
        glyphWidths[55] = 556;
        glyphWidths[54] = 556;
        glyphWidths[47] = 278;
        glyphWidths[32] = 278;
        glyphWidths[163] = 556;
        glyphWidths[116] = 278;
        glyphWidths[254] = 556;
        glyphWidths[51] = 556;
        glyphWidths[190] = 834;
        glyphWidths[179] = 333;
        glyphWidths[152] = 333;
        glyphWidths[153] = 1000;
        glyphWidths[50] = 556;
        glyphWidths[178] = 333;
        glyphWidths[117] = 556;
        glyphWidths[250] = 556;
        glyphWidths[251] = 556;
        glyphWidths[252] = 556;
        glyphWidths[249] = 556;
        glyphWidths[95] = 556;
        glyphWidths[118] = 500;
        glyphWidths[119] = 722;
        glyphWidths[120] = 500;
        glyphWidths[121] = 500;
        glyphWidths[253] = 500;
        glyphWidths[255] = 500;
        glyphWidths[165] = 556;
        glyphWidths[122] = 500;
        glyphWidths[158] = 500;
        glyphWidths[48] = 556;
        // The kerning table is keyed first by the leading character code, then by the following
        // code, and it stores a signed adjustment. For example, kerningPairs entry 84, inner entry
        // 111, holds -120. Each inner map is registered under its first code and then filled with
        // its pairs.
        kerningPairs = new Dictionary<>();
        Dictionary<Integer, Integer> item1 = new Dictionary<>();
        // Outer key 107 pairs with two following codes, each adjusted by -20.
        kerningPairs.addItem(107, item1);
        item1.addItem(111, -20);
        item1.addItem(101, -20);
        Dictionary<Integer, Integer> item2 = new Dictionary<>();
        kerningPairs.addItem(79, item2);
        item2.addItem(65, -20);
        item2.addItem(87, -30);
        item2.addItem(89, -70);
        item2.addItem(84, -40);
        item2.addItem(46, -40);
        item2.addItem(86, -50);
        item2.addItem(88, -60);
        item2.addItem(44, -40);
        Dictionary<Integer, Integer> item3 = new Dictionary<>();
        kerningPairs.addItem(104, item3);
        item3.addItem(121, -30);
        Dictionary<Integer, Integer> item4 = new Dictionary<>();
        kerningPairs.addItem(87, item4);
        item4.addItem(111, -30);
        item4.addItem(45, -40);
        item4.addItem(79, -20);
        item4.addItem(97, -40);
        item4.addItem(65, -50);
        item4.addItem(117, -30);
        item4.addItem(121, -20);
        item4.addItem(46, -80);
        item4.addItem(101, -30);
        item4.addItem(44, -80);
        Dictionary<Integer, Integer> item5 = new Dictionary<>();
        kerningPairs.addItem(99, item5);
        item5.addItem(107, -20);
        item5.addItem(44, -15);
        Dictionary<Integer, Integer> item6 = new Dictionary<>();
        kerningPairs.addItem(112, item6);
        item6.addItem(121, -30);
        item6.addItem(46, -35);
        item6.addItem(44, -35);
        Dictionary<Integer, Integer> item7 = new Dictionary<>();
        kerningPairs.addItem(80, item7);
        item7.addItem(111, -50);
        item7.addItem(97, -40);
        // Code 80 has some of the largest magnitudes here: -180 before codes 46 and 44, and -120
        // before 65.
        item7.addItem(65, -120);
        item7.addItem(46, -180);
        item7.addItem(101, -50);
        item7.addItem(44, -180);
        Dictionary<Integer, Integer> item8 = new Dictionary<>();
        kerningPairs.addItem(86, item8);
        item8.addItem(111, -80);
        item8.addItem(45, -80);
        item8.addItem(79, -40);
        item8.addItem(58, -40);
        item8.addItem(97, -70);
        item8.addItem(65, -80);
        item8.addItem(117, -70);
        item8.addItem(46, -125);
        item8.addItem(71, -40);
        item8.addItem(101, -80);
        item8.addItem(59, -40);
        item8.addItem(44, -125);
        Dictionary<Integer, Integer> item9 = new Dictionary<>();
        kerningPairs.addItem(118, item9);
        item9.addItem(111, -25);
        item9.addItem(97, -25);
        item9.addItem(46, -80);
        item9.addItem(101, -25);
        item9.addItem(44, -80);
        Dictionary<Integer, Integer> item10 = new Dictionary<>();
        kerningPairs.addItem(59, item10);
        // Codes 59 and 58 each carry a single pair, of -50 against code 32.
        item10.addItem(32, -50);
        Dictionary<Integer, Integer> item11 = new Dictionary<>();
        kerningPairs.addItem(32, item11);
        item11.addItem(87, -40);
        // Entries under first code 32 include codes 147 and 145, which lie above the 7-bit range.
        // This is why the tables use 0 to 255 rather than 0 to 127.
        item11.addItem(147, -30);
        item11.addItem(89, -90);
        item11.addItem(84, -50);
        item11.addItem(145, -60);
        item11.addItem(86, -50);
        Dictionary<Integer, Integer> item12 = new Dictionary<>();
        kerningPairs.addItem(97, item12);
        item12.addItem(119, -20);
        item12.addItem(121, -30);
        item12.addItem(118, -20);
        Dictionary<Integer, Integer> item13 = new Dictionary<>();
        // The code 65 map has 13 following codes, ranging from -30 to -120.
        kerningPairs.addItem(65, item13);
        item13.addItem(79, -30);
        item13.addItem(119, -40);
        item13.addItem(87, -50);
        item13.addItem(67, -30);
        item13.addItem(81, -30);
        item13.addItem(71, -30);
        item13.addItem(86, -70);
        item13.addItem(118, -40);
        item13.addItem(85, -50);
        item13.addItem(117, -30);
        item13.addItem(89, -100);
        item13.addItem(84, -120);
        item13.addItem(121, -40);
        Dictionary<Integer, Integer> item14 = new Dictionary<>();
        kerningPairs.addItem(70, item14);
        item14.addItem(111, -30);
        item14.addItem(114, -45);
        item14.addItem(97, -50);
        item14.addItem(65, -80);
        item14.addItem(46, -150);
        item14.addItem(101, -30);
        item14.addItem(44, -150);
        Dictionary<Integer, Integer> item15 = new Dictionary<>();
        kerningPairs.addItem(85, item15);
        item15.addItem(65, -40);
        item15.addItem(46, -40);
        item15.addItem(44, -40);
        Dictionary<Integer, Integer> item16 = new Dictionary<>();
        kerningPairs.addItem(115, item16);
        item16.addItem(119, -30);
        item16.addItem(46, -15);
        item16.addItem(44, -15);
        Dictionary<Integer, Integer> item17 = new Dictionary<>();
        kerningPairs.addItem(122, item17);
        item17.addItem(111, -15);
        item17.addItem(101, -15);
        Dictionary<Integer, Integer> item18 = new Dictionary<>();
        kerningPairs.addItem(83, item18);
        item18.addItem(46, -20);
        item18.addItem(44, -20);
        Dictionary<Integer, Integer> item19 = new Dictionary<>();
        kerningPairs.addItem(111, item19);
        item19.addItem(119, -15);
        item19.addItem(121, -30);
        item19.addItem(46, -40);
        item19.addItem(120, -30);
        item19.addItem(118, -15);
        item19.addItem(44, -40);
        Dictionary<Integer, Integer> item20 = new Dictionary<>();
        kerningPairs.addItem(68, item20);
        item20.addItem(65, -40);
        item20.addItem(87, -40);
        item20.addItem(89, -90);
        item20.addItem(46, -70);
        item20.addItem(86, -70);
        item20.addItem(44, -70);
        Dictionary<Integer, Integer> item21 = new Dictionary<>();
        // Code 146 kerns against itself with -57, just as code 145 does further down.
        kerningPairs.addItem(146, item21);
        item21.addItem(100, -50);
        item21.addItem(32, -70);
        item21.addItem(146, -57);
        item21.addItem(114, -50);
        item21.addItem(115, -50);
        Dictionary<Integer, Integer> item22 = new Dictionary<>();
        kerningPairs.addItem(82, item22);
        item22.addItem(79, -20);
        item22.addItem(87, -30);
        item22.addItem(85, -40);
        item22.addItem(89, -50);
        item22.addItem(84, -30);
        item22.addItem(86, -50);
        Dictionary<Integer, Integer> item23 = new Dictionary<>();
        kerningPairs.addItem(75, item23);
        item23.addItem(111, -40);
        item23.addItem(79, -50);
        item23.addItem(117, -30);
        item23.addItem(121, -50);
        item23.addItem(101, -40);
        Dictionary<Integer, Integer> item24 = new Dictionary<>();
        kerningPairs.addItem(119, item24);
        item24.addItem(111, -10);
        item24.addItem(97, -15);
        item24.addItem(46, -60);
        item24.addItem(101, -10);
        item24.addItem(44, -60);
        Dictionary<Integer, Integer> item25 = new Dictionary<>();
        kerningPairs.addItem(58, item25);
        item25.addItem(32, -50);
        Dictionary<Integer, Integer> item26 = new Dictionary<>();
        kerningPairs.addItem(114, item26);
        // This inner map, for first code 114, mixes signs. Most values are positive (15 to 40) and
        // only codes 44, 46 and 97 get negative ones, so not all adjustments tighten the same way.
        item26.addItem(107, 15);
        item26.addItem(58, 30);
        item26.addItem(112, 30);
        item26.addItem(108, 15);
        item26.addItem(118, 30);
        item26.addItem(44, -50);
        item26.addItem(59, 30);
        item26.addItem(105, 15);
        item26.addItem(109, 25);
        item26.addItem(97, -10);
        item26.addItem(117, 15);
        item26.addItem(116, 40);
        item26.addItem(121, 30);
        item26.addItem(46, -50);
        item26.addItem(110, 25);
        Dictionary<Integer, Integer> item27 = new Dictionary<>();
        kerningPairs.addItem(67, item27);
        item27.addItem(46, -30);
        item27.addItem(44, -30);
        Dictionary<Integer, Integer> item28 = new Dictionary<>();
        kerningPairs.addItem(145, item28);
        item28.addItem(145, -57);
        Dictionary<Integer, Integer> item29 = new Dictionary<>();
        kerningPairs.addItem(103, item29);
        item29.addItem(114, -10);
        Dictionary<Integer, Integer> item30 = new Dictionary<>();
        kerningPairs.addItem(66, item30);
        item30.addItem(85, -10);
        item30.addItem(46, -20);
        item30.addItem(44, -20);
        Dictionary<Integer, Integer> item31 = new Dictionary<>();
        kerningPairs.addItem(81, item31);
        item31.addItem(85, -10);
        Dictionary<Integer, Integer> item32 = new Dictionary<>();
        kerningPairs.addItem(76, item32);
        // Under code 76 the adjustments before codes 148 and 146 (-140 and -160) are among the
        // largest in the table.
        item32.addItem(148, -140);
        item32.addItem(146, -160);
        item32.addItem(87, -70);
        item32.addItem(89, -140);
        item32.addItem(121, -30);
        item32.addItem(84, -110);
        item32.addItem(86, -110);
        Dictionary<Integer, Integer> item33 = new Dictionary<>();
        kerningPairs.addItem(98, item33);
        item33.addItem(117, -20);
        item33.addItem(121, -20);
        item33.addItem(46, -40);
        item33.addItem(108, -20);
        item33.addItem(98, -10);
        item33.addItem(118, -20);
        item33.addItem(44, -40);
        Dictionary<Integer, Integer> item34 = new Dictionary<>();
        kerningPairs.addItem(44, item34);
        item34.addItem(148, -100);
        item34.addItem(146, -100);
        Dictionary<Integer, Integer> item35 = new Dictionary<>();
        kerningPairs.addItem(148, item35);
        item35.addItem(32, -40);
        Dictionary<Integer, Integer> item36 = new Dictionary<>();
        kerningPairs.addItem(109, item36);
        item36.addItem(117, -10);
        item36.addItem(121, -15);
        Dictionary<Integer, Integer> item37 = new Dictionary<>();
        kerningPairs.addItem(248, item37);
        // Code 248 has the longest inner map: 28 following codes. Most are -55, the v/w/y-range
        // codes 118, 119 and 121 are -70, code 120 is -85, and codes 44 and 46 are -95.
        item37.addItem(107, -55);
        item37.addItem(104, -55);
        item37.addItem(99, -55);
        item37.addItem(112, -55);
        item37.addItem(113, -55);
        item37.addItem(118, -70);
        item37.addItem(105, -55);
        item37.addItem(97, -55);
        item37.addItem(117, -55);
        item37.addItem(116, -55);
        item37.addItem(106, -55);
        item37.addItem(115, -55);
        item37.addItem(122, -55);
        item37.addItem(100, -55);
        item37.addItem(111, -55);
        item37.addItem(119, -70);
        item37.addItem(114, -55);
        item37.addItem(103, -55);
        item37.addItem(108, -55);
        item37.addItem(98, -55);
        item37.addItem(44, -95);
        item37.addItem(109, -55);
        item37.addItem(102, -55);
        item37.addItem(121, -70);
        item37.addItem(46, -95);
        item37.addItem(110, -55);
        item37.addItem(120, -85);
        item37.addItem(101, -55);
        Dictionary<Integer, Integer> item38 = new Dictionary<>();
        kerningPairs.addItem(102, item38);
        // Codes 148 and 146 get positive values here (60 and 50), the only positive ones outside
        // the map for first code 114.
        item38.addItem(148, 60);
        item38.addItem(111, -30);
        item38.addItem(146, 50);
        item38.addItem(97, -30);
        item38.addItem(46, -30);
        item38.addItem(101, -30);
        item38.addItem(44, -30);
        Dictionary<Integer, Integer> item39 = new Dictionary<>();
        kerningPairs.addItem(74, item39);
        item39.addItem(97, -20);
        item39.addItem(65, -20);
        item39.addItem(117, -20);
        item39.addItem(46, -30);
        item39.addItem(44, -30);
        Dictionary<Integer, Integer> item40 = new Dictionary<>();
        kerningPairs.addItem(89, item40);
        // Code 89 has several -140 entries, matching the strongest values under code 84.
        item40.addItem(111, -140);
        item40.addItem(45, -140);
        item40.addItem(105, -20);
        item40.addItem(79, -85);
        item40.addItem(58, -60);
        item40.addItem(97, -140);
        item40.addItem(65, -110);
        item40.addItem(117, -110);
        item40.addItem(46, -140);
        item40.addItem(101, -140);
        item40.addItem(59, -60);
        item40.addItem(44, -140);
        Dictionary<Integer, Integer> item41 = new Dictionary<>();
        kerningPairs.addItem(121, item41);
        item41.addItem(111, -20);
        item41.addItem(97, -20);
        item41.addItem(46, -100);
        item41.addItem(101, -20);
        item41.addItem(44, -100);
        Dictionary<Integer, Integer> item42 = new Dictionary<>();
        kerningPairs.addItem(84, item42);
        item42.addItem(111, -120);
        item42.addItem(79, -40);
        item42.addItem(58, -20);
        item42.addItem(119, -120);
        item42.addItem(114, -120);
        item42.addItem(44, -120);
        item42.addItem(59, -20);
        item42.addItem(45, -140);
        item42.addItem(65, -120);
        item42.addItem(97, -120);
        item42.addItem(117, -120);
        item42.addItem(121, -120);
        item42.addItem(46, -120);
        item42.addItem(101, -120);
        Dictionary<Integer, Integer> item43 = new Dictionary<>();
        kerningPairs.addItem(46, item43);
        item43.addItem(148, -100);
        item43.addItem(32, -60);
        item43.addItem(146, -100);
        Dictionary<Integer, Integer> item44 = new Dictionary<>();
        kerningPairs.addItem(110, item44);
        item44.addItem(117, -10);
        item44.addItem(121, -15);
        item44.addItem(118, -20);
        Dictionary<Integer, Integer> item45 = new Dictionary<>();
        kerningPairs.addItem(120, item45);
        item45.addItem(101, -30);
        Dictionary<Integer, Integer> item46 = new Dictionary<>();
        kerningPairs.addItem(101, item46);
        item46.addItem(119, -20);
        item46.addItem(121, -20);
        item46.addItem(46, -15);
        item46.addItem(120, -30);
        item46.addItem(118, -30);
        item46.addItem(44, -15);
        // Filled last in the static block, with a single alias string.
        fontAliases = new List<>();
        fontAliases.addItem("Helvetica");
    }

    /**
     * Defaults to kerningEnabled false by delegating to the boolean constructor.
     */
    public HelveticaObliqueMetrics() {
        this(false);
    }

    /**
     * The flag is fixed for the object's life because no setter exists in this class.
     */
    public HelveticaObliqueMetrics(boolean kerningEnabled) {
        this.kerningEnabled = kerningEnabled;
    }

    /**
     * Maps a character through the encoding, after the base class's ensureLoaded. A nonzero code
     * is returned as is, including a negative one. Zero is treated as "not encoded", so this
     * method never returns 0.
     */
    @Override
    public int getGlyphIndex(int charCode) {
        ensureLoaded();
        // getCharCode is called with the raw int, so values above the char range go to the
        // encoding unchanged.
        int code = encoding.getCharCode(charCode);
        if (code != 0)
            return code;
        // Not in the encoding: let the base class handle the character before reporting failure.
        resolveCharacter(charCode);
        // Whatever resolveCharacter does, this path always hands the caller StatusCodes.NOT_FOUND.
        return StatusCodes.NOT_FOUND;
    }

    /**
     * Scales the stored advance by fontSize: getWidth(65, 12) returns 12 * 667 = 8004. The index
     * is used directly, without the encoding, so it is meant to be a code such as getGlyphIndex
     * returns. An index outside 0 to 255 makes the array access throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getWidth(int glyphIndex, int fontSize) {
        return fontSize * glyphWidths[glyphIndex];
    }

    /**
     * Returns the static name, not anything queried from the encoding object.
     */
    @Override
    public String getEncodingName() {
        return encodingName;
    }

    /**
     * Asks the encoding only, not the width table, so a character counts as present even if its
     * slot in glyphWidths was never assigned. Only a positive code counts. A negative code, which
     * getGlyphIndex would still return, is reported absent here.
     */
    @Override
    public boolean hasGlyph(char c) {
        return encoding.getCharCode(c) > 0;
    }

    /**
     * For example, fontSize 10 gives 10 * 718 = 7180.
     */
    @Override
    public int getAscent(int fontSize) {
        return fontSize * ascent;
    }

    @Override
    public String getPostScriptName() {
        return postScriptName;
    }

    /**
     * Equal to getAscent for every size, because capHeight and ascent hold the same value.
     */
    @Override
    public int getCapHeight(int fontSize) {
        return fontSize * capHeight;
    }

    /**
     * Returns the hyphenated PostScript name rather than fontName. Callers that want the spaced
     * name use getFullName.
     */
    @Override
    public String getFontName() {
        return postScriptName;
    }

    /**
     * Result is negative for any positive size: fontSize 10 gives -2070.
     */
    @Override
    public int getDescent(int fontSize) {
        return fontSize * descent;
    }

    /**
     * Reports only the constructor's choice. The kerning table stays available through
     * getKerningPairs either way.
     */
    @Override
    public boolean isKerningEnabled() {
        return kerningEnabled;
    }

    /**
     * fontSize 10 gives 10 * 523 = 5230.
     */
    @Override
    public int getXHeight(int fontSize) {
        return fontSize * xHeight;
    }

    /**
     * Returns the static table itself, so every instance and caller sees the same object, and it
     * is returned whether or not kerning is enabled.
     */
    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        return kerningPairs;
    }

    /**
     * Same result as getGlyphIndex, including StatusCodes.NOT_FOUND for unencoded characters.
     */
    @Override
    public int mapChar(int ch) {
        return getGlyphIndex(ch);
    }

    /**
     * Forwards to getWidth, so the same 0 to 255 range rule applies to code.
     */
    @Override
    public int getScaledWidth(int code, int fontSize) {
        return getWidth(code, fontSize);
    }

    /**
     * Forwards to hasGlyph, so only a positive encoding code counts as encodable.
     */
    @Override
    public boolean canEncode(char ch) {
        return hasGlyph(ch);
    }

    /**
     * Returns fontName, the spaced form, unlike getFontName.
     */
    @Override
    public String getFullName() {
        return fontName;
    }

    /**
     * Always false for this font, whose codes come from WinAnsiEncoding.
     */
    @Override
    public boolean isSymbolic() {
        return false;
    }
}
