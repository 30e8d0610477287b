/*
 * Holds a list of comment elements. readContent turns every cm child into a CommentElementData
 * through that class's reader constructor and appends it in document order. writeContent emits a
 * root element under the p188 prefix with the namespace declarations it needs, then one cm element
 * per stored comment. The addCmAdder callback offers another way in: it creates an empty comment
 * and appends it to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CommentListElementData extends ElementBase2
{
    /**
     * Comments in the order they were read or added; reset replaces the field with a new empty
     * list, and both readContent and addComment append to it.
     */
    private List<CommentElementData> comments;

    private CommentElementData.ElementAdder addCmAdder;

    private CommentElementData.ElementSetter appendCmSetter;

    private static final FormatNameTable childNames = new FormatNameTable("cm");

    public CommentListElementData() {
        initialize();
    }

    public CommentListElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * No attributes of this element are read.
     */
    private void parseAttributes(XmlReader reader) {
    }

    /**
     * Creates an empty comment, appends it and returns it so the caller can fill it in; nothing
     * limits how many can be added.
     */
    private CommentElementData addComment() {
        final CommentElementData result = new CommentElementData();
        comments.addItem(result);
        return result;
    }

    @Override
    protected void reset() {
        comments = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean insideCycle = false;

        // Same loop as in CommentElementData: it stops at the matching end tag or at the end of
        // input, and it avoids an extra read after skip().
        while ((insideCycle && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), name))) {
            insideCycle = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.getIndex(reader.getLocalName()))
            {
                case 0:
                    comments.addItem(new CommentElementData(reader));
                    break;

                default:
                    // Any child other than cm is skipped together with its subtree.
                    reader.skip();
                    insideCycle = true;
                    break;

            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        // The root always uses the p188 prefix and its fixed namespace; the ns argument is not
        // used here.
        writer.writeStartElement("p188", name, "http://schemas.microsoft.com/office/powerpoint/2018/8/main");

        // Each prefix is declared only when the writer has no prefix for that namespace yet, so
        // declarations already in scope are not repeated.
        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2013/main/command") == null) {
            writer.writeAttributeString("xmlns", "pc", null, "http://schemas.microsoft.com/office/powerpoint/2013/main/command");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2013/main/command") == null) {
            writer.writeAttributeString("xmlns", "ac", null, "http://schemas.microsoft.com/office/drawing/2013/main/command");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeAttributeString("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeAttributeString("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeAttributeString("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }

        // Comments are written in list order; the finally block disposes the iterator when it
        // implements IDisposable, even if writing throws.
        Iterator iterator = comments.iterator();
        try {
            while (iterator.hasNext()) {
                ((CommentElementData) iterator.next()).writeContent("p188", writer, "cm");
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addCmAdder = new CommentElementData.ElementAdder() {
            @Override
            public CommentElementData create() {
                return addComment();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentListElementData.AddCmInternal()";
            }
        };
        appendCmSetter = new CommentElementData.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentListElementData.AppendCmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData)";
            }
        };
    }

    public final CommentElementData.ElementAdder getCmAdder() {
        return addCmAdder;
    }

    /**
     * Returns the comments as an array, in list order.
     */
    public final CommentElementData[] getComments() {
        return comments.toArray(new CommentElementData[0]);
    }
}
