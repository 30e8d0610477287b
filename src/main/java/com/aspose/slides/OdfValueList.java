package com.aspose.slides;

/**
 * An ODF attribute value that is a list of numbers separated by white space (as draw:modifiers,
 * "-5 0 1"). Parts that are no number are skipped; an empty text gives an empty list.
 */
class OdfValueList
{
	private final double[] values;

	OdfValueList(String text)
	{
		String[] parts = OdpHelpers.hasContent(text) ? text.trim().split("\\s+") : new String[0];
		double[] parsed = new double[parts.length];
		int count = 0;
		for (String part : parts)
		{
			try
			{
				parsed[count] = Double.parseDouble(part);
				count++;
			}
			catch (NumberFormatException e)
			{
				// not a number: skipped
			}
		}
		values = java.util.Arrays.copyOf(parsed, count);
	}
}
