/*
 * Holds one boolean taken from a val attribute and writes it back as a single empty element.
 * readContent first has readAttributes pick up the value, then skips every child element until the
 * element's own end tag. writeContent emits the element under the p15 prefix in the PowerPoint
 * 2012 main namespace with val set to 1 or 0, and getValue returns what was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BooleanValueElement extends ElementBase
{
    /**
     * Single-name table, so indexOf returning 0 means the name matched val.
     */
    private static final FormatNameTable valueAttribute = new FormatNameTable("val");
    private boolean value;

    public BooleanValueElement()
    {
        initialize();
    }

    public BooleanValueElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Tries the plain attribute name first and falls back to the name built by getQualifiedName,
     * so a prefixed val can still match. Namespace declarations are passed over, and a later match
     * overwrites an earlier value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
            {
                continue;
            }
            String str = reader.getName();
            if (valueAttribute.indexOf(str) == 0)
            {
                value = XmlConvert.toBoolean(reader.getValue());
            }
            else
            {
                str = getQualifiedName(reader);
                if (valueAttribute.indexOf(str) == 0)
                {
                    value = XmlConvert.toBoolean(reader.getValue());
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so the isEmptyElement
        // check in readContent tests the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String str = reader.getLocalName();
        boolean flag3 = false;
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Node type 15 is an end element and 1 an element, as in XmlNodeType. Only an end tag
        // whose local name equals this element's ends the loop.
        while (flag3 && !reader.isEOF() || reader.read())
        {
            if (reader.getNodeType() == 15)
            {
                if (StringExtensions.isEqual(reader.getLocalName(), str))
                {
                    break;
                }

            }
            // only a skipped element leaves the reader already on the next node
            flag3 = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            String name = reader.getLocalName();
            valueAttribute.indexOf(name);
            flag3 = true;
            reader.skip();
        }
    }

    @Override
    public void writeContent(String str, XmlWriter xmlWriter, String str2)
    {
        // The prefix passed by the caller is replaced, so the element is always written as p15.
        str = "p15";
        xmlWriter.startElement(str, str2, "http://schemas.microsoft.com/office/powerpoint/2012/main");
        xmlWriter.writeAttribute("val", value ? "1" : "0");
        xmlWriter.endElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final boolean getValue()
    {
        return value;
    }
}
