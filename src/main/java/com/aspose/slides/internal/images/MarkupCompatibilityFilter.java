/*
 * Two static passes over a markup stream. escapeComments copies the text character by character,
 * and replaces the body of each comment and each non-CDATA "<![" declaration with the Base64 of
 * its UTF-8 text, wrapped in "-- " and " --". It returns a rewound memory stream. parseMarkupCore
 * scans tags by hand and keeps open elements on a ScopeStack. Using the markup-compatibility
 * rules, it records in a MarkupOutput the ranges to cut and the markers to add: it picks one
 * Choice or Fallback under AlternateContent, drops start tags and attributes with ignorable
 * prefixes, and stores Ignorable and ProcessContent lists. A deferred start-tag cut is put back
 * through applyDeferredElement when p:sp, p:graphicFrame or a:tbl appears inside AlternateContent.
 */
package com.aspose.slides.internal.images;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.streams.CharReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.streams.TextWriter;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.text.Utf8;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringExtensions;

public final class MarkupCompatibilityFilter
{
	/**
	 * Callers switch on the position returned by indexOf: 0 is Choice and 1 is Fallback (local
	 * names), 2 is the "p" prefix and 3 is the "a" prefix.
	 */
	private static final FormatNameTable compatNames = new FormatNameTable("Choice", "Fallback", "p", "a");

	/**
	 * Returns the first stack index at or above 2 holding an AlternateContent element, or
	 * stack.size() when there is none, so callers must check the result against size. Starting at
	 * 2 keeps index-1, which the caller reads as the Choice child, at 1 or more.
	 */
	private static int findAlternateContentIndex(ScopeStack stack)
	{
		int index;
		for (index = 2; index < stack.size(); ++index)
		{
			if ("AlternateContent".equals(stack.get(index).localName))
			{
				break;
			}
		}

		return index;
	}

	/**
	 *  <summary> Replace on the redundant dashes on the comments. </summary>
	 * @param input Input stream
	 *  <returns> Output stream without the comments containing the redundant dash characters. </returns>
	 */
	public static ImageStream escapeComments(ImageStream input)
	{
		// The writer reuses the reader's encoding, so the output stream keeps the input's
		// character encoding.
		CharReader reader = new CharReader(input);
		Encoding encoding = reader.encoding();
		MemoryStream output = new MemoryStream();
		TextWriter writer = new TextWriter(output, encoding);
		int ch;
		outer:
		while ((ch = reader.read()) >= 0)
		{
			// Each character is copied before it is inspected, so "<" reaches the output unchanged
			// and only the text after "<!" can be rewritten.
			writer.writeChar((char)ch);
			if (ch != 60)
			{
				continue;
			}

			// The character after "<" is copied as well; only "<!" goes on to the special handling
			// below.
			ch = reader.read();
			writer.writeChar((char)ch);
			if (ch != 33)
			{
				continue;
			}

			// The character after "<!" is not written yet; each branch decides whether to keep it
			// verbatim or fold it into the encoded text.
			ch = reader.read();
			if (ch < 0)
			{
				break;
			}

			// A '[' after "<!" starts either CDATA ('C' next), which is kept, or another bracketed
			// declaration, which is encoded.
			if (ch == 91)
			{
				int next = reader.read();
				if (next < 0)
				{
					writer.writeChar((char)ch);
					break;
				}

				if (next == 67)
				{
					// Copy the CDATA section unchanged up to its closing bracket
					writer.writeChar((char)ch);
					writer.writeChar((char)next);
					// Stops after two consecutive ']' characters; the closing '>' is then copied
					// by the outer loop as an ordinary character. For example, "<![CDATA[x]]>" is
					// copied unchanged.
					boolean closing = true;
					while (true)
					{
						ch = reader.read();
						if (ch < 0)
						{
							continue outer;
						}

						writer.writeChar((char)ch);
						if (ch == 93)
						{
							if (closing)
							{
								continue outer;
							}

							closing = true;
						}
						else
						{
							closing = false;
						}
					}
				}

				// Collects '[', the next character and everything up to and including the first
				// ']'. The for-update appends each character after it is read, so the starting ' '
				// is never appended.
				TextBuilder builder = new TextBuilder();
				builder.Append((char)ch);
				builder.Append((char)next);
				char last;
				for (last = ' '; last != ']'; builder.Append(last))
				{
					ch = reader.read();
					if (ch < 0)
					{
						break;
					}

					last = (char)ch;
				}

				// Also takes in the following whitespace (codes up to 32) and dashes. peek leaves
				// the first other character, usually '>', for the outer loop to copy.
				while (true)
				{
					ch = reader.peek();
					if (ch < 0 || ch > 32 && ch != 45)
					{
						break;
					}

					reader.read();
					builder.Append((char)ch);
				}

				// Base64 output holds no '-', so the rewritten comment has no dash runs inside it.
				// For example, "[if]" becomes "-- W2lmXQ== --".
				writer.writeString("-- ");
				writer.writeString(Convert.toBase64String(Utf8.instance().getBytes(builder.toString())));
				writer.writeString(" --");
			}
			else if (ch == 45)
			{
				// Comment branch: the builder holds the first '-', then the next character
				// (normally the second '-'), then whitespace up to and including the first
				// character above code 32.
				TextBuilder builder = new TextBuilder();
				builder.Append((char)ch);
				ch = reader.read();
				if (ch < 0)
				{
					break;
				}

				builder.Append((char)ch);
				do
				{
					ch = reader.read();
					if (ch < 0)
					{
						break;
					}

					builder.Append((char)ch);
				}
				while (ch <= 32);

				// In an ordinary comment, dashCount tracks the length of the current run of
				// dashes. A '>' after two or more dashes ends the comment, and the dashes stay in
				// the encoded text. For example, "<!-- a--b -->" encodes "-- a--b --" and then
				// writes '>'.
				if (ch != 91)
				{
					// Collect the comment body up to "-->" or the end of input
					int dashCount = 0;
					while (true)
					{
						ch = reader.read();
						if (ch < 0 || ch == 62 && dashCount >= 2)
						{
							writer.writeString("-- ");
							writer.writeString(Convert.toBase64String(Utf8.instance().getBytes(builder.toString())));
							writer.writeString(" --");
							if (ch >= 0)
							{
								writer.writeChar((char)ch);
							}

							continue outer;
						}

						builder.Append((char)ch);
						if (ch == 45)
						{
							++dashCount;
						}
						else
						{
							dashCount = 0;
						}
					}
				}

				// "<!--[" form: collects text up to the first ']' or '-', then trailing whitespace
				// and dashes, and encodes them. Any '>' after that is copied by the outer loop.
				char last = ' ';
				while (last != ']' && last != '-')
				{
					ch = reader.read();
					if (ch < 0)
					{
						break;
					}

					last = (char)ch;
					builder.Append(last);
				}

				while (true)
				{
					ch = reader.peek();
					if (ch < 0 || ch > 32 && ch != 45)
					{
						break;
					}

					reader.read();
					builder.Append((char)ch);
				}

				writer.writeString("-- ");
				writer.writeString(Convert.toBase64String(Utf8.instance().getBytes(builder.toString())));
				writer.writeString(" --");
			}
		}

		// Flushing pushes buffered characters into the memory stream, and rewinding lets the
		// caller read it from the start.
		writer.flush();
		output.seek(0L, 0);
		return output;
	}

	/**
	 * Public entry; always allows the additional namespace indent when attributes are recorded.
	 */
	public static MarkupOutput parseMarkup(ImageStream input, boolean markSlideElements)
	{
		return parseMarkupCore(input, markSlideElements, true);
	}

	/**
	 * Reads the input in a single forward pass. Every range and marker sent to output is a reader
	 * position, so positions must be taken exactly where the code reads them. Returns when the
	 * reader reports end of input.
	 */
	static MarkupOutput parseMarkupCore(ImageStream input, boolean markSlideElements, boolean allowAdditionalNamespaceIndent)
	{
		MarkupReader reader = new MarkupReader(input);
		MarkupOutput output = new MarkupOutput();
		ScopeStack stack = new ScopeStack();
		AttributeList attributes = new AttributeList();

		while (true)
		{
			int ch = reader.read();
			if (ch < 0)
			{
				return output;
			}

			if (ch != 60)
			{
				continue;
			}

			// The '<' has just been read, so position()-1 is its offset; the element range and the
			// close-tag cut both start here.
			int elementStart = reader.position() - 1;
			new TextBuilder();
			char current = (char)reader.read();
			// "<![...]]" blocks are skipped without output edits: read up to the next '[', then up
			// to two consecutive ']'. A following '>' is later read as plain text and ignored.
			if (current == '!')
			{
				char prev = ' ';
				current = (char)reader.read();
				if (current == '[')
				{
					do
					{
						ch = reader.read();
					}
					while (ch != 91 && ch > 0);

					while (current != ']' || prev != ']')
					{
						ch = reader.read();
						if (ch < 0)
						{
							throw new Exception("EOF in comment.");
						}

						prev = current;
						current = (char)ch;
					}

					continue;
				}

				// A second '!' must be followed by "--", otherwise parsing fails with "Error in
				// comment."
				if (current == '!')
				{
					if (reader.read() != 45 || reader.read() != 45)
					{
						throw new Exception("Error in comment.");
					}

					while (current != '-' && prev != '-')
					{
						ch = reader.read();
						if (ch < 0)
						{
							throw new Exception("EOF in comment.");
						}

						prev = current;
						current = (char)ch;
					}

					if (reader.read() != 62)
					{
						throw new Exception("Error in comment.");
					}
				}

				continue;
			}

			// Processing instructions are skipped up to "?>", and an unterminated one throws.
			if (current != '/')
			{
				if (current == '?')
				{
					char prev = ' ';
					while (current != '>' || prev != '?')
					{
						ch = reader.read();
						if (ch < 0)
						{
							throw new Exception("EOF in processing directive.");
						}

						prev = current;
						current = (char)ch;
					}

					continue;
				}

				// Reads the name up to whitespace, '/', '>' or ':'. With a colon, the first part
				// becomes the prefix; without one, the whole name is the local name and prefix is
				// null.
				TextBuilder builder = new TextBuilder();

				while (current > ' ' && current != '/' && current != '>' && current != ':')
				{
					builder.Append(current);
					ch = reader.read();
					if (ch < 0)
					{
						throw new Exception("Error in element name.");
					}
					current = (char)ch;
				}

				String prefix = builder.toString();
				String localName;
				if (current == ':')
				{
					builder = new TextBuilder();

					ch = reader.read();
					for (current = (char)ch; current > ' ' && current != '/' && current != '>'; current = (char)ch)
					{
						builder.Append(current);
						ch = reader.read();
						if (ch < 0)
						{
							throw new Exception("Error in element name.");
						}
					}

					localName = builder.toString();
				}
				else
				{
					localName = prefix;
					prefix = null;
				}

				// For the outermost element only, a start marker is placed at the offset of the
				// character that ended the name.
				if (markSlideElements && stack.size() == 0)
				{
					output.addMarker(ElementBase.startMarker, reader.position() - 1);
				}

				while (current <= ' ')
				{
					current = (char)reader.read();
				}

				ElementNode element = new ElementNode(prefix, localName);

				// One attribute list is reused for every element, so it must be cleared before
				// this start tag's attributes are gathered.
				attributes.clear();

				while (current != '/' && current != '>')
				{
					TextBuilder attrNameBuilder = new TextBuilder();
					// attrStart is the offset of the attribute name's first character, since
					// current was read one position earlier.
					int attrStart = reader.position() - 1;

					while (current > ' ' && current != '=' && current != ':')
					{
						attrNameBuilder.Append(current);
						ch = reader.read();
						if (ch < 0)
						{
							throw new Exception("Error in attribute name.");
						}
						current = (char)ch;
					}

					String attrName = attrNameBuilder.toString();
					String attrPrefix;

					if (current == ':')
					{
						TextBuilder localNameBuilder = new TextBuilder();

						ch = reader.read();
						for (current = (char)ch; current > ' ' && current != '='; current = (char)ch)
						{
							localNameBuilder.Append(current);
							ch = reader.read();
							if (ch < 0)
							{
								throw new Exception("Error in attribute name.");
							}
						}

						attrPrefix = attrName;
						attrName = localNameBuilder.toString();
					}
					else
					{
						attrPrefix = null;
					}

					while (current <= ' ')
					{
						current = (char)reader.read();
					}

					if (current != '=')
					{
						throw new Exception("Error in attribute syntax.");
					}

					char quote;
					do
					{
						quote = (char)reader.read();
					}
					while (quote <= ' ');

					if (quote != '\'' && quote != '"')
					{
						throw new Exception("Error in attribute syntax.");
					}

					// valueStart is just past the opening quote and valueEnd is the closing
					// quote's offset, so their difference is the value length. For example, an
					// opening quote at 10 with value "ab" gives 11 and 13, so the length is 2.
					int valueStart = reader.position();
					builder = new TextBuilder();

					for (ch = reader.read(); ch >= 0 && ch != quote; ch = reader.read())
					{
						builder.Append((char)ch);
					}

					if (ch != quote)
					{
						throw new Exception("Unexpected EOF in attribute value.");
					}

					int valueEnd = reader.position() - 1;
					String attrValue = builder.toString();

					// Whitespace after the value is skipped, so attrEnd points at the next
					// attribute or delimiter, and removing [attrStart, attrEnd) also takes the
					// trailing spaces.
					do
					{
						current = (char)reader.read();
					}
					while (current <= ' ');

					int attrEnd = reader.position() - 1;
					// xmlns declarations never enter the attribute list. One particular namespace
					// value is cut from the output and replaced by a namespace marker at the same
					// offset.
					if ("xmlns".equals(attrPrefix))
					{
						if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(attrValue))
						{
							output.removeRange(valueStart, valueEnd - valueStart);
							output.addMarker(ElementBase.namespaceMarker, valueStart);
						}

						element.declareNamespace(attrName, attrValue);
					}
					else
					{
						attributes.add(attrPrefix, attrName, attrValue, attrStart, attrEnd, output, allowAdditionalNamespaceIndent);
					}
				}

				// For a self-closing tag, '/' must be followed directly by '>'.
				boolean isEmpty = false;
				if (current == '/')
				{
					if (reader.read() != 62)
					{
						throw new Exception("Error in element.");
					}
					isEmpty = true;
				}

				// element.end is just past '>', so [start, end) covers exactly the start tag.
				int elemEnd = reader.position();
				element.start = elementStart;
				element.end = elemEnd;
				// The element is pushed before the compatibility checks, so namespaceFor can see
				// its own declarations, and get(1) is the enclosing element.
				stack.push(element);

				if (element.prefix != null)
				{
					if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(stack.namespaceFor(element.prefix)))
					{
						// selection 0 means not chosen. A Choice or Fallback is accepted only
						// directly inside AlternateContent.
						switch (compatNames.indexOf(element.localName))
						{
							case 0:
							{
								ElementNode elemParent = stack.get(1);
								if (!"AlternateContent".equals(elemParent.localName))
								{
									throw new Exception("Choice element found not within AlternativeContent");
								}

								// Once AlternateContent has a nonzero selection, any later Choice
								// is rejected, so the first accepted Choice wins.
								if (elemParent.selection != 0)
								{
									element.selection = 0;
									break;
								}

								// Requires is split on whitespace; a single prefix that is not
								// understood sets selection back to 0, and requirement ends as the
								// last token checked.
								for (int x = 0; x < attributes.size(); ++x)
								{
									AttributeEntry attr = attributes.get(x);
									if (attr.prefix != null || !"Requires".equals(attr.localName))
									{
										continue;
									}

									// Every prefix listed in Requires has to be understood
									element.selection = 1;
									int i = 0;
									String requirement = null;
									while (i < attr.value.length())
									{
										while (i < attr.value.length() && attr.value.charAt(i) <= ' ')
										{
											++i;
										}

										int tokenEnd;
										for (tokenEnd = i; tokenEnd < attr.value.length() && attr.value.charAt(tokenEnd) > ' '; ++tokenEnd)
										{
											;
										}

										if (tokenEnd <= i)
										{
											i = tokenEnd;
											continue;
										}

										requirement = StringExtensions.substring(attr.value, i, tokenEnd - i);
										if (!stack.isUnderstoodPrefix(requirement))
										{
											element.selection = 0;
											break;
										}

										i = tokenEnd;
									}

									// The accepted requirement's position is stored as
									// Integer.MAX_VALUE - position. The parent is set to
									// Integer.MAX_VALUE when the requirement was found on the
									// Choice rather than on AlternateContent; the lookup at 623
									// depends on this encoding.
									if (element.selection != 0)
									{
										elemParent.selection = 1;
										int[] index = {0};
										boolean found = elemParent.tryFindRequirement(requirement, index);
										int position = index[0];
										if (found)
										{
											element.selection = Integer.MAX_VALUE - position;
										}
										else
										{
											index[0] = position;
											found = element.tryFindRequirement(requirement, index);
											position = index[0];
											if (!found)
											{
												element.selection = 0;
											}
											else
											{
												elemParent.selection = Integer.MAX_VALUE;
												element.selection = Integer.MAX_VALUE - position;
											}
										}
									}
								}
								break;
							}
							// A Fallback is taken only while AlternateContent has no selection
							// yet, or after it has been marked processed by applyDeferredElement.
							case 1:
							{
								ElementNode elemParent = stack.get(1);
								if (!"AlternateContent".equals(elemParent.localName))
								{
									throw new Exception("Fallback element found not within AlternativeContent");
								}

								if (elemParent.selection != 0 && !elemParent.processed)
								{
									element.selection = 0;
								}
								else
								{
									element.selection = 1;
									elemParent.selection = 1;
								}
								break;
							}
						}
					}
					else if (stack.size() > 2)
					{
						// For an element two levels below AlternateContent, through an accepted
						// Choice, the requirement is decoded from the selection. A rule with that
						// name and a namespace set that lacks this local name clears both
						// selections.
						ElementNode elemParent = stack.get(2);
						if ("AlternateContent".equals(elemParent.localName))
						{
							ElementNode elemParParent = stack.get(1);
							if ("Choice".equals(elemParParent.localName) && elemParent.selection != 0
									&& elemParParent.selection != 0)
							{
								// Integer.MAX_VALUE on AlternateContent means the requirement was
								// found on the Choice, so the position is looked up there;
								// otherwise it is looked up on AlternateContent.
								String requirement = elemParent.selection == Integer.MAX_VALUE
										? elemParParent.requirementAt(Integer.MAX_VALUE - elemParParent.selection)
										: elemParent.requirementAt(Integer.MAX_VALUE - elemParParent.selection);

								for (int x = 0; x < ElementBase.rules.size(); ++x)
								{
									if (StringExtensions.equals(requirement, ElementBase.rules.get_Item(x)
											.name()) && ElementBase.rules.get_Item(x).namespaces() != NamespaceSets.none()
											&& !ElementBase.rules.get_Item(x).namespaces().containsItem(element.localName))
									{
										elemParent.selection = 0;
										elemParParent.selection = 0;
									}
								}
							}
						}
					}
				}

				// Only p:sp, p:graphicFrame and a:tbl count as processed content here.
				boolean processed = false;

				switch (compatNames.indexOf(element.prefix))
				{
					case 2:
						processed = "sp".equals(element.localName) || "graphicFrame".equals(element.localName);
						break;
					case 3:
						processed = "tbl".equals(element.localName);
						break;
				}

				// When such content sits under AlternateContent, the deferred start tags of
				// AlternateContent and of its Choice child are put back into the output.
				if (processed)
				{
					int nodeIndex = findAlternateContentIndex(stack);
					if (nodeIndex < stack.size())
					{
						ElementNode elemParent = stack.get(nodeIndex);
						if (elemParent.hasDeferred && null != elemParent.deferredElement)
						{
							applyDeferredElement(output, elemParent);
						}

						--nodeIndex;
						ElementNode elemParParent = stack.get(nodeIndex);
						if ("Choice".equals(elemParParent.localName) && elemParParent.hasDeferred && null != elemParParent.deferredElement)
						{
							applyDeferredElement(output, elemParParent);
						}
					}
				}

				// A start tag with an ignorable prefix is cut and kept as a deferred element,
				// unless it lies more than two levels deep with a processed AlternateContent
				// directly above it.
				if (prefix != null && stack.isIgnorablePrefix(prefix))
				{
					boolean goodChoice = false;
					if (stack.size() > 2)
					{
						ElementNode elemParent = stack.get(1);
						if ("AlternateContent".equals(elemParent.localName) && elemParent.processed)
						{
							goodChoice = true;
						}
					}

					if (!goodChoice)
					{
						element.hasDeferred = true;
						element.deferredElement = new DeferredElement
						(
							element.start,
							new ElementContent
							(
								element.start,
								element.end,
								null
							)
						);

						output.removeRange(element.start, element.end - element.start);
					}
				}

				// Attributes with ignorable prefixes are removed together with their trailing
				// whitespace; compatibility-namespace attributes are then interpreted.
				for (int x = 0; x < attributes.size(); ++x)
				{
					AttributeEntry attr = attributes.get(x);
					if (attr.prefix != null)
					{
						if (stack.isIgnorablePrefix(attr.prefix))
						{
							output.removeRange(attr.start, attr.end - attr.start);
						}

						if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(stack.namespaceFor(attr.prefix)))
						{
							// Each whitespace-separated Ignorable token is a prefix, resolved to
							// its namespace and stored on the element.
							if ("Ignorable".equals(attr.localName))
							{
								int tokenEnd;
								for (int i = 0; i < attr.value.length(); i = tokenEnd)
								{
									while (i < attr.value.length() && attr.value.charAt(i) <= ' ')
									{
										++i;
									}

									for (tokenEnd = i; tokenEnd < attr.value.length() && attr.value.charAt(tokenEnd) > ' '; ++tokenEnd)
									{
										;
									}

									if (tokenEnd > i)
									{
										element.addIgnorable(stack.namespaceFor(StringExtensions.substring(attr.value, i, tokenEnd - i)));
									}
								}
							}
							else if ("ProcessContent".equals(attr.localName))
							{
								// ProcessContent tokens take the form prefix:name, and "*" becomes
								// a null name, meaning every element in that namespace.
								int tokenEnd;
								for (int i = 0; i < attr.value.length(); i = tokenEnd)
								{
									while (i < attr.value.length() && attr.value.charAt(i) <= ' ')
									{
										++i;
									}

									int colon;
									for (colon = i; colon < attr.value.length() && attr.value.charAt(colon) > ' ' && attr.value.charAt(colon) != ':'; ++colon)
									{
										;
									}

									int nameStart = colon + 1;

									for (tokenEnd = nameStart; tokenEnd < attr.value.length() && attr.value.charAt(tokenEnd) > ' '; ++tokenEnd)
									{
										;
									}

									if (tokenEnd > nameStart && colon > i)
									{
										// The length tokenEnd - colon - 1 equals tokenEnd -
										// nameStart. For example, "w:*" gives i=0, colon=1,
										// nameStart=2 and tokenEnd=3, so the name is "*".
										String elementName = StringExtensions.substring(attr.value, nameStart, tokenEnd - colon - 1);
										String namespace = stack.namespaceFor(StringExtensions.substring(attr.value, i, colon - i));
										if ("*".equals(elementName))
										{
											elementName = null;
										}

										element.addProcessContent(namespace, elementName);
									}
								}
							}
						}
					}
				}

				// Elements with content stay on the stack until their close tag; self-closing ones
				// fall through to the pop below.
				if (!isEmpty)
				{
					continue;
				}
			}
			else
			{
				// The close tag must repeat the top element's prefix, a ':' and the local name
				// character by character; whitespace may come before '>'.
				ElementNode element = stack.top();
				if (element.prefix != null)
				{
					for (int i = 0; i < element.prefix.length(); ++i)
					{
						if (reader.read() != element.prefix.charAt(i))
						{
							throw new Exception(StringExtensions.format("Non matching element close tag: expected </{0}:{1}>", element.prefix, element.localName));
						}
					}

					if (reader.read() != 58)
					{
						throw new Exception(StringExtensions.format("Non matching element close tag: expected </{0}:{1}>", element.prefix, element.localName));
					}
				}

				for (int i = 0; i < element.localName.length(); ++i)
				{
					if (reader.read() != element.localName.charAt(i))
					{
						throw new Exception(StringExtensions.format("Non matching element close tag: expected </{0}>", element.localName));
					}
				}

				do
				{
					current = (char)reader.read();
				}
				while (current <= ' ');

				if (current != '>')
				{
					throw new Exception(StringExtensions.format("Non matching element close tag: expected </{0}>", element.localName));
				}

				int elemEnd = reader.position();
				// An unselected, unprocessed Choice or Fallback is cut whole, from its '<' through
				// the close tag's '>'.
				if (element.prefix != null && "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(stack.namespaceFor(element.prefix))
						&& ("Choice".equals(element.localName) || "Fallback".equals(element.localName))
						&& element.selection == 0 && !element.processed)
				{
					output.removeRange(element.start, elemEnd - element.start);
				}

				// An unprocessed deferred element is cut whole. For a processed one, the start tag
				// and this close tag (elementStart here is the offset of "</") are cut separately,
				// so the content between them stays.
				if (element.hasDeferred)
				{
					if (!stack.isProcessedElement(element.prefix, element.localName))
					{
						output.removeRange(element.start, elemEnd - element.start);
					}
					else
					{
						output.removeRange(element.start, element.end - element.start);
						output.removeRange(elementStart, elemEnd - elementStart);
					}
				}
			}

			// Pops both on a close tag and after a self-closing start tag.
			stack.pop();
		}
	}

	/**
	 * Clearing hasDeferred means the start tag is appended only once. Setting processed changes
	 * the later Fallback choice, the Choice/Fallback removal at the close tag, and the
	 * ignorable-prefix check.
	 */
	private static void applyDeferredElement(MarkupOutput output, ElementNode element)
	{
		element.hasDeferred = false;
		element.processed = true;
		int elemStart = element.deferredElement.start;
		output.appendElement(null, elemStart, element.deferredElement.content.end, elemStart);
	}
}
