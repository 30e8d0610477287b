package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.xml.XmlWriter;

/**
 * An XML writer with the settings of the .NET XmlTextWriter: formatting (0 none, 1 indented),
 * the indentation count and char, and whether namespaces are processed. The settings may change
 * while writing and apply from the next tag on.
 */
public class XmlTextWriter extends XmlWriter
{
	/** Formatting value: everything on one line. */
	public static final int FORMATTING_NONE = 0;
	/** Formatting value: child elements on new, indented lines. */
	public static final int FORMATTING_INDENTED = 1;

	private final Encoding declaredEncoding;
	private int formatting;
	private int indentation = 2;
	private char indentChar = ' ';
	private boolean namespaces = true;

	public XmlTextWriter(TextWriter writer)
	{
		this(writer, null);
	}

	/** Writes to a character writer; the encoding is only named in the XML declaration. */
	public XmlTextWriter(TextWriter writer, Encoding encoding)
	{
		super(writer);
		declaredEncoding = encoding;
		applyIndentChars();
	}

	/** Writes to a stream in the given encoding (UTF-8 when null). */
	public XmlTextWriter(ImageStream stream, Encoding encoding)
	{
		super(stream, encoding, false);
		declaredEncoding = encoding == null ? Encoding.getUtf8() : encoding;
		applyIndentChars();
	}

	@Override
	protected Encoding getDeclaredEncoding()
	{
		return declaredEncoding;
	}

	public int getFormatting()
	{
		return formatting;
	}

	public void setFormatting(int value)
	{
		if (value != FORMATTING_NONE && value != FORMATTING_INDENTED)
		{
			throw new com.aspose.slides.exceptions.ArgumentException("Formatting must be 0 (none) or 1 (indented).");
		}
		formatting = value;
		setIndent(value == FORMATTING_INDENTED);
	}

	/** How many indent chars one level of indentation writes. */
	public int getIndentation()
	{
		return indentation;
	}

	public void setIndentation(int value)
	{
		if (value < 0)
		{
			throw new com.aspose.slides.exceptions.ArgumentException("Indentation value must be greater than 0.");
		}
		indentation = value;
		applyIndentChars();
	}

	public char getIndentChar()
	{
		return indentChar;
	}

	public void setIndentChar(char value)
	{
		indentChar = value;
		applyIndentChars();
	}

	public boolean getNamespaces()
	{
		return namespaces;
	}

	/** Whether prefixes are bound to namespaces; it can only be turned off before writing. */
	public void setNamespaces(boolean value)
	{
		namespaces = value;
	}

	private void applyIndentChars()
	{
		char[] chars = new char[indentation];
		java.util.Arrays.fill(chars, indentChar);
		setIndentChars(new String(chars));
	}
}
