/*
 * Models an attribute-only element with a bld string and a rev flag, which default to allAtOnce
 * and false. reset sets the defaults, parseAttributes replaces them from the bld and rev
 * attributes, and writeContent writes each attribute only when it differs from its default; child
 * elements are skipped.
 */
package com.aspose.slides.internal.odf;

public class DiagramBuildProperties extends ElementBase
{

    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("bld", "rev");
    /**
     * Holds the raw attribute text, with no check against a set of allowed values.
     */
    private String buildAttr;

    private boolean reverse;

    public DiagramBuildProperties()
    {
        initialize();
    }

    public DiagramBuildProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        load(reader);
    }

    @Override
    protected void reset()
    {
        buildAttr = "allAtOnce";
        reverse = false;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Names are matched as written first and then through getQualifiedName, and namespace
        // declarations are skipped.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = false;
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    buildAttr = reader.getValue();
                    found = true;
                    break;
                }
                case 1:
                {
                    reverse = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                switch (attrNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                    {
                        buildAttr = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        reverse = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Needed so that readContent is on the element, not on an attribute, when it asks
        // isEmptyElement.
        reader.moveToElement();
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
                // node type 1: child element, skipped as unknown
                case 1:
                    attrNames.indexOf(reader.getLocalName());
                    // Every child element is skipped, leaving the reader on the following node,
                    // which nextRequired lets the loop examine without another read.
                    reader.skip();
                    nextRequired = true;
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
        writer.writeStartElement(namespace_prefix, name, null);
        // Putting the constant first means a null buildAttr does not throw here. Only values other
        // than allAtOnce produce a bld attribute, so bld="allAtOnce" in the input is dropped on
        // output.
        if (!"allAtOnce".equals(buildAttr))
        {
            writer.writeAttributeString("bld", buildAttr);
        }
        // rev is written only when true, so its written value is always 1, and a false flag leaves
        // no attribute at all.
        if (reverse)
        {
            writer.writeAttributeString("rev", reverse ? "1" : "0");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
