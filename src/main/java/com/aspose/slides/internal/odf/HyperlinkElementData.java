/*
 * Holds a hyperlink element: readContent first copies known attributes into fields, then walks the
 * children, keeping an extLst and a snd child and skipping the rest. reset sets the defaults that
 * writeContent treats as absent: empty strings are left out, history is written only when false,
 * and highlightClick and endSnd only when true. writeContent declares the drawing and
 * relationships namespaces only when the writer has no binding for them. initDelegates builds
 * named callbacks; the extLst factory refuses a second list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HyperlinkElementData extends ElementBase {
    public static abstract class ElementFactory
        extends Delegate
    {
        public abstract HyperlinkElementData create();
    }
    public static abstract class ElementSetter
        extends Delegate
    {
        public abstract String getDelegateId();
    }
    /**
     * One table serves both the child element names (keys 0 and 1) and the attribute names (keys 2
     * to 9), so readAttributes and readContent switch on the same indices.
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable(
        "snd", //0
        "extLst", //1
        "r:id", //2
        "invalidUrl", //3
        "action", //4
        "tgtFrame", //5
        "tooltip", //6
        "history", //7
        "highlightClick", //8
        "endSnd"); //9
    private String action;
    private EmbedReference.EmbedBase addSndDelegate;
    private boolean endSnd;
    private ExtLstHolder.ExtLstFactory addExtLstDelegate;
    private boolean history;
    private boolean highlightClick;
    private String invalidUrl;
    private ExtLstHolder.ExtLstSetter setExtLstDelegate;
    /**
     * A null value means the element has no relationship, and writeContent then writes neither
     * r:id nor the relationships namespace declaration.
     */
    private String relId;
    private EmbedReference.NameBase setSndDelegate;
    private String targetFrame;
    private String tooltip;
    private ExtLst extLst;
    private EmbedReference snd;

    public HyperlinkElementData() {
        initialize();
    }

    public HyperlinkElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Only one extension list may be created through this factory; a second call throws rather
     * than replacing it, and the new list is both stored and returned for the caller to fill.
     */
    private ExtLstHolder createExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtLst();
        return extLst;
    }

    private void setExtLst(ExtLstHolder x) {
        // The cast requires an ExtLst; any other ExtLstHolder subtype throws ClassCastException
        // here.
        extLst = (ExtLst)x;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not hyperlink attributes, so they are skipped before any
            // lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean wasRead = true;
            // The first lookup uses the local name, so tooltip="x" lands in case 6 and sets
            // tooltip to "x".
            switch (attributeKeys.getKey(reader.getLocalName())) {
                case 5:
                    targetFrame = reader.getValue();
                    break;
                case 3:
                    invalidUrl = reader.getValue();
                    break;
                case 2:
                    relId = reader.getValue();
                    break;
                case 6:
                    tooltip = reader.getValue();
                    break;
                case 4:
                    action = reader.getValue();
                    break;
                case 7:
                    history = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 8:
                    highlightClick = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 9:
                    endSnd = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                default:
                    wasRead = false;
                    break;
            }
            // For r:id the local name is just id, which the table lacks, so the relationship id is
            // found only by this second lookup.
            if (!wasRead) {
                // retry with the prefixed attribute name
                switch (attributeKeys.getKey(getQualifiedName(reader))) {
                    case 5:
                        targetFrame = reader.getValue();
                        break;
                    case 3:
                        invalidUrl = reader.getValue();
                        break;
                    case 2:
                        relId = reader.getValue();
                        break;
                    case 6:
                        tooltip = reader.getValue();
                        break;
                    case 4:
                        action = reader.getValue();
                        break;
                    case 7:
                        history = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 8:
                        highlightClick = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 9:
                        endSnd = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement check refers to the element itself.
        reader.moveToElement();
    }

    public final String getAction() {
        return action;
    }

    public final String getTargetFrame() {
        return targetFrame;
    }

    public final String getTooltip() {
        return tooltip;
    }

    @Override
    protected void reset()
    {
        // These defaults match exactly what writeContent leaves out, so an element with no
        // attributes set writes back with none.
        invalidUrl = "";
        action = "";
        targetFrame = "";
        tooltip = "";
        history = true;
        highlightClick = false;
        endSnd = false;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The name is taken before the attributes are read and is used to recognise this element's
        // own end tag, which ends the loop.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        boolean wasRead = false;
        // node type 15 is an end element, 1 an element
        while ((wasRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getName(), elementName))) {
            wasRead = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (attributeKeys.getKey(reader.getLocalName())) {
                case 1:
                    // A later extLst or snd child replaces one read earlier; any other child is
                    // skipped whole.
                    extLst = new ExtLst(reader);
                    break;
                case 0:
                    snd = new EmbedReference(reader);
                    break;
                default:
                    reader.skip();
                    wasRead = true;
                    break;
            }
        }
    }

    public final void setRelId(String value) {
        relId = value;
    }

    /** The r:id of the hyperlink's relationship, null when it has none. */
    public final String getRelationshipId() {
        return relId;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tagName)
    {
        // If the drawing namespace is not bound to the prefix "a", the namespace is passed so the
        // writer declares it; otherwise the in-scope binding is relied on.
        if(!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(prefix, tagName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(prefix, tagName, null);
        if(relId != null)
        {
            // xmlns:r is declared only when no prefix is bound to the relationships namespace, and
            // the attribute is then written under the literal name r:id.
            if(writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeFullAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeAttributeString("r:id", relId);
        }
        if (!"".equals(invalidUrl)) {
            writer.writeAttributeString("invalidUrl", invalidUrl);
        }
        if (!"".equals(action)) {
            writer.writeAttributeString("action", action);
        }
        if (!"".equals(targetFrame)) {
            writer.writeAttributeString("tgtFrame", targetFrame);
        }
        if (!"".equals(tooltip)) {
            writer.writeAttributeString("tooltip", tooltip);
        }
        // history is written only when false, so the value written is always "0"; the two flags
        // below, written only when true, always give "1".
        if (!history) {
            writer.writeAttributeString("history", history ? "1" : "0");
        }
        if (highlightClick) {
            writer.writeAttributeString("highlightClick", highlightClick ? "1" : "0");
        }
        if (endSnd) {
            writer.writeAttributeString("endSnd", endSnd ? "1" : "0");
        }
        // Children come after all attributes, snd before extLst, and both use the prefix "a".
        if (snd != null) {
            snd.writeContent("a", writer, "snd");
        }
        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final void setHistory(boolean value) {
        history = value;
    }

    public final boolean isHistory() {
        return history;
    }

    @Override
    protected void createChildren()
    {
    }

    public final void setAction(String value) {
        action = value;
    }

    public final void setEndSnd(boolean value) {
        endSnd = value;
    }

    public final boolean isHighlightClick() {
        return highlightClick;
    }

    @Override
    protected void initDelegates()
    {
        // The sound callbacks supply only an identifier string; unlike the extLst callbacks, they
        // carry no create or assign body here.
        addSndDelegate = new EmbedReference.EmbedBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddSndInternal()";
            }
        };

        setSndDelegate = new EmbedReference.NameBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetSndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EmbeddedWAVAudioFileElementData)";
            }
        };

        // Adding through this delegate goes through createExtLst, so a second add throws.
        addExtLstDelegate = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddExtLstInternal()";
            }
        };

        setExtLstDelegate = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final void setInvalidUrl(String value) {
        invalidUrl = value;
    }

    public final void setHighlightClick(boolean value) {
        highlightClick = value;
    }

    public final ExtLstHolder.ExtLstSetter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    public final void setTargetFrame(String value) {
        targetFrame = value;
    }

    public final boolean isEndSnd() {
        return endSnd;
    }

    /**
     * Returns the same field as getSnd.
     */
    public final EmbedReference getSound() {
        return snd;
    }

    /**
     * Returns the same field as getRelationshipId.
     */
    public final String getRelId() {
        return relId;
    }

    public final void setTooltip(String value) {
        tooltip = value;
    }

    public final EmbedReference getSnd() {
        return snd;
    }

    public final String getInvalidUrl() {
        return invalidUrl;
    }



    public final ExtLstHolder getExtLst() {
        return extLst;
    }
}
