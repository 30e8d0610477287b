/*
 * Models a single shape made of required non-visual and shape properties, optional style, text
 * body, text transform and extension list, plus a modelId attribute. readContent first takes
 * modelId from the attributes, then builds each child from its own subtree, and writeContent emits
 * them back in a fixed order under the dsp prefix. The add methods reached through delegates
 * create a child only when none exists, while the set methods replace it. For instances not loaded
 * from XML, createChildren supplies the two required children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class ShapeElement4 extends ShapeBase {
    /**
     * Indices 0 to 5 name child elements and 6 names the modelId attribute. readContent has no
     * case 6, so a child element called modelId is skipped, and readAttributes acts only on index
     * 6.
     */
    private static final NameIndex elementNames;

    static {
        elementNames = new NameIndex("nvSpPr", "spPr", "style", "txBody", "txXfrm", "extLst", "modelId");
    }

    private NvSpPrElement nvSpPrElement;

    @Override
    public ShapeSiblingBase getNonVisualProperties() {
        return nvSpPrElement;
    }

    private ShapeProperties shapePropsElement;

    @Override
    public ShapeProperties getShapeProperties() {
        return shapePropsElement;
    }

    private ShapeStyle styleElement;

    @Override
    public ShapeStyle getStyle() {
        return styleElement;
    }

    public ShapeStyle.Factory getAddStyleDelegate() {
        return addStyleDelegate;
    }

    private ShapeStyle.Factory addStyleDelegate;

    /**
     * Creates the style child for addStyleDelegate; a second call throws instead of replacing the
     * existing one.
     */
    private ShapeStyle addStyle() {
        if (styleElement != null)
            throw new Exception("Only one <style> element can be added.");

        styleElement = new ShapeStyle();

        return styleElement;
    }

    private ShapeStyle.Setter setStyleDelegate;

    /**
     * Walks each attribute once, ignoring namespace declarations that carry the xmlns prefix. Only
     * an attribute resolving to index 6 sets modelId; other attributes are read and dropped. If
     * modelId appears more than once, the last one read wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute())
        {
            if ("xmlns".equals(reader.attrPrefix()))
            {
                continue;
            }

            boolean hasProcessedAttribute = false;

            switch (elementNames.indexOf(reader.attrLocalName())) {
                case 6:
                    modelId = reader.attrValue();
                    hasProcessedAttribute = true;
                    break;
            }

            if (!hasProcessedAttribute)
            {
                // Retry the lookup with the attribute name resolved by the base class.
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 6:
                        modelId = reader.attrValue();
                        break;
                }
            }
        }

        // Moves back from the attributes to the element node, so the self-closing check and the
        // child loop in readContent start from the element.
        reader.returnToElement();
    }

    public TextBody.TextBodyAdder getAddTxBodyDelegate() {
        return addTxBodyDelegate;
    }

    private TextBody txBodyElement;

    public TextBody getTxBodyElement() {
        return txBodyElement;
    }

    private TextBody.TextBodySetter setTxBodyDelegate;

    private TextBody.TextBodyAdder addTxBodyDelegate;

    /**
     * Applies the same single-instance rule to txBody: it throws if one exists, else it creates
     * and returns an empty one.
     */
    private TextBody addTxBody(){
        if (txBodyElement != null)
            throw new Exception("Only one <txBody> element can be added.");

        txBodyElement = new TextBody();

        return txBodyElement;
    }

    /**
     * Replaces txBody without a uniqueness check; it is reached through setTxBodyDelegate.
     */
    private void setTxBodyElement(TextBody textBody) {
        txBodyElement = textBody;
    }

    /**
     * Creates the txXfrm child once; a second call while one exists throws.
     */
    private Transform2D2 addTxXfrm() {
        if (txXfrmElement != null)
            throw new Exception("Only one <txXfrm> element can be added.");

        txXfrmElement = new Transform2D2();

        return txXfrmElement;
    }

    /**
     * Replaces txXfrm outright; it is reached through setTxXfrmDelegate.
     */
    private void setTxXfrmElement(Transform2D2 txXfrm) {
        txXfrmElement = txXfrm;
    }

    private Transform2D2.CreateTransform2DDelegate addTxXfrmDelegate;

    private Transform2D2.SetTransform2DDelegate setTxXfrmDelegate;

    public Transform2D2.SetTransform2DDelegate getSetTxXfrmDelegate() {
        return setTxXfrmDelegate;
    }

    public Transform2D2 getTxXfrmElement() {
        return txXfrmElement;
    }

    private Transform2D2 txXfrmElement;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * Set from the modelId attribute when loading or through setModelId, and written on every
     * writeContent call.
     */
    private String modelId;

    public ExtLstHolder getExtLst() {
        return extLstElement;
    }

    /**
     * The holder must be an ExtLst, or the cast throws ClassCastException; any existing list is
     * replaced without a check.
     */
    private void setExtLstElement(ExtLstHolder extLst) {
        extLstElement = (ExtLst)extLst;
    }

    private ExtLstHolder.ExtLstFactory addExtLstDelegate;

    private ExtLstHolder.ExtLstSetter setExtLstDelegate;

    public ExtLstHolder.ExtLstSetter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    /**
     * Creates the extLst child once; a second call while one exists throws.
     */
    private ExtLstHolder addExtLst() {
        if (extLstElement != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLstElement = new ExtLst();

        return extLstElement;
    }

    private ExtLst extLstElement;

    @Override
    protected void reset() {

    }

    /**
     * Reads attributes, then children up to the end tag matching the starting local name. Each
     * known child replaces any earlier value of the same kind, so with two style children only the
     * last is kept. A self-closing element still gets its modelId, if present, and leaves the
     * children untouched.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing()) {
            return;
        }

        boolean search = false;

        // After a skipped element the reader already stands on the next node, so it is not read again.
        while ((search && !reader.hasReachedEnd() || reader.nextNode()) &&
                !(reader.currentNodeType() == XmlReaderCore.END_ELEMENT && StringOps.textEquals(reader.currentLocalName(), elementName))) {
            search = false;

            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (elementNames.indexOf(reader.currentLocalName())) {
                        case 0:
                            nvSpPrElement = new NvSpPrElement(reader);
                            break;
                        case 1:
                            shapePropsElement = new ShapeProperties(reader);
                            break;
                        case 2:
                            styleElement = new ShapeStyle(reader);
                            break;
                        case 3:
                            txBodyElement = new TextBody(reader);
                            break;
                        case 4:
                            txXfrmElement = new Transform2D2(reader);
                            break;
                        case 5:
                            extLstElement = new ExtLst(reader);
                            break;
                        default:
                            reader.skipSubtree();
                            search = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Writes modelId, then nvSpPr and spPr without null checks, so both must be set. After them
     * come style, txBody, txXfrm and extLst in that order, each only when non-null.
     */
    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);

        writer.writeAttribute("modelId", modelId);

        nvSpPrElement.writeContent("dsp", writer, "nvSpPr");
        shapePropsElement.writeContent("dsp", writer, "spPr");

        if (styleElement != null)
            styleElement.writeContent("dsp", writer, "style");

        if (txBodyElement != null)
            txBodyElement.writeContent("dsp", writer, "txBody");

        if (txXfrmElement != null)
            txXfrmElement.writeContent("dsp", writer, "txXfrm");

        if (extLstElement != null)
            extLstElement.writeContent("dsp", writer, "extLst");

        writer.writeEndElement();
    }

    public ShapeElement4() {
        initialize();
    }

    public ShapeElement4(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Supplies the two children that writeContent writes unconditionally; the optional ones stay
     * null until they are read or added.
     */
    @Override
    protected void createChildren() {
        nvSpPrElement = new NvSpPrElement();
        shapePropsElement = new ShapeProperties();
    }

    /**
     * Each delegate reports a fixed identifier, and the ones with create, apply, invoke or assign
     * forward to the matching add or set method on this instance.
     */
    @Override
    protected void initDelegates() {
        addStyleDelegate = new ShapeStyle.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddStyleInternal()";
            }

            @Override
            public ShapeStyle create() {
                return addStyle();
            }
        };
        setStyleDelegate = new ShapeStyle.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        addTxBodyDelegate = new TextBody.TextBodyAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxBodyInternal()";
            }

            @Override
            public TextBody create() {
                return addTxBody();
            }
        };
        setTxBodyDelegate = new TextBody.TextBodySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textBody) {
                setTxBodyElement(textBody);
            }
        };
        addTxXfrmDelegate = new Transform2D2.CreateTransform2DDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxXfrmInternal()";
            }

            @Override
            public Transform2D2 invoke() {
                return addTxXfrm();
            }
        };
        setTxXfrmDelegate = new Transform2D2.SetTransform2DDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
            }

            @Override
            public void invoke(Transform2D2 transform2DElementData) {
                setTxXfrmElement(transform2DElementData);
            }
        };
        addExtLstDelegate = new ExtLstHolder.ExtLstFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }
        };
        setExtLstDelegate = new ExtLstHolder.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void assign(ExtLstHolder extLstHolder) {
                setExtLstElement(extLstHolder);
            }
        };
    }
}
