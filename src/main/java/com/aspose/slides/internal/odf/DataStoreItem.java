/*
 * Models a custom XML data store item: a ds:itemID GUID attribute plus at most one schemaRefs
 * child, written in the customXml namespace with the ds prefix. A single name table serves both
 * lookups: index 0 for the schemaRefs child and index 1 for the ds:itemID attribute. Reading fills
 * itemId in parseAttributes and fills schemaRefs from a child element. Code that builds an item
 * goes through the factory from getSchemaRefsFactory, which creates the single SchemaRefs.
 * writeContent emits the id and, when present, the schemaRefs subtree.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataStoreItem extends ElementBase
{
	/**
	 * Example: indexOf("ds:itemID") gives 1 and indexOf("schemaRefs") gives 0, matching the case
	 * numbers used below.
	 */
	private static final FormatNameTable itemIdKey = new FormatNameTable("schemaRefs", "ds:itemID");

	private Guid itemId;
	public final Guid getItemId()
	{
		return itemId;
	}

	/**
	 * Writes value into the held Guid through cloneTo instead of swapping the reference, so itemId
	 * must be non-null here; both constructors ensure this.
	 */
	public final void setItemId(Guid value)
	{
		value.cloneTo(itemId);
	}

	private SchemaRefs schemaRefs;
	public final SchemaRefs getSchemaRefs()
	{
		return schemaRefs;
	}

	private SchemaRefs.SchemaRefsFactory schemaRefsFactory;
	public final SchemaRefs.SchemaRefsFactory getSchemaRefsFactory()
	{
		return schemaRefsFactory;
	}

	private SchemaRefs.SchemaRefsAppender schemaRefsSetter;

	public DataStoreItem()
	{
		// itemId gets an object before initialize() and load(context), because createChildren
		// copies Guid.EMPTY into the existing object instead of assigning a new one.
		itemId = new Guid();

		initialize();
	}

	public DataStoreItem(XmlReader context)
	{
		itemId = new Guid();

		load(context);
	}

	@Override
	protected void initDelegates()
	{
		schemaRefsFactory = new SchemaRefs.SchemaRefsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData.AddSchemaRefsInternal()";
			}

			@Override
			public SchemaRefs get()
			{
				return addSchemaRefs();
			}
		};
		schemaRefsSetter = new SchemaRefs.SchemaRefsAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData.SetSchemaRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData)";
			}
		};
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
		Guid.EMPTY.cloneTo(itemId);
	}

	/**
	 * A second call throws, so code building this item can add schemaRefs only once.
	 */
	private SchemaRefs addSchemaRefs()
	{
		if (schemaRefs != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <schemaRefs> element can be added.");
		}

		schemaRefs = new SchemaRefs();
		return schemaRefs;
	}

	private void parseAttributes(XmlReader context)
	{
		while (context.moveToNextAttribute())
		{
			if ("xmlns".equals(context.getPrefix()))
			{
				continue;
			}

			boolean lineStarts = true;

			// Each match builds a new Guid from the attribute text, replacing the held object
			// rather than copying into it.
			if (itemIdKey.indexOf(context.getName()) == 1)
			{
				itemId = new Guid(context.getValue());
				lineStarts = false;
			}

			if (lineStarts)
			{
				if (itemIdKey.indexOf(getQualifiedName(context)) == 1)
				{
					itemId = new Guid(context.getValue());
				}
			}
		}

		context.moveToElement();
	}

	@Override
	protected void readContent(XmlReader context)
	{
		String startElementName = context.getLocalName();

		parseAttributes(context);

		if (context.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		while ((skipRead && !context.isEOF()) || context.read())
		{
			skipRead = false;

			switch (context.getNodeType())
			{
				case 1:
					{
						String elementName = context.getLocalName();

						switch (itemIdKey.indexOf(elementName))
						{
							case 0:
								{
									// The child is assigned directly, without the check in
									// addSchemaRefs, so a later schemaRefs element replaces an
									// earlier one.
									schemaRefs = new SchemaRefs(context);
								}
								break;
							default:
								{
									context.skip();
									skipRead = true;
								}
								break;
						}
					}
					break;
				case 15:
					{
						String endElementName = context.getLocalName();
						if (StringUtil.areEqual(endElementName, startElementName))
						{
							return;
						}
					}
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter context, String elementName)
	{
		// The prefix argument is ignored; the element is always written as ds with the customXml
		// namespace.
		context.writeStartElement("ds", elementName, "http://schemas.openxmlformats.org/officeDocument/2006/customXml");
		// The GUID text from XmlConvert is upper-cased and wrapped in braces before it is written
		// as ds:itemID.
		context.writeAttributeString("ds:itemID", StringUtil.concat("{", StringUtil.toUpper(XmlConvert.toXmlString(itemId.copy())), "}"));

		// schemaRefs stays null until it is read or added, and while it is null no schemaRefs
		// element is written.
		if (schemaRefs != null)
		{
			schemaRefs.writeContent("ds", context, "schemaRefs");
		}

		context.writeEndElement();
	}
}
