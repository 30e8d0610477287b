package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.StringUtil;

/**
 Represents a note reference.
*/
public class NoteReference extends ElementBase
{
	
	private static final FormatNameTable attributeNames;
	static
	{
		// The index order is used by both switches in parseAttributes.
		attributeNames = new FormatNameTable("text:ref-name", "text:note-class", "text:reference-format");
	}
	/**
	 Represents the {@code text:ref-name} attribute.
	*/
	private String refName;
	
	/**
	 Represents the {@code text:reference-format} attribute.
	*/
	private int referenceFormat;
	
	/**
	 Represents the {@code text:note-class} attribute.
	*/
	private int noteClass;
	
	/**
	 Represents the contents.
	*/
	private String content;
	
	/**
	 Initializes a new instance of the {@link NoteReference} class.
	*/
	public NoteReference()
	{
		initialize();
	}
	
	/**
	 Initializes a new instance of the {@link NoteReference} class.
	 
	 @param reader The reader.
	*/
	public NoteReference(XmlReader reader)
	{
		load(reader);
	}
	
	/**
	 * Each attribute is matched by its qualified name first, then by getNormalizedName. Namespace
	 * declarations and unmatched attributes are passed over, and a repeated attribute keeps the
	 * last value.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean parsed;
			switch (attributeNames.getIndex(reader.getName()))
			{
				case 0:
				{
					parsed = true;
					this.refName = reader.getValue();
					break;
				}
				case 1:
				{
					parsed = true;
					this.noteClass = NoteClassConverter.parse(reader.getValue());
					break;
				}
				case 2:
				{
					parsed = true;
					this.referenceFormat = ReferenceFormatConverter.parse(reader.getValue());
					break;
				}
				default:
				{
					parsed = false;
					break;
				}
			}
			if (parsed)
			{
				continue;
			}
			
			String name = getQualifiedName(reader);
			
			switch (attributeNames.getIndex(name))
			{
				case 0:
				{
					parsed = true;
					this.refName = reader.getValue();
					break;
				}
				case 1:
				{
					parsed = true;
					this.noteClass = NoteClassConverter.parse(reader.getValue());
					break;
				}
				case 2:
				{
					parsed = true;
					this.referenceFormat = ReferenceFormatConverter.parse(reader.getValue());
					break;
				}
				default:
				{
					parsed = false;
					break;
				}
			}
			if (parsed)
			{
				continue;
			}
		}
		reader.moveToElement();
	}
	
	/**
	 Initializes the instance.
	*/
	@Override
	protected void createChildren()
	{
		// These are the values used when the attributes are absent. noteClass 0 is still written
		// out, but referenceFormat 0 is not.
		this.noteClass = 0;
		this.referenceFormat = 0;
	}
	
	/**
	 Parses nested content.
	 
	 @param reader The reader.
	*/
	@Override
	protected void readContent(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		parseAttributes(reader);
		
		boolean nodeMoved = false;
		
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// After skip() the reader already stands on the next node.
		while ((nodeMoved && !reader.isEof()) || reader.read())
		{
			nodeMoved = false;
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), nodeName))
			{
				break;
			}
			switch (reader.getNodeType())
			{
				case 1:
				{
					attributeNames.getIndex(reader.getLocalName());
					// Child elements are skipped whole, so only direct text is kept in content.
					reader.skip();
					nodeMoved = true;
					break;
				}
				case 3:
				case 13:
				case 14:
				{
					// Text and whitespace pieces are joined in document order. content stays null
					// when none occur, and writeTo then writes no text.
					this.content = StringUtil.append(this.content, reader.getValue());
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}
	
	/**
	 Writes oneself to writer.
	 
	 @param prefix The prefix.
	 @param writer The writer.
	 @param name The name.
	*/
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		String value = this.refName;
		if (value != null)
		{
			writer.writeAttribute("text:ref-name", value);
		}
		// Always written, unlike ref-name and reference-format.
		writer.writeAttribute("text:note-class", NoteClassConverter.format(this.noteClass));
		// 0 is the unset value, so the attribute is left out in that case.
		if (this.referenceFormat != 0)
		{
			writer.writeAttribute("text:reference-format", ReferenceFormatConverter.format(this.referenceFormat));
		}
		value = this.content;
		if (value != null)
		{
			writer.writeText(value);
		}
		writer.writeEndElement();
	}
	
	/**
	 Resets the instance.
	*/
	@Override
	protected void reset()
	{
	}
	
	/**
	 Creates factories.
	*/
	@Override
	protected void initDelegates()
	{
	}
}
