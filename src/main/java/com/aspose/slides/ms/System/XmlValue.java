package com.aspose.slides.ms.System;

/**
 * An xs:anyURI value: a URI, absolute or relative, that keeps the text it was made from and
 * gives it back from {@link #toString()}.
 */
public class XmlValue extends Uri
{
	private final String originalString;

	public XmlValue(String text)
	{
		super(text, RELATIVE_OR_ABSOLUTE);
		originalString = text;
	}

	public String getOriginalString()
	{
		return originalString;
	}

	@Override
	public String toString()
	{
		return originalString;
	}
}
