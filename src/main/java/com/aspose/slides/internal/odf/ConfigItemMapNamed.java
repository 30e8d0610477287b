/*
 * Reads and writes a named map of configuration entries. It takes the element's config:name
 * attribute and its config-item-map-entry children into an ordered list, and writes that shape
 * back in the same order. Reading runs through readAttributes and then readContent, and writing
 * runs through writeContent, which hands each entry to the entry's own writeContent. The entries
 * list is created only in reset, so both readContent and writeContent need reset to have run
 * first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ConfigItemMapNamed extends ElementBase
{
	/**
	 * Index 0 is the only child element this map keeps, and index 1 is its name attribute, matched
	 * in readAttributes.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("config-item-map-entry", "config:name");
	private String name;
	private ConfigItemMapEntry.ItemAdder entryFactory;
	private List<ConfigItemMapEntry> entries;
	private ConfigItemMapEntry.EntryAppender entryAppender;
	
	public ConfigItemMapNamed()
	{
		initialize();
	}
	
	public ConfigItemMapNamed(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Each attribute is matched first by its name as written, then by the name
		// getQualifiedName returns. Namespace declarations are passed over.
		while (reader.moveToNextAttribute())
		{
			boolean handled = false;
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if (ELEMENT_NAMES.indexOf(reader.getName()) == 1) 
			{
				name = reader.getValue();
				handled = true;
			}
			if (handled || ELEMENT_NAMES.indexOf(getQualifiedName(reader)) != 1)
				continue;
			name = reader.getValue();
		}
		// Returning to the element lets readContent test isEmptyElement and read onward from the
		// element itself, not from its last attribute.
		reader.moveToElement();
	}	

	@Override
	protected void reset()
	{
		entries = new List<ConfigItemMapEntry>();
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The local name is kept so the loop can stop at this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input.
		boolean skipped = false;
		// Node type 1 is an element start and 15 an end tag. The loop ends on the end tag whose
		// local name matches, or when the input runs out.
		while (((skipped && !reader.isEof()) || reader.read()) && (((reader.getNodeType() != 15) || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))))
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
					switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
					{
						case 0:
							// The entry is built directly from the reader while it stands on the
							// child's start tag.
							ConfigItemMapEntry entry = new ConfigItemMapEntry(reader);
							entries.addItem(entry);
							continue;						
						default:
							// Any other child is skipped along with its subtree, which leaves the
							// reader on the following node.
							reader.skip();
							skipped = true;
							continue;
					}

				default:
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String s, XmlWriter w, String name)
	{
		w.writeStartElement(s, name,  null);
		w.writeAttribute("config:name", this.name);

		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ConfigItemMapEntry)iterator.next()).writeContent("config", w, "config-item-map-entry");
			}
		}
		finally
		{
			// The iterator is disposed even if an entry's write throws.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		w.writeEndElement();
	}
	
	@Override
	protected void createChildren()
    {
    }

	@Override
    protected void initDelegates()
	{
		entryFactory = new ConfigItemMapEntry.ItemAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AddConfigItemMapEntryInternal()";
			}
		};
		entryAppender = new ConfigItemMapEntry.EntryAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AppendConfigItemMapEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData)";
			}
		};
	}
}
