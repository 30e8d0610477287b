package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A shape on a slide (p:sp): whether it is filled with the slide background (useBgFill), its
 * non-visual properties (nvSpPr, see {@link NonVisualShapeProps}) and shape properties (spPr),
 * both required and present before anything is read, and its optional style references (style),
 * text (txBody) and extension list (extLst), written in that order. Other children are skipped.
 * The optional children are made through their delegates, which allow one each; reading replaces
 * a child met twice.
 */
public class ShapeElement2 extends ShapeBase
{
    /** Positions 0 to 4 are the children, 5 the attribute. */
    private static final FormatNameTable names = new FormatNameTable("nvSpPr", "spPr", "style", "txBody", "extLst",
            "useBgFill");

    private boolean useBackgroundFill;
    private NonVisualShapeProps nonVisualProps;
    private ShapeProperties shapeProps;
    private ShapeStyle style;
    private TextBody textBody;
    private ExtLst extLst;

    private ShapeStyle.Factory addStyleDelegate;
    private TextBody.TextBodyAdder addTxBodyDelegate;
    private ExtLstHolder.ExtLstSetter setExtLstDelegate;

    public ShapeElement2()
    {
        initialize();
    }

    public ShapeElement2(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = names.indexOf(reader.getName());
            if (index != 5)
                index = names.indexOf(getQualifiedName(reader));
            if (index == 5)
                useBackgroundFill = XmlConvert.toBoolean(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        useBackgroundFill = false;
    }

    @Override
    protected void createChildren()
    {
        nonVisualProps = new NonVisualShapeProps();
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddStyleInternal()";
            }
        };
        addTxBodyDelegate = new TextBody.TextBodyAdder()
        {
            @Override
            public TextBody create()
            {
                if (textBody != null)
                    throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
                textBody = new TextBody();
                return textBody;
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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
            switch (names.indexOf(reader.getLocalName()))
            {
                case 0:
                    nonVisualProps = new NonVisualShapeProps(reader);
                    break;
                case 1:
                    shapeProps = new ShapeProperties(reader);
                    break;
                case 2:
                    style = new ShapeStyle(reader);
                    break;
                case 3:
                    textBody = new TextBody(reader);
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
        // useBgFill is written only when set, as "1".
        if (useBackgroundFill)
            writer.writeAttributeString("useBgFill", "1");
        nonVisualProps.writeContent(prefix, writer, "nvSpPr");
        shapeProps.writeContent(prefix, writer, "spPr");
        if (style != null)
            style.writeContent(prefix, writer, "style");
        if (textBody != null)
            textBody.writeContent(prefix, writer, "txBody");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public ShapeSiblingBase getNonVisualProperties()
    {
        return nonVisualProps;
    }

    /** The application properties of the shape (nvPr of nvSpPr): placeholder, media and the like. */
    public final ApplicationNonVisualDrawingProps getApplicationProps()
    {
        return nonVisualProps.getApplicationProps();
    }

    @Override
    public ShapeProperties getShapeProperties()
    {
        return shapeProps;
    }

    @Override
    public ShapeStyle getStyle()
    {
        return style;
    }

    public final ShapeStyle.Factory getAddStyleDelegate()
    {
        return addStyleDelegate;
    }

    /** The text of the shape (txBody), null when absent. */
    public final TextBody getTxBodyElement()
    {
        return textBody;
    }

    public final TextBody.TextBodyAdder getAddTxBodyDelegate()
    {
        return addTxBodyDelegate;
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }

    public final ExtLstHolder.ExtLstSetter getSetExtLstDelegate()
    {
        return setExtLstDelegate;
    }

    /** Whether the shape is filled with the slide background (useBgFill). */
    public final boolean isUseBackgroundFill()
    {
        return useBackgroundFill;
    }

    public final void setUseBackgroundFill(boolean value)
    {
        useBackgroundFill = value;
    }
}
