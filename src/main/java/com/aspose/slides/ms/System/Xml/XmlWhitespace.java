package com.aspose.slides.ms.System.Xml;

/** The white space facet of schema types: replace and collapse. */
public final class XmlWhitespace
{
	private XmlWhitespace()
	{
	}

	/** Each tab, line feed and carriage return becomes a space. */
	public static String replace(String value)
	{
		if (value == null)
		{
			return null;
		}
		return value.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
	}

	/** As {@link #replace}, then runs of spaces become one and leading and trailing spaces go. */
	public static String collapse(String value)
	{
		if (value == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		boolean space = false;
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == ' ' || c == '\t' || c == '\n' || c == '\r')
			{
				space = sb.length() > 0;
			}
			else
			{
				if (space)
				{
					sb.append(' ');
					space = false;
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
