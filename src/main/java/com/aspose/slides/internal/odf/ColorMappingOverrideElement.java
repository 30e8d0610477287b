/*
 * Holds at most one color-mapping choice, either a masterClrMapping child or an overrideClrMapping
 * child, each wrapped in a ColorChoice tagged with its element name. readContent parses whichever
 * of the two appears, addMapping builds an empty one through the factory returned by getDelegate,
 * and writeContent dispatches on the stored name to write the wrapped element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMappingOverrideElement extends ElementBase
{
	/**
	 * Index 0 selects MasterColorMappingElement and index 1 ColorMappingElement in addMapping,
	 * readContent and writeContent alike.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable overrideNames = new com.aspose.slides.internal.util.FormatNameTable("masterClrMapping", "overrideClrMapping");
	private ColorChoice clrMapping;
	private ColorChoice.ColorChoiceFactory mappingDelegate;

	public final ColorChoice.ColorChoiceFactory getDelegate()
	{
		return mappingDelegate;
	}

	public ColorMappingOverrideElement()
	{
		initialize();
	}

	public ColorMappingOverrideElement(XmlReader reader)
	{
		this.load(reader);
	}

	/**
	 * Throws if a mapping already exists or if name is neither table entry, so "foo" yields "Wrong
	 * element: foo"; on success the new choice is stored before it is returned.
	 */
	private ColorChoice addMapping(String name)
	{
		if (clrMapping != null)
		{
			throw new com.aspose.slides.exceptions.Exception("ColorMappingOverride already is initialized.");
		}
		ColorChoice result;
		switch (overrideNames.indexOf(name))
		{
			case 0:
				result = new ColorChoice("masterClrMapping", new MasterColorMappingElement());
				break;
			case 1:
				result = new ColorChoice("overrideClrMapping", new ColorMappingElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		clrMapping = result;
		return clrMapping;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip, read only at the end of input; node type 15 closes this element, 1 opens a child
		boolean flag = false;
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			ColorChoice result;
			switch (overrideNames.indexOf(reader.getLocalName()))
			{
				case 0:
					result = new ColorChoice("masterClrMapping", new MasterColorMappingElement(reader));
					break;
				case 1:
					result = new ColorChoice("overrideClrMapping", new ColorMappingElement(reader));
					break;
				default:
					reader.skip();
					flag = true;
					continue;
			}
			// A later recognized child replaces an earlier one here, without the check addMapping
			// makes, so with both children present the last one read is kept.
			clrMapping = result;
		}
	}

	@Override
	public void writeContent(String nsId, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(nsId, elementName, null);
		if (clrMapping != null)
		{
			// A choice whose name is not in the table writes nothing, leaving an empty wrapper
			// element; the child is always written with nsId "a".
			switch (overrideNames.indexOf(clrMapping.getName()))
			{
				case 0:
				{
					MasterColorMappingElement value = (MasterColorMappingElement)clrMapping.getValue();
					value.writeContent("a", writer, clrMapping.getName());
					break;
				}
				case 1:
				{
					ColorMappingElement value2 = (ColorMappingElement)clrMapping.getValue();
					value2.writeContent("a", writer, clrMapping.getName());
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	public final ColorChoice getClrMapping()
	{
		return clrMapping;
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Binds addMapping to this instance, so a caller holding only the factory can create the
		// single mapping.
		mappingDelegate = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String elementName)
			{
				return addMapping(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData.AddColorMappingOverrideInternal(System.String)";
			}
		};
	}

	/**
	 * Abstract callback bases; the factory variant produces a ColorMappingOverrideElement.
	 */
	public abstract static class ColorMappingOverrideDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class ColorMappingOverrideFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		public abstract ColorMappingOverrideElement create();
	}
}
