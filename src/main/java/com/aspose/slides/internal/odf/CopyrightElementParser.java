package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/** XmlParser for the CopyrightElement. */
public class CopyrightElementParser extends ElementBase {

    /** The copyright names. */
    private final static FormatNameTable copyrightNames = new FormatNameTable("copyright");

    /** The copyrights. */
    private List<String> copyrights;

    /** Instantiates new parser instance */
    public CopyrightElementParser() {
        initialize();
    }

    /**
     * Instantiates new parser instance and performs parsing of the current DOM element.
     * 
     * @param reader The custom Xml reader.
     */
    public CopyrightElementParser(XmlReader reader) {
        load(reader);
    }

    /**
     * Parses attributes of DOM element.
     * 
     * @param reader The XmlReader instance reader is positioned on DOM element (XmlNodeType.Element node type).
     */
    private void readHeader(XmlReader reader) {
    }

    /** Initializes parser instance. */
    @Override
    protected void reset() {
        // writeContent iterates this list without a null check.
        copyrights = new List<String>();
    }

    /**
     * Parses custom XML.
     * 
     * @param reader The custom Xml reader.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipCycle = false;
        while (true) {
            if (!((skipCycle && (!reader.isEof())) || reader.read())) {
                break;
            }
            if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), localName))) {
                break;
            }
            skipCycle = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (copyrightNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Text pieces are appended until the reader stands on an end tag, so content
                    // split over several text nodes becomes one entry.
                    String one = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            one = StringUtil.append(one, reader.readString());
                        }
                        copyrights.addItem(one);
                    }
                    break;
                default:
                    // skip() already moved past the element, so the next pass must not read again
                    reader.skip();
                    skipCycle = true;
                    break;
            }
        }
    }

    /**
     * Renders CopyrightElement element.
     * 
     * @param prefix The prefix.
     * @param writer The XML writer.
     * @param localName The local name.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = copyrights.iterator();
        try {
            while (iterator.hasNext()) {
                writeTextElement("cx", writer, "copyright", (String) iterator.next(), false);
            }
        } finally {
            // Disposal runs in finally, so it happens even if writing an entry throws. Only
            // iterators implementing IDisposable are disposed.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /** Resets object state. */
    @Override
    protected void createChildren() {
    }

    /** Initializes delegates. */
    @Override
    protected void initDelegates() {
    }

    public abstract static class SetterDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class AdderDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
}
