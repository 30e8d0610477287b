/*
 * Keeps an ordered list of CustomProperty entries read from property children and writes them back
 * under a custom-properties root element. reset creates the empty list, readContent appends one
 * entry per property child in document order, and addProperty, exposed through getPropertyFactory,
 * appends an empty entry for code to fill. writeContent emits the root in a fixed default
 * namespace, declares the vt prefix when it is needed, and writes every entry in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CustomProperties extends ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("property");
    private List<CustomProperty> properties;

    /**
     * Returns the current entries as an array in list order. It relies on the list that reset
     * creates; while properties is null, this call throws NullPointerException.
     */
    public final CustomProperty[] getProperties()
    {
        return properties.toArray(new CustomProperty[0]);
    }

    public CustomProperties()
    {
        initialize();
    }

    public CustomProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        load(reader);
    }

    @Override
    protected void reset()
    {
        properties = new List<CustomProperty>();
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * The entry is appended before the caller fills it, so it takes its output position at the
     * time of this call, even if it is left empty.
     */
    private CustomProperty addProperty()
    {
        CustomProperty property = new CustomProperty();
        properties.addItem(property);
        return property;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        while ((nextRequired && !reader.isEof()) || reader.read())
        {
            // node type 15: closing tag of this element
            if (reader.getNodeType() == 15 &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
            {
                return;
            }
            nextRequired = false;
            switch (reader.getNodeType())
            {
                // node type 1: child element
                case 1:
                    switch (attrNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            // Duplicates are kept, so each property child becomes its own entry;
                            // for example, three property children yield three entries in that
                            // order.
                            CustomProperty property = new CustomProperty(reader);
                            properties.addItem(property);
                            break;
                        }
                        default:
                        {
                            reader.skip();
                            nextRequired = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace_prefix, com.aspose.slides.internal.xml.XmlWriter writer,
            String name)
    {
        // The passed namespace_prefix is ignored: the root always has an empty prefix and uses the
        // custom-properties namespace as its default namespace.
        writer.writeStartElement("", name,
                "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
        // The vt declaration is added only when the writer has no prefix in scope for that
        // namespace, so a declaration already made on an enclosing element is reused rather than
        // repeated.
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null)
        {
            writer.writeFullAttribute("xmlns", "vt", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        }
        Iterator<CustomProperty> enumerator = properties.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                CustomProperty property = enumerator.next();
                property.writeContent("", writer, "property");
            }
        }
        finally
        {
            // Runs even when writing a property throws, so an iterator that implements IDisposable
            // is released on both normal and failing paths.
            if (com.aspose.slides.internal.runtime.TypeChecker
                    .isInstance(
                            enumerator,
                            IDisposable.class))
            {
                ((IDisposable) enumerator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
        propertyFactory = new CustomProperty.PropertyFactory()
        {
            @Override
            public CustomProperty create()
            {
                return addProperty();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CustomPropertiesElementData.AddPropertyInternal()";
            }
        };
        propertyAppender = new CustomProperty.PropertyDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CustomPropertiesElementData.AppendPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prcus_CT_PropertyElementData)";
            }
        };
    }

    private CustomProperty.PropertyFactory propertyFactory;

    public final CustomProperty.PropertyFactory getPropertyFactory()
    {
        return propertyFactory;
    }

    private CustomProperty.PropertyDelegate propertyAppender;

    @Override
    protected void createChildren()
    {
    }
}
