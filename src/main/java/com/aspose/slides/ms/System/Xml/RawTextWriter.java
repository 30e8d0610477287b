package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.TextWriter;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Writes XML markup into a char buffer and hands full buffers on to a text writer or, encoded,
 * to a stream. The caller checks well-formedness; this class only escapes. Index 0 of the buffer
 * is never written: content starts at 1, and a write may run up to 32 chars past bufferLimit
 * before the buffer is flushed.
 */
public class RawTextWriter
{
	private static final int BUFFER_SIZE = 6144;
	private static final int OVERFLOW = 32;

	/** Char classes: 128 may stand unescaped in an attribute value, 64 in element text. */
	protected static final class CharTypes
	{
		public final byte[] charProperties = new byte[0x10000];

		CharTypes()
		{
			for (int c = 0; c < 0x10000; c++)
			{
				boolean valid = c >= 0x20 && c <= 0xD7FF || c >= 0xE000 && c <= 0xFFFD;
				int p = 0;
				if (valid && c != '"' && c != '&' && c != '\'' && c != '<' && c != '>')
				{
					p |= 128;
				}
				if (valid && c != '&' && c != '<' && c != ']')
				{
					p |= 64;
				}
				charProperties[c] = (byte)p;
			}
		}
	}

	private static CharTypes charTypes;

	protected final CharTypes xmlCharType;
	protected char[] buffer;
	protected int position = 1;
	protected int bufferLimit = BUFFER_SIZE;
	/** Position just after the '>' of the last start tag; equal to position while an element is empty. */
	protected int lastTagEnd;
	/** Position after the last tag name or attribute: an attribute written here needs a space first. */
	protected int markPos;
	/** Whether text content is tracked (see {@link #changeTextContentMark}). */
	protected boolean indentEnabled;
	/** Whether the writer stands inside text content. */
	protected boolean atLineStart;
	protected boolean inAttributeValue;
	protected Encoding encoding;
	protected String newLineChars;
	protected final boolean omitXmlDeclaration;

	private final TextWriter writer;
	private final ImageStream stream;
	private CharsetEncoder encoder;
	private int[] textMarks = new int[16];
	private int lastMark;

	public RawTextWriter(TextWriter writer, WriterSettings settings)
	{
		this(writer, null, settings);
	}

	public RawTextWriter(ImageStream stream, WriterSettings settings)
	{
		this(null, stream, settings);
	}

	private RawTextWriter(TextWriter writer, ImageStream stream, WriterSettings settings)
	{
		if (writer == null && stream == null)
		{
			throw new ArgumentException("An output writer or stream is required.");
		}
		synchronized (RawTextWriter.class)
		{
			if (charTypes == null)
			{
				charTypes = new CharTypes();
			}
		}
		this.xmlCharType = charTypes;
		this.writer = writer;
		this.stream = stream;
		this.buffer = new char[BUFFER_SIZE + OVERFLOW];
		this.encoding = settings.getEncoding();
		this.newLineChars = settings.getNewLineChars();
		this.omitXmlDeclaration = settings.isOmitXmlDeclaration();
		try
		{
			this.encoder = Charset.forName(encoding.getWebName()).newEncoder();
		}
		catch (RuntimeException e)
		{
			this.encoder = null;
		}
	}

	/** Starts or ends tracked text content, recording where in the buffer it changed. */
	protected void changeTextContentMark(boolean value)
	{
		atLineStart = value;
		if (lastMark + 1 == textMarks.length)
		{
			textMarks = java.util.Arrays.copyOf(textMarks, textMarks.length * 2);
		}
		textMarks[++lastMark] = position;
	}

	/** The number of text content changes recorded since the last flush. */
	public int getTextContentMarkCount()
	{
		return lastMark;
	}

	/** Writes &lt;?xml version="1.0" encoding=...?&gt;; standalone 1 adds yes, 2 adds no. */
	public void writeXmlDeclaration(int standalone)
	{
		if (omitXmlDeclaration)
		{
			return;
		}
		writeRaw("<?xml version=\"1.0\"");
		if (encoding != null)
		{
			writeRaw(" encoding=\"");
			writeRaw(encoding.getWebName());
			buffer[position++] = '"';
		}
		if (standalone != 0)
		{
			writeRaw(" standalone=\"");
			writeRaw(standalone == 1 ? "yes" : "no");
			buffer[position++] = '"';
		}
		writeRaw("?>");
	}

	/** Writes a declaration whose text (after "xml ") is given. */
	public void writeXmlDeclaration(String text)
	{
		if (!omitXmlDeclaration)
		{
			writeProcessingInstruction("xml", text);
		}
	}

	public void writeDocType(String name, String pubid, String sysid, String subset)
	{
		writeRaw("<!DOCTYPE ");
		writeRaw(name);
		if (pubid != null)
		{
			writeRaw(" PUBLIC \"");
			writeRaw(pubid);
			writeRaw("\" \"");
			if (sysid != null)
			{
				writeRaw(sysid);
			}
			buffer[position++] = '"';
		}
		else if (sysid != null)
		{
			writeRaw(" SYSTEM \"");
			writeRaw(sysid);
			buffer[position++] = '"';
		}
		else
		{
			buffer[position++] = ' ';
		}
		if (subset != null)
		{
			buffer[position++] = '[';
			writeRaw(subset);
			buffer[position++] = ']';
		}
		buffer[position++] = '>';
	}

	public void writeStartElement(String prefix, String localName, String ns)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		buffer[position++] = '<';
		writeQualifiedName(prefix, localName);
		markPos = position;
	}

	/** prefix:localName, or localName alone when there is no prefix. */
	private void writeQualifiedName(String prefix, String localName)
	{
		if (prefix != null && prefix.length() != 0)
		{
			writeRaw(prefix);
			buffer[position++] = ':';
		}
		writeRaw(localName);
	}

	/** Closes the start tag: content of the element follows. */
	public void startElementContent()
	{
		buffer[position++] = '>';
		lastTagEnd = position;
	}

	/** Writes the end tag, or turns the start tag into an empty-element tag when nothing followed it. */
	public void writeEndElement(String prefix, String localName, String ns)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		if (lastTagEnd != position || lastTagEnd == 0)
		{
			writeEndTag(prefix, localName);
		}
		else
		{
			position--;
			buffer[position++] = ' ';
			buffer[position++] = '/';
			buffer[position++] = '>';
		}
		if (position > bufferLimit)
		{
			flushBuffer();
		}
	}

	/** Always writes a separate end tag. */
	public void writeFullEndElement(String prefix, String localName, String ns)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		writeEndTag(prefix, localName);
		if (position > bufferLimit)
		{
			flushBuffer();
		}
	}

	private void writeEndTag(String prefix, String localName)
	{
		buffer[position++] = '<';
		buffer[position++] = '/';
		writeQualifiedName(prefix, localName);
		buffer[position++] = '>';
	}

	public void writeStartAttribute(String prefix, String localName, String ns)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		buffer[position++] = ' ';
		writeQualifiedName(prefix, localName);
		buffer[position++] = '=';
		buffer[position++] = '"';
		inAttributeValue = true;
	}

	public void writeEndAttribute()
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		buffer[position++] = '"';
		inAttributeValue = false;
		markPos = position;
	}

	public void writeComment(String text)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		writeRaw("<!--");
		writeCommentOrPi(text, '-');
		writeRaw("-->");
		if (position > bufferLimit)
		{
			flushBuffer();
		}
	}

	public void writeProcessingInstruction(String target, String text)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		buffer[position++] = '<';
		buffer[position++] = '?';
		writeRaw(target);
		if (text != null && text.length() != 0)
		{
			buffer[position++] = ' ';
			writeCommentOrPi(text, '?');
		}
		buffer[position++] = '?';
		buffer[position++] = '>';
		if (position > bufferLimit)
		{
			flushBuffer();
		}
	}

	public void writeEntityRef(String name)
	{
		if (indentEnabled && atLineStart)
		{
			changeTextContentMark(false);
		}
		buffer[position++] = '&';
		writeRaw(name);
		buffer[position++] = ';';
		if (position > bufferLimit)
		{
			flushBuffer();
		}
	}

	/** Writes the char as a hexadecimal character reference. */
	public void writeCharEntity(char ch)
	{
		writeNumericEntity(ch);
	}

	/** Writes the pair (low surrogate first, as given) as one character reference. */
	public void writeSurrogateCharEntity(char lowChar, char highChar)
	{
		if (!Character.isLowSurrogate(lowChar) || !Character.isHighSurrogate(highChar))
		{
			throw new ArgumentException("Invalid surrogate pair.");
		}
		writeNumericEntity(Character.toCodePoint(highChar, lowChar));
	}

	private void writeNumericEntity(int codePoint)
	{
		if (indentEnabled && !atLineStart)
		{
			changeTextContentMark(true);
		}
		writeRaw("&#x" + Integer.toHexString(codePoint).toUpperCase(java.util.Locale.ROOT) + ";");
	}

	/** Writes text, escaped for an attribute value or for element content. */
	public void writeString(String text)
	{
		if (indentEnabled && !atLineStart)
		{
			changeTextContentMark(true);
		}
		char[] chars = text.toCharArray();
		if (inAttributeValue)
		{
			writeAttributeTextBlock(chars, 0, chars.length);
		}
		else
		{
			writeElementTextBlock(chars, 0, chars.length);
		}
	}

	/** Writes count chars from index, escaped as {@link #writeString} does. */
	public void writeChars(char[] chars, int index, int count)
	{
		if (indentEnabled && !atLineStart)
		{
			changeTextContentMark(true);
		}
		if (inAttributeValue)
		{
			writeAttributeTextBlock(chars, index, index + count);
		}
		else
		{
			writeElementTextBlock(chars, index, index + count);
		}
	}

	/** Copies text unescaped. */
	public void writeRaw(String text)
	{
		int n = text.length();
		int i = 0;
		while (i < n)
		{
			int room = bufferLimit - position;
			if (room <= 0)
			{
				flushBuffer();
				continue;
			}
			int k = Math.min(room, n - i);
			text.getChars(i, i + k, buffer, position);
			position += k;
			i += k;
		}
	}

	/** Copies chars start..end unescaped. */
	protected void writeRawChars(char[] chars, int start, int end)
	{
		int i = start;
		while (i < end)
		{
			int room = bufferLimit - position;
			if (room <= 0)
			{
				flushBuffer();
				continue;
			}
			int k = Math.min(room, end - i);
			System.arraycopy(chars, i, buffer, position, k);
			position += k;
			i += k;
		}
	}

	/** Writes chars start..end as element text: &amp;, &lt; and &gt; are escaped, line breaks normalized. */
	protected void writeElementTextBlock(char[] chars, int start, int end)
	{
		for (int i = start; i < end; )
		{
			if (position >= bufferLimit)
			{
				flushBuffer();
			}
			char ch = chars[i];
			if ((xmlCharType.charProperties[ch] & 64) != 0 && ch != '>' && (ch <= 0x7F || encoder == null))
			{
				buffer[position++] = ch;
				i++;
				continue;
			}
			switch (ch)
			{
				case '<':
					position = writeEntity(buffer, position, "&lt;");
					break;
				case '>':
					position = writeEntity(buffer, position, "&gt;");
					break;
				case '&':
					position = writeAmpEntity(buffer, position);
					break;
				case ']':
				case '\t':
					buffer[position++] = ch;
					break;
				case '\r':
					if (i + 1 < end && chars[i + 1] == '\n')
					{
						i++;
					}
					writeRaw(newLineChars);
					break;
				case '\n':
					writeRaw(newLineChars);
					break;
				default:
				{
					int[] charIndex = { i };
					int[] bufferIndex = { position };
					writeSpecialChar(chars, charIndex, end, buffer, bufferIndex);
					i = charIndex[0];
					position = bufferIndex[0];
					continue;
				}
			}
			i++;
		}
	}

	/** Writes chars start..end as attribute text: markup chars, quotes and line breaks are escaped. */
	protected void writeAttributeTextBlock(char[] chars, int start, int end)
	{
		for (int i = start; i < end; )
		{
			if (position >= bufferLimit)
			{
				flushBuffer();
			}
			char ch = chars[i];
			if ((xmlCharType.charProperties[ch] & 128) != 0 && (ch <= 0x7F || encoder == null))
			{
				buffer[position++] = ch;
				i++;
				continue;
			}
			switch (ch)
			{
				case '<':
					position = writeEntity(buffer, position, "&lt;");
					break;
				case '>':
					position = writeEntity(buffer, position, "&gt;");
					break;
				case '&':
					position = writeAmpEntity(buffer, position);
					break;
				case '"':
					position = writeQuoteEntity(buffer, position);
					break;
				case '\'':
					buffer[position++] = ch;
					break;
				case '\t':
					position = writeEntity(buffer, position, "&#x9;");
					break;
				case '\r':
					position = writeCarriageReturnEntity(buffer, position);
					break;
				case '\n':
					position = writeLineFeedEntity(buffer, position);
					break;
				default:
				{
					int[] charIndex = { i };
					int[] bufferIndex = { position };
					writeSpecialChar(chars, charIndex, end, buffer, bufferIndex);
					i = charIndex[0];
					position = bufferIndex[0];
					continue;
				}
			}
			i++;
		}
	}

	/**
	 * Writes the text of a comment (stopChar '-') or processing instruction (stopChar '?') so it
	 * cannot end early: "--" becomes "- -", a trailing '-' gets a space, "?>" becomes "? >".
	 */
	protected void writeCommentOrPi(String text, int stopChar)
	{
		int n = text.length();
		for (int i = 0; i < n; i++)
		{
			if (position >= bufferLimit)
			{
				flushBuffer();
			}
			char ch = text.charAt(i);
			if (ch == stopChar)
			{
				buffer[position++] = ch;
				if (stopChar == '-' && (i + 1 == n || text.charAt(i + 1) == '-'))
				{
					buffer[position++] = ' ';
				}
				else if (stopChar == '?' && i + 1 < n && text.charAt(i + 1) == '>')
				{
					buffer[position++] = ' ';
				}
			}
			else if (ch == '\r')
			{
				if (i + 1 < n && text.charAt(i + 1) == '\n')
				{
					i++;
				}
				writeRaw(newLineChars);
			}
			else if (ch == '\n')
			{
				writeRaw(newLineChars);
			}
			else
			{
				buffer[position++] = ch;
				if (Character.isHighSurrogate(ch) && i + 1 < n && Character.isLowSurrogate(text.charAt(i + 1)))
				{
					buffer[position++] = text.charAt(++i);
				}
			}
		}
	}

	/**
	 * Writes the char at charIndex[0]: a surrogate pair is copied whole, a char that XML does not
	 * allow or that the output encoding cannot hold becomes a character reference. Both indexes
	 * are advanced.
	 */
	protected void writeSpecialChar(char[] chars, int[] charIndex, int end, char[] out, int[] bufferIndex)
	{
		int i = charIndex[0];
		int p = bufferIndex[0];
		char ch = chars[i];
		if (Character.isHighSurrogate(ch) && i + 1 < end && Character.isLowSurrogate(chars[i + 1]))
		{
			char low = chars[i + 1];
			if (encoder == null || encoder.canEncode(new String(new char[] { ch, low })))
			{
				out[p++] = ch;
				out[p++] = low;
			}
			else
			{
				p = writeEntity(out, p, "&#x" + Integer.toHexString(Character.toCodePoint(ch, low)).toUpperCase(java.util.Locale.ROOT) + ";");
			}
			charIndex[0] = i + 2;
			bufferIndex[0] = p;
			return;
		}
		if (Character.isSurrogate(ch) || XmlCharUtil.isInvalidChar(ch) || ch > 0x7F && encoder != null && !encoder.canEncode(ch))
		{
			p = writeEntity(out, p, "&#x" + Integer.toHexString(ch).toUpperCase(java.util.Locale.ROOT) + ";");
		}
		else
		{
			out[p++] = ch;
		}
		charIndex[0] = i + 1;
		bufferIndex[0] = p;
	}

	private static int writeEntity(char[] out, int p, String entity)
	{
		entity.getChars(0, entity.length(), out, p);
		return p + entity.length();
	}

	protected int writeLineFeedEntity(char[] out, int p)
	{
		return writeEntity(out, p, "&#xA;");
	}

	protected int writeCarriageReturnEntity(char[] out, int p)
	{
		return writeEntity(out, p, "&#xD;");
	}

	protected int writeQuoteEntity(char[] out, int p)
	{
		return writeEntity(out, p, "&quot;");
	}

	protected int writeAmpEntity(char[] out, int p)
	{
		return writeEntity(out, p, "&amp;");
	}

	/** Hands the buffered chars (from index 1) on to the output and starts the buffer again. */
	protected void flushBuffer()
	{
		int count = position - 1;
		if (count > 0)
		{
			if (writer != null)
			{
				writer.write(buffer, 1, count);
			}
			else
			{
				byte[] bytes = encoding.getBytes(buffer, 1, count);
				stream.write(bytes, 0, bytes.length);
			}
		}
		position = 1;
		lastTagEnd = 0;
		lastMark = 0;
	}

	/** Writes out everything buffered and flushes the output. */
	public void flush()
	{
		flushBuffer();
		if (writer != null)
		{
			writer.flush();
		}
		else
		{
			stream.flush();
		}
	}

	/** Flushes; the underlying writer or stream stays open. */
	public void close()
	{
		flush();
	}
}
