/*
 * Holds the master-styles section of an ODF document as an ordered list of master pages, handout
 * masters and layer sets. readContent builds each child from the reader and wraps it in a
 * ColorChoice tagged with its element name. writeContent walks the list in order and uses the tag
 * to pick the child type and prefix: "style" for the first two kinds and "draw" for layer sets.
 * The factory from initDelegates lets outside code add children by name, and getElements lets it
 * read the list back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class MasterStylesElement extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Positions 0 to 2 are the only element names the switches accept; reordering them changes
     * which type each name maps to.
     */
    private static final FormatNameTable masterElementNames = new FormatNameTable("master-page",
            "handout-master", "layer-set");
    private List<ColorChoice> elements;
    private ColorChoice.ColorChoiceFactory elementFactory;

    public MasterStylesElement() {

        this.initialize();
    }

    public MasterStylesElement(XmlReader xmlReader) {

        this.load(xmlReader);
    }

    /**
     * Appends a new empty child of the type matching localName and returns it. Any other name
     * throws before anything is added, leaving the list unchanged.
     */
    private ColorChoice createElement(String localName) {
        ColorChoice item;
        switch (masterElementNames.indexOf(localName)) {
            case 0:
                item = new ColorChoice("master-page", new MasterPageStyle());
                break;
            case 1:
                item = new ColorChoice("handout-master", new DrawPage());
                break;
            case 2:
                item = new ColorChoice("layer-set", new LayerSet());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
        }
        this.elements.addItem(item);
        return item;
    }

    /**
     * Reads no attributes, so any attributes on the element are left unparsed.
     */
    private void parseAttributes(XmlReader xmlReader) {
    }

    @Override
    protected void reset() {
        // The child list is the only state, so a reset element writes an empty container.
        elements = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // When set, the reader is not advanced before the next check
        boolean isStartFinish = false;
        // Each recognized child continues straight to a fresh read() after its constructor
        // consumes it. isStartFinish is set only after skipElement, whose resulting node must be
        // checked before reading again.
        while ((isStartFinish && !xmlReader.isEndElement()) || xmlReader.read()) {
            // Node type 15 is an end element; the loop ends at the end tag whose name equals this
            // element's own name.
            if ((xmlReader.getNodeType() == 0xF) && StringUtil.equals(xmlReader.getName(), name)) {
                break;
            }
            isStartFinish = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (masterElementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    MasterPageStyle item1 = new MasterPageStyle(xmlReader);
                    elements.addItem(new ColorChoice("master-page", item1));
                    continue;
                case 1:
                    DrawPage item2 = new DrawPage(xmlReader);
                    elements.addItem(new ColorChoice("handout-master", item2));
                    continue;
                case 2:
                    LayerSet item3 = new LayerSet(xmlReader);
                    elements.addItem(new ColorChoice("layer-set", item3));
                    continue;
                default:
                    xmlReader.skipElement();
                    break;
            }

            isStartFinish = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        {
            Iterator<ColorChoice> for_iter_elements = elements.iterator();
            try {
                while (for_iter_elements.hasNext()) {
                    ColorChoice elem = for_iter_elements.next();
                    // Names outside the table are skipped silently rather than raising an error.
                    switch (masterElementNames.indexOf(elem.getName())) {
                        case 0:
                            ((MasterPageStyle) elem.getValue()).writeContent("style", xmlWriter, elem.getName());
                            break;
                        case 1:
                            ((DrawPage) elem.getValue()).writeContent("style", xmlWriter, elem.getName());
                            break;
                        case 2:
                            ((LayerSet) elem.getValue()).writeContent("draw", xmlWriter, elem.getName());
                            break;
                    }
                }
            } finally {
                // Disposes the iterator when it implements IDisposable, even if writing a child
                // threw.
                if (TypeChecker.isInstanceOf(for_iter_elements, IDisposable.class)) {
                    ((IDisposable) for_iter_elements).dispose();
                }
            }
        }
        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The factory forwards to createElement, so each created child is already appended when
        // the caller receives it.
        elementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return MasterStylesElement.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData.AddItemsInternal(System.String)";
            }
        };
    }

    /**
     * Returns null until initDelegates has run, since the field has no initializer.
     */
    public final ColorChoice.ColorChoiceFactory getElementFactory() {
        return this.elementFactory;
    }

    /**
     * Returns the children as an array in list order; an empty list gives an empty array.
     */
    public final ColorChoice[] getElements() {

        return elements.toArray(new ColorChoice[0]);
    }

    public static abstract class MasterStylesHandler extends Delegate {
    }

    /**
     * Abstract delegate types: MasterStylesFactory returns a new MasterStylesElement, and neither
     * type is used inside this class.
     */
    public static abstract class MasterStylesFactory extends Delegate {
        public abstract MasterStylesElement createElement();
    }
}
