/*
 * Supplies fixed metrics for a bold Helvetica face: per-code advance widths, vertical measures and
 * a two-level kerning table, all held in static fields that the static block fills once when the
 * class loads. Size-dependent getters multiply a stored value by the requested font size and never
 * divide, so callers get the raw product. Character lookups go through a per-instance encoding
 * built from the encoding name, and getWidth and mapChar share that path, including the reporting
 * of unmapped characters. Instances differ only in the symbolic flag; every table is shared by all
 * of them.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * Apart from the symbolic flag and the encoding object, all state is static, so every instance
 * reports the same widths, heights and kerning.
 */
public class HelveticaBoldFontMetrics extends FontMetrics
{
	/**
	 * Ascent, x-height and cap height are unscaled values; the matching getters multiply them by
	 * the font size, e.g. getAscent(10) gives 7180.
	 */
	private static int ascent = 718;

	private static int xHeight = 532;

	private static int capHeight = 718;

	/**
	 * Kept negative so that getDescent returns a value below the baseline without a sign flip,
	 * e.g. getDescent(12) gives 12 * -207 = -2484.
	 */
	private static int descent = -207;

	/**
	 * Differs from familyName in its hyphen; getFontName returns this string and getFullName
	 * returns the family name.
	 */
	private static String fontName = "Helvetica-Bold";

	/**
	 * The bounds 32 and 255 are not read by any method in this class; width entries below 32 are
	 * simply left at 0.
	 */
	private static int firstChar = 32;

	private static String familyName = "Helvetica Bold";

	private static int lastChar = 255;

	private static String encodingName = "WinAnsiEncoding";

	/**
	 * Indexed directly by character code, so valid indexes are 0 to 255; every code the static
	 * block does not assign, such as 0 through 31 and 127, keeps the Java default of 0. This
	 * declaration must stay above the static block, because static initializers run in textual
	 * order and the block would otherwise write into a null array.
	 */
	private static int[] widths = new int[256];

	/**
	 * Outer key is the first code of a pair, inner key the code that follows it, and the value is
	 * the adjustment added between them; negative values pull the pair closer, positive ones push
	 * it apart.
	 */
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;

	/**
	 * Filled by the static block with a single entry and not read by any method in this class.
	 */
	private static List<String> fontFamilies;

	/**
	 * Built per instance from the static encodingName, which is already assigned before any
	 * constructor runs, because static initialization finishes before the first instance is
	 * created.
	 */
	private FontEncoding encoding = FontEncoding.forName(encodingName);

	/**
	 * Only isSymbolic reads this flag; it changes neither the encoding nor the widths.
	 */
	private boolean symbolic = false;

	/**
	 * Delegates with false, so a default instance is non-symbolic.
	 */
	public HelveticaBoldFontMetrics()
	{
		this(false);
	}

	/**
	 * Stores the caller's choice; the encoding has already been created by the field initializer
	 * before this body runs.
	 */
	public HelveticaBoldFontMetrics(boolean symbolic)
	{
		this.symbolic = symbolic;
	}

	// Maps the character through the encoding; unmapped characters are reported and get the fallback code.
	@Override
	public int getWidth(int ch)
	{
		// Runs before every encode call in this method; canEncode, by contrast, skips this step
		// and uses the encoding as it stands.
		prepareEncoding();
		int code = encoding.encode(ch);
		// Any nonzero result, negative included, counts as mapped here, while canEncode requires a
		// strictly positive result, so the two can disagree on a negative code.
		if (code != 0)
		{
			return code;
		}
		// Reports the character first and then returns the fallback status code, so each unmapped
		// lookup is reported again on every call.
		reportUnmappedCharacter(ch);
		return StatusCodes.UNMAPPED;
	}

	/**
	 * Indexes the width table by the raw character code and does not go through the encoding; for
	 * example code 65 at size 12 gives 12 * 722 = 8664. A code outside 0 to 255 throws
	 * ArrayIndexOutOfBoundsException, an unassigned code yields 0, and int overflow occurs once
	 * fontSize times 1000 exceeds Integer.MAX_VALUE.
	 */
	@Override
	public int getScaledWidth(int ch, int fontSize)
	{
		return fontSize * widths[ch];
	}

	@Override
	public String getEncodingName()
	{
		return encodingName;
	}

	/**
	 * Treats only a positive encoded value as encodable, so a result of 0 reads as unencodable; it
	 * does not call prepareEncoding first.
	 */
	@Override
	public boolean canEncode(char ch)
	{
		return encoding.encode(ch) > 0;
	}

	/**
	 * Plain int product with no division, e.g. size 12 gives 8616; a zero size gives 0 and a
	 * negative size flips the sign.
	 */
	@Override
	public int getAscent(int fontSize)
	{
		return fontSize * ascent;
	}

	@Override
	public String getFamilyName()
	{
		return familyName;
	}

	@Override
	public int getCapHeight(int fontSize)
	{
		return fontSize * capHeight;
	}

	@Override
	public String getFontName()
	{
		return fontName;
	}

	/**
	 * Because descent is stored as a negative number, a positive font size gives a negative
	 * result, e.g. size 10 gives -2070.
	 */
	@Override
	public int getDescent(int fontSize)
	{
		return fontSize * descent;
	}

	/**
	 * Returns the flag chosen at construction; false for the no-argument constructor.
	 */
	@Override
	public boolean isSymbolic()
	{
		return symbolic;
	}

	@Override
	public int getXHeight(int fontSize)
	{
		return fontSize * xHeight;
	}

	/**
	 * Hands out the shared static dictionary itself rather than a copy, so any change a caller
	 * makes is seen by every instance and every later caller.
	 */
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs()
	{
		return kerningPairs;
	}

	/**
	 * Runs once at class load, after the static field initializers above, first filling the width
	 * table and then building the kerning dictionary one first-code row at a time.
	 */
	static
	{
		// Each assignment sets one code's width; the writes are in no numeric order, and codes
		// never written here stay 0.
		widths[65] = 722;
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
		// Created fresh here, so the lookups below start from an empty table.
		kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		// One-element array used as the out slot for tryGetValue: after the lookup, array[0] holds
		// the found inner dictionary, if any.
		Dictionary<Integer, Integer>[] array = new Dictionary[1];
		// Negated so that condition is true when the first code has no row yet; each first code
		// appears only once in this block, so every lookup here misses and a new row is created.
		boolean condition = !kerningPairs.tryGetValue(107, array);
		Dictionary<Integer, Integer> value = array[0];
		// Creates and registers an empty row before entries are added, so value is never left as
		// whatever array[0] held when the lookup missed.
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(107, value);
		}
		// Records the pair 107 followed by 111 with an adjustment of -15.
		value.addItem(111, -15);
		// Writes the current row back into the out slot before the next lookup overwrites it.
		array[0] = value;
		condition = !kerningPairs.tryGetValue(79, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(79, value);
		}
		// Each call adds one following code to the row for 79; for example 79 then 89 gets -70,
		// the largest pull in this row.
		value.addItem(65, -50);
		value.addItem(87, -50);
		value.addItem(89, -70);
		value.addItem(84, -40);
		value.addItem(46, -40);
		value.addItem(86, -50);
		value.addItem(88, -50);
		value.addItem(44, -40);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(104, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(104, value);
		}
		value.addItem(121, -20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(99, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(99, value);
		}
		value.addItem(107, -20);
		value.addItem(104, -10);
		value.addItem(121, -10);
		value.addItem(108, -20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(87, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(87, value);
		}
		value.addItem(111, -60);
		value.addItem(45, -40);
		value.addItem(79, -20);
		value.addItem(58, -10);
		value.addItem(97, -40);
		value.addItem(65, -60);
		value.addItem(117, -45);
		value.addItem(121, -20);
		value.addItem(46, -80);
		value.addItem(101, -35);
		value.addItem(59, -10);
		value.addItem(44, -80);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(112, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(112, value);
		}
		value.addItem(121, -15);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(80, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(80, value);
		}
		value.addItem(111, -40);
		value.addItem(97, -30);
		value.addItem(65, -100);
		value.addItem(46, -120);
		value.addItem(101, -30);
		value.addItem(44, -120);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(86, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(86, value);
		}
		value.addItem(111, -90);
		value.addItem(45, -80);
		value.addItem(79, -50);
		value.addItem(58, -40);
		value.addItem(97, -60);
		value.addItem(65, -80);
		value.addItem(117, -60);
		value.addItem(46, -120);
		value.addItem(71, -50);
		value.addItem(101, -50);
		value.addItem(59, -40);
		value.addItem(44, -120);
		array[0] = value;
		// Rows such as this one for 59 hold only a single entry, here for a following 32.
		condition = !kerningPairs.tryGetValue(59, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(59, value);
		}
		value.addItem(32, -40);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(118, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(118, value);
		}
		value.addItem(111, -30);
		value.addItem(97, -20);
		value.addItem(46, -80);
		value.addItem(44, -80);
		array[0] = value;
		// The row for 32 covers pairs that start with code 32 and are followed by the listed
		// codes, e.g. 32 then 89 gives -120.
		condition = !kerningPairs.tryGetValue(32, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(32, value);
		}
		value.addItem(87, -80);
		value.addItem(147, -80);
		value.addItem(89, -120);
		value.addItem(84, -100);
		value.addItem(145, -60);
		value.addItem(86, -80);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(97, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(97, value);
		}
		value.addItem(119, -15);
		value.addItem(121, -20);
		value.addItem(103, -10);
		value.addItem(118, -15);
		array[0] = value;
		// The row for 65 is among the largest: 65 followed by 86 gives -80 and 65 followed by 89
		// gives -110.
		condition = !kerningPairs.tryGetValue(65, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(65, value);
		}
		value.addItem(79, -40);
		value.addItem(119, -30);
		value.addItem(87, -60);
		value.addItem(67, -40);
		value.addItem(81, -40);
		value.addItem(71, -50);
		value.addItem(86, -80);
		value.addItem(118, -40);
		value.addItem(85, -50);
		value.addItem(117, -30);
		value.addItem(89, -110);
		value.addItem(84, -90);
		value.addItem(121, -30);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(70, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(70, value);
		}
		value.addItem(97, -20);
		value.addItem(65, -80);
		value.addItem(46, -100);
		value.addItem(44, -100);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(85, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(85, value);
		}
		value.addItem(65, -50);
		value.addItem(46, -30);
		value.addItem(44, -30);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(115, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(115, value);
		}
		value.addItem(119, -15);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(111, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(111, value);
		}
		value.addItem(119, -15);
		value.addItem(121, -20);
		value.addItem(120, -30);
		value.addItem(118, -20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(122, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(122, value);
		}
		// A positive value widens the gap: 122 followed by 101 gets +10.
		value.addItem(101, 10);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(100, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(100, value);
		}
		value.addItem(100, -10);
		value.addItem(119, -15);
		value.addItem(121, -15);
		value.addItem(118, -15);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(68, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(68, value);
		}
		value.addItem(65, -40);
		value.addItem(87, -40);
		value.addItem(89, -70);
		value.addItem(46, -30);
		value.addItem(86, -40);
		value.addItem(44, -30);
		array[0] = value;
		// Row 146 includes an entry keyed by 146 itself, so a repeated 146 gets -46, the same as
		// row 145 does for a repeated 145.
		condition = !kerningPairs.tryGetValue(146, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(146, value);
		}
		value.addItem(100, -80);
		value.addItem(32, -80);
		value.addItem(146, -46);
		value.addItem(114, -40);
		value.addItem(108, -20);
		value.addItem(115, -60);
		value.addItem(118, -20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(82, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(82, value);
		}
		value.addItem(79, -20);
		value.addItem(87, -40);
		value.addItem(85, -20);
		value.addItem(89, -50);
		value.addItem(84, -20);
		value.addItem(86, -50);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(75, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(75, value);
		}
		value.addItem(111, -35);
		value.addItem(79, -30);
		value.addItem(117, -30);
		value.addItem(121, -40);
		value.addItem(101, -15);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(58, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(58, value);
		}
		value.addItem(32, -40);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(119, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(119, value);
		}
		value.addItem(111, -20);
		value.addItem(46, -40);
		value.addItem(44, -40);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(114, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(114, value);
		}
		value.addItem(111, -20);
		value.addItem(100, -20);
		value.addItem(45, -20);
		value.addItem(99, -20);
		// Row 114 mixes signs: 114 then 116 is pushed apart by 20 while 114 then 46 is pulled in
		// by 60.
		value.addItem(116, 20);
		value.addItem(121, 10);
		value.addItem(46, -60);
		value.addItem(103, -15);
		value.addItem(113, -20);
		value.addItem(115, -15);
		value.addItem(118, 10);
		value.addItem(44, -60);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(145, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(145, value);
		}
		value.addItem(145, -46);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(108, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(108, value);
		}
		value.addItem(119, -15);
		value.addItem(121, -15);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(103, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(103, value);
		}
		value.addItem(103, -10);
		value.addItem(101, 10);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(66, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(66, value);
		}
		value.addItem(65, -30);
		value.addItem(85, -10);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(98, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(98, value);
		}
		value.addItem(117, -20);
		value.addItem(121, -20);
		value.addItem(108, -10);
		value.addItem(118, -20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(76, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(76, value);
		}
		// The -140 values for a following 148 or 146 are the strongest adjustments in the whole
		// table.
		value.addItem(148, -140);
		value.addItem(146, -140);
		value.addItem(87, -80);
		value.addItem(89, -120);
		value.addItem(121, -30);
		value.addItem(84, -90);
		value.addItem(86, -110);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(81, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(81, value);
		}
		value.addItem(85, -10);
		// Row 81 pushes the following 46 and 44 apart by 20 while pulling 85 in by 10.
		value.addItem(46, 20);
		value.addItem(44, 20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(44, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(44, value);
		}
		value.addItem(148, -120);
		value.addItem(32, -40);
		value.addItem(146, -120);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(148, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(148, value);
		}
		value.addItem(32, -80);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(109, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(109, value);
		}
		value.addItem(117, -20);
		value.addItem(121, -30);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(102, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(102, value);
		}
		value.addItem(148, 30);
		value.addItem(111, -20);
		value.addItem(146, 30);
		value.addItem(46, -10);
		value.addItem(101, -10);
		value.addItem(44, -10);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(74, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(74, value);
		}
		value.addItem(65, -20);
		value.addItem(117, -20);
		value.addItem(46, -20);
		value.addItem(44, -20);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(89, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(89, value);
		}
		value.addItem(111, -100);
		value.addItem(79, -70);
		value.addItem(58, -50);
		value.addItem(97, -90);
		value.addItem(65, -110);
		value.addItem(117, -100);
		value.addItem(46, -100);
		value.addItem(101, -80);
		value.addItem(59, -50);
		value.addItem(44, -100);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(84, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(84, value);
		}
		value.addItem(111, -80);
		value.addItem(79, -40);
		value.addItem(58, -40);
		value.addItem(119, -60);
		value.addItem(114, -80);
		value.addItem(44, -80);
		value.addItem(59, -40);
		value.addItem(45, -120);
		value.addItem(65, -90);
		value.addItem(97, -80);
		value.addItem(117, -90);
		value.addItem(121, -60);
		value.addItem(46, -80);
		value.addItem(101, -60);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(121, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(121, value);
		}
		value.addItem(111, -25);
		value.addItem(97, -30);
		value.addItem(46, -80);
		value.addItem(101, -10);
		value.addItem(44, -80);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(46, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(46, value);
		}
		value.addItem(148, -120);
		value.addItem(32, -40);
		value.addItem(146, -120);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(110, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(110, value);
		}
		value.addItem(117, -10);
		value.addItem(121, -20);
		value.addItem(118, -40);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(120, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(120, value);
		}
		value.addItem(101, -10);
		array[0] = value;
		condition = !kerningPairs.tryGetValue(101, array);
		value = array[0];
		if (condition)
		{
			value = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(101, value);
		}
		value.addItem(119, -15);
		value.addItem(121, -15);
		value.addItem(46, 20);
		value.addItem(120, -15);
		value.addItem(118, -15);
		value.addItem(44, 10);
		// Built after the kerning rows, so when class loading ends, the widths, kerning rows and
		// this one-entry list are all in place.
		fontFamilies = new List<String>();
		fontFamilies.addItem("Helvetica");
	}

    /**
     * Returns whatever getWidth returns, so it also calls prepareEncoding and reports unmapped
     * characters with the same fallback code.
     */
    @Override
    public int mapChar(int ch) {
        return getWidth(ch);
    }

    /**
     * Returns the family name with its space, not the hyphenated font name.
     */
    @Override
    public String getFullName() {
        return getFamilyName();
    }
}
