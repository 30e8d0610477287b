/*
 * Holds a comment reply: an id and an author id as GUIDs, a status, a creation time, and an
 * optional text body and extension list. Loading runs readContent, which reads the four attributes
 * through readAttributes and builds a TextBody or ExtLst from the matching children, skipping all
 * other children. writeContent writes the attributes, leaving status out when it equals
 * defaultStatus, then writes each child that is present under the p188 prefix. initDelegates wraps
 * the private add and set methods in delegate objects, and the adders refuse a second child of the
 * same kind. The setters for id, author id and created copy into the held instances, which the
 * getters return directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommentReplyElement extends ElementBase {

    // region delegates
    public static abstract class ElementFactory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract CommentReplyElement create();

        /** As create (the name callers use). */
        public final CommentReplyElement add() {
            return create();
        }
    }

    public static abstract class ElementSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
    // endregion

    // region const fields
    public static final int defaultStatus = StatusValues.parse("active");
    /**
     * One table serves both lookups: indexes 0 and 1 are child element names used by readContent,
     * and indexes 2 to 5 are attribute names used by readAttributes. An attribute named txBody, or
     * a child element named id, finds an index the other method does not handle, so it is ignored
     * or skipped.
     */
    private static final FormatNameTable childElementNames = new FormatNameTable("txBody", // 0
            "extLst", // 1
            "id", // 2
            "authorId", // 3
            "status", // 4
            "created"); // 5
    // endregion

    // region non-const members
    private ExtLst extLst;
    private TextBody.TextBodyAdder txBodyAdder;
    private TextBody.TextBodySetter txBodySetter;
    private ExtLstHolder.ExtLstFactory extLstAdder;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private int status;
    private TextBody txBody;
    private Guid id = new Guid();
    private Guid authorId = new Guid();
    private ConvertTarget created = new ConvertTarget();
    // endregion

    public CommentReplyElement() {
        initialize();
    }

    public CommentReplyElement(XmlReader reader) {
        load(reader);
    }

    // region private methods

    private TextBody addTxBody() {
        // Enforces the one-child rule only when a body is added through the delegate; readContent
        // assigns txBody directly and replaces any earlier body.
        if (txBody != null)
            throw new Exception("Only one <txBody> element can be added.");
        return (txBody = new TextBody());
    }

    private ExtLstHolder addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return (extLst = new ExtLst());
    }

    private void setExtLst(ExtLstHolder value) {
        // Null clears the list. A holder that is not an ExtLst fails the cast.
        extLst = (ExtLst) value;
    }

    /**
     * Unlike addTxBody, this replaces any body already held and accepts null.
     */
    private void setTxBody(TextBody txBody) {
        this.txBody = txBody;
    }

    // endregion

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean recognized = true;
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (childElementNames.indexOf(reader.getLocalName())) {
                case 2:
                    // Replaces the held Guid, so a reference taken earlier from getId no longer
                    // reflects this element.
                    id = new Guid(reader.getValue());
                    break;
                case 3:
                    authorId = new Guid(reader.getValue());
                    break;
                case 4:
                    status = StatusValues.parse(reader.getValue());
                    break;
                case 5:
                    // Parses the text into a new value, then copies it into the held created
                    // instance, which keeps the same object for callers of getCreated.
                    ConvertTarget.parse(reader.getValue(), StringUtils.getNumberStyles(), 16).assign(created);
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized) {
                switch (childElementNames.indexOf(getQualifiedName(reader))) {
                    case 2:
                        id = new Guid(reader.getValue());
                        break;
                    case 3:
                        authorId = new Guid(reader.getValue());
                        break;
                    case 4:
                        status = StatusValues.parse(reader.getValue());
                        break;
                    case 5:
                        ConvertTarget.parse(reader.getValue(), StringUtils.getNumberStyles(), 16).assign(created);
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public final TextBody getTxBody() {
        return txBody;
    }

    @Override
    protected void reset() {
        // Copies the empty GUID into the held instances rather than replacing them.
        Guid.EMPTY.copyTo(id);
        Guid.EMPTY.copyTo(authorId);
        status = defaultStatus;
        ConvertTarget.DEFAULT.assign(created);
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean skipped = false; (skipped && !reader.isEOF()) || reader.read(); ) {
            skipped = false;
            // The loop ends at the end tag named like this element. Skipped children are consumed
            // whole by skip, so their end tags never reach this test.
            if (reader.getNodeType() == /* EndElement */ 15 && StringUtil.equals(reader.getName(), elementName))
                return;
            if (reader.getNodeType() != /* Element */ 1)
                continue;
            // Children are matched by local name, so any prefix is accepted; a second txBody or
            // extLst replaces the first.
            switch (childElementNames.indexOf(reader.getLocalName())) {
                case 0:
                    txBody = new TextBody(reader);
                    break;
                case 1:
                    extLst = new ExtLst(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    public final void setId(Guid value) {
        value.copyTo(id);
    }

    public final void setCreated(ConvertTarget value) {
        value.assign(created);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        // The element takes the caller's prefix with a null namespace, but its children are
        // written under p188.
        writer.writeStartElement(prefix, localName, null);
        // The GUID text is wrapped in braces, so a text form T is written as {T}.
        writer.writeAttribute("id", StringUtil.concat("{",
                StringUtil.normalize(XmlConvert.toText(id.copy())), "}"));
        writer.writeAttribute("authorId", StringUtil.concat("{",
                StringUtil.normalize(XmlConvert.toText(authorId.copy())), "}"));
        if (status != defaultStatus)
            writer.writeAttribute("status", StatusValues.format(status));
        // created is always written; it is converted to a date-time and formatted with the given
        // pattern.
        writer.writeAttribute("created", XmlConvert.formatDate(
                created.toDateTime(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (txBody != null)
            txBody.writeContent("p188", writer, "txBody");
        if (extLst != null)
            extLst.writeContent("p188", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate wraps one private method and carries a fixed id string. Only txBodyAdder
        // is exposed by a getter here.
        txBodyAdder = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return addTxBody();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentReplyElementData.AddTxBodyInternal()";
            }
        };
        txBodySetter = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody txBody) {
                setTxBody(txBody);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentReplyElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        extLstAdder = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentReplyElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder holder) {
                setExtLst(holder);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentReplyElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final void setAuthorId(Guid value) {
        value.copyTo(authorId);
    }

    /** Copies the value into the id this element holds, as setId does (the name callers use). */
    public final void copyIdTo(Guid value) {
        setId(value);
    }

    /** Copies the value into the author id this element holds, as setAuthorId does (the name callers use). */
    public final void copyAuthorIdTo(Guid value) {
        setAuthorId(value);
    }

    /** Copies the value into the creation time this element holds, as setCreated does (the name callers use). */
    public final void copyCreatedTo(ConvertTarget value) {
        setCreated(value);
    }

    public final TextBody.TextBodyAdder getTxBodyAdder() {
        return txBodyAdder;
    }

    /** The id, the held instance itself as for getAuthorId. */
    public final Guid getId() {
        return id;
    }

    /**
     * Returns the held instance, so changes made through it change what writeContent writes.
     */
    public final Guid getAuthorId() {
        return authorId;
    }

    /**
     * Returns the held instance, which setCreated and readAttributes update in place.
     */
    public final ConvertTarget getCreated() {
        return created;
    }
}
