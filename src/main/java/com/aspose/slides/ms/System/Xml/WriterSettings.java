package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.textencoding.Encoding;

/** Output settings of the raw text writers: encoding, line breaks, indentation and HTML options. */
public final class WriterSettings
{
	private Encoding encoding = Encoding.getUtf8();
	private String newLineChars = "\r\n";
	private String indentString = "  ";
	private boolean newLineOnAttributes;
	private boolean omitXmlDeclaration;
	private String contentType;
	private boolean uriEscapingDisabled;

	public Encoding getEncoding()
	{
		return encoding;
	}

	public void setEncoding(Encoding value)
	{
		encoding = value == null ? Encoding.getUtf8() : value;
	}

	public String getNewLineChars()
	{
		return newLineChars;
	}

	public void setNewLineChars(String value)
	{
		newLineChars = value == null ? "\r\n" : value;
	}

	public String getIndentString()
	{
		return indentString;
	}

	public void setIndentString(String value)
	{
		indentString = value == null ? "" : value;
	}

	public boolean isNewLineOnAttributes()
	{
		return newLineOnAttributes;
	}

	public void setNewLineOnAttributes(boolean value)
	{
		newLineOnAttributes = value;
	}

	public boolean isOmitXmlDeclaration()
	{
		return omitXmlDeclaration;
	}

	public void setOmitXmlDeclaration(boolean value)
	{
		omitXmlDeclaration = value;
	}

	/** The media type written into the content-type META of an HTML head; null means text/html. */
	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String value)
	{
		contentType = value;
	}

	/** When set, non-ASCII chars in HTML URI attributes are kept instead of %-escaped. */
	public boolean isUriEscapingDisabled()
	{
		return uriEscapingDisabled;
	}

	public void setUriEscapingDisabled(boolean value)
	{
		uriEscapingDisabled = value;
	}
}
