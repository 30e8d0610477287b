/*
 * Reads and writes an inline drawing element: four optional distance attributes and up to five
 * children (extent, effectExtent, docPr, cNvGraphicFramePr, graphic), each loaded from the shared
 * reader by its own element class. readContent first takes the distances through readDistances,
 * then hands each recognised child to the matching constructor and skips the rest until the
 * closing node named like the root. reset marks every distance as absent with 0xFFFFFFFF, and
 * writeContent leaves out any distance still holding that value. createChildren supplies empty
 * extent, docPr and graphic children, which writeContent writes without null checks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class InlineDrawing extends ElementBase
{
    /**
     * Indexes 0 to 4 name the child elements and 5 to 8 the distance attributes distT, distB,
     * distL and distR; every switch in this class depends on this order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable extentAttrNames =
        new com.aspose.slides.internal.util.FormatNameTable("extent", "effectExtent", "docPr", "cNvGraphicFramePr",
            "graphic", "distT", "distB", "distL", "distR");

    public InlineDrawing()
    {
        initialize();
    }

    public InlineDrawing(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Parses the four distance attributes; a name that matches no index from 5 to 8 under either
     * lookup, a child name included, is ignored.
     */
    private void readDistances(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            final String name = reader.getName();
            if ("xmlns".equals(name))
            {
                continue; // skip default namespace declaration
            }
            boolean full = true;
            // The mask keeps only the low 32 bits, so each distance lies in 0 to 4294967295 as an
            // unsigned value held in a long.
            switch (extentAttrNames.indexOf(reader.getAttributeName()))
            {
            case 5:
                distTop = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
            case 6:
                distBottom = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
                
            case 7:
                distLeft = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
                
            case 8:
                distRight = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
            default:
                full = false;
            }
            if (full)
            {
                continue; // quick parse
            }

            // Used when the reported name misses: the qualified name from getQualifiedName is
            // matched against the same indexes.
            switch (extentAttrNames.indexOf(getQualifiedName(reader)))
            {
            case 5:
                distTop = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
            case 6:
                distBottom = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
            case 7:
                distLeft = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
            case 8:
                distRight = XmlConvert.parseUInt32(reader.getValue()) & 0xffffFFFFL;
                break;
            }
        }

        // Moves back from the last attribute to the element, so the empty check and the child loop
        // in readContent see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // 4294967295 marks a distance that was not present; writeContent tests for it before
        // writing each attribute.
        distTop = 0xFFFFFFFFL;
        distBottom = 0xFFFFFFFFL;
        distLeft = 0xFFFFFFFFL;
        distRight = 0xFFFFFFFFL;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Taken before readDistances moves the reader; the loop returns at the closing node with
        // this local name.
        String rootName = reader.getLocalName();
        readDistances(reader);

        if (reader.isEmptyElement())
        {
            return; // empty element
        }

        boolean unvisible = false;
        // after a skip the reader already stands on the next node
        while ((unvisible && !reader.isEOF()) || reader.read())
        {
            final int nt = reader.getNodeType();
            if (nt == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), rootName))
            {
                return;
            }
            unvisible = false;
            if (nt != 1)
            {
                continue;
            }

            // Each child constructor reads its own subtree from the reader, and a repeated child
            // replaces the earlier one.
            switch (extentAttrNames.indexOf(reader.getLocalName()))
            {
            case 0:
                extent = new ExtentElement(reader);
                break;
            case 1:
                effectExtent = new EffectExtentElement(reader);
                break;
            case 2:
                docProperties = new CNvPrElement(reader);
                break;
            case 3:
                graphicFrameProperties = new GraphicFrameNonVisualProps(reader);
                break;
            case 4:
                graphicData = new GraphicData(reader);
                break;
            // Any other child, a name from the distance range included, is skipped whole.
            default:
                unvisible = true;
                reader.skip();
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // A distance is written only when it differs from the absent marker: distT="0" is parsed
        // to 0 and written back, while an element without distT keeps 4294967295 and writes
        // nothing, as does one whose distT reads exactly 4294967295.
        if (distTop != 4294967295L) writer.writeAttributeString("distT", XmlConvert.uint32ToString(distTop));
        if (distBottom != 4294967295L) writer.writeAttributeString("distB", XmlConvert.uint32ToString(distBottom));
        if (distLeft != 4294967295L) writer.writeAttributeString("distL", XmlConvert.uint32ToString(distLeft));
        if (distRight != 4294967295L) writer.writeAttributeString("distR", XmlConvert.uint32ToString(distRight));

        // Children go out in the fixed order extent, effectExtent, docPr, cNvGraphicFramePr,
        // graphic, whatever order they were read in; extent, docPr and graphic have no null check,
        // so createChildren or reading must have set them.
        extent.writeContent("wp", writer, "extent");
        if (this.effectExtent != null)
        {
            this.effectExtent.writeContent("wp", writer, "effectExtent");
        }
        docProperties.writeContent("wp", writer, "docPr");
        if (this.graphicFrameProperties != null)
        {
            this.graphicFrameProperties.writeContent("wp", writer, "cNvGraphicFramePr");
        }
        // The graphic child is written under the "a" prefix, while the other children use "wp".
        graphicData.writeContent("a", writer, "graphic");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        extent = new ExtentElement();
        docProperties = new CNvPrElement();
        graphicData = new GraphicData();
    }

    @Override
    protected void initDelegates()
    {
        // Each of the four adapters built here overrides only getDelegateId.
        addEffectExtentDelegate = new EffectExtentElement.EffectExtentAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.AddEffectExtentInternal()";
            }
        };
        setEffectExtentDelegate = new EffectExtentElement.EffectExtentSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };
        addGraphicFramePrDelegate = new GraphicFrameNonVisualProps.NonVisualGraphicFramePrAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.AddCNvGraphicFramePrInternal()";
            }
        };
        setGraphicFramePrDelegate = new GraphicFrameNonVisualProps.NonVisualGraphicFramePrSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.SetCNvGraphicFramePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData)";
            }
        };
    }

    private long distTop;
    private long distBottom;
    private long distLeft;
    private long distRight;

    private ExtentElement extent;
    private EffectExtentElement effectExtent;
    private CNvPrElement docProperties;
    private GraphicFrameNonVisualProps graphicFrameProperties;
    private GraphicData graphicData;

    ///dependent types
    private EffectExtentElement.EffectExtentAdder addEffectExtentDelegate;
    private EffectExtentElement.EffectExtentSetter setEffectExtentDelegate;
    private GraphicFrameNonVisualProps.NonVisualGraphicFramePrAdder addGraphicFramePrDelegate;
    private GraphicFrameNonVisualProps.NonVisualGraphicFramePrSetter setGraphicFramePrDelegate;
}
