/*
 * Reads and writes an element whose text:kind attribute picks value, unit or gap, and whose text
 * content is kept as one string. The kind is held as a number and mapped through KINDS in both
 * directions, so only the three listed names can be written back. Child elements are not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.StringExtensions;

public class OdfTextKindElement extends ElementBase
{
	private static final FormatNameTable keys = new FormatNameTable("text:kind");
	/** The text:kind values of a measure's text, numbered from 0. */
	private static final EnumNames KINDS = new EnumNames(0, new String[] {"value", "unit", "gap"});
	/**
	 * This is an index into KINDS. The default 0 set in createChildren writes value when the
	 * attribute was absent.
	 */
	private int kind;
	/**
	 * Stays null until a text node is read, and null means writeContent adds no text.
	 */
	private String text;
	
	public OdfTextKindElement()
	{
		initialize();
	}
	
	public OdfTextKindElement(XmlReader element)
	{
		load(element);
	}
	
	private void parseAttributes(XmlReader element)
	{
		
		while (element.moveToNextAttribute())
		{
			if ("xmlns".equals(element.getPrefix()))
				continue;
			boolean result = true;
			switch (keys.getIndex(element.getName()))
			{
				case 0:
					// The attribute value is stored as an id and turned back into a name by
					// KINDS.nameOf on write.
					kind = KINDS.indexOf(element.getValue());
					break;
				default:
					result = false;
					break;
			}
			if (!result)
			{
				// retry with the attribute name as resolved by the element base
				switch (keys.getIndex(getQualifiedName(element)))
				{
					case 0:
						kind = KINDS.indexOf(element.getValue());
						break;
				}
			}
		}
		element.moveToElement();
	}
	
	@Override
	protected void createChildren()
	{
		kind = 0;
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void readContent(XmlReader element)
	{
		String oname = element.getLocalName();
		parseAttributes(element);
		if (element.isEmptyElement())
		{
			return;
		}
		while (true)
		{
			boolean toNext = false;
			// after a skipped child the reader already stands on the next node
			while ((toNext && !element.isEof()) || element.read())
			{
				if ((element.getNodeType() == 15) && (StringExtensions.areEqual(element.getLocalName(), oname)))
					break;
				toNext = false;
				if (element.getNodeType() == 1)
				{
					// keys lists no element names, so this switch can only skip, and toNext then
					// keeps the node after the skipped child.
					switch (keys.getIndex(element.getLocalName()))
					{
						default:
							element.skip();
							toNext = true;
							break;
					}
				}
				else
				{
					switch (element.getNodeType())
					{
						case 3:
						case 13:
						case 14:
							// Consecutive nodes of types 3, 13 and 14 all feed the same string
							// through StringExtensions.append, instead of only the last one being
							// kept.
							text = StringExtensions.append(text, element.getValue());
							break;
					}
				}
			}
			break;
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter xml, String localName)
	{
		xml.writeStartElement(prefix, localName, null);
		// Example: a parsed kind of unit is stored as 1 and written back as text:kind="unit".
		xml.writeAttribute("text:kind", KINDS.nameOf(kind));
		if (text != null)
		{
			xml.writeString(text);
		}
		xml.writeEndElement();
	}
	
}
