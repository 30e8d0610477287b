/*
 * Keeps an element's mixed content as an ordered list of named ColorChoice items. Each
 * "event-listeners" child becomes an EventListenersElement value, and each text or whitespace node
 * becomes a "_TEXT" string. writeContent replays the items in the order they were read. The
 * text:name attribute is held in its own field and written before the items.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EventListeners extends ElementBase2
{
	/**
	 * Indexes 0 and 2 name item kinds stored in items, while index 1 is the only attribute
	 * readAttributes accepts.
	 */
	private static final FormatNameTable tagNames = new FormatNameTable(
		"event-listeners",
		"text:name", "_TEXT"
	);
	
	private String name;
	
	private List<ColorChoice> items;
	
	public EventListeners()
	{
		initialize();
	}
	
	public EventListeners(XmlReader parent)
	{
		load(parent);
	}
	
	/**
	 * Creates an empty item for a tag name and appends it to items before returning it;
	 * "text:name" (index 1) and unknown names throw.
	 */
	private ColorChoice createItem(String name)
	{
		ColorChoice dest;
		switch (tagNames.indexOf(name))
		{
			case 0: // "event-listeners"
				dest = new ColorChoice("event-listeners", new EventListenersElement());
				break;
			
			case 2: // "_TEXT"
				dest = new ColorChoice("_TEXT", Strings.EMPTY);
				break;
			
			default:
				throw new com.aspose.slides.exceptions.Exception(Strings.concatValues("Wrong element: ", name));
		}

		items.addItem(dest);
		return dest;
	}
	
	private void readAttributes(XmlReader parser)
	{
		while (parser.moveToNextAttribute())
		{
			if ("xmlns".equals(parser.getPrefix())) continue;
			String attribute = parser.getName();
			switch (tagNames.indexOf(attribute))
			{
				case 1: // "text:name"
					name = parser.getValue();
					break;
				
				default:
					switch (tagNames.indexOf(getQualifiedName(parser)))
					{
						case 1: // "text:name"
							name = parser.getValue();
							break;
					}
					
					break;
			}
		}
		
		parser.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Each reset starts a fresh empty list, dropping items from any earlier content.
		items = new List<ColorChoice>();
	}
	
	@Override
	protected void readContent(XmlReader parser)
	{
		String name = parser.getLocalName();
		readAttributes(parser);
		if (parser.isEmptyElement())
			return;
		
		// node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
		ColorChoice item;
		boolean skipElement = false;
		// After skip() the reader is already on the following node, so skipElement swaps the
		// read() call for an isEof check on the next pass.
		while ((skipElement && !parser.isEof() || parser.read())
				&& (parser.getNodeType() != 15 || !Strings.areEqual(parser.getLocalName(), name)))
		{
			if (parser.getNodeType() == 1)
			{
				String childName = parser.getLocalName();
				switch (tagNames.indexOf(childName))
				{
					case 0: // "event-listeners"
					{
						item = new ColorChoice("event-listeners", new EventListenersElement(parser));
						items.addItem(item);
						skipElement = false;
						break;
					}
					
					default:
						parser.skip();
						skipElement = true;
						break;
				}
				
				continue;
			}
			
			skipElement = false;
			if (parser.getNodeType() == 3 || parser.getNodeType() == 13 || parser.getNodeType() == 14)
			{
				// Each text node becomes its own item instead of being merged, which keeps its
				// position between child elements on output.
				String value = parser.getValue();
				item = new ColorChoice("_TEXT", value);
				items.addItem(item);
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.name != null)
			writer.writeAttributeString("text:name", this.name);
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice item = (ColorChoice) iterator.next();
				// Items whose name maps to neither 0 nor 2 produce no output.
				int tag = tagNames.indexOf(item.getName());
				switch (tag)
				{
					case 0: // "event-listeners"
						((EventListenersElement)item.getValue()).writeContent("office", writer, item.getName());
						break;
					
					case 2: // "_TEXT"
						writer.writeString((String)item.getValue());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally, so this also happens when a child's
			// writeContent throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}
	
	@Override
	protected void createChildren()
	{
	}

	private ColorChoice.ColorChoiceFactory itemFactory;

	@Override
	protected void initDelegates()
	{
		// The factory forwards to createItem, so the items it makes land in this instance's list;
		// getDelegateId returns a fixed identifier string.
		itemFactory = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createItem(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ExecuteMacroElementData.AddMixedContentElementInternal(System.String)";
			}
		};
	}
}
