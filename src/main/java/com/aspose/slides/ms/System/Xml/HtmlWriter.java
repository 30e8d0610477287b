/*
 * Writes HTML through RawTextWriter's buffer. Each start tag with no namespace looks up a flag
 * byte by name in a shared table. The parent's flags are pushed on stateStack and restored at the
 * end tag, so the innermost open element's flags control content escaping and end-tag output.
 * Attribute flags are looked up the same way and masked by the element's flags. They choose
 * whether a value is dropped after the bare name, percent-encoded, or entity-escaped. Character
 * and entity references are refused, and no XML declaration is written.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.TextWriter;

public class HtmlWriter extends RawTextWriter
{
	private boolean useNonAsciiEscape;
	/**
	 * Built from HtmlFlagTables on first construction and shared by all instances.
	 */
	protected static FlagLookup tagLookup;
	protected static FlagLookup attributeLookup;
	/**
	 * Holds elementFlags for each enclosing element; it starts with a capacity of 10.
	 */
	protected ByteStack stateStack;
	/**
	 * Only the low byte is used; namespaced elements get 128.
	 */
	protected long elementFlags;
	private long attributeFlags;
	private String contentType;
	/**
	 * Set when a chunk ended with '&', so the next chunk or writeEndAttribute decides whether to
	 * complete it as "&amp;".
	 */
	private boolean pendingEntityStart;
	/**
	 * Scratch space for the encoded bytes of one char, reused by writeEscapedAscii.
	 */
	private byte[] encodedBytes;

	public HtmlWriter(TextWriter writer, WriterSettings settings)
	{
		super(writer, settings);
		configure(settings);
	}

	public HtmlWriter(ImageStream stream, WriterSettings settings)
	{
		super(stream, settings);
		configure(settings);
	}

	/**
	 * Completes "&amp;" for a '&' already written at the end of the previous chunk. It does not
	 * check capacity first.
	 */
	private void writeAmp()
	{
		this.buffer[this.position++] = 'a';
		this.buffer[this.position++] = 'm';
		this.buffer[this.position++] = 'p';
		this.buffer[this.position++] = ';';
	}

	/**
	 * Builds the shared lookup tables only once, then resets the per-instance state from the
	 * settings.
	 */
	private void configure(WriterSettings settings)
	{
		if (tagLookup == null)
		{
			attributeLookup = new FlagLookup(HtmlFlagTables.attributeEntries);
			tagLookup = new FlagLookup(HtmlFlagTables.elementEntries);
		}

		stateStack = new ByteStack(10);
		encodedBytes = new byte[5];
		elementFlags = 0;
		contentType = settings.getContentType();
		// When true, writeRawText skips percent-encoding for attribute values.
		useNonAsciiEscape = settings.isUriEscapingDisabled();
	}

	/**
	 * Escapes the first index chars of an attribute value into the shared buffer and flushes
	 * whenever bufferLimit is reached. '<', '>', tab and apostrophe are copied unchanged, and a
	 * '&' directly followed by '{' is left bare.
	 */
	private void writeEscapedText(char[] arr, int index)
	{
		// A '&' that ended the previous chunk becomes "&amp;" unless this chunk goes on with '{'.
		if (this.pendingEntityStart)
		{
			if (index > 0 && arr[0] != '{')
			{
				this.writeAmp();
			}

			this.pendingEntityStart = false;
		}

		// Works on a local copy of position and stores it back only before a flush or a return.
		char[] chArray = this.buffer;
		int count = this.position;
		int local_1 = 0;
		char ch = '\0';
		while (true)
		{
			// Gives the end position if all remaining chars fit, capped at bufferLimit; for
			// example, position 100 with 8 chars left gives 108.
			int num5 = index - local_1 + count;
			if (num5 > this.bufferLimit)
			{
				num5 = this.bufferLimit;
			}

			while (count < num5)
			{
				ch = arr[local_1];
				// Fast path: copies chars whose property bit 128 is set and stops at the first
				// char that the switch below must handle.
				if ((xmlCharType.charProperties[ch] & 255 & 128) == 0)
				{
					break;
				}

				chArray[count] = ch;
				++count;
				++local_1;
			}

			// All chars are consumed, so the escaped chunk stays in the buffer for a later flush.
			if (local_1 >= index)
			{
				this.position = count;
				return;
			}

			// The buffer is full, so it is flushed and writing resumes at index 1.
			if (count >= num5)
			{
				this.position = count;
				this.flushBuffer();
				count = 1;
			}
			else
			{
				switch (ch)
				{
					case '\t':
					case '\'':
					case '<':
					case '>':
						chArray[count++] = ch;
						break;
					case '\n':
						count = this.writeLineFeedEntity(chArray, count);
						break;
					case '\r':
						count = this.writeCarriageReturnEntity(chArray, count);
						break;
					case '"':
						count = this.writeQuoteEntity(chArray, count);
						break;
					case '&':
						// A '&' that is the last char of the chunk is written now; "amp;" is added
						// later unless the next chunk starts with '{'.
						if (local_1 + 1 == index)
						{
							this.pendingEntityStart = true;
							chArray[count++] = ch;
						}
						else if (arr[local_1 + 1] != '{')
						{
							count = this.writeAmpEntity(chArray, count);
						}
						else
						{
							chArray[count++] = ch;
						}
						break;
					default:
					{
						int[] charIndex = { local_1 };
						int[] bufferIndex = { count };
						// Handles chars the switch does not list, advancing both indexes through
						// one-element arrays. The continue skips ++local_1 because
						// writeSpecialChar has already moved past the char.
						this.writeSpecialChar(arr, charIndex, index, chArray, bufferIndex);
						local_1 = charIndex[0];
						count = bufferIndex[0];
						continue;
					}
				}

				++local_1;
			}
		}
	}

	/**
	 * Escapes the same way as writeEscapedText, except that a char of 128 or above also leaves the
	 * fast path and is written as percent-encoded bytes.
	 */
	private void writeEscapedAscii(char[] arr, int index)
	{
		if (this.pendingEntityStart)
		{
			if (index > 0 && arr[0] != '{')
			{
				this.writeAmp();
			}

			this.pendingEntityStart = false;
		}

		char[] chArray = this.buffer;
		int count = this.position;
		int local_1 = 0;
		char ch = '\0';
		while (true)
		{
			int num5 = index - local_1 + count;
			if (num5 > this.bufferLimit)
			{
				num5 = this.bufferLimit;
			}

			while (count < num5)
			{
				ch = arr[local_1];
				if ((xmlCharType.charProperties[ch] & 255 & 128) == 0 || ch >= 128)
				{
					break;
				}

				chArray[count] = ch;
				++count;
				++local_1;
			}

			if (local_1 >= index)
			{
				this.position = count;
				return;
			}

			if (count >= num5)
			{
				this.position = count;
				this.flushBuffer();
				count = 1;
			}
			else
			{
				switch (ch)
				{
					case '\t':
					case '\'':
					case '<':
					case '>':
						chArray[count++] = ch;
						break;
					case '\n':
						count = this.writeLineFeedEntity(chArray, count);
						break;
					case '\r':
						count = this.writeCarriageReturnEntity(chArray, count);
						break;
					case '"':
						count = this.writeQuoteEntity(chArray, count);
						break;
					case '&':
						if (local_1 + 1 == index)
						{
							this.pendingEntityStart = true;
							chArray[count++] = ch;
						}
						else if (arr[local_1 + 1] != '{')
						{
							count = this.writeAmpEntity(chArray, count);
						}
						else
						{
							chArray[count++] = ch;
						}
						break;
					default:
					{
						byte[] buffer = encodedBytes;
						int[] charIndex = { local_1 };
						int[] byteCount = { 0 };
						// The encoder advances charIndex past the chars it consumed. Each byte it
						// returns becomes '%' plus two uppercase hex digits, so byte 0xC3 gives
						// "%C3".
						Utf8CharEncoder.encodeChar(arr, charIndex, index, buffer, byteCount);
						local_1 = charIndex[0];
						for (int i = 0; i < byteCount[0]; i++)
						{
							chArray[count++] = '%';
							chArray[count++] = "0123456789ABCDEF".charAt((buffer[i] & 255) >> 4);
							chArray[count++] = "0123456789ABCDEF".charAt((buffer[i] & 255) & 15);
						}

						continue;
					}
				}

				++local_1;
			}
		}
	}

	/**
	 * Writes a META tag that declares the content type, using text/html when none is set, and the
	 * charset from the output encoding's web name.
	 */
	protected final void writeContentTypeMeta()
	{
		super.writeRaw("<META http-equiv=\"Content-Type\"");
		if (this.contentType == null)
		{
			this.contentType = "text/html";
		}

		super.writeRaw(" content=\"");
		super.writeRaw(this.contentType);
		super.writeRaw("; charset=");
		super.writeRaw(encoding.getWebName());
		super.writeRaw("\">");
	}

	@Override
	public void startElementContent()
	{
		this.buffer[this.position++] = '>';
		// Records where the start tag closed; IndentedHtmlWriter compares this with position to
		// detect an element with no content.
		this.lastTagEnd = this.position;
		// An element with flag 32 gets the META tag as its first content.
		if ((this.elementFlags & 32) != 0)
		{
			this.writeContentTypeMeta();
		}
	}

	@Override
	public void writeCharEntity(char ch)
	{
		throw new InvalidOperationException(ResourceStrings.get("Operation is not valid due to the current state of the object."));
	}

	@Override
	public void writeSurrogateCharEntity(char ch1, char ch2)
	{
		throw new InvalidOperationException(ResourceStrings.get("Operation is not valid due to the current state of the object."));
	}

	/**
	 * HTML output has no XML declaration, so both overloads write nothing.
	 */
	@Override
	public void writeXmlDeclaration(int index)
	{
	}

	@Override
	public void writeXmlDeclaration(String name)
	{
	}

	@Override
	public void writeProcessingInstruction(String target, String text)
	{
		if (this.indentEnabled && this.atLineStart)
		{
			this.changeTextContentMark(false);
		}

		// Produces "<?target text>", closed by '>' alone.
		this.buffer[this.position++] = '<';
		this.buffer[this.position++] = '?';
		super.writeRaw(target);
		this.buffer[this.position++] = ' ';
		super.writeCommentOrPi(text, 63);
		this.buffer[this.position++] = '>';
		// The PI is written into the buffer without a capacity check, so the only flush happens
		// afterwards.
		if (this.position > this.bufferLimit)
		{
			this.flushBuffer();
		}
	}

	@Override
	public void writeStartElement(String prefix, String name, String nsn)
	{
		// Saved before being overwritten, so the matching end tag can restore the parent's flags.
		this.stateStack.push((byte)this.elementFlags);
		if (nsn.length() == 0)
		{
			if (this.indentEnabled && this.atLineStart)
			{
				this.changeTextContentMark(false);
			}

			// Only the low byte of the looked-up flags is kept.
			this.elementFlags = tagLookup.lookup(name) & 255;
			this.buffer[this.position++] = '<';
			super.writeRaw(name);
			// Setting markPos equal to position tells writeStartAttribute that a space is needed
			// before the first attribute name.
			this.markPos = this.position;
		}
		else
		{
			this.elementFlags = 128;
			super.writeStartElement(prefix, name, nsn);
		}
	}

	@Override
	public void writeDocType(String subset, String pubid, String sysid, String subset2)
	{
		if (this.indentEnabled && this.atLineStart)
		{
			this.changeTextContentMark(false);
		}

		this.writeRaw("<!DOCTYPE ");
		// Only the exact subset "HTML" keeps upper case; anything else, including null, is written
		// as "html".
		if ("HTML".equals(subset))
		{
			this.writeRaw("HTML");
		}
		else
		{
			this.writeRaw("html");
		}

		if (pubid != null)
		{
			this.writeRaw(" PUBLIC \"");
			this.writeRaw(pubid);
			if (sysid != null)
			{
				this.writeRaw("\" \"");
				this.writeRaw(sysid);
			}

			this.buffer[this.position++] = '"';
		}
		else if (sysid != null)
		{
			this.writeRaw(" SYSTEM \"");
			this.writeRaw(sysid);
			this.buffer[this.position++] = '"';
		}
		else
		{
			// With neither identifier, a single space follows the name.
			this.buffer[this.position++] = ' ';
		}

		if (subset2 != null)
		{
			this.buffer[this.position++] = '[';
			this.writeRaw(subset2);
			this.buffer[this.position++] = ']';
		}

		this.buffer[this.position++] = '>';
	}

	protected final void writeTextChunk(char[] buffer, int count)
	{
		// Flag 16 makes the element's text go out raw, with no escaping.
		if ((this.elementFlags & 16) != 0)
		{
			super.writeRawChars(buffer, 0, count);
		}
		else
		{
			super.writeElementTextBlock(buffer, 0, count);
		}
	}

	@Override
	public void writeChars(char[] buffer, int start, int end)
	{
		if (this.indentEnabled && !this.atLineStart)
		{
			this.changeTextContentMark(true);
		}

		if (this.inAttributeValue)
		{
			this.writeAttributeTextBlock(buffer, start, (end + start));
		}
		else
		{
			this.writeElementTextBlock(buffer, start, (end + start));
		}
	}

	@Override
	public void writeEntityRef(String name)
	{
		throw new InvalidOperationException(ResourceStrings.get("Operation is not valid due to the current state of the object."));
	}

	@Override
	public void writeFullEndElement(String prefix, String localName, String ns)
	{
		if (ns.length() == 0)
		{
			if (this.indentEnabled && this.atLineStart)
			{
				this.changeTextContentMark(false);
			}

			// Flag 8 suppresses the end tag completely.
			if ((this.elementFlags & 8) == 0)
			{
				this.buffer[this.position++] = '<';
				this.buffer[this.position++] = '/';
				super.writeRaw(localName);
				this.buffer[this.position++] = '>';
			}
		}
		else
		{
			super.writeFullEndElement(prefix, localName, ns);
		}

		// Popped only after writing, because the closing element's own flags decide the end tag.
		this.elementFlags = this.stateStack.pop() & 255;
	}

	@Override
	public void writeEndAttribute()
	{
		// A flag-2 attribute was written as a bare name, so it gets no closing quote. Setting
		// markPos still makes the next attribute get a leading space.
		if ((this.attributeFlags & 2) != 0)
		{
			this.markPos = this.position;
		}
		else
		{
			// A '&' that ended the value has no following chunk, so it is completed to "&amp;"
			// here.
			if (this.pendingEntityStart)
			{
				this.writeAmp();
				this.pendingEntityStart = false;
			}

			if (this.indentEnabled && this.atLineStart)
			{
				this.changeTextContentMark(false);
			}

			this.buffer[this.position++] = '"';
		}

		this.inAttributeValue = false;
		this.markPos = this.position;
	}

	@Override
	public void writeString(String encodedData)
	{
		if (this.indentEnabled && !this.atLineStart)
		{
			this.changeTextContentMark(true);
		}

		char[] arr = com.aspose.slides.ms.System.StringUtil.toCharArray(encodedData);
		if (this.inAttributeValue)
		{
			// Inside an attribute value the text goes through the attribute-flag dispatch;
			// otherwise it follows the element's content mode.
			this.writeRawText(arr, encodedData.length());
		}
		else
		{
			this.writeTextChunk(arr, encodedData.length());
		}
	}

	@Override
	public void writeEndElement(String prefix, String localName, String ns)
	{
		if (ns.length() == 0)
		{
			if (this.indentEnabled && this.atLineStart)
			{
				this.changeTextContentMark(false);
			}

			if ((this.elementFlags & 8) == 0)
			{
				this.buffer[this.position++] = '<';
				this.buffer[this.position++] = '/';
				super.writeRaw(localName);
				this.buffer[this.position++] = '>';
			}
		}
		else
		{
			super.writeEndElement(prefix, localName, ns);
		}

		this.elementFlags = this.stateStack.pop() & 255;
	}

	/**
	 * Chooses how an attribute value chunk is written. Flag 2 drops it. Flags 1 or 4
	 * percent-encode it unless useNonAsciiEscape is set. An attribute of a namespaced element with
	 * no flags uses the base attribute escaping. Everything else goes through writeEscapedText.
	 */
	protected final void writeRawText(char[] buffer, int count)
	{
		if ((7 & this.attributeFlags) != 0)
		{
			if ((2 & this.attributeFlags) != 0)
			{
				return;
			}

			if ((5 & this.attributeFlags) != 0 && !this.useNonAsciiEscape)
			{
				this.writeEscapedAscii(buffer, count);
				return;
			}
		}
		else if ((this.elementFlags & 128) != 0)
		{
			super.writeAttributeTextBlock(buffer, 0, count);
			return;
		}

		this.writeEscapedText(buffer, count);
	}

	@Override
	public void writeStartAttribute(String prefix, String localName, String ns)
	{
		if (ns.length() == 0)
		{
			if (this.indentEnabled && this.atLineStart)
			{
				this.changeTextContentMark(false);
			}

			// This is true right after the element name or the previous attribute, so attributes
			// are separated by one space.
			if (this.markPos == this.position)
			{
				this.buffer[this.position++] = ' ';
			}

			super.writeRaw(localName);
			// Attribute flags are looked up only for elements that have one of the low three bits
			// set. Masking with elementFlags keeps only the behaviours that the element allows.
			if ((this.elementFlags & 7) != 0)
			{
				this.attributeFlags = attributeLookup.lookup(localName) & 255;
				this.attributeFlags &= (this.elementFlags & 4294967295L);
				if ((this.attributeFlags & 2) != 0)
				{
					// A flag-2 attribute stops after its name with no =", and writeRawText later
					// discards its value.
					this.inAttributeValue = true;
					return;
				}
			}
			else
			{
				this.attributeFlags = 0;
			}

			this.buffer[this.position++] = '=';
			this.buffer[this.position++] = '"';
		}
		else
		{
			super.writeStartAttribute(prefix, localName, ns);
			this.attributeFlags = 0;
		}

		this.inAttributeValue = true;
	}
}
