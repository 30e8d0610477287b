/*
 * Holds one 3-D chart wall or floor element in memory: readContent fills its four optional
 * children from XML, and writeContent writes them back. Code that builds a wall adds children
 * through the delegates that initDelegates creates and the slot and factory getters hand out. The
 * factories go through the private add methods, which refuse a second child of the same kind,
 * while the setters replace or clear a child freely. Reading bypasses those checks and assigns the
 * fields directly.
 */
package com.aspose.slides.internal.chartxml;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.IntValElement;
import com.aspose.slides.internal.odf.RadarChartElementReader;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A wall or the floor of a 3-D chart (c:floor, c:sideWall, c:backWall): its thickness, its shape
 * properties (spPr), its picture options (pictureOptions, kept as an XML document) and an optional
 * extension list, written in that order. Each child is null until it is read or added; the add*
 * methods allow one child of each kind.
 */
public class ChartWallElement extends ElementBase
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("thickness", "spPr", "pictureOptions", "extLst");

    /**
     * The getters return these fields as they are, null included, and writeContent leaves out each
     * null one.
     */
    private IntValElement thickness;
    private ShapeProperties shapeProperties;
    private RadarChartElementReader pictureOptions;
    private ExtensionListData extensionList;

    /**
     * Built in initDelegates; each delegate closes over this instance, so a factory called later
     * still fills this wall's fields.
     */
    private IntValElement.IntValFactory thicknessSlot;
    private ShapeProperties.Factory shapePropertiesSlot;
    private PictureOptionsFactory pictureOptionsFactory;
    private PictureOptionsSetter pictureOptionsSlot;
    private ExtensionListSetter extensionListSlot;

    /**
     * Goes through the base class's initialize for an empty wall, so no child exists until a slot
     * or factory adds one.
     */
    public ChartWallElement()
    {
        initialize();
    }

    /**
     * Builds the wall from the reader through the base class's load.
     */
    public ChartWallElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Backs the thickness factory and throws when a thickness is already present, whether it was
     * read or added.
     */
    private IntValElement addThickness()
    {
        if (thickness != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <thickness> element can be added.");
        thickness = new IntValElement();
        return thickness;
    }

    /**
     * Same one-only rule for the shape properties.
     */
    private ShapeProperties addShapeProperties()
    {
        if (shapeProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        shapeProperties = new ShapeProperties();
        return shapeProperties;
    }

    /**
     * Same rule for the picture options; the picture options setter, unlike this, overwrites an
     * existing value without a check.
     */
    private RadarChartElementReader addPictureOptions()
    {
        if (pictureOptions != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <pictureOptions> element can be added.");
        pictureOptions = new RadarChartElementReader();
        return pictureOptions;
    }

    /**
     * Left empty: nothing here clears the child fields.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * Left empty, so no child is made in advance; children appear only through reading or the
     * delegates.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Creates the five delegates. Each getDelegateId returns a fixed string, and each create or
     * set forwards to this wall's fields or add methods.
     */
    @Override
    protected void initDelegates()
    {
        thicknessSlot = new IntValElement.IntValFactory()
        {
            @Override
            public IntValElement create()
            {
                return addThickness();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddThicknessInternal()";
            }
        };
        shapePropertiesSlot = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addShapeProperties();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddSpPrInternal()";
            }
        };
        pictureOptionsFactory = new PictureOptionsFactory()
        {
            @Override
            public RadarChartElementReader create()
            {
                return addPictureOptions();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddPictureOptionsInternal()";
            }
        };
        // Stores any value, null included, with no check for one already present.
        pictureOptionsSlot = new PictureOptionsSetter()
        {
            @Override
            public void set(RadarChartElementReader value)
            {
                pictureOptions = value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PictureOptionsElementData)";
            }
        };
        extensionListSlot = new ExtensionListSetter()
        {
            @Override
            public void set(ExtensionListData value)
            {
                extensionList = value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Taken before reading on, so the loop can recognise the closing node of this same
        // element.
        String elementName = reader.getLocalName();
        // A self-closing element has no children and no closing node, so reading on would run into
        // the parent's content.
        if (reader.isEmptyElement())
            return;
        // after a skip, and after the picture options, the reader already stands on the next node
        boolean moved = false;
        // When moved is true the reader already stands on an unread node, so read() is not called,
        // since it would pass over that node; the EOF test stops a reader that ran out during the
        // skip. Otherwise read() advances, and the loop ends when it returns false.
        while ((moved && !reader.isEOF()) || reader.read())
        {
            // A type 15 node with this element's own name ends the wall.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            // Cleared on each pass, so only the case just handled decides whether the next read()
            // is left out.
            moved = false;
            // Nodes of any type other than 1 are passed over.
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                // Assigned directly, not through addThickness, so a repeated child in the file
                // replaces the earlier one instead of throwing; the same holds for the other
                // cases.
                case 0:
                    thickness = new IntValElement(reader);
                    break;
                case 1:
                    shapeProperties = new ShapeProperties(reader);
                    break;
                case 2:
                    pictureOptions = new RadarChartElementReader(reader);
                    // The picture options reader leaves the reader on the node after that element,
                    // so the next pass must not read again.
                    moved = true;
                    break;
                // Read as ExtLst and kept in the ExtensionListData field.
                case 3:
                    extensionList = new ExtLst(reader);
                    break;
                // An unknown child is skipped with all its content, and skip() leaves the reader
                // on the following node.
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    /**
     * Writes the children in the fixed order thickness, spPr, pictureOptions, extLst, whatever
     * order they were read in. Each child gets the prefix c, while the wall uses the prefix it is
     * given. A wall with no children still writes its start and end tags.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (thickness != null)
            thickness.writeContent("c", writer, "thickness");
        if (shapeProperties != null)
            shapeProperties.writeContent("c", writer, "spPr");
        if (pictureOptions != null)
            pictureOptions.writeContent("c", writer, "pictureOptions");
        if (extensionList != null)
            extensionList.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    public final IntValElement getThickness()
    {
        return thickness;
    }

    /** Adds the thickness; a second call throws. */
    public final IntValElement.IntValFactory getThicknessSlot()
    {
        return thicknessSlot;
    }

    public final ShapeProperties getShapeProperties()
    {
        return shapeProperties;
    }

    /** Adds the shape properties; a second call throws. */
    public final ShapeProperties.Factory getShapePropertiesSlot()
    {
        return shapePropertiesSlot;
    }

    public final RadarChartElementReader getPictureOptions()
    {
        return pictureOptions;
    }

    /** Adds empty picture options; a second call throws. */
    public final PictureOptionsFactory getPictureOptionsFactory()
    {
        return pictureOptionsFactory;
    }

    /** Replaces the picture options; null removes them. */
    public final PictureOptionsSetter getPictureOptionsSlot()
    {
        return pictureOptionsSlot;
    }

    public final ExtensionListData getExtensionList()
    {
        return extensionList;
    }

    /** Replaces the extension list; null removes it. */
    public final ExtensionListSetter getExtensionListSlot()
    {
        return extensionListSlot;
    }

    /** Gives the wall of the chart that hands it out, adding it when the chart has none. */
    public abstract static class Reference extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ChartWallElement get();
    }

    /**
     * These delegate types each pair a fixed id string with one operation, and the anonymous
     * classes in initDelegates implement them.
     */
    public abstract static class PictureOptionsFactory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract RadarChartElementReader create();
    }

    public abstract static class PictureOptionsSetter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(RadarChartElementReader value);
    }

    public abstract static class ExtensionListSetter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(ExtensionListData value);
    }
}
