/*
 * Adds line breaks and indentation to HtmlWriter output. indentLevel rises on each start tag and
 * falls on each end tag. lineStartPosition records the buffer position just after output that ends
 * a line, so a following element with flag 64 starts on a new, indented line. When
 * newLineOnAttributes is set, each attribute also goes on its own line.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.TextWriter;

public class IndentedHtmlWriter extends HtmlWriter
{
	private int indentLevel;
	private int lineStartPosition;
	private String indentString;
	private boolean indentAttributes;

	public IndentedHtmlWriter(TextWriter writer, WriterSettings settings)
	{
		super(writer, settings);
		configureIndentation(settings);
	}

	public IndentedHtmlWriter(ImageStream stream, WriterSettings settings)
	{
		super(stream, settings);
		configureIndentation(settings);
	}

	/**
	 * Writes the new-line chars, then indentString once for each level.
	 */
	private void writeLineIndent()
	{
		this.writeRaw(newLineChars);
		for (int i = this.indentLevel; i > 0; i--)
		{
			this.writeRaw(this.indentString);
		}
	}

	private void configureIndentation(WriterSettings settings)
	{
		indentLevel = 0;
		indentString = settings.getIndentString();
		indentAttributes = settings.isNewLineOnAttributes();
	}

	@Override
	public void startElementContent()
	{
		this.buffer[this.position++] = '>';
		lastTagEnd = this.position;
		if ((elementFlags & 32) != 0)
		{
			writeLineIndent();
			writeContentTypeMeta();
		}
		else if ((elementFlags & 64) == 0)
		{
			return;
		}

		lineStartPosition = this.position;
	}

	@Override
	public void writeStartElement(String prefix, String name, String nsn)
	{
		if (indentEnabled && atLineStart)
		{
			this.changeTextContentMark(false);
		}

		stateStack.push((byte)elementFlags);
		if (nsn.length() == 0)
		{
			elementFlags = tagLookup.lookup(name) & 255;
			// A flag-64 element that comes right after a line start begins on a new, indented
			// line.
			if (lineStartPosition == this.position && (elementFlags & 64) != 0)
			{
				writeLineIndent();
			}

			indentLevel++;
			this.buffer[this.position++] = '<';
		}
		else
		{
			// Namespaced elements get 192, which includes 64, so they are always laid out as
			// blocks.
			elementFlags = 192;
			if (lineStartPosition == this.position)
			{
				writeLineIndent();
			}

			indentLevel++;
			this.buffer[this.position++] = '<';
			if (prefix.length() != 0)
			{
				super.writeRaw(prefix);
				this.buffer[this.position++] = ':';
			}
		}

		super.writeRaw(name);
		this.markPos = this.position;
	}

	@Override
	public void writeDocType(String subset, String pubid, String sysid, String subset2)
	{
		super.writeDocType(subset, pubid, sysid, subset2);
		lineStartPosition = this.position;
	}

	@Override
	public void writeEndElement(String prefix, String localName, String ns)
	{
		// Decremented first so the end tag lines up with its start tag.
		--indentLevel;
		int num = ((elementFlags & 64) != 0) ? 1 : 0;
		// No break is added directly after the start tag, so an empty block element stays on one
		// line.
		if (num != 0 && lineStartPosition == this.position && lastTagEnd != this.position)
		{
			writeLineIndent();
		}

		super.writeEndElement(prefix, localName, ns);
		// Cleared so that a later end tag is not taken as directly following its own start tag.
		lastTagEnd = 0;
		if (num != 0)
		{
			lineStartPosition = this.position;
		}
	}

	@Override
	protected void flushBuffer()
	{
		// Buffer positions change on a flush, so the marker is remapped: a line start at the
		// current position becomes 1, anything else becomes 0.
		lineStartPosition = lineStartPosition == this.position ? 1 : 0;
		super.flushBuffer();
	}

	@Override
	public void writeStartAttribute(String prefix, String localName, String ns)
	{
		if (indentAttributes)
		{
			this.writeRaw(newLineChars);
			// Attributes are indented one level deeper than indentLevel, which is restored
			// afterwards.
			indentLevel++;
			writeLineIndent();
			indentLevel--;
		}

		super.writeStartAttribute(prefix, localName, ns);
	}
}
