/*
 * Holds a named, ordered set of configuration children of four kinds. Each child is wrapped in a
 * NamedValue tagged with its element name. readContent builds a child from the reader for each
 * recognised start tag, and createItem appends an empty child chosen by name; it is reached
 * through the delegate that getItemFactory returns. writeContent walks the list in order and picks
 * the cast from each stored tag, so the tag and the value's type must stay paired. The items list
 * exists only after reset has run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ConfigItemSet extends ElementBase
{
	/**
	 * Indices 0 to 3 are the child kinds and index 4 is the name attribute; the switch cases in
	 * createItem, readContent and writeContent depend on this order.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("config-item", "config-item-set", "config-item-map-named", "config-item-map-indexed", "config:name");
	private String name;
	private NamedValue.CreateNamedValueDelegate itemFactory;
	private List<NamedValue> items;
	
	public ConfigItemSet()
	{
		initialize();
	}
	
	public ConfigItemSet(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Looks the name up and appends a new empty child. For example, "config-item-set" gives index
	 * 1, so a new ConfigItemSet is added and returned. "config:name" gives index 4 and any unknown
	 * name gives -1; both fall through to the exception, so nothing is added.
	 */
	private NamedValue createItem(String name)
	{
		NamedValue nv;
		int ix = 0;
		ix = ELEMENT_NAMES.indexOf(name);
		switch (ix)
		{
			case 0:
				nv = new NamedValue("config-item", new ConfigItem());
				items.addItem(nv);
				return nv;
				
			case 1:
				nv = new NamedValue("config-item-set", new ConfigItemSet());
				items.addItem(nv);
				return nv;
				
			case 2:
				nv = new NamedValue("config-item-map-named", new ConfigItemMapNamed());
				items.addItem(nv);
				return nv;
				
			case 3:
				nv = new NamedValue("config-item-map-indexed", new ConfigItemMapIndexed());
				items.addItem(nv);
				return nv;
				
		}
		throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// An attribute is matched by its written name first, and by getQualifiedName only when
		// that fails.
		while (reader.moveToNextAttribute())
		{
			boolean handled = false;
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if (ELEMENT_NAMES.indexOf(reader.getName()) == 4) 
			{
				name = reader.getValue();
				handled = true;
			}
			if (handled || ELEMENT_NAMES.indexOf(getQualifiedName(reader)) != 4)
				continue;
			name = reader.getValue();
		}
		reader.moveToElement();
	}	

	@Override
	protected void reset()
	{
		items = new List<NamedValue>();
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The start tag's local name marks where reading stops: node type 15 with the same local
		// name ends the loop.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input.
		boolean skipped = false;
		while (((skipped && !reader.isEof()) || reader.read()) && (((reader.getNodeType() != 15) || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))))
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
					switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
					{
						case 0:
							ConfigItem itm = new ConfigItem(reader);
							items.addItem(new NamedValue("config-item", itm));
							continue;
							
						case 1:
							// Nested sets recurse through this same constructor, so sets of any
							// depth are read.
							ConfigItemSet itmset = new ConfigItemSet(reader);
							items.addItem(new NamedValue("config-item-set", itmset));
							continue;
							
						case 2:
							ConfigItemMapNamed itmmapnamed = new ConfigItemMapNamed(reader);
							items.addItem(new NamedValue("config-item-map-named", itmmapnamed));
							continue;
							
						case 3:
							ConfigItemMapIndexed itmmapindexed = new ConfigItemMapIndexed(reader);
							items.addItem(new NamedValue("config-item-map-indexed", itmmapindexed));
							continue;
							
						default:
							// Unknown children are skipped whole, which leaves the reader already
							// on the next node.
							reader.skip();
							skipped = true;
							continue;
							
					}

				default:
					break;
			}
		}
	}
	
	public final void setName(String value)
	{
		name = value;
	}
	
	@Override
	public void writeContent(String s, XmlWriter w, String name)
	{
		w.writeStartElement(s, name,  null);
		w.writeAttribute("config:name", this.name);

		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = (NamedValue)iterator.next();
				int ix = 0;
				// Every stored tag is one of the four child names, because only createItem and
				// readContent add items. So one case always matches, and its cast fits the value
				// stored beside that tag.
				ix = ELEMENT_NAMES.indexOf(item.getName());
				switch (ix)
				{
					case 0:
						((ConfigItem)item.getValue()).writeContent("config", w, item.getName());
						break;
						
					case 1:
						((ConfigItemSet)item.getValue()).writeContent("config", w, item.getName());
						break;
						
					case 2:
						((ConfigItemMapNamed)item.getValue()).writeContent("config", w, item.getName());
						break;
						
					case 3:
						((ConfigItemMapIndexed)item.getValue()).writeContent("config", w, item.getName());
						break;
						
				}
			}
		}
		finally
		{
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
		// Exposes createItem as a delegate, so callers holding getItemFactory can add children by
		// element name.
		itemFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return ConfigItemSet.this.createItem(name);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData.AddConfigItemsInternal(System.String)";
			}
		};
	}

	public final NamedValue.CreateNamedValueDelegate getItemFactory()
	{
		return itemFactory;
	}

	/**
	 * Abstract delegate types that declare only an identifier, plus a create method in
	 * ItemFactory.
	 */
	public abstract static class ElementDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
	public abstract static class ItemFactory extends DelegateBase
	{
		public abstract String getDelegateId();
		public abstract ConfigItemSet create();
	}
}
