package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A picture on a slide (p:pic): its non-visual properties (nvPicPr, see
 * {@link NonVisualPictureProps}), its picture fill (blipFill) and its shape properties (spPr),
 * all required and present before anything is read, and its optional style references (style)
 * and extension list (extLst), written in that order. Other children are skipped. The style is
 * made through its delegate, which allows one; reading replaces a child met twice.
 */
public class PicElement extends ElementBase implements PictureElement
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("nvPicPr", "blipFill", "spPr", "style",
            "extLst");

    private NonVisualPictureProps nonVisualProps;
    private BlipFillProperties blipFill;
    private ShapeProperties shapeProps;
    private ShapeStyle style;
    private ExtLst extLst;

    private ShapeStyle.Factory addStyleDelegate;
    private ExtLstHolder.ExtLstSetter setExtLstDelegate;

    public PicElement()
    {
        initialize();
    }

    public PicElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        nonVisualProps = new NonVisualPictureProps();
        blipFill = new BlipFillProperties();
        shapeProps = new ShapeProperties();
    }

    @Override
    protected void initDelegates()
    {
        addStyleDelegate = new ShapeStyle.Factory()
        {
            @Override
            public ShapeStyle create()
            {
                if (style != null)
                    throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
                style = new ShapeStyle();
                return style;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddStyleInternal()";
            }
        };
        setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
        {
            /** The cast requires an ExtLst; any other ExtLstHolder subtype throws ClassCastException. */
            @Override
            public void assign(ExtLstHolder value)
            {
                extLst = (ExtLst) value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    nonVisualProps = new NonVisualPictureProps(reader);
                    break;
                case 1:
                    blipFill = new BlipFillProperties(reader);
                    break;
                case 2:
                    shapeProps = new ShapeProperties(reader);
                    break;
                case 3:
                    style = new ShapeStyle(reader);
                    break;
                case 4:
                    extLst = new ExtLst(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        nonVisualProps.writeContent(prefix, writer, "nvPicPr");
        blipFill.writeContent(prefix, writer, "blipFill");
        shapeProps.writeContent(prefix, writer, "spPr");
        if (style != null)
            style.writeContent(prefix, writer, "style");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** The non-visual properties (nvPicPr). */
    public final NonVisualPictureProps getNvPicPr()
    {
        return nonVisualProps;
    }

    /** nvPicPr, as getNvPicPr (the name the media writers use). */
    public final NonVisualPictureProps getNonVisualPictureProperties()
    {
        return getNvPicPr();
    }

    /** The application properties of the picture (nvPr of nvPicPr): placeholder, media and the like. */
    public final ApplicationNonVisualDrawingProps getApplicationProps()
    {
        return nonVisualProps.getApplicationProps();
    }

    /** The picture fill (blipFill): the image and how it fills the frame. */
    public final BlipFillProperties getBlipFill()
    {
        return blipFill;
    }

    public final ShapeProperties getSpPr()
    {
        return shapeProps;
    }

    /** The style references (style), null when absent. */
    public final ShapeStyle getStyle()
    {
        return style;
    }

    public final ShapeStyle.Factory getAddStyleDelegate()
    {
        return addStyleDelegate;
    }

    /** nvPicPr, as getNvPicPr (the name the ActiveX substitute picture uses). */
    public final NonVisualPictureProps getNonVisualProperties()
    {
        return getNvPicPr();
    }

    /** The shape properties (spPr), as getSpPr (the name the ActiveX substitute picture uses). */
    public final ShapeProperties getShapeProperties()
    {
        return getSpPr();
    }

    /** nvPicPr, as getNvPicPr (the name the picture frame styles use). */
    public final NonVisualPictureProps getNonVisualElement()
    {
        return getNvPicPr();
    }

    /** The shape properties (spPr), as getSpPr (the name the picture frame styles use). */
    public final ShapeProperties getShapePropertiesElement()
    {
        return getSpPr();
    }

    /** The picture fill (blipFill), as getBlipFill (the name the picture frame styles use). */
    public final BlipFillProperties getFillElement()
    {
        return getBlipFill();
    }

    /** The style references (style), as getStyle (the name the picture frame styles use). */
    public final ShapeStyle getStyleElement()
    {
        return getStyle();
    }

    /** Adds the style references (style) through getAddStyleDelegate and returns them. */
    public final ShapeStyle createStyleElement()
    {
        return addStyleDelegate.create();
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }

    public final ExtLstHolder.ExtLstSetter getSetExtLstDelegate()
    {
        return setExtLstDelegate;
    }

    public abstract static class PicFactory extends DelegateBase
    {
        public abstract PicElement invoke();
        public abstract String getDelegateId();
    }

    public abstract static class PicSetterBase extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
