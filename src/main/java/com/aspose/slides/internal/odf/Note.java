package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.StringUtil;

/**
 Represents a note with citation and body.
*/
public class Note extends ElementBase
{
	
	private static final FormatNameTable attributeNames;
	static
	{
		// Indexes 0 and 1 are child element names, and 2 and 3 are attribute names.
		// parseAttributes acts only on 2 and 3 and parseContent only on 0 and 1, so this order
		// must stay fixed.
		attributeNames = new FormatNameTable("note-citation", "note-body", "text:note-class", "text:id");
	}
	/**
	 Represents the {@code text:note-class} attribute.
	*/
	private int noteClass;
	
	/**
	 Represents the {@code text:note-citation} element.
	*/
	private NoteLabel citation;
	
	/**
	 Represents the {@code text:id} attribute.
	*/
	private String id;
	
	/**
	 Represents the {@code text:note-body} element.
	*/
	private TextContainerElement body;
	
	/**
	 Initializes a new instance of the {@link Note} class.
	*/
	public Note()
	{
		initialize();
	}
	
	/**
	 Initializes a new instance of the {@link Note} class.
	 
	 @param reader The reader.
	*/
	public Note(XmlReader reader)
	{
		load(reader);
	}
	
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
				case 2:
				{
					parsed = true;
					// When the attribute is absent, noteClass keeps the 0 set in initialize.
					this.noteClass = NoteClassConverter.parse(reader.getValue());
					break;
				}
				case 3:
				{
					parsed = true;
					this.id = reader.getValue();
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
				case 2:
				{
					parsed = true;
					this.noteClass = NoteClassConverter.parse(reader.getValue());
					break;
				}
				case 3:
				{
					parsed = true;
					this.id = reader.getValue();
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
		// writeTo always writes text:note-class, so 0 is what appears when the source had no such
		// attribute.
		this.noteClass = 0;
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
					switch (attributeNames.getIndex(reader.getLocalName()))
					{
						case 0:
						{
							// NoteLabel and TextContainerElement consume their own element, so
							// nodeMoved stays false and the loop reads on. A repeated child
							// replaces the earlier one.
							this.citation = new NoteLabel(reader);
							break;
						}
						case 1:
						{
							this.body = new TextContainerElement(reader);
							break;
						}
						default:
						{
							// Any other child is skipped whole, and the reader then already stands
							// on the next node.
							reader.skip();
							nodeMoved = true;
							break;
						}
					}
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
		writer.writeAttribute("text:note-class", NoteClassConverter.format(this.noteClass));
		String value = this.id;
		if (value != null)
		{
			writer.writeAttribute("text:id", value);
		}
		// citation and body are used without a null check, so both must be set, by reset or by
		// parsing, before writing.
		this.citation.writeContent("text", writer, "note-citation");
		this.body.writeContent("text", writer, "note-body");
		writer.writeEndElement();
	}
	
	/**
	 Resets nested elements.
	*/
	@Override
	protected void reset()
	{
		// Empty children give writeTo objects to write for a Note that was not read from XML.
		this.citation = new NoteLabel();
		this.body = new TextContainerElement();
	}
	
	/**
	 Creates factories.
	*/
	@Override
	protected void initDelegates()
	{
	}
}
