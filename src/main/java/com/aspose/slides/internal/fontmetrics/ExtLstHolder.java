/*
 * Supplies fixed metrics for a bold Times face to the FontMetrics machinery: advance widths per
 * character code, vertical measures, kerning adjustments and a family name. All of these live in
 * static tables that static initializers fill once, when the class loads, so every instance shares
 * them. Each instance adds only a WinAnsi FontEncoding, which turns incoming codes into mapped
 * values, and a symbolic flag set at construction. The scaled getters multiply a stored value by
 * the font size and leave any further scaling to the caller. The plain getters such as getAscent
 * delegate to their scaled twins. Kerning data is handed out as one nested dictionary, keyed by
 * the first code and then by the second code of a pair.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * Every instance shares the static metric and kerning tables with all other instances; only the
 * encoding object and the symbolic flag belong to each object. Because the static fields are not
 * final, a change made to one of them through reflection or a subclass would affect every instance
 * at once.
 */
public class ExtLstHolder extends FontMetrics {
    /**
     * The vertical metrics use the same units as charWidths, and each is multiplied by a font size
     * in its matching getScaled method. The descent is stored negative, so scaled descents come
     * out below zero for positive sizes.
     */
    private static int capHeight = 676;
    private static int xHeight = 461;
    private static int ascent = 676;
    private static int descent = -205;
    /**
     * Holds the advance width for each single-byte code, indexed 0 to 255. Slots that the static
     * block never assigns stay 0, including every code below 32 and a few others such as 127. A
     * lookup in one of those slots therefore returns a zero width, not an error.
     */
    private static int[] charWidths = new int[256];
    /**
     * These names are returned as they stand by getFontName and getFullName.
     */
    private static String fontName = "Times-Bold";
    /**
     * Marks the bounds of the code range that the width table is filled for. The array still
     * starts at index 0, so codes below firstChar are legal indexes that hold 0.
     */
    private static int firstChar = 32;
    private static String fullName = "Times Bold";
    private static int lastChar = 255;
    /**
     * Returned by getEncodingName. It names the same encoding that the instance field below is
     * built from, so the two must be changed together or they will disagree.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * Built once per instance, not shared. getCharIndex and canEncode both pass codes through it,
     * while getScaledWidth bypasses it and indexes charWidths with the raw code.
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");
    /**
     * Read only by isSymbolic in this class. It changes no width, encoding or kerning behaviour.
     */
    private boolean symbolic = false;

    static {
        // Runs once, at class load. Each assignment stands alone, so their order does not matter.
        // If an index were assigned twice, Java would keep the last value without any warning.
        charWidths[65] = 722;
        charWidths[198] = 1000;
        charWidths[193] = 722;
        charWidths[194] = 722;
        charWidths[196] = 722;
        charWidths[192] = 722;
        charWidths[197] = 722;
        charWidths[195] = 722;
        charWidths[66] = 667;
        charWidths[67] = 722;
        charWidths[199] = 722;
        charWidths[68] = 722;
        charWidths[69] = 667;
        charWidths[201] = 667;
        charWidths[202] = 667;
        charWidths[203] = 667;
        charWidths[200] = 667;
        charWidths[208] = 722;
        charWidths[128] = 500;
        charWidths[70] = 611;
        charWidths[71] = 778;
        charWidths[72] = 778;
        charWidths[73] = 389;
        charWidths[205] = 389;
        charWidths[206] = 389;
        charWidths[207] = 389;
        charWidths[204] = 389;
        charWidths[74] = 500;
        charWidths[75] = 778;
        charWidths[76] = 667;
        charWidths[77] = 944;
        charWidths[78] = 722;
        charWidths[209] = 722;
        charWidths[79] = 778;
        charWidths[140] = 1000;
        charWidths[211] = 778;
        charWidths[212] = 778;
        charWidths[214] = 778;
        charWidths[210] = 778;
        charWidths[216] = 778;
        charWidths[213] = 778;
        charWidths[80] = 611;
        charWidths[81] = 778;
        charWidths[82] = 722;
        charWidths[83] = 556;
        charWidths[138] = 556;
        charWidths[84] = 667;
        charWidths[222] = 611;
        charWidths[85] = 722;
        charWidths[218] = 722;
        charWidths[219] = 722;
        charWidths[220] = 722;
        charWidths[217] = 722;
        charWidths[86] = 722;
        charWidths[87] = 1000;
        charWidths[88] = 722;
        charWidths[89] = 722;
        charWidths[221] = 722;
        charWidths[159] = 722;
        charWidths[90] = 667;
        charWidths[142] = 667;
        charWidths[97] = 500;
        charWidths[225] = 500;
        charWidths[226] = 500;
        charWidths[180] = 333;
        charWidths[228] = 500;
        charWidths[230] = 722;
        charWidths[224] = 500;
        charWidths[38] = 833;
        charWidths[229] = 500;
        charWidths[94] = 581;
        charWidths[126] = 520;
        charWidths[42] = 500;
        charWidths[64] = 930;
        charWidths[227] = 500;
        charWidths[98] = 556;
        charWidths[92] = 278;
        charWidths[124] = 220;
        charWidths[123] = 394;
        charWidths[125] = 394;
        charWidths[91] = 333;
        charWidths[93] = 333;
        charWidths[166] = 220;
        charWidths[149] = 350;
        charWidths[99] = 444;
        charWidths[231] = 444;
        charWidths[184] = 333;
        charWidths[162] = 500;
        charWidths[136] = 333;
        charWidths[58] = 333;
        charWidths[44] = 250;
        charWidths[169] = 747;
        charWidths[164] = 500;
        charWidths[100] = 556;
        charWidths[134] = 500;
        charWidths[135] = 500;
        charWidths[176] = 400;
        charWidths[168] = 333;
        charWidths[247] = 570;
        charWidths[36] = 500;
        charWidths[101] = 444;
        charWidths[233] = 444;
        charWidths[234] = 444;
        charWidths[235] = 444;
        charWidths[232] = 444;
        charWidths[56] = 500;
        charWidths[133] = 1000;
        charWidths[151] = 1000;
        charWidths[150] = 500;
        charWidths[61] = 570;
        charWidths[240] = 500;
        charWidths[33] = 333;
        charWidths[161] = 333;
        charWidths[102] = 333;
        charWidths[53] = 500;
        charWidths[131] = 500;
        charWidths[52] = 500;
        charWidths[103] = 500;
        charWidths[223] = 556;
        charWidths[96] = 333;
        charWidths[62] = 570;
        charWidths[171] = 500;
        charWidths[187] = 500;
        charWidths[139] = 333;
        charWidths[155] = 333;
        charWidths[104] = 556;
        charWidths[45] = 333;
        charWidths[105] = 278;
        charWidths[237] = 278;
        charWidths[238] = 278;
        charWidths[239] = 278;
        charWidths[236] = 278;
        charWidths[106] = 333;
        charWidths[107] = 556;
        charWidths[108] = 278;
        charWidths[60] = 570;
        charWidths[172] = 570;
        charWidths[109] = 833;
        charWidths[175] = 333;
        charWidths[181] = 556;
        charWidths[215] = 570;
        charWidths[110] = 556;
        charWidths[57] = 500;
        charWidths[241] = 556;
        charWidths[35] = 500;
        charWidths[111] = 500;
        charWidths[243] = 500;
        charWidths[244] = 500;
        charWidths[246] = 500;
        charWidths[156] = 722;
        charWidths[242] = 500;
        charWidths[49] = 500;
        charWidths[189] = 750;
        charWidths[188] = 750;
        charWidths[185] = 300;
        charWidths[170] = 300;
        charWidths[186] = 330;
        charWidths[248] = 500;
        charWidths[245] = 500;
        charWidths[112] = 556;
        charWidths[182] = 540;
        charWidths[40] = 333;
        charWidths[41] = 333;
        charWidths[37] = 1000;
        charWidths[46] = 250;
        charWidths[183] = 250;
        charWidths[137] = 1000;
        charWidths[43] = 570;
        charWidths[177] = 570;
        charWidths[113] = 556;
        charWidths[63] = 500;
        charWidths[191] = 500;
        charWidths[34] = 555;
        charWidths[132] = 500;
        charWidths[147] = 500;
        charWidths[148] = 500;
        charWidths[145] = 333;
        charWidths[146] = 333;
        charWidths[130] = 333;
        charWidths[39] = 278;
        charWidths[114] = 444;
        charWidths[174] = 747;
        charWidths[115] = 389;
        charWidths[154] = 389;
        charWidths[167] = 500;
        charWidths[59] = 333;
        charWidths[55] = 500;
        charWidths[54] = 500;
        charWidths[47] = 278;
        charWidths[32] = 250;
        charWidths[163] = 500;
        charWidths[116] = 333;
        charWidths[254] = 556;
        charWidths[51] = 500;
        charWidths[190] = 750;
        charWidths[179] = 300;
        charWidths[152] = 333;
        charWidths[153] = 1000;
        charWidths[50] = 500;
        charWidths[178] = 300;
        charWidths[117] = 556;
        charWidths[250] = 556;
        charWidths[251] = 556;
        charWidths[252] = 556;
        charWidths[249] = 556;
        charWidths[95] = 500;
        charWidths[118] = 500;
        charWidths[119] = 722;
        charWidths[120] = 500;
        charWidths[121] = 500;
        charWidths[253] = 500;
        charWidths[255] = 500;
        charWidths[165] = 500;
        charWidths[122] = 444;
        charWidths[158] = 444;
        charWidths[48] = 500;
    }

    // first char code -> (second char code -> kerning adjustment)
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;

    static {
        // The map has two levels. The outer key is the first code of a pair, and the inner
        // dictionary maps the code that follows it to the adjustment. Zero-valued entries are
        // stored explicitly, so a key present with value 0 is different from a key that is absent.
        kerningPairs = new Dictionary<>();
        // This single-slot array serves as the out parameter of tryGetValue. It is raw-typed, so
        // the inner dictionaries are unchecked and depend on every value added to them being an
        // Integer.
        Dictionary[] lookup = new Dictionary[1];
        // This local always points at the inner dictionary of the first code being filled. Each
        // block below rebinds it before adding entries.
        Dictionary _kerningPairs;
        // The get-or-create step repeats for every first code. If the outer key already exists,
        // its inner dictionary is reused; otherwise a new one is stored and lookup[0] points at
        // it. Either way, the next line binds the dictionary that actually lives in the outer map.
        if (!kerningPairs.tryGetValue(79, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(79, lookup[0]);
        }
        // Rebinding here sends the following addItem calls into the entry for code 79. Without it,
        // the entries would land in whichever dictionary was bound last.
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -40);
        _kerningPairs.addItem(87, -50);
        _kerningPairs.addItem(89, -50);
        _kerningPairs.addItem(84, -40);
        // A zero adjustment still counts as a pair here, so a caller testing only for key presence
        // will find it.
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(86, -50);
        _kerningPairs.addItem(88, -40);
        _kerningPairs.addItem(44, 0);

        // This block follows the same get-or-create pattern as above, this time for first code
        // 107. The pattern guards against a repeated outer key but not against a repeated inner
        // key within a block.
        if (!kerningPairs.tryGetValue(107, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(107, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -15);
        _kerningPairs.addItem(121, -15);
        _kerningPairs.addItem(101, -10);

        if (!kerningPairs.tryGetValue(112, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(112, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(121, 0);

        if (!kerningPairs.tryGetValue(80, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(80, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -20);
        _kerningPairs.addItem(97, -10);
        _kerningPairs.addItem(65, -74);
        _kerningPairs.addItem(46, -110);
        _kerningPairs.addItem(101, -20);
        _kerningPairs.addItem(44, -92);

        // Example lookup: first code 86 followed by 65 yields -135, while the reverse pair, 65
        // followed by 86 (set further down), yields -145. Pairs are directional, so both orders
        // must be looked up separately.
        if (!kerningPairs.tryGetValue(86, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(86, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -100);
        _kerningPairs.addItem(79, -45);
        _kerningPairs.addItem(58, -92);
        _kerningPairs.addItem(71, -30);
        _kerningPairs.addItem(44, -129);
        _kerningPairs.addItem(59, -92);
        _kerningPairs.addItem(45, -74);
        _kerningPairs.addItem(105, -37);
        _kerningPairs.addItem(65, -135);
        _kerningPairs.addItem(97, -92);
        _kerningPairs.addItem(117, -92);
        _kerningPairs.addItem(46, -145);
        _kerningPairs.addItem(101, -100);

        if (!kerningPairs.tryGetValue(118, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(118, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -10);
        _kerningPairs.addItem(97, -10);
        _kerningPairs.addItem(46, -70);
        _kerningPairs.addItem(101, -10);
        _kerningPairs.addItem(44, -55);

        // Code 32 also has its own inner dictionary, so it is kerned against the codes that follow
        // it like any other first code.
        if (!kerningPairs.tryGetValue(32, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(32, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -55);
        _kerningPairs.addItem(87, -30);
        // Codes above 127 appear as second codes too, so the map is not limited to the 7-bit
        // range.
        _kerningPairs.addItem(147, 0);
        _kerningPairs.addItem(89, -55);
        _kerningPairs.addItem(84, -30);
        _kerningPairs.addItem(145, 0);
        _kerningPairs.addItem(86, -45);

        if (!kerningPairs.tryGetValue(97, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(97, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(119, 0);
        _kerningPairs.addItem(116, 0);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(112, 0);
        _kerningPairs.addItem(103, 0);
        _kerningPairs.addItem(98, 0);
        _kerningPairs.addItem(118, -25);

        if (!kerningPairs.tryGetValue(70, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(70, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -25);
        _kerningPairs.addItem(105, 0);
        _kerningPairs.addItem(114, 0);
        _kerningPairs.addItem(97, -25);
        _kerningPairs.addItem(65, -90);
        _kerningPairs.addItem(46, -110);
        _kerningPairs.addItem(101, -25);
        _kerningPairs.addItem(44, -92);

        if (!kerningPairs.tryGetValue(85, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(85, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -60);
        _kerningPairs.addItem(46, -50);
        _kerningPairs.addItem(44, -50);

        if (!kerningPairs.tryGetValue(100, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(100, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(100, 0);
        _kerningPairs.addItem(119, -15);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(118, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(83, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(83, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(122, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(122, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, 0);
        _kerningPairs.addItem(101, 0);

        if (!kerningPairs.tryGetValue(68, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(68, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -35);
        _kerningPairs.addItem(87, -40);
        _kerningPairs.addItem(89, -40);
        _kerningPairs.addItem(46, -20);
        _kerningPairs.addItem(86, -40);
        _kerningPairs.addItem(44, 0);

        // Code 146 has an entry for itself (-63), so two of the same code in a row are also
        // adjusted.
        if (!kerningPairs.tryGetValue(146, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(146, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(148, 0);
        _kerningPairs.addItem(100, -20);
        _kerningPairs.addItem(32, -74);
        _kerningPairs.addItem(146, -63);
        _kerningPairs.addItem(114, -20);
        _kerningPairs.addItem(116, 0);
        _kerningPairs.addItem(108, 0);
        _kerningPairs.addItem(115, -37);
        _kerningPairs.addItem(118, -20);

        if (!kerningPairs.tryGetValue(58, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(58, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(32, 0);

        if (!kerningPairs.tryGetValue(119, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(119, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -10);
        _kerningPairs.addItem(97, 0);
        _kerningPairs.addItem(104, 0);
        _kerningPairs.addItem(46, -70);
        _kerningPairs.addItem(101, 0);
        _kerningPairs.addItem(44, -55);

        if (!kerningPairs.tryGetValue(75, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(75, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -25);
        _kerningPairs.addItem(79, -30);
        _kerningPairs.addItem(117, -15);
        _kerningPairs.addItem(121, -45);
        _kerningPairs.addItem(101, -25);

        if (!kerningPairs.tryGetValue(82, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(82, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(79, -30);
        _kerningPairs.addItem(87, -35);
        _kerningPairs.addItem(85, -30);
        _kerningPairs.addItem(89, -35);
        _kerningPairs.addItem(84, -40);
        _kerningPairs.addItem(86, -55);

        // Code 145 likewise pairs with itself (-63), mirroring the entry for 146 above.
        if (!kerningPairs.tryGetValue(145, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(145, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -10);
        _kerningPairs.addItem(145, -63);

        if (!kerningPairs.tryGetValue(103, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(103, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, 0);
        _kerningPairs.addItem(105, 0);
        _kerningPairs.addItem(114, 0);
        _kerningPairs.addItem(97, 0);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(46, -15);
        _kerningPairs.addItem(103, 0);
        _kerningPairs.addItem(101, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(66, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(66, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -30);
        _kerningPairs.addItem(85, -10);
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(98, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(98, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(117, -20);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(46, -40);
        _kerningPairs.addItem(108, 0);
        _kerningPairs.addItem(98, -10);
        _kerningPairs.addItem(118, -15);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(81, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(81, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(85, -10);
        _kerningPairs.addItem(46, -20);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(44, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(44, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(148, -45);
        _kerningPairs.addItem(32, 0);
        _kerningPairs.addItem(146, -55);

        if (!kerningPairs.tryGetValue(102, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(102, lookup[0]);
        }
        _kerningPairs = lookup[0];
        // Positive values such as 50 and 55 work with the opposite sign to the negative entries
        // elsewhere.
        _kerningPairs.addItem(148, 50);
        _kerningPairs.addItem(111, -25);
        _kerningPairs.addItem(105, -25);
        _kerningPairs.addItem(146, 55);
        _kerningPairs.addItem(97, 0);
        _kerningPairs.addItem(102, 0);
        _kerningPairs.addItem(46, -15);
        _kerningPairs.addItem(108, 0);
        _kerningPairs.addItem(101, 0);
        _kerningPairs.addItem(44, -15);

        if (!kerningPairs.tryGetValue(84, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(84, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -92);
        _kerningPairs.addItem(79, -18);
        _kerningPairs.addItem(119, -74);
        _kerningPairs.addItem(58, -74);
        _kerningPairs.addItem(114, -74);
        _kerningPairs.addItem(104, 0);
        _kerningPairs.addItem(44, -74);
        _kerningPairs.addItem(59, -74);
        _kerningPairs.addItem(45, -92);
        _kerningPairs.addItem(105, -18);
        _kerningPairs.addItem(65, -90);
        _kerningPairs.addItem(97, -92);
        _kerningPairs.addItem(117, -92);
        _kerningPairs.addItem(121, -74);
        _kerningPairs.addItem(46, -90);
        _kerningPairs.addItem(101, -92);

        if (!kerningPairs.tryGetValue(121, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(121, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -25);
        _kerningPairs.addItem(97, 0);
        _kerningPairs.addItem(46, -70);
        _kerningPairs.addItem(101, -10);
        _kerningPairs.addItem(44, -55);

        if (!kerningPairs.tryGetValue(120, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(120, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(101, 0);

        if (!kerningPairs.tryGetValue(101, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(101, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(119, 0);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(112, 0);
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(103, 0);
        _kerningPairs.addItem(98, 0);
        _kerningPairs.addItem(120, 0);
        _kerningPairs.addItem(118, -15);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(99, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(99, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(107, 0);
        _kerningPairs.addItem(104, 0);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(108, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(87, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(87, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -75);
        _kerningPairs.addItem(79, -10);
        _kerningPairs.addItem(58, -55);
        _kerningPairs.addItem(104, 0);
        _kerningPairs.addItem(44, -92);
        _kerningPairs.addItem(59, -55);
        _kerningPairs.addItem(45, -37);
        _kerningPairs.addItem(105, -18);
        _kerningPairs.addItem(65, -120);
        _kerningPairs.addItem(97, -65);
        _kerningPairs.addItem(117, -50);
        _kerningPairs.addItem(121, -60);
        _kerningPairs.addItem(46, -92);
        _kerningPairs.addItem(101, -65);

        if (!kerningPairs.tryGetValue(104, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(104, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(121, -15);

        if (!kerningPairs.tryGetValue(71, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(71, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(105, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(105, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(118, -10);

        // First code 65 has one of the largest spreads of values, from 0 down to -145 for the pair
        // 65 then 86.
        if (!kerningPairs.tryGetValue(65, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(65, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(79, -45);
        _kerningPairs.addItem(146, -74);
        _kerningPairs.addItem(119, -90);
        _kerningPairs.addItem(87, -130);
        _kerningPairs.addItem(67, -55);
        _kerningPairs.addItem(112, -25);
        _kerningPairs.addItem(81, -45);
        _kerningPairs.addItem(71, -55);
        _kerningPairs.addItem(86, -145);
        _kerningPairs.addItem(118, -100);
        _kerningPairs.addItem(148, 0);
        _kerningPairs.addItem(85, -50);
        _kerningPairs.addItem(117, -50);
        _kerningPairs.addItem(89, -100);
        _kerningPairs.addItem(121, -74);
        _kerningPairs.addItem(84, -95);

        if (!kerningPairs.tryGetValue(147, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(147, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -10);
        _kerningPairs.addItem(145, 0);

        if (!kerningPairs.tryGetValue(78, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(78, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(65, -20);
        _kerningPairs.addItem(46, 0);
        _kerningPairs.addItem(44, 0);

        if (!kerningPairs.tryGetValue(115, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(115, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(119, 0);

        if (!kerningPairs.tryGetValue(111, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(111, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(119, -10);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(103, 0);
        _kerningPairs.addItem(120, 0);
        _kerningPairs.addItem(118, -10);

        // This is the largest inner dictionary. Many zero-valued second codes are listed next to
        // the nonzero ones, and each becomes a stored key.
        if (!kerningPairs.tryGetValue(114, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(114, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -18);
        _kerningPairs.addItem(100, 0);
        _kerningPairs.addItem(107, 0);
        _kerningPairs.addItem(114, 0);
        _kerningPairs.addItem(99, -18);
        _kerningPairs.addItem(112, -10);
        _kerningPairs.addItem(103, -10);
        _kerningPairs.addItem(108, 0);
        _kerningPairs.addItem(113, -18);
        _kerningPairs.addItem(118, -10);
        _kerningPairs.addItem(44, -92);
        _kerningPairs.addItem(45, -37);
        _kerningPairs.addItem(105, 0);
        _kerningPairs.addItem(109, 0);
        _kerningPairs.addItem(97, 0);
        _kerningPairs.addItem(117, 0);
        _kerningPairs.addItem(116, 0);
        _kerningPairs.addItem(121, 0);
        _kerningPairs.addItem(46, -100);
        _kerningPairs.addItem(110, -15);
        _kerningPairs.addItem(115, 0);
        _kerningPairs.addItem(101, -18);

        if (!kerningPairs.tryGetValue(108, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(108, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(119, 0);
        _kerningPairs.addItem(121, 0);

        if (!kerningPairs.tryGetValue(76, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(76, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(148, -20);
        _kerningPairs.addItem(146, -110);
        _kerningPairs.addItem(87, -92);
        _kerningPairs.addItem(89, -92);
        _kerningPairs.addItem(121, -55);
        _kerningPairs.addItem(84, -92);
        _kerningPairs.addItem(86, -92);

        if (!kerningPairs.tryGetValue(148, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(148, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(32, 0);

        if (!kerningPairs.tryGetValue(109, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(109, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(117, 0);
        _kerningPairs.addItem(121, 0);

        if (!kerningPairs.tryGetValue(89, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(89, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -111);
        _kerningPairs.addItem(45, -92);
        _kerningPairs.addItem(105, -37);
        _kerningPairs.addItem(79, -35);
        _kerningPairs.addItem(58, -92);
        _kerningPairs.addItem(97, -85);
        _kerningPairs.addItem(65, -110);
        _kerningPairs.addItem(117, -92);
        _kerningPairs.addItem(46, -92);
        _kerningPairs.addItem(101, -111);
        _kerningPairs.addItem(59, -92);
        _kerningPairs.addItem(44, -92);

        if (!kerningPairs.tryGetValue(74, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(74, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(111, -15);
        _kerningPairs.addItem(97, -15);
        _kerningPairs.addItem(65, -30);
        _kerningPairs.addItem(117, -15);
        _kerningPairs.addItem(46, -20);
        _kerningPairs.addItem(101, -15);
        _kerningPairs.addItem(44, 0);

        // Code 46 kerns only against the two codes above 127 listed here.
        if (!kerningPairs.tryGetValue(46, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(46, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(148, -55);
        _kerningPairs.addItem(146, -55);

        if (!kerningPairs.tryGetValue(110, lookup)) {
            lookup[0] = new Dictionary<>();
            kerningPairs.addItem(110, lookup[0]);
        }
        _kerningPairs = lookup[0];
        _kerningPairs.addItem(117, 0);
        _kerningPairs.addItem(121, 0);
        // This is the last block. After it the outer map holds one inner dictionary per first code
        // touched above, and nothing in the class adds to it later.
        _kerningPairs.addItem(118, -40);

    }

    /**
     * Holds the family names for this face. The static block stores a single entry.
     */
    private static List<String> familyNames;

    static {
        // Built when the class loads, like the other static tables, so it exists before any
        // instance does.
        familyNames = new List<>();
        familyNames.addItem("Times");
    }

    /**
     * Produces a non-symbolic instance by chaining to the flag constructor.
     */
    public ExtLstHolder() {
        this(false);
    }

    /**
     * The flag is the only per-instance choice the constructors offer; the encoding is always
     * built from the same name.
     */
    public ExtLstHolder(boolean symbolic) {
        this.symbolic = symbolic;
    }

    /**
     * Resolves a code by first calling loadCharWidth, then mapping the code through the encoding.
     * Any nonzero result, including a negative one, is returned as the index. Only 0 counts as
     * unmapped; in that case fillCharWidth is called with the original code and
     * StatusCodes.NOT_FOUND is returned. Callers must test for NOT_FOUND, not for zero.
     */
    @Override
    public int getCharIndex(int charcode) {
        // Runs on every call, before the encoding step, so it happens even for codes that turn out
        // to be unmapped.
        loadCharWidth();

        int i
                = encoding.encode(charcode);
        // Here only zero counts as failure, whereas canEncode demands a positive result. A
        // negative encoded value is therefore returned as an index here but reported as not
        // encodable there.
        if (i != 0)
            return i;

        // Receives the caller's original code, not the encoded value, and runs only on the
        // unmapped path.
        fillCharWidth(charcode);
        return StatusCodes.NOT_FOUND;

    }

    /**
     * Indexes charWidths directly with the raw code, without going through the encoding. Callers
     * must pass a code already in the 0..255 range; any other value throws
     * ArrayIndexOutOfBoundsException. Slots never filled return 0. Example: charWidths[65] is 722,
     * so a size of 12 returns 8664. For a width of 1000 the int product overflows once fontSize
     * exceeds 2147483.
     */
    @Override
    public int getScaledWidth(int srcCode, int fontSize) {
        return fontSize * charWidths[srcCode ];
    }

    @Override
    public String getEncodingName() {
        return encodingName;
    }

    /**
     * Returns true only when the encoding gives a positive value. The char parameter widens to int
     * for the call, so values up to 65535 reach the encoding without any range check here.
     */
    @Override
    public boolean canEncode(char charcode) {
        return encoding.encode(charcode) > 0;
    }

    /**
     * Multiplies fontSize by the cap height of 676, so a size of 12 gives 8112. No division is
     * applied, so the caller has to reduce the result to its own units.
     */
    @Override
    public int getScaledCapHeight(int fontSize) {
        return fontSize * capHeight;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    /**
     * Equal to the scaled cap height, because both fields hold 676.
     */
    @Override
    public int getScaledAscent(int fontSize) {
        return fontSize * ascent;
    }

    @Override
    public String getFontName() {
        return fontName;
    }

    /**
     * Negative for any positive size: a size of 10 gives -2050. It is zero only when fontSize is
     * zero.
     */
    @Override
    public int getScaledDescent(int fontSize) {
        return fontSize * descent;
    }

    /**
     * Reflects only the constructor argument; the default constructor makes it false.
     */
    @Override
    public boolean isSymbolic() {
        return symbolic;
    }

    /**
     * Multiplies fontSize by 461, so a size of 12 gives 5532.
     */
    @Override
    public int getScaledXHeight(int fontSize) {
        return fontSize * xHeight;
    }

    /**
     * Returns the static dictionary itself, not a copy. It is shared by every instance, so any
     * change a caller makes to it is seen by all of them and lasts for the life of the class.
     */
    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        return kerningPairs;
    }

    /**
     * Gives the same result and has the same side effects as getCharIndex, including the
     * loadCharWidth and fillCharWidth calls.
     */
    @Override
    public int mapChar(int ch) {
        return getCharIndex(ch);
    }

    /**
     * Delegates to getScaledCapHeight, so despite its name it returns a value already multiplied
     * by fontSize.
     */
    @Override
    public int getCapHeight(int fontSize) {
        return getScaledCapHeight(fontSize);
    }

    /**
     * Delegates to getScaledAscent, so the result is already multiplied by fontSize.
     */
    @Override
    public int getAscent(int fontSize) {
        return getScaledAscent(fontSize);
    }

    /**
     * Delegates to getScaledDescent, so the result is already scaled and keeps its negative sign.
     */
    @Override
    public int getDescent(int fontSize) {
        return getScaledDescent(fontSize);
    }

    /**
     * Delegates to getScaledXHeight, so a size of 12 also gives 5532 here.
     */
    @Override
    public int getXHeight(int fontSize) {
        return getScaledXHeight(fontSize);
    }
}
