/*
 * Holds one comment element: its identity, author, status, dates, assignee and completion
 * attributes, plus up to eight optional child parts such as position, reply list, text body and
 * extension list. When parsing, readContent first consumes the attributes through parseAttributes.
 * It then walks the child elements and hands each one to that child type's reader constructor.
 * writeContent emits the same data back, leaving out attributes that still hold their defaults and
 * children that are null. initDelegates builds the named adder and setter callbacks that expose
 * the private add methods, each of which allows only one instance of its child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommentElementData extends ElementBase2
{
    /**
     * Callback type whose implementations build a new comment and name themselves through
     * getDelegateId; CommentListElementData supplies one whose create appends the new comment to
     * its list.
     */
    public static abstract class ElementAdder extends Delegate
    {
        public abstract String getDelegateId();
        public abstract CommentElementData create();

        /** As create (the name callers use). */
        public final CommentElementData add()
        {
            return create();
        }
    }

    /**
     * Callback type that carries only an identifying string; the implementation in
     * CommentListElementData overrides nothing else.
     */
    public static abstract class ElementSetter extends Delegate
    {
        public abstract String getDelegateId();
    }

    private Guid commentId = new Guid();

    private Guid authorId = new Guid();

    /**
     * Status that writeContent omits and that reset restores; it is the parsed form of the
     * attribute text active.
     */
    public static final int defaultStatus = StatusValues.parse("active");

    /**
     * Status code as produced by StatusValues.parse; writeContent turns it back into text through
     * StatusValues.format.
     */
    private int status;

    private ConvertTarget createdDate = new ConvertTarget();

    /**
     * Marker for an unset startDate: reset stores it there, and writeContent leaves out the
     * startDate attribute while the value still equals it. It is a clone of ConvertTarget.EMPTY,
     * the same value reset gives createdDate.
     */
    public static final ConvertTarget emptyDate = com.aspose.slides.ms.System.ConvertTarget.EMPTY.cloneValue();

    private ConvertTarget startDate = new ConvertTarget();

    private String assignedTo;

    /**
     * Completion held as a plain number, for example 50 for half done; the attribute may carry it
     * either as 50% or in thousandths as 50000, as parseAttributes shows.
     */
    private float complete;

    private CustomMarkupSet.Factory txMkLstAdder;

    private CustomMarkupSet.Handler txMkLstSetter;

    private CommentPos.CreateOffsetDelegate posAdder;

    private CommentPos.SetOffsetDelegate posSetter;

    private CommentReplyList.Adder replyLstAdder;

    private CommentReplyList.Setter replyLstSetter;

    private TextBody.TextBodyAdder txBodyAdder;

    private TextBody.TextBodySetter txBodySetter;

    private SlideMonikerList sldMkLst;

    private DrawingElementMonikerList deMkLst;

    private CustomMarkupSet txMkLst;

    private CommentUnknownAnchor unknownAnchor;

    private CommentPos pos;

    private CommentReplyList replyLst;

    private TextBody txBody;

    private ExtLst extLst;

    private SlideMonikerList.Adder sldMkLstAdder;

    private SlideMonikerList.Setter sldMkLstSetter;

    private DrawingElementMonikerList.Adder deMkLstAdder;

    private DrawingElementMonikerList.Setter deMkLstSetter;

    private ExtLstHolder.ExtLstFactory extLstAdder;

    private ExtLstHolder.ExtLstSetter extLstSetter;

    private CommentUnknownAnchor.Adder unknownAnchorAdder;

    private CommentUnknownAnchor.Setter unknownAnchorSetter;

    /**
     * Shared lookup for child element names at indexes 0 to 7 and attribute names at 8 to 14; the
     * case numbers in readContent and parseAttributes depend on this order, so inserting a name
     * shifts every later index.
     */
    private static final FormatNameTable childNames = new FormatNameTable("sldMkLst", "deMkLst", "txMkLst", "unknownAnchor",
        "pos", "replyLst", "txBody", "extLst", "id", "authorId", "status", "created", "startDate", "assignedTo",
        "complete");

    public CommentElementData() {
        initialize();
    }

    /**
     * Builds the comment from the element the reader is positioned on, through the base class
     * load.
     */
    public CommentElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Used by extLstSetter; because of the cast, a holder that is not an ExtLst fails with
     * ClassCastException.
     */
    private void setExtLst(ExtLstHolder holder) {
        extLst = (ExtLst)holder;
    }

    private void setTxBody(TextBody txBody) {
        this.txBody = txBody;
    }

    /**
     * Each add method creates its child only when none exists yet and throws on a second call, so
     * callbacks can attach at most one of each; readContent does not go through these methods and
     * simply replaces an earlier child.
     */
    private ExtLstHolder addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        extLst = new ExtLst();
        return extLst;
    }

    private SlideMonikerList addSldMkLst() {
        if (sldMkLst != null)
            throw new Exception("Only one <sldMkLst> element can be added.");
        sldMkLst = new SlideMonikerList();
        return sldMkLst;
    }

    private DrawingElementMonikerList addDeMkLst() {
        if (deMkLst != null)
            throw new Exception("Only one <deMkLst> element can be added.");
        deMkLst = new DrawingElementMonikerList();
        return deMkLst;
    }

    /**
     * Walks every attribute, ignoring namespace declarations, and matches its name against
     * childNames indexes 8 to 14; names that match nothing are dropped silently. The final
     * moveToElement puts the reader back on the element so readContent can test isEmptyElement.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed = true;
            // The name is first matched as the reader reports it, which includes any prefix.
            switch (childNames.getIndex(reader.getName()))
            {
                case 8:
                    commentId = new Guid(reader.getValue());
                    break;

                case 9:
                    authorId = new Guid(reader.getValue());
                    break;

                case 10:
                    status = StatusValues.parse(reader.getValue());
                    break;

                case 11:
                    // The date text is parsed with the invariant culture and copied into the
                    // existing createdDate object rather than replacing that object.
                    com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), StringUtils.getInvariantCulture(), 16).cloneTo(createdDate);
                    break;

                case 12:
                    com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), StringUtils.getInvariantCulture(), 16).cloneTo(startDate);
                    break;

                case 13:
                    assignedTo = reader.getValue();
                    break;

                case 14:
                    // A trailing % marks a plain number, so 75% stores 75.0; otherwise the value
                    // is an integer in thousandths, so 75000 divided by 1000.0 also stores 75.0.
                    complete = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float)XmlConvert.toDouble(StringUtil.substring(reader.getValue(), 0,
                        reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0F;
                    break;

                default:
                    parsed = false;
            }

            // retry with the attribute name as resolved by the base class
            if (!parsed)
            {
                // Same mapping as the first switch; an attribute whose resolved name still matches
                // nothing is ignored.
                switch (childNames.getIndex(getQualifiedName(reader)))
                {
                    case 8:
                        commentId = new Guid(reader.getValue());
                        break;

                    case 9:
                        authorId = new Guid(reader.getValue());
                        break;

                    case 10:
                        status = StatusValues.parse(reader.getValue());
                        break;

                    case 11:
                        com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), StringUtils.getInvariantCulture(), 16).cloneTo(createdDate);
                        break;

                    case 12:
                        com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), StringUtils.getInvariantCulture(), 16).cloneTo(startDate);
                        break;

                    case 13:
                        assignedTo = reader.getValue();
                        break;

                    case 14:
                        complete = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float)XmlConvert.toDouble(StringUtil.substring(reader.getValue(), 0,
                            reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0F;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    private CustomMarkupSet addTxMkLst() {
        if (txMkLst != null)
            throw new Exception("Only one <txMkLst> element can be added.");
        txMkLst = new CustomMarkupSet();
        return txMkLst;
    }

    private CommentPos addPos() {
        if (pos != null)
            throw new Exception("Only one <pos> element can be added.");
        pos = new CommentPos();
        return pos;
    }

    private CommentReplyList addReplyLst() {
        if (replyLst != null)
            throw new Exception("Only one <replyLst> element can be added.");
        replyLst = new CommentReplyList();
        return replyLst;
    }

    private TextBody addTxBody() {
        if (txBody != null)
            throw new Exception("Only one <txBody> element can be added.");
        txBody = new TextBody();
        return txBody;
    }

    /**
     * Returns the live child, or null when none was read or added.
     */
    public final CustomMarkupSet getTxMkLst() {
        return txMkLst;
    }

    public final CommentPos.CreateOffsetDelegate getPosAdder() {
        return posAdder;
    }

    public final CommentReplyList.Adder getReplyLstAdder() {
        return replyLstAdder;
    }

    public final CommentPos getPos() {
        return pos;
    }

    public final TextBody.TextBodyAdder getTxBodyAdder() {
        return txBodyAdder;
    }

    public final CommentReplyList getReplyLst() {
        return replyLst;
    }

    public final TextBody getTxBody() {
        return txBody;
    }

    @Override
    protected void reset() {
        // Restores attribute defaults: empty Guids copied into the existing id objects, status
        // active, empty dates, no assignee and zero completion. Child parts are left as they are.
        Guid.EMPTY.cloneTo(commentId);
        Guid.EMPTY.cloneTo(authorId);
        status = defaultStatus;
        ConvertTarget.EMPTY.cloneTo(createdDate);
        emptyDate.cloneTo(startDate);
        assignedTo = "";
        complete = 0;
    }

    /**
     * Any int is accepted; a value equal to defaultStatus is left out on output.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The local name is captured before the attributes are read, so the loop can recognise
        // this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, so only its attributes apply.
        if (reader.isEmptyElement()) {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean insideCycle = false;

        // Reads until the end tag with this element's local name, or until the input runs out.
        // When insideCycle is set, skip() has already moved to the next node, so read() is not
        // called again; calling it would jump over that node. Node type 1 is an element start and
        // 15 an end tag, following the System.Xml numbering.
        while ((insideCycle && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), name))) {
            insideCycle = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.getIndex(reader.getLocalName()))
            {
                case 0:
                    // Each known child is parsed by its own reader constructor; a repeated child
                    // replaces the earlier one instead of throwing.
                    sldMkLst = new SlideMonikerList(reader);
                    break;

                case 1:
                    deMkLst = new DrawingElementMonikerList(reader);
                    break;

                case 2:
                    txMkLst = new CustomMarkupSet(reader);
                    break;

                case 3:
                    unknownAnchor = new CommentUnknownAnchor(reader);
                    break;

                case 4:
                    pos = new CommentPos(reader);
                    break;

                case 5:
                    replyLst = new CommentReplyList(reader);
                    break;

                case 6:
                    txBody = new TextBody(reader);
                    break;

                case 7:
                    extLst = new ExtLst(reader);
                    break;

                default:
                    // An unknown child element is skipped whole, together with its subtree.
                    reader.skip();
                    insideCycle = true;
                    break;

            }
        }
    }

    /**
     * Copies the value of target into this comment's commentId; target itself is not changed.
     */
    public final void writeCommentId(Guid target) {
        target.cloneTo(commentId);
    }

    /** Copies the value of target into commentId, as writeCommentId does (the name callers use). */
    public final void writeId(Guid target) {
        writeCommentId(target);
    }

    /**
     * Copies the value of target into createdDate.
     */
    public final void writeCreated(ConvertTarget target) {
        target.cloneTo(createdDate);
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        // The comment element uses the given namespace, but every child below it is written with
        // the fixed prefix p188.
        writer.writeStartElement(ns, name, null);

        // id and authorId are always written as upper-case Guid text wrapped in braces, even while
        // they still hold the empty Guid.
        writer.writeAttribute("id", StringUtil.concat("{",
            StringUtil.toUpper(XmlConvert.toString(commentId.cloneValue())), "}"));

        writer.writeAttribute("authorId", StringUtil.concat("{",
            StringUtil.toUpper(XmlConvert.toString(authorId.cloneValue())), "}"));

        if (status != defaultStatus)
            writer.writeAttribute("status", StatusValues.format(status));

        // created is always written, with seven fractional-second digits and a zone suffix;
        // startDate uses the same format, but only once it differs from emptyDate.
        writer.writeAttribute("created", XmlConvert.toString(createdDate.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        if (ConvertTarget.notEquals(startDate, emptyDate))
            writer.writeAttribute("startDate", XmlConvert.toString(startDate.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        // Omitted while it holds the empty string that reset stores.
        if (!"".equals(assignedTo))
            writer.writeAttribute("assignedTo", assignedTo);

        // Omitted at zero. With writer.percentageFormat the number gets a % suffix; otherwise it
        // is rounded in thousandths, so 75 is written as 75000 and 0.0004 becomes 0.
        if (complete != 0)
            writer.writeAttribute("complete",
                writer.percentageFormat
                    ? StringUtil.concat(XmlConvert.toString(complete), "%")
                    : XmlConvert.toString(TypeChecker.castToInt(
                    MathUtil.round(complete * 1000), 14)));

        // Children follow in a fixed order, whatever order they were read in.
        if (sldMkLst != null)
            sldMkLst.writeContent("p188", writer, "sldMkLst");

        if (deMkLst != null)
            deMkLst.writeContent("p188", writer, "deMkLst");

        if (txMkLst != null)
            txMkLst.writeContent("p188", writer, "txMkLst");

        if (unknownAnchor != null)
            unknownAnchor.writeContent("p188", writer, "unknownAnchor");

        if (pos != null)
            pos.writeContent("p188", writer, "pos");

        if (replyLst != null)
            replyLst.writeContent("p188", writer, "replyLst");

        if (txBody != null)
            txBody.writeContent("p188", writer, "txBody");

        if (extLst != null)
            extLst.writeContent("p188", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Returns the stored Guid object itself, so copying a value into it changes this comment's id.
     */
    public final Guid getCommentId() {
        return commentId;
    }

    @Override
    protected void createChildren() {
    }

    public final Guid getAuthorId() {
        return authorId;
    }

    /**
     * Builds the named callbacks that other code uses to create or attach children. Adders with a
     * create method route to the add methods above, so a second create on the same adder throws.
     */
    @Override
    protected void initDelegates() {
        sldMkLstAdder = new SlideMonikerList.Adder() {
            @Override
            public SlideMonikerList create() {
                return addSldMkLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddSldMkLstInternal()";
            }
        };
        sldMkLstSetter = new SlideMonikerList.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetSldMkLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.pc_CT_SlideMonikerListElementData)";
            }
        };
        deMkLstAdder = new DrawingElementMonikerList.Adder() {
            @Override
            public DrawingElementMonikerList create() {
                return addDeMkLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddDeMkLstInternal()";
            }
        };
        deMkLstSetter = new DrawingElementMonikerList.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetDeMkLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ac_CT_DrawingElementMonikerListElementData)";
            }
        };
        txMkLstAdder = new CustomMarkupSet.Factory() {
            @Override
            public CustomMarkupSet create() {
                return addTxMkLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddTxMkLstInternal()";
            }
        };
        txMkLstSetter = new CustomMarkupSet.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetTxMkLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ac_CT_TextCharRangeMonikerListElementData)";
            }
        };
        unknownAnchorAdder = new CommentUnknownAnchor.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddUnknownAnchorInternal()";
            }
        };
        unknownAnchorSetter = new CommentUnknownAnchor.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetUnknownAnchorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentUnknownAnchorElementData)";
            }
        };
        posAdder = new CommentPos.CreateOffsetDelegate() {
            @Override
            public CommentPos invoke() {
                return addPos();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddPosInternal()";
            }
        };
        posSetter = new CommentPos.SetOffsetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
            }
        };
        replyLstAdder = new CommentReplyList.Adder() {
            @Override
            public CommentReplyList create() {
                return addReplyLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddReplyLstInternal()";
            }
        };
        replyLstSetter = new CommentReplyList.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetReplyLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentReplyListElementData)";
            }
        };
        txBodyAdder = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return addTxBody();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddTxBodyInternal()";
            }
        };
        // One of only two setters here that assign anything; each replaces the child without the
        // one-instance check that the adders apply.
        txBodySetter = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody textBody) {
                setTxBody(textBody);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        extLstAdder = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder holder) {
                setExtLst(holder);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Copies the value of target into authorId, like writeCommentId does for the id.
     */
    public final void writeAuthorId(Guid target) {
        target.cloneTo(authorId);
    }

    public final SlideMonikerList.Adder getSldMkLstAdder() {
        return sldMkLstAdder;
    }

    public final int getStatus() {
        return status;
    }

    public final DrawingElementMonikerList.Adder getDeMkLstAdder() {
        return deMkLstAdder;
    }

    /**
     * Returns the live date object; a caller who changes it changes what writeContent emits.
     */
    public final ConvertTarget getCreatedDate() {
        return createdDate;
    }

    public final CustomMarkupSet.Factory getTxMkLstAdder() {
        return txMkLstAdder;
    }

    /**
     * Returns the live child, or null when none was read or added.
     */
    public final DrawingElementMonikerList getDeMkLst()
    {
        return deMkLst;
    }
}
