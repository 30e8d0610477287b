/*
 * Reads and writes a presentation page layout: the style:name and style:display-name attributes
 * plus an ordered list of placeholder children. The reader constructor leads to readContent.
 * readContent reads the attributes, then collects each placeholder child into the list in document
 * order and skips any other element until it reaches its own end tag. writeContent writes the
 * attributes, then every placeholder in list order as presentation:placeholder.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PresentationPageLayout extends ElementBase {
    /**
     * Index 0 is the child element's local name; 1 and 2 are the attribute names the case labels
     * below refer to.
     */
    private static final FormatNameTable PLACEHOLDER_NAMES = new FormatNameTable("placeholder",
            "style:name",
            "style:display-name");
    private String styleName;
    private PresentationObject.ObjectIdDelegate addPlaceholderDelegate;
    private PresentationObject.ObjectDelegate appendPlaceholderDelegate;
    private String displayName;
    /**
     * Created empty by reset. readContent appends to it and writeContent iterates it, so both need
     * reset to have run first.
     */
    private List<PresentationObject> placeholders;


    public PresentationPageLayout() {
        initialize();
    }

    public PresentationPageLayout(XmlReader xmlReader) {
        load(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            //ignoring namespaces
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The reported name is tried first, then the form given by getQualifiedName.
            // Attributes that match neither are ignored.
            switch (PLACEHOLDER_NAMES.indexOf(xmlReader.getName())) {
                case 1:
                    this.styleName = xmlReader.getValue();
                    break;
                case 2:
                    displayName = xmlReader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                handled = true;
                switch (PLACEHOLDER_NAMES.indexOf(getQualifiedName(xmlReader))) {
                    case 1:
                        this.styleName = xmlReader.getValue();
                        break;
                    case 2:
                        displayName = xmlReader.getValue();
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    continue;
                }
            }
        }
        // Moves back from the attributes to the element node, so isEmptyElement and the child loop
        // see the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset() {
        // Each reset discards placeholders gathered before.
        this.placeholders = new List<PresentationObject>();
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        // Taken before the attributes are read, since the reader's local name changes while it
        // stands on attributes; the loop uses it to find the end tag.
        String elName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the node under the reader has not been examined yet, so read() is not
        // called for it. At end of file, read() runs and stops the loop.
        boolean needReadNext = false;
        // after a skip the reader already stands on the next node
        while (needReadNext && !xmlReader.isEof() || xmlReader.read()) {
            // Type 15 is an end element; only the one with this element's local name ends the
            // loop.
            if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elName))
                break;
            needReadNext = false;
            if (xmlReader.getNodeType() != 1)
                continue;
            // Every placeholder is kept, repeats included, in the order they appear.
            switch (PLACEHOLDER_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    PresentationObject po = new PresentationObject(xmlReader);
                    placeholders.addItem(po);
                    break;
                default:
                    // Consumes the whole unknown element and its descendants.
                    xmlReader.skip();
                    needReadNext = true;
                    break;
            }
        }
    }

    public final String getStyleName() {
        return this.styleName;
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter,
                                      String elName) {
        xmlWriter.writeStartElement(prefix, elName, null);
        // The name is written every time; the display name only when it has been read.
        xmlWriter.writeAttribute("style:name", styleName);
        if (displayName != null)
            xmlWriter.writeAttribute("style:display-name", displayName);
        // Placeholders are written in list order, each under the "presentation" prefix whatever
        // prefix this element has.
        Iterator iterator = placeholders.iterator();
        try {
            while (iterator.hasNext()) {
                PresentationObject po = (PresentationObject) iterator.next();
                po.writeContent("presentation", xmlWriter, "placeholder");
            }
        } finally {
            // Runs even when writing a placeholder throws, and disposes the iterator only if it
            // implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addPlaceholderDelegate = new PresentationObject.ObjectIdDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AddPlaceholderInternal()";
            }
        };

        appendPlaceholderDelegate = new PresentationObject.ObjectDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AppendPlaceholderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_PlaceholderElementData)";
            }
        };
    }
}
