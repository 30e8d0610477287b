/*
 * Represents a presentation-of element with six string attributes (axis, ptType, hideLastTrans,
 * st, cnt, step) and at most one extension list child. reset sets each attribute to a default,
 * readAttributes overwrites those present in the XML, and writeContent writes only the attributes
 * that differ from their defaults. initDelegates exposes adding and setting the extension list
 * through delegate objects.
 */
package com.aspose.slides.internal.odf;

public class PresOfElement extends ElementBase {
    /**
     * Index 0 is the extLst child tag and indexes 1 to 6 are attributes; readAttributes ignores
     * index 0 and readContent uses only index 0.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("extLst", "axis", "ptType", "hideLastTrans", "st", "cnt", "step");

    public PresOfElement() {
        initialize();
    }

    public PresOfElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private ExtensionList extLst;
    private ExtensionListData.ExtensionListFactory extLstFactory;
    private ExtensionListData.ExtensionListSetter extLstSetter;

    /**
     * Replaces any current list without the single-instance check that addExtLst makes.
     */
    private void setExtLst(ExtensionListData item) {
        extLst = (ExtensionList) item;
    }

    private ExtensionListData addExtLst() {
        // A second add throws, so at most one list exists when lists are added through this path.
        if (extLst != null) throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList();
        return extLst;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            handled = true;
            // Values are stored as raw strings without parsing, so any text in the XML is written
            // back unchanged.
            switch (attributeNames.getIndex(reader.getName())) {
                case 1:
                    axis = reader.getValue();
                    break;
                case 2:
                    ptType = reader.getValue();
                    break;
                case 3:
                    hideLastTrans = reader.getValue();
                    break;
                case 4:
                    st = reader.getValue();
                    break;
                case 5:
                    cnt = reader.getValue();
                    break;
                case 6:
                    step = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // Fallback lookup by qualified name for attributes whose plain name matched no
                // entry.
                switch (attributeNames.getIndex(getQualifiedName(reader))) {
                    case 1:
                        axis = reader.getValue();
                        break;
                    case 2:
                        ptType = reader.getValue();
                        break;
                    case 3:
                        hideLastTrans = reader.getValue();
                        break;
                    case 4:
                        st = reader.getValue();
                        break;
                    case 5:
                        cnt = reader.getValue();
                        break;
                    case 6:
                        step = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    private String axis;
    private String ptType;
    private String hideLastTrans;
    private String st;

    public final String getSt() {
        return st;
    }

    private String cnt;

    public final String getCnt() {
        return cnt;
    }

    private String step;

    public final String getStep() {
        return step;
    }

    @Override
    protected void reset() {
        // These defaults match the comparisons in writeContent: for example cnt stays "0" and is
        // not written, while a read value of "3" is written back as cnt="3".
        axis = "none";
        ptType = "all";
        hideLastTrans = "true";
        st = "1";
        cnt = "0";
        step = "1";
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String end = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so read() must not be called for it.
        if (reader.isEmptyElement()) return;
        // read() is called only when no element was skipped just before
        nextNode:
        while (true) {
            for (boolean skip = false;
                 (skip && !reader.isEof() || reader.read())
                         && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), end));
                 skip = true) {
                if (reader.getNodeType() != 1) continue nextNode;
                switch (attributeNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // A repeated extLst tag replaces the earlier list rather than throwing as
                        // addExtLst does.
                        extLst = new ExtensionList(reader);
                        continue nextNode;
                    default:
                        // Unknown child elements are passed over with their subtrees; the for
                        // update then sets skip so the node that skip() moved to is not read past.
                        reader.skip();
                        break;
                }
            }
            return;
        }
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Setting "none" makes writeContent omit the axis attribute.
     */
    public final void setAxis(String axis) {
        this.axis = axis;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Each attribute is written only when it differs from the default set in reset, so a value
        // equal to the default is not written back even if it was present in the source XML.
        if (!"none".equals(axis)) writer.writeAttributeString("axis", axis);
        if (!"all".equals(ptType)) writer.writeAttributeString("ptType", ptType);
        if (!"true".equals(hideLastTrans)) writer.writeAttributeString("hideLastTrans", hideLastTrans);
        if (!"1".equals(st)) writer.writeAttributeString("st", st);
        if (!"0".equals(cnt)) writer.writeAttributeString("cnt", cnt);
        if (!"1".equals(step)) writer.writeAttributeString("step", step);
        // The list is written after the attributes, under the fixed tag "extLst".
        if (extLst != null) extLst.writeContent("dgm", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // The factory adds a list through addExtLst, so a second call throws, while the setter
        // assigns through setExtLst without any check.
        extLstFactory = new ExtensionListData.ExtensionListFactory() {
            @Override
            public ExtensionListData create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public void assign(ExtensionListData value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final String getAxis() {
        return axis;
    }

    public final String getPtType() {
        return ptType;
    }

    public final String getHideLastTrans() {
        return hideLastTrans;
    }
}
