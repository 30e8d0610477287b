package com.aspose.slides;

/**
 * An ODF attribute value that is a list of lengths separated by white space (as "3.5cm -3.5cm
 * 25cm"), each read into points as OdpHelpers.parseLength reads one; a part that is no length
 * reads as NaN.
 */
class OdfLengthList
{
	private final double[] points;

	OdfLengthList(String text)
	{
		String[] parts = OdpHelpers.hasContent(text) ? text.trim().split("\\s+") : new String[0];
		points = new double[parts.length];
		for (int i = 0; i < parts.length; i++)
		{
			points[i] = OdpHelpers.parseLength(parts[i]);
		}
	}
}
