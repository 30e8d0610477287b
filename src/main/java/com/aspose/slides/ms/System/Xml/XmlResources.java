package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.StringUtil;

/** Message texts of the XML schema classes; the texts are given inline in English. */
public final class XmlResources
{
	private XmlResources()
	{
	}

	public static String getString(String text)
	{
		return text;
	}

	/** The text with its {0}-style placeholders filled. */
	public static String format(String text, Object... args)
	{
		return args == null || args.length == 0 ? text : StringUtil.format(text, args);
	}
}
