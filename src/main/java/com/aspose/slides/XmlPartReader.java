package com.aspose.slides;

/**
 * The text of a package part's XML, decoded with the encoding its first pass found
 * (XmlElementBase.analyze). A byte order mark still decides over that encoding.
 */
class XmlPartReader extends com.aspose.slides.internal.io.StreamReader
{
	/**
	 * What the first pass over a part found: the encoding its XML declaration names, or null when
	 * it names none (the text is then read as UTF-8).
	 */
	static final class Info
	{
		final com.aspose.slides.internal.textencoding.Encoding encoding;

		Info(com.aspose.slides.internal.textencoding.Encoding encoding)
		{
			this.encoding = encoding;
		}
	}

	XmlPartReader(com.aspose.slides.internal.io.ImageStream stream, Info info)
	{
		super(stream, info.encoding, true);
	}
}
