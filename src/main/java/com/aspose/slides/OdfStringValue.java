package com.aspose.slides;

/**
 * An ODF attribute value kept as its text (as a draw:text-areas or draw:type value).
 */
class OdfStringValue
{
	private final String text;

	OdfStringValue(String text)
	{
		this.text = text;
	}
}
