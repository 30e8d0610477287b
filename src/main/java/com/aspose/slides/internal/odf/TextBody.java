/*
 * Models a text body: one body-properties element, an optional list style and an ordered list of
 * paragraphs. readContent parses the "bodyPr", "lstStyle" and "p" children, appending paragraphs
 * in document order. writeContent writes bodyPr, then lstStyle when present, then each paragraph.
 * reset creates the empty paragraph list and createChildren a default bodyPr. Builders add parts
 * through the delegates from initDelegates: one refuses a second list style, one appends
 * paragraphs, and BodyPropertiesAdder replaces bodyPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TextBody extends ElementBase {






    /**
     * Index 0 is bodyPr, 1 is lstStyle and 2 is p, matched against child local names in
     * readContent.
     */
    private static final FormatNameTable elementNames =
            new FormatNameTable("bodyPr", "lstStyle", "p");
    /**
     * Created in reset; addParagraph and readContent append to it, so it must exist before either
     * of them runs.
     */
    private List<TextParagraph> paragraphs;
    private ListStyleData.ListStyleDataAdder tmpelementCreateDelegate;
    private ListStyleData.ListStyleDataSetter singleelementSetHandle;
    private TextParagraph.TextParagraphAdder singleelementCreateDelegate;
    private TextParagraph.TextParagraphSetter tmpelementSetHandle;
    private ListStyleData lstStyle;
    private TextBodyProperties bodyPr;

    public static abstract class TextBodySetter extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract void apply(TextBody item);
    }

    public static abstract class TextBodyAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract TextBody create();

        /** As create (the name callers use). */
        public final TextBody add() {
            return create();
        }
    }


    public TextBody() {
        initialize();
    }

    public TextBody(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Factory behind getLstStyleAdder; it throws once a list style exists, including one read from
     * XML.
     */
    private ListStyleData addLstStyle() {
        if (this.lstStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lstStyle> element can be added.");
        }

        this.lstStyle = new ListStyleData();
        return this.lstStyle;
    }

    /**
     * Factory behind getParagraphAdder: each call appends a new empty paragraph and returns it for
     * the caller to fill, with no limit on the count.
     */
    private TextParagraph addParagraph() {
        TextParagraph tmp = new TextParagraph();
        this.paragraphs.addItem(tmp);
        return tmp;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }


    public final ListStyleData getLstStyle() {
        return lstStyle;
    }

    /**
     * Returns the paragraphs in the order they were read or added.
     */
    public final TextParagraph[] getParagraphs() {
        return paragraphs.toArray(new TextParagraph[]{});
    }


    @Override
    protected void reset() {
        paragraphs = new List<TextParagraph>();

    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String ownerElementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        do {
            if (!skipRead || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }

            skipRead = false;
            if ((reader.getNodeType() == 15) && (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), ownerElementName))) {
                break;
            }

            if (reader.getNodeType() == 1) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated bodyPr or lstStyle replaces the earlier one; parsing does not
                        // go through addLstStyle, so no duplicate check applies.
                        this.bodyPr = new TextBodyProperties(reader);
                        break;
                    case 1:
                        this.lstStyle = new ListStyleData(reader);
                        break;
                    case 2:
                        // Paragraphs accumulate, so their order in the list is their order in the
                        // document.
                        TextParagraph tmp = new TextParagraph(reader);
                        this.paragraphs.addItem(tmp);
                        break;
                    default:
                        reader.skip();
                        // skip() already moved the reader to the next node
                        skipRead = true;
                        break;
                }

            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String ns) {

        // bodyPr is written without a null check, so it must hold a value, which createChildren, a
        // parsed bodyPr or BodyPropertiesAdder supplies.
        writer.writeStartElement(prefix, ns, null);

        //Elements
        this.bodyPr.writeContent("a", writer, "bodyPr");

        if (this.lstStyle != null) {
            this.lstStyle.writeContent("a", writer, "lstStyle");
        }

        Iterator iterator = this.paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                ((TextParagraph) iterator.next()).writeContent("a", writer, "p");
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, even if writing
            // a paragraph throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

        this.bodyPr = new TextBodyProperties();

    }


    @Override
    protected void initDelegates() {
        this.tmpelementCreateDelegate = new ListStyleData.ListStyleDataAdder() {
            @Override
            public ListStyleData create() {
                return TextBody.this.addLstStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddLstStyleInternal()";
            }
        };


        this.singleelementSetHandle = new ListStyleData.ListStyleDataSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.SetLstStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }

        };


        this.singleelementCreateDelegate = new TextParagraph.TextParagraphAdder() {
            @Override
            public TextParagraph create() {
                return TextBody.this.addParagraph();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddPInternal()";
            }
        };


        this.tmpelementSetHandle = new TextParagraph.TextParagraphSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData)";
            }

        };


    }

    public final ListStyleData.ListStyleDataAdder getLstStyleAdder() {
        return this.tmpelementCreateDelegate;
    }

    public final TextParagraph.TextParagraphAdder getParagraphAdder() {
        return this.singleelementCreateDelegate;
    }

    public final TextBodyProperties getBodyPr() {
        return this.bodyPr;
    }

    /** Makes bodyPr anew. */
    public final BodyPropertiesAdder getBodyPropertiesAdder() {
        // Each call returns a new adder object, and all of them write the same bodyPr field of
        // this body.
        return new BodyPropertiesAdder();
    }

    /** Makes bodyPr of the body it belongs to anew. */
    public final class BodyPropertiesAdder {
        /** Makes new, empty body properties, replacing those the body had, and returns them. */
        public TextBodyProperties add() {
            // Writes the outer body's field directly, so getBodyPr and writeContent see this new
            // object afterwards.
            bodyPr = new TextBodyProperties();
            return bodyPr;
        }
    }

    /**
     * Adder and Setter are abstract delegate types: invoke either produces a text body or receives
     * one.
     */
    public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract TextBody invoke();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract void invoke(TextBody element);
        public abstract String getDelegateId();
    }
}
