package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/**
 * The val of a preset color (prstClr): the 140 named colors, numbered from 0 (aliceBlue) in
 * alphabetical order. The schema's other spellings of a name (dk, lt and med for dark, light and
 * medium, grey for gray) read as the color they spell; writing gives the full spelling.
 */
public class IntConverter
{
	private static final EnumNames names = new EnumNames(0, new String[]{
		"aliceBlue", "antiqueWhite", "aqua", "aquamarine", "azure", "beige", "bisque", "black",
		"blanchedAlmond", "blue", "blueViolet", "brown", "burlyWood", "cadetBlue", "chartreuse",
		"chocolate", "coral", "cornflowerBlue", "cornsilk", "crimson", "cyan", "darkBlue", "darkCyan",
		"darkGoldenrod", "darkGray", "darkGreen", "darkKhaki", "darkMagenta", "darkOliveGreen",
		"darkOrange", "darkOrchid", "darkRed", "darkSalmon", "darkSeaGreen", "darkSlateBlue",
		"darkSlateGray", "darkTurquoise", "darkViolet", "deepPink", "deepSkyBlue", "dimGray",
		"dodgerBlue", "firebrick", "floralWhite", "forestGreen", "fuchsia", "gainsboro", "ghostWhite",
		"gold", "goldenrod", "gray", "green", "greenYellow", "honeydew", "hotPink", "indianRed",
		"indigo", "ivory", "khaki", "lavender", "lavenderBlush", "lawnGreen", "lemonChiffon",
		"lightBlue", "lightCoral", "lightCyan", "lightGoldenrodYellow", "lightGray", "lightGreen",
		"lightPink", "lightSalmon", "lightSeaGreen", "lightSkyBlue", "lightSlateGray",
		"lightSteelBlue", "lightYellow", "lime", "limeGreen", "linen", "magenta", "maroon",
		"mediumAquamarine", "mediumBlue", "mediumOrchid", "mediumPurple", "mediumSeaGreen",
		"mediumSlateBlue", "mediumSpringGreen", "mediumTurquoise", "mediumVioletRed", "midnightBlue",
		"mintCream", "mistyRose", "moccasin", "navajoWhite", "navy", "oldLace", "olive", "oliveDrab",
		"orange", "orangeRed", "orchid", "paleGoldenrod", "paleGreen", "paleTurquoise",
		"paleVioletRed", "papayaWhip", "peachPuff", "peru", "pink", "plum", "powderBlue", "purple",
		"red", "rosyBrown", "royalBlue", "saddleBrown", "salmon", "sandyBrown", "seaGreen", "seaShell",
		"sienna", "silver", "skyBlue", "slateBlue", "slateGray", "snow", "springGreen", "steelBlue",
		"tan", "teal", "thistle", "tomato", "turquoise", "violet", "wheat", "white", "whiteSmoke",
		"yellow", "yellowGreen"});

	/**
	 * The number of a color name; text that names no preset color parses as -1.
	 */
	public static int parse(String text)
	{
		String name = fullSpelling(text);
		return names.contains(name) ? names.indexOf(name) : -1;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}

	private static String fullSpelling(String text)
	{
		if (text == null)
		{
			return null;
		}
		String name = text;
		if (name.startsWith("dk"))
		{
			name = "dark" + name.substring(2);
		}
		else if (name.startsWith("lt"))
		{
			name = "light" + name.substring(2);
		}
		else if (name.startsWith("med") && !name.startsWith("medium"))
		{
			name = "medium" + name.substring(3);
		}
		return name.endsWith("Grey") || name.equals("grey") ? name.substring(0, name.length() - 2) + "ay" : name;
	}
}
