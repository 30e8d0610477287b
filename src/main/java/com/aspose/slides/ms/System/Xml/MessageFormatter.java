package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.StringUtil;

/** Fills the {0}-style placeholders of a message text. */
public final class MessageFormatter
{
	private MessageFormatter()
	{
	}

	public static String format(String text, Object... args)
	{
		return args == null || args.length == 0 ? text : StringUtil.format(text, args);
	}
}
