/*
 * Holds an ordered list of AuthorElement entries and moves it between XML and that list.
 * readContent creates an AuthorElement from each author child and appends it, skipping other
 * children. writeContent writes the container under a fixed prefix and namespace, then writes each
 * author in list order. reset supplies a fresh empty list, and the creator delegate bound in
 * initDelegates adds new empty authors to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class AuthorListElement extends ElementBase
{
    private static final FormatNameTable authorElementName = new FormatNameTable("author");

    /**
     * reset replaces this list rather than clearing it; readContent and addAuthor append to it, so
     * entries keep insertion order and duplicates are allowed.
     */
    private List<AuthorElement> authors;

    private AuthorElement.AuthorAppender authorAppender;
    private AuthorElement.AuthorCreator authorCreator;

    public AuthorListElement() {
        initialize();
    }

    public AuthorListElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Reached through the creator delegate. The new author starts empty and needs name, userId and
     * providerId set before writing, or the Debug assertions in its writeContent fail.
     */
    private AuthorElement addAuthor() {
        AuthorElement result = new AuthorElement();
        authors.addItem(result);
        return result;
    }

    @Override
    protected void reset() {
        authors = new List<AuthorElement>();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates are inner classes tied to this instance; only the creator has an action,
        // and getAuthorCreator exposes it.
        authorCreator = new AuthorListElement.ActionAuthorListElementType2();
        authorAppender = new AuthorListElement.ActionAuthorListElementType3();
    }

    private class ActionAuthorListElementType2 extends AuthorElement.AuthorCreator {
        @Override
        public AuthorElement create() {
            return addAuthor();
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_AuthorListElementData.AddAuthorInternal()";
        }
    }

    /**
     * Carries only a fixed identifier string, so nothing appends through it.
     */
    private class ActionAuthorListElementType3 extends AuthorElement.AuthorAppender {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_AuthorListElementData.AppendAuthorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_AuthorElementData)";
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String name) {
        // The namespace argument is not used, because the container always gets the p188 prefix
        // and a fixed namespace URI.
        writer.startElement("p188", name, "http://schemas.microsoft.com/office/powerpoint/2018/8/main");
        // The p prefix is declared here only when the writer has no prefix bound to that namespace
        // yet, which keeps the declaration from repeating.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
        {
            writer.writeNamespace("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }
        // Each author is written with the same p188 prefix and the element name author, in list
        // order.
        Iterator iterator = authors.iterator();
        try {
            while (iterator.hasNext()) {
                ((AuthorElement) iterator.next()).writeContent("p188", writer, "author");
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // does this even when writing an author throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    /**
     * The container carries no attributes of its own, so there is nothing to read.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void readContent(XmlReader reader) {
        boolean skipRead;
        String containerElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // This is the same loop as in AuthorElement: skipRead avoids a second advance after
        // reader.skip(), and the loop stops at the end tag whose local name matches the container.
        skipRead = false;
        // Node type 15 is an end element, 1 is an element.
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15
                        || !StringExtensions.equals(reader.getLocalName(), containerElementName))) {
            skipRead = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (authorElementName.getId(reader.getLocalName())) {
                case 0: {
                    // Authors read here are appended directly rather than through addAuthor.
                    AuthorElement author = new AuthorElement(reader);
                    authors.addItem(author);
                }
                break;
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    public final AuthorElement.AuthorCreator getAuthorCreator() {
        return authorCreator;
    }

    /**
     * Returns the authors as an array in list order.
     */
    public final AuthorElement[] getAuthors() {
        return authors.toArray(new AuthorElement[0]);
    }
}
