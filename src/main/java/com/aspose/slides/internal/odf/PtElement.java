/*
 * Represents a data-model point with attributes modelId, type and cxnId and up to four optional
 * children: prSet, spPr, t and extLst. The type is stored as a code from ModelTypeCodes, defaults
 * to the code for "node", and is written only when it differs from that default; cxnId defaults to
 * "0" and is treated the same way. Children are read in any order but written in a fixed order.
 * initDelegates builds factory and setter pairs for each child, where the factories refuse a
 * second instance and the setters replace the current one.
 */
package com.aspose.slides.internal.odf;

public class PtElement extends ElementBase {
    /**
     * Computed once from the name "node"; reset uses it as the default type, and writeContent
     * omits the type attribute when the type equals it.
     */
    public static final int nodeType = ModelTypeCodes.parse("node");
    /**
     * Indexes 0 to 3 are child tags and 4 to 6 are attributes; readContent matches the first group
     * and readAttributes the second.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("prSet", "spPr", "t", "extLst", "modelId", "type", "cxnId");

    public PtElement() {
        initialize();
    }

    public PtElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private ExtensionListData.ExtensionListFactory extLstFactory;
    private TextBody text;
    private com.aspose.slides.internal.odf.ExtensionList extLst;
    private ExtensionListData.ExtensionListSetter extLstSetter;
    private PrSetElement.Factory prSetFactory;
    private PrSetElement.Setter prSetSetter;
    private int type;
    private ShapeProperties.Factory spPrFactory;
    private String modelId;
    private String cxnId;
    private ShapeProperties.Setter spPrSetter;
    private PrSetElement prSet;

    /**
     * Each add method makes sure at most one instance of its child is added through this path,
     * throwing on a second call.
     */
    private PrSetElement addPrSet() {
        if (prSet != null) throw new com.aspose.slides.exceptions.Exception("Only one <prSet> element can be added.");
        prSet = new PrSetElement();
        return prSet;
    }

    private ShapeProperties addSpPr() {
        if (spPr != null) throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        spPr = new ShapeProperties();
        return spPr;
    }

    private TextBody.TextBodyAdder textFactory;
    private ShapeProperties spPr;

    private TextBody addText() {
        if (text != null) throw new com.aspose.slides.exceptions.Exception("Only one <t> element can be added.");
        text = new TextBody();
        return text;
    }

    private TextBody.TextBodySetter textSetter;

    /**
     * Each set method replaces its child directly, with no check for an existing one.
     */
    private void setSpPr(ShapeProperties item) {
        spPr = item;
    }

    private void setExtLst(ExtensionListData item) {
        extLst = (com.aspose.slides.internal.odf.ExtensionList) item;
    }

    private void setText(TextBody item) {
        text = item;
    }

    private ExtensionListData addExtLst() {
        if (extLst != null) throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new com.aspose.slides.internal.odf.ExtensionList();
        return extLst;
    }

    /**
     * Attributes are matched by plain name first and qualified name second; namespace declarations
     * are passed over.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            handled = true;
            switch (attributeNames.getIndex(reader.getName())) {
                case 4:
                    modelId = reader.getValue();
                    break;
                case 5:
                    // The type text is stored as a code; writeContent converts it back with
                    // ModelTypeCodes.format.
                    type = ModelTypeCodes.parse(reader.getValue());
                    break;
                case 6:
                    cxnId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeNames.getIndex(getQualifiedName(reader))) {
                    case 4:
                        modelId = reader.getValue();
                        break;
                    case 5:
                        type = ModelTypeCodes.parse(reader.getValue());
                        break;
                    case 6:
                        cxnId = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public final ExtensionListData getExtLst() {
        return extLst;
    }

    public final TextBody.TextBodySetter getTextSetter() {
        return textSetter;
    }

    public final ExtensionListData.ExtensionListFactory getExtLstFactory() {
        return extLstFactory;
    }

    public final ExtensionListData.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    protected void reset() {
        // Only type and cxnId are given defaults here; modelId and the child fields keep whatever
        // values they already held.
        type = nodeType;
        cxnId = "0";
    }

    public final void setType(int value) {
        type = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String end = reader.getLocalName();
        readAttributes(reader);
        // Returning early on a self-closing element keeps read() from consuming the following
        // sibling.
        if (reader.isEmptyElement()) return;
        // read() is called only when no element was skipped just before
        nextNode:
        while (true) {
            for (boolean skip = false;
                 (skip && !reader.isEof() || reader.read())
                         && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), end));
                 skip = true) {
                // Nodes of any type other than 1 restart the outer loop, which reads the next node
                // with read().
                if (reader.getNodeType() != 1) continue nextNode;
                switch (attributeNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // Children parsed here are assigned directly, so a repeated tag replaces
                        // the earlier child instead of throwing as the add methods do.
                        prSet = new PrSetElement(reader);
                        continue nextNode;
                    case 1:
                        spPr = new ShapeProperties(reader);
                        continue nextNode;
                    case 2:
                        text = new TextBody(reader);
                        continue nextNode;
                    case 3:
                        extLst = new com.aspose.slides.internal.odf.ExtensionList(reader);
                        continue nextNode;
                    default:
                        // Unknown elements are passed over with their subtrees; the for update
                        // then sets skip so the node that skip() moved to is not read past.
                        reader.skip();
                        break;
                }
            }
            return;
        }
    }

    /**
     * Abstract delegate type that receives a PtElement through handle and identifies itself
     * through getDelegateId.
     */
    public static abstract class PointHandler extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
        public abstract void handle(PtElement child);
    }

    public static abstract class PointFactory extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    @Override
    protected void createChildren() {
    }

    /**
     * The model id is written on every call to writeContent, with no default check.
     */
    public final void setModelId(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("modelId", modelId);
        // For example, a type read from "node" equals nodeType and is not written, so a point read
        // without a type and one read with type="node" produce the same output.
        if (type != nodeType) writer.writeAttributeString("type", ModelTypeCodes.format(type));
        // cxnId is omitted when it still holds its reset default "0".
        if (!"0".equals(cxnId)) writer.writeAttributeString("cxnId", cxnId);
        // Children are written in a fixed order (prSet, spPr, t, extLst), whatever order they were
        // read in.
        if (prSet != null) prSet.writeContent("dgm", writer, "prSet");
        if (spPr != null) spPr.writeContent("dgm", writer, "spPr");
        if (text != null) text.writeContent("dgm", writer, "t");
        if (extLst != null) extLst.writeContent("dgm", writer, "extLst");
        writer.writeEndElement();
    }

    public final String getModelId() {
        return modelId;
    }

    @Override
    protected void initDelegates() {
        // Each factory adds through the matching add method, so a second call throws, while each
        // setter assigns through the matching set method.
        prSetFactory = new PrSetElement.Factory() {
            @Override
            public PrSetElement create() {
                return addPrSet();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddPrSetInternal()";
            }
        };
        // This setter supplies only its identifier and does not call setPrSet.
        prSetSetter = new PrSetElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetPrSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData)";
            }
        };
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddSpPrInternal()";
            }
        };
        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void set(ShapeProperties value) {
                setSpPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        textFactory = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return addText();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddTInternal()";
            }
        };
        textSetter = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody value) {
                setText(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        extLstFactory = new ExtensionListData.ExtensionListFactory() {
            @Override
            public ExtensionListData create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public void assign(ExtensionListData value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Setting "0" makes writeContent omit the cxnId attribute.
     */
    public final void setCxnId(String value) {
        cxnId = value;
    }

    public final PrSetElement.Factory getPrSetFactory() {
        return prSetFactory;
    }

    public final PrSetElement getPrSet() {
        return prSet;
    }

    public final ShapeProperties.Factory getSpPrFactory() {
        return spPrFactory;
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    public final TextBody.TextBodyAdder getTextFactory() {
        return textFactory;
    }

    public final TextBody getText() {
        return text;
    }

    public final int getType() {
        return type;
    }
}
