/*
 * Holds the two optional children of an accPr math element, a chr character element and a ctrlPr
 * element, reads them from XML and writes them back under the m prefix. Loading walks the children
 * once through readContent. Building in code goes through the delegate objects made in
 * initDelegates, which forward to addCtrlPr and setCharElement. createChildren makes nothing, so
 * both children start null and a freshly built instance writes an empty element until one is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class AccPrElement extends ElementBase {
    /**
     * chr maps to case 0 and ctrlPr maps to case 1 in readContent.
     */
    private static final NameIndex elementNames;

    static {
        elementNames = new NameIndex("chr", "ctrlPr");
    }

    private CtrlPr ctrlPrElement;
    private CharElement2 charElement;

    public final CtrlPr getCtrlPrElement() {
        return ctrlPrElement;
    }

    /**
     * Creates the ctrlPr child on demand for addCtrlPrDelegate. A second call while one exists
     * throws instead of replacing it, so this path adds at most one ctrlPr. Loading from XML
     * assigns the field directly and is not bound by this check.
     */
    private CtrlPr addCtrlPr() {
        if (ctrlPrElement != null)
            throw new Exception("Only one <ctrlPr> element can be added.");

        ctrlPrElement = new CtrlPr();

        return ctrlPrElement;
    }

    public final CharElement2.SetCharDelegate getSetCharDelegate() {
        return setCharDelegate;
    }

    private CharElement2.SetCharDelegate setCharDelegate;

    public final CtrlPr.AddCtrlPrDelegate getAddCtrlPrDelegate() {
        return addCtrlPrDelegate;
    }

    private CtrlPr.AddCtrlPrDelegate addCtrlPrDelegate;

    /**
     * Replaces the chr child outright with no uniqueness check; it is reached through
     * setCharDelegate.
     */
    private void setCharElement(CharElement2 charElement) {
        this.charElement = charElement;
    }

    public final CharElement2 getCharElement() {
        return charElement;
    }

    private CharElement2.AddCharDelegate addCharDelegate;

    /**
     * Builds an instance with no XML; because createChildren here creates nothing, both children
     * stay null.
     */
    public AccPrElement() {
        initialize();
    }

    /**
     * Builds the instance from the element the reader currently stands on, through the base
     * class's load.
     */
    public AccPrElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {

    }

    /**
     * Reads children until the end tag whose local name matches the element this call started on.
     * A chr or ctrlPr child builds its element from the reader, and a repeated child replaces the
     * earlier one because the field is simply reassigned. Text and other non-element nodes are
     * passed over, and a self-closing element leaves both children as they were.
     */
    @Override
    protected void readContent(XmlReader reader) {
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
                            charElement = new CharElement2(reader);
                            break;
                        case 1:
                            ctrlPrElement = new CtrlPr(reader);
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
     * Writes chr before ctrlPr, each only when present, always with the m prefix whatever nsPrefix
     * the outer element uses.
     */
    @Override
    public void writeContent(String nsPrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);

        if (charElement != null)
            charElement.writeContent("m", writer, "chr");

        if (ctrlPrElement != null)
            ctrlPrElement.writeContent("m", writer, "ctrlPr");

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }

    /**
     * Each delegate reports a fixed identifier through getDelegateId; the ones with apply or
     * invoke forward to setCharElement or addCtrlPr on this instance.
     */
    @Override
    protected void initDelegates() {
        addCharDelegate = new CharElement2.AddCharDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddChrInternal()";
            }
        };
        setCharDelegate = new CharElement2.SetCharDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }

            @Override
            public void apply(CharElement2 charElement) {
                setCharElement(charElement);
            }
        };
        addCtrlPrDelegate = new CtrlPr.AddCtrlPrDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddCtrlPrInternal()";
            }

            @Override
            public CtrlPr invoke() {
                return addCtrlPr();
            }
        };
        setCtrlPrDelegate = new CtrlPr.CtrlPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }

    /**
     * Callback type for a parent that creates an AccPrElement; implementers supply only the
     * identifier.
     */
    public static abstract class AddAccPrDelegate extends SimpleDelegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Callback type for a parent that receives a finished AccPrElement through apply.
     */
    public static abstract class SetAccPrDelegate extends SimpleDelegate
    {
        public abstract String getDelegateId();
        public abstract void apply (AccPrElement AccPr);
    }

    private CtrlPr.CtrlPrSetter setCtrlPrDelegate;
}
