/*
 * Holds a preset text shape: a byte preset code from the prst attribute and an optional avLst
 * child holding a GeometryGuideList. readContent parses the attribute, builds the list from an
 * avLst child and skips other children; writeContent writes prst and then the list, if any, in the
 * a namespace. Code building the shape by hand gets the list through avListFactory, which creates
 * it once and refuses a second. The attributeNames table mixes the child name (position 0) with
 * the attribute name (position 1).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetTextShape extends ElementBase
{
    /**
     * Creates and stores an empty guide list; a second call throws because avList is already set.
     */
    private GeometryGuideList addAvList()
    {
        if (avList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
        }
        avList = new GeometryGuideList();
        return avList;
    }


    /**
     * Only prst is read, tried first by its name as read and then by getQualifiedName;
     * ByteConverter2 turns the text into the byte code.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    presetValue = ByteConverter2.parse(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                        presetValue = ByteConverter2.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    private static final FormatNameTable attributeNames = new FormatNameTable("avLst", "prst");

    private byte presetValue;

    public abstract static class PresetTextShapeFactory extends Delegate
    {
        public abstract String getDelegateId();
        public abstract PresetTextShape create();
    }


    public abstract static class PresetTextShapeSetter extends Delegate
    {
        public abstract String getDelegateId();
    }


    public PresetTextShape()
    {
        initialize();
    }


    public PresetTextShape(XmlReader reader)
    {
        load(reader);
    }


    private GeometryGuideList.GeometryGuideListFactory avListFactory;
    private GeometryGuideList.GeometryGuideListSetter avListSetter;


    private GeometryGuideList avList;
    public final GeometryGuideList.GeometryGuideListFactory getAvListFactory() { return avListFactory; }
    public final byte getPresetValue() { return presetValue; }
    public final GeometryGuideList getAvList() { return avList; }


    @Override
    protected void reset()
    {
        // Puts the code at -1, which writeContent still writes out through ByteConverter2.format.
        presetValue = -1;
    }


    public final void setPresetValue(byte value)
    {
        presetValue = value;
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
        // set after skip(), which already moves the reader to the next node
        boolean flag = false;
        while ((flag && !reader.isEOF()) || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(reader.getLocalName(), name))
                {
                    break;
                }
            }
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Read directly into the field, so a repeated avLst replaces the earlier
                        // list rather than throwing as addAvList does; continue goes straight back
                        // to the next read.
                        avList = new GeometryGuideList(reader);
                        continue;
                    default:
                        // A child named prst is in the table but not at position 0, so it lands
                        // here and is skipped like any unknown child.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }


    @Override
    public void writeContent(String namespaceUri, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespaceUri, localName, null);
        // prst is always written, even after reset.
        writer.writeAttribute("prst", ByteConverter2.format(presetValue));
        if (avList != null)
        {
            avList.writeContent("a", writer, "avLst");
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
        // avListFactory wraps addAvList, giving callers one-time creation of the list.
        avListFactory = new GeometryGuideList.GeometryGuideListFactory()
        {
            @Override
            public GeometryGuideList create()
            {
                return addAvList();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData.AddAvLstInternal()";
            }
        };
        avListSetter = new GeometryGuideList.GeometryGuideListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
            }
        };
    }
}
