package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The external data of a chart space (c:externalData): the relationship id of the embedded
 * workbook (r:id) and the optional autoUpdate child. Other children are skipped.
 */
public class ExternalDataElementData extends ElementBase
{
    private static final FormatNameTable names = new FormatNameTable("r:id", "autoUpdate");

    private String relationshipId;
    private BooleanElementData autoUpdate;
    private BooleanElementData.Factory autoUpdateAdder;

    public ExternalDataElementData()
    {
        initialize();
    }

    public ExternalDataElementData(XmlReader reader)
    {
        load(reader);
    }

    /** Backs autoUpdateAdder. Throws when autoUpdate already exists. */
    private BooleanElementData addAutoUpdate()
    {
        if (autoUpdate != null)
            throw new Exception("Only one <autoUpdate> element can be added.");

        autoUpdate = new BooleanElementData();
        return autoUpdate;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            if (names.indexOf(reader.getName()) == 0 || names.indexOf(getQualifiedName(reader)) == 0)
                relationshipId = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated autoUpdate replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (names.indexOf(reader.getLocalName()) == 1)
                autoUpdate = new BooleanElementData(reader);
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Declares the relationships prefix only when it is not already in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeAttribute("r:id", relationshipId);
        if (autoUpdate != null)
            autoUpdate.writeContent("c", writer, "autoUpdate");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        autoUpdateAdder = new BooleanElementData.Factory()
        {
            @Override
            public BooleanElementData create()
            {
                return addAutoUpdate();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_ExternalDataElementData.AddAutoUpdateInternal()";
            }
        };
    }

    public final String getRelationshipId()
    {
        return relationshipId;
    }

    public final void setRelationshipId(String value)
    {
        relationshipId = value;
    }

    /** The autoUpdate child; null when not given. */
    public final BooleanElementData getAutoUpdate()
    {
        return autoUpdate;
    }

    public final BooleanElementData.Factory getAutoUpdateAdder()
    {
        return autoUpdateAdder;
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ExternalDataElementData invoke();

        /** Adds the element and returns it, as invoke does (the name callers use). */
        public final ExternalDataElementData getOrCreate()
        {
            return invoke();
        }
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void invoke(ExternalDataElementData value);

        /** As invoke (the name callers use). */
        public final void getOrCreate(ExternalDataElementData value)
        {
            invoke(value);
        }
    }
}
