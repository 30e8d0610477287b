package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/// <summary>
/// Font metrics for Helvetica with WinAnsiEncoding.
/// </summary>
public class HelveticaWinAnsiMetrics extends FontMetrics
{
	/// <summary>
	/// Flag that determines if kerning pairs will be stored.
	/// </summary>
	private boolean kerningEnabled = false;

	/// <summary>
	/// Ascender height.
	/// </summary>
	private static int ascender = 718;

	/// <summary>
	/// Height of any character having a flat top (other than accents).
	/// </summary>
	private static int xHeight = 523;

	/// <summary>
	/// Height of any character with an ascender.
	/// </summary>
	private static int capHeight = 718;

	/// <summary>
	/// Descender height.
	/// </summary>
	private static int descender = -207;

	/// <summary>
	/// Font family name.
	/// </summary>
	private static String fontName = "Helvetica";

	/// <summary>
	/// First character for which widths and kerning pairs are stored.
	/// </summary>
	private static int firstChar = 32;

	/// <summary>
	/// Base font name of the represented font.
	/// </summary>
	private static String baseFontName = "Helvetica";

	/// <summary>
	/// Last character for which widths and kerning pairs are stored.
	/// </summary>
	private static int lastChar = 255;

	/// <summary>
	/// Encoding for which widths and kerning pairs are stored.
	/// </summary>
	private static String encodingName = "WinAnsiEncoding";

	/** @brief Glyph Widths. */
	private static int[] glyphWidths = new int[256];

	/** @brief Kerning Pairs Dictionary. */
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;

	/** @brief Font names. */
	private static List<String> fontNames;

	static
	{
					// glyphWidths is indexed by WinAnsi code, and each index is set exactly once,
					// so the order of these lines does not matter. Codes below 32 and 127, 129,
					// 141, 143, 144, 157, 160 and 173 are never set. They keep the array default
					// of 0, so getScaledWidth returns 0 for them at any size.
					glyphWidths[65] = 667; // A
					glyphWidths[198] = 1000; // AE
					glyphWidths[193] = 667; // Aacute
					glyphWidths[194] = 667; // Acircumflex
					glyphWidths[196] = 667; // Adieresis
					glyphWidths[192] = 667; // Agrave
					glyphWidths[197] = 667; // Aring
					glyphWidths[195] = 667; // Atilde
					glyphWidths[66] = 667; // B
					glyphWidths[67] = 722; // C
					glyphWidths[199] = 722; // Ccedilla
					glyphWidths[68] = 722; // D
					glyphWidths[69] = 667; // E
					glyphWidths[201] = 667; // Eacute
					glyphWidths[202] = 667; // Ecircumflex
					glyphWidths[203] = 667; // Edieresis
					glyphWidths[200] = 667; // Egrave
					glyphWidths[208] = 722; // Eth
					glyphWidths[128] = 556; // Euro
					glyphWidths[70] = 611; // F
					glyphWidths[71] = 778; // G
					glyphWidths[72] = 722; // H
					glyphWidths[73] = 278; // I
					glyphWidths[205] = 278; // Iacute
					glyphWidths[206] = 278; // Icircumflex
					glyphWidths[207] = 278; // Idieresis
					glyphWidths[204] = 278; // Igrave
					glyphWidths[74] = 500; // J
					glyphWidths[75] = 667; // K
					glyphWidths[76] = 556; // L
					glyphWidths[77] = 833; // M
					glyphWidths[78] = 722; // N
					glyphWidths[209] = 722; // Ntilde
					glyphWidths[79] = 778; // O
					glyphWidths[140] = 1000; // OE
					glyphWidths[211] = 778; // Oacute
					glyphWidths[212] = 778; // Ocircumflex
					glyphWidths[214] = 778; // Odieresis
					glyphWidths[210] = 778; // Ograve
					glyphWidths[216] = 778; // Oslash
					glyphWidths[213] = 778; // Otilde
					glyphWidths[80] = 667; // P
					glyphWidths[81] = 778; // Q
					glyphWidths[82] = 722; // R
					glyphWidths[83] = 667; // S
					glyphWidths[138] = 667; // Scaron
					glyphWidths[84] = 611; // T
					glyphWidths[222] = 667; // Thorn
					glyphWidths[85] = 722; // U
					glyphWidths[218] = 722; // Uacute
					glyphWidths[219] = 722; // Ucircumflex
					glyphWidths[220] = 722; // Udieresis
					glyphWidths[217] = 722; // Ugrave
					glyphWidths[86] = 667; // V
					glyphWidths[87] = 944; // W
					glyphWidths[88] = 667; // X
					glyphWidths[89] = 667; // Y
					glyphWidths[221] = 667; // Yacute
					glyphWidths[159] = 667; // Ydieresis
					glyphWidths[90] = 611; // Z
					glyphWidths[142] = 611; // Zcaron
					glyphWidths[97] = 556; // a
					glyphWidths[225] = 556; // aacute
					glyphWidths[226] = 556; // acircumflex
					glyphWidths[180] = 333; // acute
					glyphWidths[228] = 556; // adieresis
					glyphWidths[230] = 889; // ae
					glyphWidths[224] = 556; // agrave
					glyphWidths[38] = 667; // ampersand
					glyphWidths[229] = 556; // aring
					glyphWidths[94] = 469; // asciicircum
					glyphWidths[126] = 584; // asciitilde
					glyphWidths[42] = 389; // asterisk
					glyphWidths[64] = 1015; // at
					glyphWidths[227] = 556; // atilde
					glyphWidths[98] = 556; // b
					glyphWidths[92] = 278; // backslash
					glyphWidths[124] = 260; // bar
					glyphWidths[123] = 334; // braceleft
					glyphWidths[125] = 334; // braceright
					glyphWidths[91] = 278; // bracketleft
					glyphWidths[93] = 278; // bracketright
					glyphWidths[166] = 260; // brokenbar
					glyphWidths[149] = 350; // bullet
					glyphWidths[99] = 500; // c
					glyphWidths[231] = 500; // ccedilla
					glyphWidths[184] = 333; // cedilla
					glyphWidths[162] = 556; // cent
					glyphWidths[136] = 333; // circumflex
					glyphWidths[58] = 278; // colon
					glyphWidths[44] = 278; // comma
					glyphWidths[169] = 737; // copyright
					glyphWidths[164] = 556; // currency
					glyphWidths[100] = 556; // d
					glyphWidths[134] = 556; // dagger
					glyphWidths[135] = 556; // daggerdbl
					glyphWidths[176] = 400; // degree
					glyphWidths[168] = 333; // dieresis
					glyphWidths[247] = 584; // divide
					glyphWidths[36] = 556; // dollar
					glyphWidths[101] = 556; // e
					glyphWidths[233] = 556; // eacute
					glyphWidths[234] = 556; // ecircumflex
					glyphWidths[235] = 556; // edieresis
					glyphWidths[232] = 556; // egrave
					glyphWidths[56] = 556; // eight
					glyphWidths[133] = 1000; // ellipsis
					glyphWidths[151] = 1000; // emdash
					glyphWidths[150] = 556; // endash
					glyphWidths[61] = 584; // equal
					glyphWidths[240] = 556; // eth
					glyphWidths[33] = 278; // exclam
					glyphWidths[161] = 333; // exclamdown
					glyphWidths[102] = 278; // f
					glyphWidths[53] = 556; // five
					glyphWidths[131] = 556; // florin
					glyphWidths[52] = 556; // four
					glyphWidths[103] = 556; // g
					glyphWidths[223] = 611; // germandbls
					glyphWidths[96] = 333; // grave
					glyphWidths[62] = 584; // greater
					glyphWidths[171] = 556; // guillemotleft
					glyphWidths[187] = 556; // guillemotright
					glyphWidths[139] = 333; // guilsinglleft
					glyphWidths[155] = 333; // guilsinglright
					glyphWidths[104] = 556; // h
					glyphWidths[45] = 333; // hyphen
					glyphWidths[105] = 222; // i
					glyphWidths[237] = 278; // iacute
					glyphWidths[238] = 278; // icircumflex
					glyphWidths[239] = 278; // idieresis
					glyphWidths[236] = 278; // igrave
					glyphWidths[106] = 222; // j
					glyphWidths[107] = 500; // k
					glyphWidths[108] = 222; // l
					glyphWidths[60] = 584; // less
					glyphWidths[172] = 584; // logicalnot
					glyphWidths[109] = 833; // m
					glyphWidths[175] = 333; // macron
					glyphWidths[181] = 556; // mu
					glyphWidths[215] = 584; // multiply
					glyphWidths[110] = 556; // n
					glyphWidths[57] = 556; // nine
					glyphWidths[241] = 556; // ntilde
					glyphWidths[35] = 556; // numbersign
					glyphWidths[111] = 556; // o
					glyphWidths[243] = 556; // oacute
					glyphWidths[244] = 556; // ocircumflex
					glyphWidths[246] = 556; // odieresis
					glyphWidths[156] = 944; // oe
					glyphWidths[242] = 556; // ograve
					glyphWidths[49] = 556; // one
					glyphWidths[189] = 834; // onehalf
					glyphWidths[188] = 834; // onequarter
					glyphWidths[185] = 333; // onesuperior
					glyphWidths[170] = 370; // ordfeminine
					glyphWidths[186] = 365; // ordmasculine
					glyphWidths[248] = 611; // oslash
					glyphWidths[245] = 556; // otilde
					glyphWidths[112] = 556; // p
					glyphWidths[182] = 537; // paragraph
					glyphWidths[40] = 333; // parenleft
					glyphWidths[41] = 333; // parenright
					glyphWidths[37] = 889; // percent
					glyphWidths[46] = 278; // period
					glyphWidths[183] = 278; // periodcentered
					glyphWidths[137] = 1000; // perthousand
					glyphWidths[43] = 584; // plus
					glyphWidths[177] = 584; // plusminus
					glyphWidths[113] = 556; // q
					glyphWidths[63] = 556; // question
					glyphWidths[191] = 611; // questiondown
					glyphWidths[34] = 355; // quotedbl
					glyphWidths[132] = 333; // quotedblbase
					glyphWidths[147] = 333; // quotedblleft
					glyphWidths[148] = 333; // quotedblright
					glyphWidths[145] = 222; // quoteleft
					glyphWidths[146] = 222; // quoteright
					glyphWidths[130] = 222; // quotesinglbase
					glyphWidths[39] = 191; // quotesingle
					glyphWidths[114] = 333; // r
					glyphWidths[174] = 737; // registered
					glyphWidths[115] = 500; // s
					glyphWidths[154] = 500; // scaron
					glyphWidths[167] = 556; // section
					glyphWidths[59] = 278; // semicolon
					glyphWidths[55] = 556; // seven
					glyphWidths[54] = 556; // six
					glyphWidths[47] = 278; // slash
					glyphWidths[32] = 278; // space
					glyphWidths[163] = 556; // sterling
					glyphWidths[116] = 278; // t
					glyphWidths[254] = 556; // thorn
					glyphWidths[51] = 556; // three
					glyphWidths[190] = 834; // threequarters
					glyphWidths[179] = 333; // threesuperior
					glyphWidths[152] = 333; // tilde
					glyphWidths[153] = 1000; // trademark
					glyphWidths[50] = 556; // two
					glyphWidths[178] = 333; // twosuperior
					glyphWidths[117] = 556; // u
					glyphWidths[250] = 556; // uacute
					glyphWidths[251] = 556; // ucircumflex
					glyphWidths[252] = 556; // udieresis
					glyphWidths[249] = 556; // ugrave
					glyphWidths[95] = 556; // underscore
					glyphWidths[118] = 500; // v
					glyphWidths[119] = 722; // w
					glyphWidths[120] = 500; // x
					glyphWidths[121] = 500; // y
					glyphWidths[253] = 500; // yacute
					glyphWidths[255] = 500; // ydieresis
					glyphWidths[165] = 556; // yen
					glyphWidths[122] = 500; // z
					glyphWidths[158] = 500; // zcaron
					glyphWidths[48] = 556; // zero

						//Initializing kerning pairs
					kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();

						Dictionary<Integer, Integer> dict;
						// Out parameter holder for tryGetValue
						Dictionary<Integer, Integer>[] dictOut = new Dictionary[] { null };
					// Every kerning block follows the same pattern. The outer key is the left
					// character code, the inner key is the right character code, and the value is
					// the adjustment in the same units as glyphWidths. Negative values tighten the
					// pair and positive values widen it. The inner dictionary is fetched, or
					// created and registered, before any pairs are added.
					if (!kerningPairs.tryGetValue(107, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							// The new inner dictionary is stored before it is filled. The addItem
							// calls below then write into the same map that the outer table holds.
							kerningPairs.addItem(107, dictOut[0]);
					}
					// dictOut is reused by every block, so dict must be reloaded from it after
					// each lookup. Otherwise pairs would land under the previous left code.
					dict = dictOut[0];
					// Within a block, each right code is added only once.
					dict.addItem(111, -20); // o
					dict.addItem(101, -20); // e

					if (!kerningPairs.tryGetValue(79, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(79, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(65, -20); // A
					dict.addItem(87, -30); // W
					dict.addItem(89, -70); // Y
					dict.addItem(84, -40); // T
					dict.addItem(46, -40); // .
					dict.addItem(86, -50); // V
					dict.addItem(88, -60); // X
					dict.addItem(44, -40); // ,

					if (!kerningPairs.tryGetValue(104, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(104, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(121, -30); // y

					if (!kerningPairs.tryGetValue(87, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(87, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -30); // o
					dict.addItem(45, -40); // hyphen
					dict.addItem(79, -20); // O
					dict.addItem(97, -40); // a
					dict.addItem(65, -50); // A
					dict.addItem(117, -30); // u
					dict.addItem(121, -20); // y
					dict.addItem(46, -80); // .

					dict.addItem(101, -30); // e
					dict.addItem(44, -80); // ,

					if (!kerningPairs.tryGetValue(99, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(99, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(107, -20); // k
					dict.addItem(44, -15); // ,

					if (!kerningPairs.tryGetValue(112, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(112, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(121, -30); // y
					dict.addItem(46, -35); // .
					dict.addItem(44, -35); // ,

					if (!kerningPairs.tryGetValue(80, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(80, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -50); // o
					dict.addItem(97, -40); // a
					dict.addItem(65, -120); // A
					dict.addItem(46, -180); // .

					dict.addItem(101, -50); // e
					dict.addItem(44, -180); // ,

					if (!kerningPairs.tryGetValue(86, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(86, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -80); // o
					dict.addItem(45, -80); // hyphen
					dict.addItem(79, -40); // O
					dict.addItem(58, -40); // colon
					dict.addItem(97, -70); // a
					dict.addItem(65, -80); // A
					dict.addItem(117, -70); // u
					dict.addItem(46, -125); // .
					dict.addItem(71, -40); // G
					dict.addItem(101, -80); // e
					dict.addItem(59, -40); // semicolon
					dict.addItem(44, -125); // ,

					if (!kerningPairs.tryGetValue(118, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(118, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -25); // o
					dict.addItem(97, -25); // a
					dict.addItem(46, -80); // .
					dict.addItem(101, -25); // e
					dict.addItem(44, -80); // ,

					if (!kerningPairs.tryGetValue(59, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(59, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(32, -50); // space

					if (!kerningPairs.tryGetValue(32, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(32, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(87, -40); // W
					// Kerning keys are WinAnsi codes, not Unicode code points. The curly quotes
					// appear as 145 to 148 here, so lookups must use encoded codes.
					dict.addItem(147, -30); // quotedblleft
					dict.addItem(89, -90); // Y
					dict.addItem(84, -50); // T
					dict.addItem(145, -60); // quoteleft
					dict.addItem(86, -50); // V

					if (!kerningPairs.tryGetValue(97, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(97, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(119, -20); // w
					dict.addItem(121, -30); // y
					dict.addItem(118, -20); // v

					if (!kerningPairs.tryGetValue(65, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(65, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(79, -30); // O
					dict.addItem(119, -40); // w
					dict.addItem(87, -50); // W
					dict.addItem(67, -30); // C
					dict.addItem(81, -30); // Q
					dict.addItem(71, -30); // G
					dict.addItem(86, -70); // V
					dict.addItem(118, -40); // v
					dict.addItem(85, -50); // U
					dict.addItem(117, -30); // u
					dict.addItem(89, -100); // Y
					// A followed by T gives kerningPairs[65][84] = -120, so "AT" is 120 units
					// narrower than the sum of the two widths (667 + 611).
					dict.addItem(84, -120); // T
					dict.addItem(121, -40); // y

					if (!kerningPairs.tryGetValue(70, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(70, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -30); // o
					dict.addItem(114, -45); // r
					dict.addItem(97, -50); // a
					dict.addItem(65, -80); // A
					dict.addItem(46, -150); // .
					dict.addItem(101, -30); // e
					dict.addItem(44, -150); // ,

					if (!kerningPairs.tryGetValue(85, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(85, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(65, -40); // A
					dict.addItem(46, -40); // .
					dict.addItem(44, -40); // ,

					if (!kerningPairs.tryGetValue(115, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(115, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(119, -30); // w
					dict.addItem(46, -15); // .
					dict.addItem(44, -15); // ,

					if (!kerningPairs.tryGetValue(122, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(122, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -15); // o
					dict.addItem(101, -15); // e

					if (!kerningPairs.tryGetValue(83, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(83, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(46, -20); // .
					dict.addItem(44, -20); // ,

					if (!kerningPairs.tryGetValue(111, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(111, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(119, -15); // w
					dict.addItem(121, -30); // y
					dict.addItem(46, -40); // .
					dict.addItem(120, -30); // x
					dict.addItem(118, -15); // v
					dict.addItem(44, -40); // ,

					if (!kerningPairs.tryGetValue(68, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(68, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(65, -40); // A
					dict.addItem(87, -40); // W
					dict.addItem(89, -90); // Y
					dict.addItem(46, -70); // .
					dict.addItem(86, -70); // V
					dict.addItem(44, -70); // ,

					if (!kerningPairs.tryGetValue(146, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(146, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(100, -50); // d
					dict.addItem(32, -70); // space
					// Left and right codes may be the same. A quoteright followed by another
					// quoteright is tightened by 57 units.
					dict.addItem(146, -57); // quoteright
					dict.addItem(114, -50); // r
					dict.addItem(115, -50); // s

					if (!kerningPairs.tryGetValue(82, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(82, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(79, -20); // O
					dict.addItem(87, -30); // W
					dict.addItem(85, -40); // U
					dict.addItem(89, -50); // Y
					dict.addItem(84, -30); // T
					dict.addItem(86, -50); // V

					if (!kerningPairs.tryGetValue(75, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(75, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -40); // o
					dict.addItem(79, -50); // O
					dict.addItem(117, -30); // u
					dict.addItem(121, -50); // y
					dict.addItem(101, -40); // e

					if (!kerningPairs.tryGetValue(119, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(119, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -10); // o
					dict.addItem(97, -15); // a
					dict.addItem(46, -60); // .
					dict.addItem(101, -10); // e
					dict.addItem(44, -60); // ,

					if (!kerningPairs.tryGetValue(58, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(58, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(32, -50); // space

					if (!kerningPairs.tryGetValue(114, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(114, dictOut[0]);
					}
					dict = dictOut[0];
					// The r row mixes signs. It widens most lowercase pairs, such as r followed by
					// t at +40, and tightens r followed by a comma, a period or a at -50 and -10.
					dict.addItem(107, 15); // k
					dict.addItem(58, 30); // colon
					dict.addItem(112, 30); // p
					dict.addItem(108, 15); // l
					dict.addItem(118, 30); // v
					dict.addItem(44, -50); // ,
					dict.addItem(59, 30); // semicolon
					dict.addItem(105, 15); // i
					dict.addItem(109, 25); // m
					dict.addItem(97, -10); // a
					dict.addItem(117, 15); // u
					dict.addItem(116, 40); // t
					dict.addItem(121, 30); // y
					dict.addItem(46, -50); // .
					dict.addItem(110, 25); // n

					if (!kerningPairs.tryGetValue(67, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(67, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(46, -30); // .
					dict.addItem(44, -30); // ,

					if (!kerningPairs.tryGetValue(145, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(145, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(145, -57); // quoteleft

					if (!kerningPairs.tryGetValue(103, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(103, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(114, -10); // r

					if (!kerningPairs.tryGetValue(66, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(66, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(85, -10); // U
					dict.addItem(46, -20); // .
					dict.addItem(44, -20); // ,

					if (!kerningPairs.tryGetValue(81, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(81, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(85, -10); // U

					if (!kerningPairs.tryGetValue(76, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(76, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(148, -140); // quotedblright
					dict.addItem(146, -160); // quoteright
					dict.addItem(87, -70); // W
					dict.addItem(89, -140); // Y
					dict.addItem(121, -30); // y
					dict.addItem(84, -110); // T
					dict.addItem(86, -110); // V

					if (!kerningPairs.tryGetValue(98, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(98, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(117, -20); // u
					dict.addItem(121, -20); // y
					dict.addItem(46, -40); // .
					dict.addItem(108, -20); // l
					dict.addItem(98, -10); // b
					dict.addItem(118, -20); // v
					dict.addItem(44, -40); // ,

					if (!kerningPairs.tryGetValue(44, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(44, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(148, -100); // quotedblright
					dict.addItem(146, -100); // quoteright

					if (!kerningPairs.tryGetValue(148, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(148, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(32, -40); // space

					if (!kerningPairs.tryGetValue(109, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(109, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(117, -10); // u
					dict.addItem(121, -15); // y

					if (!kerningPairs.tryGetValue(248, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(248, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(107, -55); // k
					dict.addItem(104, -55); // h
					dict.addItem(99, -55); // c
					dict.addItem(112, -55); // p
					dict.addItem(113, -55); // q
					dict.addItem(118, -70); // v
					dict.addItem(105, -55); // i
					dict.addItem(97, -55); // a
					dict.addItem(117, -55); // u
					dict.addItem(116, -55); // t
					dict.addItem(106, -55); // j
					dict.addItem(115, -55); // s
					dict.addItem(122, -55); // z
					dict.addItem(100, -55); // d
					dict.addItem(111, -55); // o
					dict.addItem(119, -70); // w
					dict.addItem(114, -55); // r
					dict.addItem(103, -55); // g
					dict.addItem(108, -55); // l
					dict.addItem(98, -55); // b
					dict.addItem(44, -95); // ,
					dict.addItem(109, -55); // m
					dict.addItem(102, -55); // f
					dict.addItem(121, -70); // y
					dict.addItem(46, -95); // .
					dict.addItem(110, -55); // n
					dict.addItem(120, -85); // x
					dict.addItem(101, -55); // e

					if (!kerningPairs.tryGetValue(102, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(102, dictOut[0]);
					}
					dict = dictOut[0];
					// These positive values push quote marks away from a preceding f, while the
					// other f pairs below tighten.
					dict.addItem(148, 60); // quotedblright
					dict.addItem(111, -30); // o
					dict.addItem(146, 50); // quoteright
					dict.addItem(97, -30); // a
					dict.addItem(46, -30); // .
					dict.addItem(101, -30); // e
					dict.addItem(44, -30); // comma

					if (!kerningPairs.tryGetValue(74, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(74, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(97, -20); // a
					dict.addItem(65, -20); // A
					dict.addItem(117, -20); // u
					dict.addItem(46, -30); // .
					dict.addItem(44, -30); // ,

					if (!kerningPairs.tryGetValue(89, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(89, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -140); // o
					dict.addItem(45, -140); // hyphen
					dict.addItem(105, -20); // i
					dict.addItem(79, -85); // O
					dict.addItem(58, -60); // colon
					dict.addItem(97, -140); // a
					dict.addItem(65, -110); // A
					dict.addItem(117, -110); // u
					dict.addItem(46, -140); // .
					dict.addItem(101, -140); // e
					dict.addItem(59, -60); // semicolon
					dict.addItem(44, -140); // ,

					if (!kerningPairs.tryGetValue(121, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(121, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -20); // o
					dict.addItem(97, -20); // a
					dict.addItem(46, -100); // .
					dict.addItem(101, -20); // e
					dict.addItem(44, -100); // ,

					if (!kerningPairs.tryGetValue(84, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(84, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(111, -120); // o
					dict.addItem(79, -40); // O
					dict.addItem(58, -20); // colon
					dict.addItem(119, -120); // w
					dict.addItem(114, -120); // r
					dict.addItem(44, -120); // ,
					dict.addItem(59, -20); // semicolon
					dict.addItem(45, -140); // hyphen
					dict.addItem(65, -120); // A
					dict.addItem(97, -120); // a
					dict.addItem(117, -120); // u
					dict.addItem(121, -120); // y
					dict.addItem(46, -120); // .
					dict.addItem(101, -120); // e

					if (!kerningPairs.tryGetValue(46, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(46, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(148, -100); // quotedblright
					dict.addItem(32, -60); // space
					dict.addItem(146, -100); // quoteright

					if (!kerningPairs.tryGetValue(110, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(110, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(117, -10); // u
					dict.addItem(121, -15); // y
					dict.addItem(118, -20); // v

					if (!kerningPairs.tryGetValue(120, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(120, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(101, -30); // e

					if (!kerningPairs.tryGetValue(101, dictOut))
					{
							dictOut[0] = new Dictionary<Integer, Integer>();

							kerningPairs.addItem(101, dictOut[0]);
					}
					dict = dictOut[0];
					dict.addItem(119, -20); // w
					dict.addItem(121, -20); // y
					dict.addItem(46, -15); // .
					dict.addItem(120, -30); // x
					dict.addItem(118, -30); // v
					dict.addItem(44, -15); // ,

								//Initializing font names
					fontNames = new List<String>();
					// This is the only name added to the list.
					fontNames.addItem("Helvetica");
	}

	/// <summary>
	/// Creates an instance of FontMetrics.
	/// </summary>
	public HelveticaWinAnsiMetrics() // Disable kerning table by default.
	{
		// The no-argument form delegates here, so kerning is off unless it is asked for.
		this(false);
	}

	/// <summary>
	/// Creates an instance of FontMetrics.
	/// </summary>
	/// <param name="enableKerning">Flags if to enable kerning.</param>
	public HelveticaWinAnsiMetrics(boolean enableKerning)
	{
		// Field initializers, including encoding, run before this body. The encoding is therefore
		// already set, even though it is declared below the constructors.
		kerningEnabled = enableKerning;
	}

	/// <summary>
	/// Type 1 font encoding used by this font.
	/// </summary>
	private FontEncoding encoding = FontEncoding.getEncoding("WinAnsiEncoding");

	/// <see cref="FontMetrics.getCharWidth"/>
	@Override
	public int getCharWidth(int ch)
	{
		ensureInitialized();

		// The same encoding object serves both getCharWidth and canEncode, so the two agree on
		// which codes exist.
		int code = encoding.encode(ch);

		// A character whose encoded value is 0 cannot be told apart from an unencodable one here.
		if (code != 0)
		{
			return code;
		}
		else
		{
			// This runs before NOT_ENCODED is returned, so it sees every character that maps to
			// code 0.
			handleUnencodableChar(ch);

			return StatusCodes.NOT_ENCODED;
		}
	}

	/// <see cref="FontMetrics.getScaledWidth"/>
	@Override
	public int getScaledWidth(int ch, int fontSize)
	{
		// ch indexes glyphWidths directly and is not passed through the encoding, so it must
		// already be a WinAnsi code in 0..255. Anything outside that range throws
		// ArrayIndexOutOfBoundsException. Nothing is divided here: 'A' (667) at size 12 gives
		// 8004, so the caller scales the result down.
		return fontSize * glyphWidths[ch];
	}

	/// <see cref="FontMetrics.getEncodingName"/>
	@Override
	public String getEncodingName()
	{
		// This is the name of the encoding the width and kerning tables are keyed by. It has to
		// stay in step with the encoding used by getCharWidth.
		return encodingName;
	}

	/// <see cref="FontMetrics.getAscender"/>
	@Override
	public int getAscender(int fontSize)
	{
		// Metrics are multiplied, not divided. At size 12 the ascender is 12 * 718 = 8616.
		return fontSize * ascender;
	}

	/// <see cref="FontMetrics.getFontName"/>
	@Override
	public String getFontName()
	{
		// This returns baseFontName while getFontFamily returns fontName. Both hold "Helvetica",
		// so they differ only if one of them is changed.
		return baseFontName;
	}

	/// <see cref="FontMetrics.getCapHeight"/>
	@Override
	public int getCapHeight(int fontSize)
	{
		// capHeight equals ascender (718), so this matches getAscender for every size.
		return fontSize * capHeight;
	}

	/// <see cref="FontMetrics.getFontFamily"/>
	@Override
	public String getFontFamily()
	{
		// See getFontName for the separate base font name field.
		return fontName;
	}

	/// <see cref="FontMetrics.getDescender"/>
	@Override
	public int getDescender(int fontSize)
	{
		// descender is negative, so the result is negative. At size 10 it is -2070.
		return fontSize * descender;
	}

	/// <see cref="FontMetrics.isKerningEnabled"/>
	@Override
	public boolean isKerningEnabled()
	{
		// This is the only place the flag is read in this class. getKerningPairs does not check
		// it.
		return kerningEnabled;
	}

	/// <see cref="FontMetrics.getXHeight"/>
	@Override
	public int getXHeight(int fontSize)
	{
		// At size 10 this gives 5230.
		return fontSize * xHeight;
	}

	/// <see cref="FontMetrics.getKerningPairs()"/>
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs()
	{
		// This returns the shared static table itself, whatever the kerningEnabled flag is set to.
		// A change made through the result affects every instance.
		return kerningPairs;
	}

	/// <see cref="FontMetrics.canEncode"/>
	@Override
	public boolean canEncode(char ch)
	{
		// Both 0 and negative encoder results count as not encodable here, which is stricter than
		// the non-zero test in getCharWidth.
		return encoding.encode(ch) > 0;
	}

    @Override
    public int mapChar(int ch) {
        return getCharWidth(ch);
    }

    @Override
    public int getAscent(int fontSize) {
        return getAscender(fontSize);
    }

    @Override
    public int getDescent(int fontSize) {
        return getDescender(fontSize);
    }

    @Override
    public String getFullName() {
        return getFontFamily();
    }

    @Override
    public boolean isSymbolic() {
        return false;
    }
}
