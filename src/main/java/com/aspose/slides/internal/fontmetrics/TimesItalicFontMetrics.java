/*
 * Supplies fixed metrics for an italic Times face. It holds a 256-entry width table, vertical
 * metrics and a nested kerning map, all in static fields that the static initializer builds once
 * and every instance shares. Each instance adds only an encoding, resolved from the static
 * encoding name, and a symbolic flag set by its constructor. Width and vertical-metric queries
 * multiply a stored value by an integer size, while measureChar and canEncode consult the encoding
 * rather than the width table. The trailing overrides (mapChar, getCapHeight, getFullName,
 * getAscent, getDescent, getXHeight) forward to measureChar, the scale methods and getDisplayName,
 * so both sets of names give identical results.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.FontEncoding;
import com.aspose.slides.internal.encoding.StatusCodes;

/**
 * <p>
 * Font metrics for Times Italic.
 * </p>
 */
public class TimesItalicFontMetrics extends FontMetrics
{

	/**
	 * Each scale method multiplies one of these vertical metrics by the size it is given, with no
	 * division, so the caller receives the raw product, e.g. scaleCapHeight(12) gives 653 * 12 =
	 * 7836.
	 */
	private static int capHeight = 653;
	private static int xHeight = 441;
	private static int ascender = 683;
	/**
	 * The only negative vertical metric, so scaleDescender and getDescent return negative values
	 * for positive sizes, e.g. -205 * 10 = -2050.
	 */
	private static int descender = -205;
	/**
	 * Returned by getFontName; the separate displayName below is what getDisplayName and
	 * getFullName return.
	 */
	private static String fontName = "Times-Italic";
	/**
	 * firstChar and lastChar bound the codes the static block assigns in widths: the lowest
	 * assigned index is the space (32) and the highest is 255.
	 */
	private static int firstChar = 32;
	private static String displayName = "Times Italic";
	private static int lastChar = 255;
	/**
	 * Read when each instance initializes its encoding field and returned by getEncodingName, so
	 * the name reported and the encoding used come from this one value.
	 */
	private static String encodingName = "WinAnsiEncoding";
	/**
	 * Indexed directly by character code and sized 256, so any code from 0 to 255 is a valid
	 * index; slots the static block never sets, such as every code below 32, keep Java's default
	 * 0, and getScaledWidth returns 0 for them.
	 */
	private static int[] widths = (new int[256]);
	/**
	 * <p>
	 * A map containing the kerning pairs for Times Italic.
	 * </p>
	 */
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
	/**
	 * Filled in the static block with the single entry "Times" and shared by all instances like
	 * the other static tables.
	 */
	private static List<String> familyNames;
	/**
	 * <p>
	 * An object defining the encoding for the font.
	 * </p>
	 */
	private FontEncoding encoding = FontEncoding.fromName(encodingName);
	/**
	 * <p>
	 * Determines if a font is symbolic or non-symbolic.
	 * </p>
	 */
	private boolean symbolic = false;

	/**
	 * Runs once when the class is initialized, before any constructor can run, filling widths,
	 * then kerningPairs, then familyNames; instance methods only read these tables, so all
	 * instances see the same data.
	 */
	static
	{
		widths['A'] = 611;
		widths['\u00C6'] = 889;
		widths['\u00C1'] = 611;
		widths['\u00C2'] = 611;
		widths['\u00C4'] = 611;
		widths['\u00C0'] = 611;
		widths['\u00C5'] = 611;
		widths['\u00C3'] = 611;
		widths['B'] = 611;
		widths['C'] = 667;
		widths['\u00C7'] = 667;
		widths['D'] = 722;
		widths['E'] = 611;
		widths['\u00C9'] = 611;
		widths['\u00CA'] = 611;
		widths['\u00CB'] = 611;
		widths['\u00C8'] = 611;
		widths['\u00D0'] = 722;
		widths['\u0080'] = 500;
		widths['F'] = 611;
		widths['G'] = 722;
		widths['H'] = 722;
		widths['I'] = 333;
		widths['\u00CD'] = 333;
		widths['\u00CE'] = 333;
		widths['\u00CF'] = 333;
		widths['\u00CC'] = 333;
		widths['J'] = 444;
		widths['K'] = 667;
		widths['L'] = 556;
		widths['M'] = 833;
		widths['N'] = 667;
		widths['\u00D1'] = 667;
		widths['O'] = 722;
		widths['\u008C'] = 944;
		widths['\u00D3'] = 722;
		widths['\u00D4'] = 722;
		widths['\u00D6'] = 722;
		widths['\u00D2'] = 722;
		widths['\u00D8'] = 722;
		widths['\u00D5'] = 722;
		widths['P'] = 611;
		widths['Q'] = 722;
		widths['R'] = 611;
		widths['S'] = 500;
		widths['\u008A'] = 500;
		widths['T'] = 556;
		widths['\u00DE'] = 611;
		widths['U'] = 722;
		widths['\u00DA'] = 722;
		widths['\u00DB'] = 722;
		widths['\u00DC'] = 722;
		widths['\u00D9'] = 722;
		widths['V'] = 611;
		widths['W'] = 833;
		widths['X'] = 611;
		widths['Y'] = 556;
		widths['\u00DD'] = 556;
		widths['\u009F'] = 556;
		widths['Z'] = 556;
		widths['\u008E'] = 556;
		widths['a'] = 500;
		widths['\u00E1'] = 500;
		widths['\u00E2'] = 500;
		widths['\u00B4'] = 333;
		widths['\u00E4'] = 500;
		widths['\u00E6'] = 667;
		widths['\u00E0'] = 500;
		widths['&'] = 778;
		widths['\u00E5'] = 500;
		widths['^'] = 422;
		widths['~'] = 541;
		widths['*'] = 500;
		widths['@'] = 920;
		widths['\u00E3'] = 500;
		widths['b'] = 500;
		widths['\\'] = 278;
		widths['|'] = 275;
		widths['{'] = 400;
		widths['}'] = 400;
		widths['['] = 389;
		widths[']'] = 389;
		widths['\u00A6'] = 275;
		widths['\u0095'] = 350;
		widths['c'] = 444;
		widths['\u00E7'] = 444;
		widths['\u00B8'] = 333;
		widths['\u00A2'] = 500;
		widths['\u0088'] = 333;
		widths[':'] = 333;
		widths[','] = 250;
		widths['\u00A9'] = 760;
		widths['\u00A4'] = 500;
		widths['d'] = 500;
		widths['\u0086'] = 500;
		widths['\u0087'] = 500;
		widths['\u00B0'] = 400;
		widths['\u00A8'] = 333;
		widths['\u00F7'] = 675;
		widths['$'] = 500;
		widths['e'] = 444;
		widths['\u00E9'] = 444;
		widths['\u00EA'] = 444;
		widths['\u00EB'] = 444;
		widths['\u00E8'] = 444;
		widths['8'] = 500;
		widths['\u0085'] = 889;
		widths['\u0097'] = 889;
		widths['\u0096'] = 500;
		widths['='] = 675;
		widths['\u00F0'] = 500;
		widths['!'] = 333;
		widths['\u00A1'] = 389;
		widths['f'] = 278;
		widths['5'] = 500;
		widths['\u0083'] = 500;
		widths['4'] = 500;
		widths['g'] = 500;
		widths['\u00DF'] = 500;
		widths['`'] = 333;
		widths['>'] = 675;
		widths['\u00AB'] = 500;
		widths['\u00BB'] = 500;
		widths['\u008B'] = 333;
		widths['\u009B'] = 333;
		widths['h'] = 500;
		widths['-'] = 333;
		widths['i'] = 278;
		widths['\u00ED'] = 278;
		widths['\u00EE'] = 278;
		widths['\u00EF'] = 278;
		widths['\u00EC'] = 278;
		widths['j'] = 278;
		widths['k'] = 444;
		widths['l'] = 278;
		widths['<'] = 675;
		widths['\u00AC'] = 675;
		widths['m'] = 722;
		widths['\u00AF'] = 333;
		widths['\u00B5'] = 500;
		widths['\u00D7'] = 675;
		widths['n'] = 500;
		widths['9'] = 500;
		widths['\u00F1'] = 500;
		widths['#'] = 500;
		widths['o'] = 500;
		widths['\u00F3'] = 500;
		widths['\u00F4'] = 500;
		widths['\u00F6'] = 500;
		widths['\u009C'] = 667;
		widths['\u00F2'] = 500;
		widths['1'] = 500;
		widths['\u00BD'] = 750;
		widths['\u00BC'] = 750;
		widths['\u00B9'] = 300;
		widths['\u00AA'] = 276;
		widths['\u00BA'] = 310;
		widths['\u00F8'] = 500;
		widths['\u00F5'] = 500;
		widths['p'] = 500;
		widths['\u00B6'] = 523;
		widths['('] = 333;
		widths[')'] = 333;
		widths['%'] = 833;
		widths['.'] = 250;
		widths['\u00B7'] = 250;
		// 1000 is the largest value in the table, so it sets the upper bound on the product
		// getScaledWidth can form for a given size.
		widths['\u0089'] = 1000;
		widths['+'] = 675;
		widths['\u00B1'] = 675;
		widths['q'] = 500;
		widths['?'] = 500;
		widths['\u00BF'] = 500;
		widths['\"'] = 420;
		widths['\u0084'] = 556;
		widths['\u0093'] = 556;
		widths['\u0094'] = 556;
		widths['\u0091'] = 333;
		widths['\u0092'] = 333;
		widths['\u0082'] = 333;
		widths['\''] = 214;
		widths['r'] = 389;
		widths['\u00AE'] = 760;
		widths['s'] = 389;
		widths['\u009A'] = 389;
		widths['\u00A7'] = 500;
		widths[';'] = 333;
		widths['7'] = 500;
		widths['6'] = 500;
		widths['/'] = 278;
		// The space is the lowest index the block assigns, matching firstChar.
		widths[' '] = 250;
		widths['\u00A3'] = 500;
		widths['t'] = 278;
		widths['\u00FE'] = 500;
		widths['3'] = 500;
		widths['\u00BE'] = 750;
		widths['\u00B3'] = 300;
		widths['\u0098'] = 333;
		widths['\u0099'] = 980;
		widths['2'] = 500;
		widths['\u00B2'] = 300;
		widths['u'] = 500;
		widths['\u00FA'] = 500;
		widths['\u00FB'] = 500;
		widths['\u00FC'] = 500;
		widths['\u00F9'] = 500;
		widths['_'] = 500;
		widths['v'] = 444;
		widths['w'] = 667;
		widths['x'] = 444;
		widths['y'] = 444;
		widths['\u00FD'] = 444;
		widths['\u00FF'] = 444;
		widths['\u00A5'] = 500;
		widths['z'] = 389;
		widths['\u009E'] = 389;
		widths['0'] = 500;

		/* Kern Pairs */
		kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		// One-element array that tryGetValue fills as its output slot; the blocks below reuse it
		// to hold whichever inner dictionary is currently being filled. Because the array uses the
		// raw Dictionary type, the later addItem calls on its element are unchecked.
		Dictionary[] pairsHolder = new Dictionary[1];
		// Cleared before the first lookup; each later block either finds an existing inner map or
		// overwrites the slot in its miss branch, so entries never land in the previous block's
		// map.
		pairsHolder[0] = null;
		// Every block follows this pattern: look up the first character's code, create and
		// register an empty inner map if absent, then add one entry per following character. No
		// first-character code repeats in this block, so every lookup here misses; if one hit, the
		// new entries would merge into the existing inner map.
		if (!kerningPairs.tryGetValue(79 /* O */,  pairsHolder))
		{
			// The new map is stored in the holder before it is registered, so the addItem calls
			// that follow write into the same object kerningPairs now holds under this key.
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(79 /* O */, pairsHolder[0]);
		}
		// Inner keys are the following character's code and values are that pair's adjustment,
		// e.g. kerningPairs[79][65] is -55 for O followed by A. Zero-valued entries such as '.'
		// below still create a key, so a lookup finds the pair and gets 0 instead of finding no
		// entry.
		pairsHolder[0].addItem((int) 'A', -55);
		pairsHolder[0].addItem((int) 'W', -50);
		pairsHolder[0].addItem((int) 'Y', -50);
		pairsHolder[0].addItem((int) 'T', -40);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) 'V', -50);
		pairsHolder[0].addItem((int) 'X', -40);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(107 /* k */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(107 /* k */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -10);
		pairsHolder[0].addItem((int) 'y', -10);
		pairsHolder[0].addItem((int) 'e', -10);
		if (!kerningPairs.tryGetValue(112 /* p */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(112 /* p */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'y', 0);
		if (!kerningPairs.tryGetValue(80 /* P */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(80 /* P */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -80);
		pairsHolder[0].addItem((int) 'a', -80);
		pairsHolder[0].addItem((int) 'A', -90);
		pairsHolder[0].addItem((int) '.', -135);
		pairsHolder[0].addItem((int) 'e', -80);
		pairsHolder[0].addItem((int) ',', -135);
		if (!kerningPairs.tryGetValue(86 /* V */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(86 /* V */, pairsHolder[0]);
		}
		// V takes its largest adjustments before lowercase round letters and punctuation: V then
		// o, a or e gives -111, and V then ',' or '.' gives -129.
		pairsHolder[0].addItem((int) 'o', -111);
		pairsHolder[0].addItem((int) 'O', -30);
		pairsHolder[0].addItem((int) ':', -65);
		pairsHolder[0].addItem((int) 'G', 0);
		pairsHolder[0].addItem((int) ',', -129);
		pairsHolder[0].addItem((int) ';', -74);
		pairsHolder[0].addItem((int) '-', -55);
		pairsHolder[0].addItem((int) 'i', -74);
		pairsHolder[0].addItem((int) 'A', -60);
		pairsHolder[0].addItem((int) 'a', -111);
		pairsHolder[0].addItem((int) 'u', -74);
		pairsHolder[0].addItem((int) '.', -129);
		pairsHolder[0].addItem((int) 'e', -111);
		if (!kerningPairs.tryGetValue(118 /* v */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(118 /* v */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', 0);
		pairsHolder[0].addItem((int) 'a', 0);
		pairsHolder[0].addItem((int) '.', -74);
		pairsHolder[0].addItem((int) 'e', 0);
		pairsHolder[0].addItem((int) ',', -74);
		// Code 32 is the space; its map adjusts a space followed by certain capitals, e.g. space
		// then Y gives -75 and space then A gives -18.
		if (!kerningPairs.tryGetValue(32 /*  */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(32 /*  */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', -18);
		pairsHolder[0].addItem((int) 'W', -40);
		pairsHolder[0].addItem((int) '\u0093', 0);
		pairsHolder[0].addItem((int) 'Y', -75);
		pairsHolder[0].addItem((int) 'T', -18);
		pairsHolder[0].addItem((int) '\u0091', 0);
		pairsHolder[0].addItem((int) 'V', -35);
		if (!kerningPairs.tryGetValue(97 /* a */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(97 /* a */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'w', 0);
		pairsHolder[0].addItem((int) 't', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) 'p', 0);
		pairsHolder[0].addItem((int) 'g', -10);
		pairsHolder[0].addItem((int) 'b', 0);
		pairsHolder[0].addItem((int) 'v', 0);
		if (!kerningPairs.tryGetValue(70 /* F */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(70 /* F */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -105);
		pairsHolder[0].addItem((int) 'i', -45);
		pairsHolder[0].addItem((int) 'r', -55);
		pairsHolder[0].addItem((int) 'a', -75);
		pairsHolder[0].addItem((int) 'A', -115);
		pairsHolder[0].addItem((int) '.', -135);
		pairsHolder[0].addItem((int) 'e', -75);
		pairsHolder[0].addItem((int) ',', -135);
		if (!kerningPairs.tryGetValue(85 /* U */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(85 /* U */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', -40);
		pairsHolder[0].addItem((int) '.', -25);
		pairsHolder[0].addItem((int) ',', -25);
		if (!kerningPairs.tryGetValue(100 /* d */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(100 /* d */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'd', 0);
		pairsHolder[0].addItem((int) 'w', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) 'v', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(83 /* S */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(83 /* S */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(122 /* z */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(122 /* z */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', 0);
		pairsHolder[0].addItem((int) 'e', 0);
		if (!kerningPairs.tryGetValue(68 /* D */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(68 /* D */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', -35);
		pairsHolder[0].addItem((int) 'W', -40);
		pairsHolder[0].addItem((int) 'Y', -40);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) 'V', -40);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(146 /* '\u2019 */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(146 /* '\u2019 */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) '\u0094', 0);
		pairsHolder[0].addItem((int) 'd', -25);
		// ' ' is code 32, so 146 followed by a space also gets -111.
		pairsHolder[0].addItem((int) ' ', -111);
		pairsHolder[0].addItem((int) '\u0092', -111);
		pairsHolder[0].addItem((int) 'r', -25);
		pairsHolder[0].addItem((int) 't', -30);
		pairsHolder[0].addItem((int) 'l', 0);
		pairsHolder[0].addItem((int) 's', -40);
		pairsHolder[0].addItem((int) 'v', -10);
		if (!kerningPairs.tryGetValue(58 /* : */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(58 /* : */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) ' ', 0);
		if (!kerningPairs.tryGetValue(119 /* w */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(119 /* w */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', 0);
		pairsHolder[0].addItem((int) 'a', 0);
		pairsHolder[0].addItem((int) 'h', 0);
		pairsHolder[0].addItem((int) '.', -74);
		pairsHolder[0].addItem((int) 'e', 0);
		pairsHolder[0].addItem((int) ',', -74);
		if (!kerningPairs.tryGetValue(75 /* K */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(75 /* K */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -40);
		pairsHolder[0].addItem((int) 'O', -50);
		pairsHolder[0].addItem((int) 'u', -40);
		pairsHolder[0].addItem((int) 'y', -40);
		pairsHolder[0].addItem((int) 'e', -35);
		if (!kerningPairs.tryGetValue(82 /* R */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(82 /* R */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'O', -40);
		pairsHolder[0].addItem((int) 'W', -18);
		pairsHolder[0].addItem((int) 'U', -40);
		pairsHolder[0].addItem((int) 'Y', -18);
		pairsHolder[0].addItem((int) 'T', 0);
		pairsHolder[0].addItem((int) 'V', -18);
		if (!kerningPairs.tryGetValue(145 /* '\u2018 */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(145 /* '\u2018 */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', 0);
		pairsHolder[0].addItem((int) '\u0091', -111);
		if (!kerningPairs.tryGetValue(103 /* g */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(103 /* g */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', 0);
		pairsHolder[0].addItem((int) 'i', 0);
		pairsHolder[0].addItem((int) 'r', 0);
		pairsHolder[0].addItem((int) 'a', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) '.', -15);
		pairsHolder[0].addItem((int) 'g', -10);
		pairsHolder[0].addItem((int) 'e', -10);
		pairsHolder[0].addItem((int) ',', -10);
		if (!kerningPairs.tryGetValue(66 /* B */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(66 /* B */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', -25);
		pairsHolder[0].addItem((int) 'U', -10);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(98 /* b */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(98 /* b */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'u', -20);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) '.', -40);
		pairsHolder[0].addItem((int) 'l', 0);
		pairsHolder[0].addItem((int) 'b', 0);
		pairsHolder[0].addItem((int) 'v', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(81 /* Q */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(81 /* Q */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'U', -10);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) ',', 0);
		// Keys 44 and 46 are ',' and '.', and both of their maps give -140 for the following codes
		// 0x94 and 0x92, the most negative values in the table.
		if (!kerningPairs.tryGetValue(44 /* , */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(44 /* , */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) '\u0094', -140);
		pairsHolder[0].addItem((int) ' ', 0);
		pairsHolder[0].addItem((int) '\u0092', -140);
		if (!kerningPairs.tryGetValue(102 /* f */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(102 /* f */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) '\u0094', 0);
		pairsHolder[0].addItem((int) 'o', 0);
		pairsHolder[0].addItem((int) 'i', -20);
		// The only positive value in the table: f followed by code 0x92 gets +92, while every
		// other entry is zero or negative.
		pairsHolder[0].addItem((int) '\u0092', 92);
		pairsHolder[0].addItem((int) 'a', 0);
		pairsHolder[0].addItem((int) 'f', -18);
		pairsHolder[0].addItem((int) '.', -15);
		pairsHolder[0].addItem((int) 'l', 0);
		pairsHolder[0].addItem((int) 'e', 0);
		pairsHolder[0].addItem((int) ',', -10);
		if (!kerningPairs.tryGetValue(84 /* T */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(84 /* T */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -92);
		pairsHolder[0].addItem((int) 'O', -18);
		pairsHolder[0].addItem((int) 'w', -74);
		pairsHolder[0].addItem((int) ':', -55);
		pairsHolder[0].addItem((int) 'r', -55);
		pairsHolder[0].addItem((int) 'h', 0);
		pairsHolder[0].addItem((int) ',', -74);
		pairsHolder[0].addItem((int) ';', -65);
		pairsHolder[0].addItem((int) '-', -74);
		pairsHolder[0].addItem((int) 'i', -55);
		pairsHolder[0].addItem((int) 'A', -50);
		pairsHolder[0].addItem((int) 'a', -92);
		pairsHolder[0].addItem((int) 'u', -55);
		pairsHolder[0].addItem((int) 'y', -74);
		pairsHolder[0].addItem((int) '.', -74);
		pairsHolder[0].addItem((int) 'e', -92);
		if (!kerningPairs.tryGetValue(121 /* y */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(121 /* y */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', 0);
		pairsHolder[0].addItem((int) 'a', 0);
		pairsHolder[0].addItem((int) '.', -55);
		pairsHolder[0].addItem((int) 'e', 0);
		pairsHolder[0].addItem((int) ',', -55);
		if (!kerningPairs.tryGetValue(120 /* x */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(120 /* x */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'e', 0);
		if (!kerningPairs.tryGetValue(101 /* e */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(101 /* e */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'w', -15);
		pairsHolder[0].addItem((int) 'y', -30);
		pairsHolder[0].addItem((int) 'p', 0);
		pairsHolder[0].addItem((int) '.', -15);
		pairsHolder[0].addItem((int) 'g', -40);
		pairsHolder[0].addItem((int) 'b', 0);
		pairsHolder[0].addItem((int) 'x', -20);
		pairsHolder[0].addItem((int) 'v', -15);
		pairsHolder[0].addItem((int) ',', -10);
		if (!kerningPairs.tryGetValue(99 /* c */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(99 /* c */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'k', -20);
		pairsHolder[0].addItem((int) 'h', -15);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) 'l', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(87 /* W */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(87 /* W */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -92);
		pairsHolder[0].addItem((int) 'O', -25);
		pairsHolder[0].addItem((int) ':', -65);
		pairsHolder[0].addItem((int) 'h', 0);
		pairsHolder[0].addItem((int) ',', -92);
		pairsHolder[0].addItem((int) ';', -65);
		pairsHolder[0].addItem((int) '-', -37);
		pairsHolder[0].addItem((int) 'i', -55);
		pairsHolder[0].addItem((int) 'A', -60);
		pairsHolder[0].addItem((int) 'a', -92);
		pairsHolder[0].addItem((int) 'u', -55);
		pairsHolder[0].addItem((int) 'y', -70);
		pairsHolder[0].addItem((int) '.', -92);
		pairsHolder[0].addItem((int) 'e', -92);
		if (!kerningPairs.tryGetValue(104 /* h */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(104 /* h */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'y', 0);
		if (!kerningPairs.tryGetValue(71 /* G */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(71 /* G */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(105 /* i */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(105 /* i */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'v', 0);
		if (!kerningPairs.tryGetValue(65 /* A */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(65 /* A */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'O', -40);
		pairsHolder[0].addItem((int) '\u0092', -37);
		pairsHolder[0].addItem((int) 'w', -55);
		pairsHolder[0].addItem((int) 'W', -95);
		pairsHolder[0].addItem((int) 'C', -30);
		pairsHolder[0].addItem((int) 'p', 0);
		pairsHolder[0].addItem((int) 'Q', -40);
		pairsHolder[0].addItem((int) 'G', -35);
		pairsHolder[0].addItem((int) 'V', -105);
		pairsHolder[0].addItem((int) 'v', -55);
		pairsHolder[0].addItem((int) '\u0094', 0);
		pairsHolder[0].addItem((int) 'U', -50);
		pairsHolder[0].addItem((int) 'u', -20);
		pairsHolder[0].addItem((int) 'Y', -55);
		pairsHolder[0].addItem((int) 'y', -55);
		pairsHolder[0].addItem((int) 'T', -37);
		if (!kerningPairs.tryGetValue(147 /* '\u201C */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(147 /* '\u201C */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', 0);
		pairsHolder[0].addItem((int) '\u0091', 0);
		if (!kerningPairs.tryGetValue(78 /* N */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(78 /* N */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'A', -27);
		pairsHolder[0].addItem((int) '.', 0);
		pairsHolder[0].addItem((int) ',', 0);
		if (!kerningPairs.tryGetValue(115 /* s */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(115 /* s */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'w', 0);
		if (!kerningPairs.tryGetValue(111 /* o */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(111 /* o */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'w', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) 'g', -10);
		pairsHolder[0].addItem((int) 'x', 0);
		pairsHolder[0].addItem((int) 'v', -10);
		if (!kerningPairs.tryGetValue(114 /* r */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(114 /* r */, pairsHolder[0]);
		}
		// r takes -111 before ',' and '.', the largest in its map, while many of its other
		// followers are registered with 0.
		pairsHolder[0].addItem((int) 'o', -45);
		pairsHolder[0].addItem((int) 'd', -37);
		pairsHolder[0].addItem((int) 'k', 0);
		pairsHolder[0].addItem((int) 'r', 0);
		pairsHolder[0].addItem((int) 'c', -37);
		pairsHolder[0].addItem((int) 'p', 0);
		pairsHolder[0].addItem((int) 'g', -37);
		pairsHolder[0].addItem((int) 'l', 0);
		pairsHolder[0].addItem((int) 'q', -37);
		pairsHolder[0].addItem((int) 'v', 0);
		pairsHolder[0].addItem((int) ',', -111);
		pairsHolder[0].addItem((int) '-', -20);
		pairsHolder[0].addItem((int) 'i', 0);
		pairsHolder[0].addItem((int) 'm', 0);
		pairsHolder[0].addItem((int) 'a', -15);
		pairsHolder[0].addItem((int) 'u', 0);
		pairsHolder[0].addItem((int) 't', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) '.', -111);
		pairsHolder[0].addItem((int) 'n', 0);
		pairsHolder[0].addItem((int) 's', -10);
		pairsHolder[0].addItem((int) 'e', -37);
		if (!kerningPairs.tryGetValue(108 /* l */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(108 /* l */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'w', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		if (!kerningPairs.tryGetValue(76 /* L */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(76 /* L */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) '\u0094', 0);
		pairsHolder[0].addItem((int) '\u0092', -37);
		pairsHolder[0].addItem((int) 'W', -55);
		pairsHolder[0].addItem((int) 'Y', -20);
		pairsHolder[0].addItem((int) 'y', -30);
		pairsHolder[0].addItem((int) 'T', -20);
		pairsHolder[0].addItem((int) 'V', -55);
		if (!kerningPairs.tryGetValue(148 /* '\u201D */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(148 /* '\u201D */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) ' ', 0);
		if (!kerningPairs.tryGetValue(109 /* m */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(109 /* m */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'u', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		if (!kerningPairs.tryGetValue(89 /* Y */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(89 /* Y */, pairsHolder[0]);
		}
		// Y shares -92 across o, a, u, e, ',' and '.', and uses a smaller -65 before ':' and ';'.
		pairsHolder[0].addItem((int) 'o', -92);
		pairsHolder[0].addItem((int) '-', -74);
		pairsHolder[0].addItem((int) 'i', -74);
		pairsHolder[0].addItem((int) 'O', -15);
		pairsHolder[0].addItem((int) ':', -65);
		pairsHolder[0].addItem((int) 'a', -92);
		pairsHolder[0].addItem((int) 'A', -50);
		pairsHolder[0].addItem((int) 'u', -92);
		pairsHolder[0].addItem((int) '.', -92);
		pairsHolder[0].addItem((int) 'e', -92);
		pairsHolder[0].addItem((int) ';', -65);
		pairsHolder[0].addItem((int) ',', -92);
		if (!kerningPairs.tryGetValue(74 /* J */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(74 /* J */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'o', -25);
		pairsHolder[0].addItem((int) 'a', -35);
		pairsHolder[0].addItem((int) 'A', -40);
		pairsHolder[0].addItem((int) 'u', -35);
		pairsHolder[0].addItem((int) '.', -25);
		pairsHolder[0].addItem((int) 'e', -25);
		pairsHolder[0].addItem((int) ',', -25);
		if (!kerningPairs.tryGetValue(46 /* . */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(46 /* . */, pairsHolder[0]);
		}
		// Only two followers are kerned after '.', both the byte codes 0x94 and 0x92, each by
		// -140.
		pairsHolder[0].addItem((int) '\u0094', -140);
		pairsHolder[0].addItem((int) '\u0092', -140);
		if (!kerningPairs.tryGetValue(110 /* n */,  pairsHolder))
		{
			pairsHolder[0] = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(110 /* n */, pairsHolder[0]);
		}
		pairsHolder[0].addItem((int) 'u', 0);
		pairsHolder[0].addItem((int) 'y', 0);
		pairsHolder[0].addItem((int) 'v', -40);
		// Created after all kerning blocks and holding one name; nothing in this initializer reads
		// it.
		familyNames = new List<String>();
		familyNames.addItem("Times");
	}

	/**
	 * <p>
	 * Creates a non-symbolic font with WinAnsiEncoding.
	 * </p>
	 */
	public TimesItalicFontMetrics()
	{
		// Delegates so that the symbolic flag is assigned in one place; widths and kerning come
		// from static state, and the encoding field is set by its initializer as part of
		// constructing the object.
		this(false);
	}

	/**
	 * <p>
	 * Creates a TimesItalicFontMetrics object.
	 * </p>
	 * 
	 * @param symbolic
	 *            Determines if a font is symbolic or non-symbolic.
	 */
	public TimesItalicFontMetrics(boolean symbolic)
	{
		// Only the flag is stored; no shown method changes widths, kerning or the encoding based
		// on it, and isSymbolic simply returns it.
		this.symbolic = symbolic;
	}

	/**
	 * <p>
	 * Looks up a character in the font encoding.
	 * </p>
	 * 
	 * @param code
	 *            The character code.
	 * 
	 * @return The value the encoding gives for the character, or a default
	 *         value if the encoding has none.
	 */
	@Override
	public int measureChar(int code)
	{
		// Runs on every call before the encoding lookup, including calls that end in the
		// missing-code path.
		beforeLookup();
		// Despite the variable name, this holds the encoding's value for the code, not an entry of
		// the widths table; widths is read only by getScaledWidth.
		int width = encoding.getCode(code);
		// Only zero counts as missing here, so negative values from getCode are returned as they
		// are, whereas canEncode rejects them with its > 0 test.
		if (width != 0)
		{
			return width;
		}
		// The character is missing from the encoding.
		handleMissingCode(code);
		// Returned after handleMissingCode has received the code, for every code the encoding maps
		// to 0.
		return StatusCodes.NOT_FOUND;
	}

	/**
	 * <p>
	 * Get the scaled width of a char for a given font size.
	 * </p>
	 * 
	 * @param code
	 *            The character code.
	 * 
	 * @param size
	 *            The font size in points
	 * 
	 * @return Scaled width of a char.
	 */
	@Override
	public int getScaledWidth(int code, int size)
	{
		// No range check: codes outside 0 to 255 throw ArrayIndexOutOfBoundsException, and
		// unassigned codes give 0. Example: 'W' at size 12 gives 833 * 12 = 9996. The product is
		// an int, so with the widest entry of 1000 it overflows once size exceeds 2147483.
		return widths[code] * size;
	}

	/**
	 * <p>
	 * Get the encoding name of the font metrics.
	 * </p>
	 * 
	 * @return The encoding name of the font metrics.
	 */
	@Override
	public String getEncodingName()
	{
		// The same static value the encoding field was built from.
		return encodingName;
	}

	/**
	 * <p>
	 * Indicates whether the encoding can encode this character.
	 * </p>
	 * 
	 * @param c
	 *            The character to encode.
	 * 
	 * @return true if the Encoding can encode this character; otherwise, false.
	 */
	@Override
	public boolean canEncode(char c)
	{
		// Checks only the encoding and never reads widths, so a true result says nothing about
		// whether widths holds a nonzero value for that code; the char is widened to int for the
		// lookup.
		return encoding.getCode(c) > 0;
	}

	/**
	 * <p>
	 * Scale the font CapHeight.
	 * </p>
	 * 
	 * @param size
	 *            The font size in points.
	 * 
	 * @return The scaled font CapHeight.
	 */
	@Override
	public int scaleCapHeight(int size)
	{
		// Multiplies two ints with no overflow check, like the other scale methods; size 12 gives
		// 12 * 653 = 7836.
		return size * capHeight;
	}

	/**
	 * <p>
	 * Get the display name of the font metrics.
	 * </p>
	 * 
	 * @return The display name of the font metrics.
	 */
	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * <p>
	 * Scale the font ascender.
	 * </p>
	 * 
	 * @param size
	 *            The font size in points.
	 * 
	 * @return The scaled font ascender.
	 */
	@Override
	public int scaleAscender(int size)
	{
		// For example, size 10 gives 10 * 683 = 6830.
		return size * ascender;
	}

	/**
	 * <p>
	 * Get the font name of the font metrics.
	 * </p>
	 * 
	 * @return The font name of the font metrics.
	 */
	@Override
	public String getFontName()
	{
		return fontName;
	}

	/**
	 * <p>
	 * Scale the font descender.
	 * </p>
	 * 
	 * @param size
	 *            The font size in points.
	 * 
	 * @return The scaled font descender.
	 */
	@Override
	public int scaleDescender(int size)
	{
		// Negative for any positive size: size 10 gives -2050, and size 0 gives 0.
		return size * descender;
	}

	/**
	 * <p>
	 * Determines whether a font is symbolic or non-symbolic.
	 * </p>
	 * 
	 * @return true if a font is symbolic; otherwise, false.
	 */
	@Override
	public boolean isSymbolic()
	{
		return symbolic;
	}

	/**
	 * <p>
	 * Scale the font X Height.
	 * </p>
	 * 
	 * @param size
	 *            The font size in points.
	 * 
	 * @return The scaled font X Height.
	 */
	@Override
	public int scaleXHeight(int size)
	{
		// For example, size 12 gives 12 * 441 = 5292.
		return size * xHeight;
	}

	/**
	 * <p>
	 * Gets the kerning pairs.
	 * </p>
	 * 
	 * @return The kerning pairs.
	 */
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs()
	{
		// Returns the static map itself, so every instance and caller share one object, and any
		// change a caller makes to it is seen through every instance.
		return kerningPairs;
	}

    /**
     * Forwards to measureChar, so it returns the encoding's value or NOT_FOUND, not a width from
     * the table.
     */
    @Override
    public int mapChar(int ch) {
        return measureChar(ch);
    }

    /**
     * Identical to scaleCapHeight, e.g. size 12 gives 7836.
     */
    @Override
    public int getCapHeight(int fontSize) {
        return scaleCapHeight(fontSize);
    }

    /**
     * Returns the same string as getDisplayName, "Times Italic", not fontName.
     */
    @Override
    public String getFullName() {
        return getDisplayName();
    }

    /**
     * Identical to scaleAscender, e.g. size 12 gives 12 * 683 = 8196.
     */
    @Override
    public int getAscent(int fontSize) {
        return scaleAscender(fontSize);
    }

    /**
     * Identical to scaleDescender, so it is negative for positive sizes.
     */
    @Override
    public int getDescent(int fontSize) {
        return scaleDescender(fontSize);
    }

    /**
     * Identical to scaleXHeight, multiplying the size by 441.
     */
    @Override
    public int getXHeight(int fontSize) {
        return scaleXHeight(fontSize);
    }
}
