/*
 * Models an ODF forms container. It reads two boolean attributes and an ordered list of "form" and
 * "model" children from an XmlReader, and writes them back through an XmlWriter. readContent fills
 * the attribute fields and the elements list, wrapping each child in a ColorChoice tagged with its
 * element name. writeContent later replays that list in order, choosing the child type and
 * namespace prefix from the tag. The factory built in initDelegates is a second route into the
 * same list: it creates empty children by name.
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
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class FormsElement extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * One lookup table serves both element and attribute dispatch. The switches read indexes 0 and
     * 1 as the child elements and 2 and 3 as the attributes, so reordering the entries breaks
     * every switch below.
     */
    private static final FormatNameTable formElementNames = new FormatNameTable("form",
            "model", "form:automatic-focus", "form:apply-design-mode");
    private boolean automaticFocus;
    /**
     * Children are kept in document order, and each entry's name decides the cast and prefix used
     * when writing.
     */
    private List<ColorChoice> elements;

    private boolean applyDesignMode;
    private ColorChoice.ColorChoiceFactory elementFactory;

    public FormsElement() {
        this.initialize();
    }

    public FormsElement(XmlReader xmlReader) {
        this.load(xmlReader);
    }

    /**
     * Creates an empty child for the given local name, appends it to elements and returns it. Any
     * name other than "form" or "model" throws, so the list only holds those two kinds.
     */
    private ColorChoice createElement(String localName) {
        ColorChoice item;
        switch (formElementNames.indexOf(localName)) {
            case 0:
                item = new ColorChoice("form", new FormElement2());
                break;
            case 1:
                item = new ColorChoice("model", new ModelElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
        }
        elements.addItem(item);
        return item;
    }

    private void parseAttributes(XmlReader xmlReader) {
        // Namespace declarations are skipped. An unrecognized attribute is first matched by its
        // local name and then by its qualified name, and attributes matching neither are ignored.
        while (xmlReader.moveToNextAttribute()) {
            if (("xmlns".equals(xmlReader.getPrefix()))) {
                continue;
            }
            boolean isOk = true;
            switch (formElementNames.indexOf(xmlReader.getLocalName())) {
                case 2:
                    automaticFocus = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    applyDesignMode = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    isOk = false;
                    break;
            }
            if (!isOk) {
                switch (formElementNames.indexOf(getQualifiedName(xmlReader))) {
                    case 2:
                        automaticFocus = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 3:
                        applyDesignMode = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement check sees the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset() {
        // These defaults, false and true, are exactly the values writeContent leaves out, so a
        // reset element writes no attributes.
        automaticFocus = false;
        applyDesignMode = true;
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
        // The condition reads a new node unless the previous step left the reader on an
        // unprocessed node. When isStartFinish is set but the current node is an end element,
        // read() is still called.
        while ((isStartFinish && !xmlReader.isEndElement()) || xmlReader.read()) {
            // Node type 15 is an end element and 1 is a start element. The loop stops at the end
            // tag whose name matches this element's own name.
            if ((xmlReader.getNodeType() == 0xF) && StringUtil.equals(xmlReader.getName(), name)) {
                break;
            }
            isStartFinish = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (formElementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // The child constructor consumes its subtree, and continue leaves
                    // isStartFinish false, so the next pass calls read().
                    FormElement2 item1 = new FormElement2(xmlReader);
                    elements.addItem(new ColorChoice("form", item1));
                    continue;
                case 1:
                    ModelElement item2 = new ModelElement(xmlReader);
                    elements.addItem(new ColorChoice("model", item2));
                    // Unlike the "form" case, this path sets isStartFinish, so the node the reader
                    // now sits on is examined without a further read.
                    break;
                default:
                    // Unknown children are skipped whole, which leaves the reader on the following
                    // node; isStartFinish then keeps the loop from reading past it.
                    xmlReader.skipElement();
                    break;
            }
            isStartFinish = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Each attribute is emitted only when it differs from its reset default. As a result, the
        // written value is always "true" for automatic focus and "false" for design mode.
        if (automaticFocus != false) {
            xmlWriter.writeAttribute("form:automatic-focus", automaticFocus != false ? "true" : "false");
        }
        if (applyDesignMode != true) {
            xmlWriter.writeAttribute("form:apply-design-mode", applyDesignMode != true ? "false" : "true");
        }
        {
            Iterator<ColorChoice> for_iter_elements = elements.iterator();
            try {
                while (for_iter_elements.hasNext()) {
                    ColorChoice elem = for_iter_elements.next();
                    // Entries whose names are not in the table fall through the switch and are not
                    // written.
                    switch (formElementNames.indexOf(elem.getName())) {
                        case 0:
                            ((FormElement2) elem.getValue()).writeContent("form", xmlWriter, elem.getName());
                            break;
                        case 1:
                            ((ModelElement) elem.getValue()).writeContent("xforms", xmlWriter, elem.getName());
                            break;
                    }
                }
            } finally {
                // The iterator is disposed only if it implements IDisposable, and the finally
                // block runs even if a child's write throws.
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
        // Wraps createElement so callers holding the factory can add children by name; the
        // returned ColorChoice is already in elements.
        elementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return FormsElement.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData.AddFormsInternal(System.String)";
            }
        };
    }

    /**
     * Abstract delegate types with only an id accessor; no member of this class uses them.
     */
    public abstract static class FormsHandler extends Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class FormsFactory extends Delegate {
        public abstract String getDelegateId();
    }

}
