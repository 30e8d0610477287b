/*
 * Keeps an ordered list of property entries for a form element, each pairing the child element
 * name property or list-property with a PropertyElement or ListPropertyElement. readContent
 * appends one entry per recognised child in document order. addProperty, reached through the
 * propertyFactory delegate, appends an empty entry by name. writeContent writes the entries back
 * in list order inside a single wrapper element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PropertiesElement extends ElementBase
{
	/**
	 * Indices 0 and 1 select the element class in addProperty, readContent and writeContent, so
	 * the order of these names matters.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable(
		"property", "list-property");
	private List<NamedValue> properties;

	public PropertiesElement()
	{
		initialize();
	}

	public PropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Unlike readContent, an unknown name here throws instead of being skipped. For example,
	 * addProperty("list-property") appends a new empty ListPropertyElement and returns its entry.
	 */
	private NamedValue addProperty(String localName)
	{
		NamedValue property;
		switch (elementNames.indexOf(localName))
		{
			case 0:
				property = new NamedValue("property", new PropertyElement());
				break;
			case 1:
				property = new NamedValue("list-property", new ListPropertyElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", (localName)));
		}

		properties.addItem(property);
		return property;
	}

	/**
	 * This element has no attributes to read, so the reader is left on the element node.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{

	}

	@Override
	protected void createChildren()
	{
		properties = new List<NamedValue>();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so no read is needed
		boolean stubMode = false;
		do
		{
			if ((!stubMode || reader.isEof()) && !reader.read())
				break;
			stubMode = false;
			if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual((reader.getLocalName()), (elementName)))
				break;

			if (reader.getNodeType() != 1)
				continue;
			switch ((elementNames.indexOf(reader.getLocalName())))
			{
				case 0:
					properties.addItem(new NamedValue("property", new PropertyElement(reader)));
					break;
				case 1:
					properties.addItem(new NamedValue("list-property", new ListPropertyElement(reader)));
					break;
				default:
					// Unknown children are dropped here and will not appear when the list is
					// written back.
					reader.skip();
					stubMode = true;
					continue;
			}
		} while (true);
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		Iterator<NamedValue> enumerator = properties.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				NamedValue property = enumerator.next();
				// An entry whose name is neither property nor list-property falls through the
				// switch and is not written.
				switch ((elementNames.indexOf(property.getName())))
				{
					case 0:
						((PropertyElement) property.getValue()).writeContent("form", writer, property.getName());
						break;
					case 1:
						((ListPropertyElement) property.getValue()).writeContent("form",
							writer, property.getName());
						break;
				}
			}
		}
		finally
		{
			// The finally block disposes the iterator even if writing a child throws. In that case
			// the end tag is never written.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(enumerator, IDisposable.class))
				((IDisposable) enumerator).dispose();
		}
		writer.writeEndElement();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * These delegate types add nothing beyond an identifier string, which concrete instances
	 * supply.
	 */
	public abstract static class AddPropertiesDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract String getDelegateId();
	}

	public abstract static class SetPropertiesDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract String getDelegateId();
	}

	/**
	 * Wraps addProperty so that a holder of the delegate can create entries by element name.
	 */
	private NamedValue.CreateNamedValueDelegate propertyFactory;

	@Override
	protected void initDelegates()
	{
		propertyFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String localName)
			{
				return addProperty(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData.AddFormPropertyInternal(System.String)";
			}
		};
	}

    public abstract static class PropertiesAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class PropertiesSetter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
