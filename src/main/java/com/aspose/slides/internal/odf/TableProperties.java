package com.aspose.slides.internal.odf;

/**
 * Holds the table attributes listed in attributeKeys. Child elements are skipped.
 */
public class TableProperties extends ElementBase
{
    public TableProperties()
    {
        initialize();
    }

    public TableProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private static final com.aspose.slides.internal.util.FormatNameTable attributeKeys = new com.aspose.slides.internal.util.FormatNameTable(
        "table:scenario-ranges", 
        "table:is-active", 
        "table:display-border", 
        "table:border-color", 
        "table:copy-back",
        "table:copy-styles", 
        "table:copy-formulas", 
        "table:comment", 
        "table:protected");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean found = false;

            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    scenarioRanges = reader.getValue();
                    found = true;
                    break;

                case 1:
                    isActive = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 2:
                    displayBorder = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 3:
                    borderColor = reader.getValue();
                    found = true;
                    break;

                case 4:
                    copyBack = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 5:
                    copyStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 6:
                    copyFormulas = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    found = true;
                    break;

                case 7:
                    comment = reader.getValue();
                    found = true;
                    break;

                case 8:
                    // protection is tri-state: -1 means not present. Only the value 1 is written
                    // back as "true"; any other value except -1 is written as "false".
                    protection = parseTriState(reader.getValue());
                    found = true;
                    break;
            }

            if (!found)
            {
                String name = getQualifiedName(reader);

                switch (attributeKeys.indexOf(name))
                {
                    case 0:
                        scenarioRanges = reader.getValue();
                        break;

                    case 1:
                        isActive = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 2:
                        displayBorder = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 3:
                        borderColor = reader.getValue();
                        break;

                    case 4:
                        copyBack = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 5:
                        copyStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 6:
                        copyFormulas = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 7:
                        comment = reader.getValue();
                        break;

                    case 8:
                        protection = parseTriState(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Fields without a reset keep Java defaults on a new object: null for strings, false for
     * isActive.
     */
    private boolean copyFormulas;
    private String comment;
    private byte protection;
    private String scenarioRanges;
    private boolean displayBorder;
    private boolean isActive;
    private String borderColor;

    private boolean copyBack;
    private boolean copyStyles;
    
    
    @Override
    protected void reset() {
        // These four flags default to true, and writeElement emits them only when false. A default
        // value therefore never appears in the output, and the value written is always "false".
        this.displayBorder =
            this.copyBack =
            this.copyStyles =
            this.copyFormulas = true;

        // -1 means the protection attribute is not set
        this.protection = -1;
        // scenarioRanges has no default value;
        // isActive has no default value;
        // borderColor has no default value;
        // comment has no default value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
    
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // The lookup result is unused; every child element is skipped.
                    attributeKeys.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                    break;

                case 15: // end element
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
                    {
                         return;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // scenarioRanges and isActive are always written, even when absent on input. A missing
        // is-active is written as "false".
        writer.writeAttributeString("table:scenario-ranges", this.scenarioRanges);

        writer.writeAttributeString("table:is-active", this.isActive ? "true" : "false");

        // Optional
        if (!displayBorder)
            writer.writeAttributeString("table:display-border", this.displayBorder ? "true" : "false");

        // Optional
        if (borderColor != null)
            writer.writeAttributeString("table:border-color", (borderColor));

        // Optional
        if (!copyBack)
            writer.writeAttributeString("table:copy-back", this.copyBack ? "true" : "false");

        // Optional
        if (!copyStyles)
            writer.writeAttributeString("table:copy-styles", this.copyStyles ? "true" : "false");

        // Optional
        if (!copyFormulas)
            writer.writeAttributeString("table:copy-formulas", this.copyFormulas ? "true" : "false");

        // Optional
        if (comment != null)
            writer.writeAttributeString("table:comment", (comment));

        // Optional
        if (protection != -1) writer.writeAttributeString("table:protected", this.protection == 1 ? "true" : "false");

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    public abstract static class ScenarioBase extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ScenarioKey extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
