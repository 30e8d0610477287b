/*
 * Holds a bar element's optional barPr properties and its required e argument, parses both from
 * XML and writes them back under the m prefix. For instances not loaded from XML, createChildren
 * supplies a default empty argument. setBarPrDelegate lets outside code install the properties
 * through setBarPrElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class BarElement extends ElementBase {
    /**
     * barPr maps to case 0 and e maps to case 1 in readContent.
     */
    private static final NameIndex elementNames;
    public final BarPrElement getBarPrElement() {
        return barPrElement;
    }

    private BarPrElement barPrElement;

    public final MathArgData getBarChildElement() {
        return barChildElement;
    }

    private MathArgData barChildElement;

    public final BarPrElement.SetBarPrDelegate getSetBarPrDelegate() {
        return setBarPrDelegate;
    }

    private BarPrElement.SetBarPrDelegate setBarPrDelegate;

    /**
     * Replaces barPr with no check that one already exists; it is reached through
     * setBarPrDelegate.
     */
    private void setBarPrElement(BarPrElement barPrElement) {
        this.barPrElement = barPrElement;
    }

    static
    {
        elementNames = new NameIndex(
                "barPr", "e");
    }

    private BarPrElement.AddBarPrDelegate addBarPrDelegate;

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {

    }

    /**
     * Reads children up to the end tag matching the starting element's local name. A repeated
     * barPr or e replaces the earlier one, unknown children are skipped whole, and a self-closing
     * element keeps the current children.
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
                            barPrElement = new BarPrElement(reader);
                            break;
                        case 1:
                            barChildElement = new MathArgData(reader);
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
     * barPr is optional and skipped when null, but the e argument is written with no null check,
     * so barChildElement must be non-null here. Both children use the m prefix whatever nsPrefix
     * is.
     */
    @Override
    public void writeContent(String nsPrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);

        if (barPrElement != null)
            barPrElement.writeContent("m", writer, "barPr");

        barChildElement.writeContent("m", writer, "e");

        writer.writeEndElement();
    }

    public BarElement() {
        initialize();
    }

    public BarElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Supplies the default e argument that writeContent depends on; barPr is left null because it
     * is optional.
     */
    @Override
    protected void createChildren() {
        barChildElement = new MathArgData();
    }

    /**
     * addBarPrDelegate only reports its identifier, while setBarPrDelegate also forwards apply to
     * setBarPrElement on this instance.
     */
    @Override
    protected void initDelegates() {
        addBarPrDelegate = new BarPrElement.AddBarPrDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarElementData.AddBarPrInternal()";
            }
        };
        setBarPrDelegate = new BarPrElement.SetBarPrDelegate() {
            @Override
            public void apply(BarPrElement barPr) {
                setBarPrElement(barPr);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarElementData.SetBarPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData)";
            }
        };
    }
}
