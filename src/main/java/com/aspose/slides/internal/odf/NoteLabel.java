package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.StringUtil;

/**
 Represents a note citation with an optional {@code text:label} attribute.
*/
public class NoteLabel extends ElementBase
{
	
	/**
	 * Index 0 is the only recognised attribute name.
	 */
	private static final FormatNameTable labelNames = new FormatNameTable("text:label");

	/**
	 Represents the {@code text:label} attribute.
	*/
	private String label;
	
	/**
	 Represents the contents.
	*/
	private String content;
	
	/**
	 Initializes a new instance of the {@link NoteLabel} class.
	*/
	public NoteLabel()
	{
		initialize();
	}
	
	/**
	 Initializes a new instance of the {@link NoteLabel} class.
	 
	 @param reader The reader.
	*/
	public NoteLabel(XmlReader reader)
	{
		load(reader);
	}
	
	/**
	 * Each attribute is matched by its qualified name first and, failing that, by
	 * getNormalizedName. Unmatched attributes are passed over, and a repeated label keeps the last
	 * value.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are never taken as data.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean parsed;
			switch (labelNames.getIndex(reader.getName()))
			{
				case 0:
				{
					parsed = true;
					this.label = reader.getValue();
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
			
			switch (labelNames.getIndex(name))
			{
				case 0:
				{
					parsed = true;
					this.label = reader.getValue();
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
		// Returns from the attributes to the element node, so isEmptyElement and read in
		// parseContent start from the element.
		reader.moveToElement();
	}
	
	/**
	 Initializes the instance.
	*/
	@Override
	protected void createChildren()
	{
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
					labelNames.getIndex(reader.getLocalName());
					// Child elements are skipped with all their content, so only direct text
					// reaches content.
					reader.skip();
					nodeMoved = true;
					break;
				}
				case 3:
				case 13:
				case 14:
				{
					// Text and whitespace pieces are joined in document order. content is never
					// assigned when no such node occurs, and writeTo then writes no text.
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
		// A null label leaves out the attribute instead of writing an empty one.
		String value = this.label;
		if (value != null)
		{
			writer.writeAttribute("text:label", value);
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
