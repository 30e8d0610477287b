/*
 * Collects every content-validation child of the element into one list and writes them back in the
 * same order. createChildren must run before readContent, which appends to the list it creates.
 * ContentValidationElement parses each entry from the current reader position. writeContent emits
 * each entry as table:content-validation between this element's start and end tags. Any other
 * child is skipped on read and so is lost on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ContentValidationsElement extends ElementBase {
    // region static data
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
            "content-validation");
    // endregion

    // region constructors
    public ContentValidationsElement() {
        initialize();
    }

    public ContentValidationsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }
    // endregion

    // region delegates
    public abstract static class ContentValidationsAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class ContentValidationsAppender extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }
    // endregion

    // region fields
    private List<ContentValidationElement> contentValidations;
    /**
     * Delegate instances built in initDelegates that carry only identifier strings.
     */
    private ContentValidationElement.ContentValidationSetter contentValidationAppender;
    private ContentValidationElement.ContentValidationAdder contentValidationAdder;
    // endregion

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void createChildren() {
        // Entries are kept in document order; duplicates are all kept, and nothing in this class
        // removes one.
        contentValidations = new List<ContentValidationElement>();
    }

    @Override
    protected void initDelegates() {
        contentValidationAdder = new ContentValidationElement.ContentValidationAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AddContentValidationInternal()";
            }
        };
        contentValidationAppender = new ContentValidationElement.ContentValidationSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AppendContentValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData)";
            }
        };
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Name of this element, used to stop at its own end tag.
        final String endElementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no child nodes to read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean readInvoked = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((readInvoked && !reader.isAtElementEnd()) || reader.hasNextNode()) {
            readInvoked = false;
            // 15: end element node
            if (reader.getNodeType() == 15
                    && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endElementName)) {
                break;
            }

            // 1: element node
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Only content-validation, matched by local name, is kept; ContentValidationElement
            // parses each one from the current reader position before the loop continues.
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 0: {
                final ContentValidationElement contentValidation = new ContentValidationElement(reader);
                contentValidations.addItem(contentValidation);
                break;
            }
            default:
                // Any other child is skipped with its subtree and not kept.
                reader.skip();
                readInvoked = true;
            }
        }
    }

    @Override
    public void writeContent(String elementNamespace, com.aspose.slides.internal.xml.XmlWriter writer,
            String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);

        // The iterator is released in finally, so disposal also happens if writing an entry
        // throws; the type check limits this to iterators that implement IDisposable.
        Iterator iterator = contentValidations.iterator();
        try {
            // Each entry is written under the fixed name content-validation in the table
            // namespace, whatever name this element itself was given.
            while (iterator.hasNext()) {
                ((ContentValidationElement) iterator.next()).writeContent("table", writer, "content-validation");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
