/*
 * Holds a set behavior entry: a required common behavior child written as cBhvr, and an optional
 * value child written as to. readContent builds these children from cBhvr and to elements and
 * skips any others; no attributes are read. initDelegates builds two delegate objects. One of them
 * creates the to value through createTo, which refuses a second value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;

public class SetBehaviorData extends ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable("cBhvr", "to");

    /**
     * Created empty by createChildren and replaced when a cBhvr child is read. writeContent needs
     * it to be non-null.
     */
    private com.aspose.slides.internal.odf.BehaviorElementData behavior;

    private com.aspose.slides.internal.odf.VariantValueElement.VariantValueFactory
        addToHandler;

    /**
     * Optional: null means there is no to element, and writeContent then writes only cBhvr.
     */
    private com.aspose.slides.internal.odf.VariantValueElement to;

    private com.aspose.slides.internal.odf.VariantValueElement.VariantValueRef
        setToHandler;

    public SetBehaviorData()
    {
        initialize();
    }

    public SetBehaviorData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    /**
     * Enforces a single to value for callers going through addToHandler. The first call creates
     * and stores an empty element, and any later call throws while to is non-null. Clearing it
     * with setTo(null) lets a later call succeed again.
     */
    private com.aspose.slides.internal.odf.VariantValueElement createTo()
    {
        if (this.to != null)
        {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <to> element can be added.");
        }

        this.to = new com.aspose.slides.internal.odf.VariantValueElement();

        return this.to;
    }

    /**
     * Reads nothing and leaves the reader on the element, so the isEmptyElement check below still
     * applies to it.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String name = reader.getLocalName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is only read again when nothing was skipped
        for (int skipped = 0; ((skipped != 0 && !reader.isEof()) || reader.read()) &&
            (reader.getNodeType() != 15 || !StringExtensions.equals(
                reader.getLocalName(), name)); )
        {
            skipped = 0;

            if (reader.getNodeType() != 1)
                continue;

            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = 1;
                    break;
                case 0:
                    this.behavior = new com.aspose.slides.internal.odf.BehaviorElementData(reader);
                    break;
                case 1:
                    // Direct assignment bypasses createTo's single-value check, so while reading,
                    // a later to child replaces an earlier one instead of throwing.
                    this.to = new com.aspose.slides.internal.odf.VariantValueElement(reader);
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsName, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement(nsName, elementName, null);
        // cBhvr always precedes to in the output, whatever order the children were read in.
        this.behavior.writeContent("p", writer, "cBhvr");

        if (this.to != null)
        {
            this.to.writeContent("p", writer, "to");
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        this.behavior = new com.aspose.slides.internal.odf.BehaviorElementData();
    }

    @Override
    protected void initDelegates()
    {
        com.aspose.slides.internal.odf.VariantValueElement.VariantValueFactory
            delegate0;
        // The factory's create forwards to createTo, so each use runs the single-value check
        // against the current to field.
        delegate0 = new com.aspose.slides.internal.odf.VariantValueElement.
            VariantValueFactory()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.AddToInternal()";
                }

                @Override
                public com.aspose.slides.internal.odf.VariantValueElement create()
                {
                    return createTo();
                }
            };

        this.addToHandler = delegate0;

        com.aspose.slides.internal.odf.VariantValueElement.VariantValueRef
            delegate1;
        // This reference delegate overrides only getDelegateId. It holds no code that reads or
        // sets to.
        delegate1 = new com.aspose.slides.internal.odf.VariantValueElement.
            VariantValueRef()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
                }
            };

        this.setToHandler = delegate1;
    }

    public final com.aspose.slides.internal.odf.VariantValueElement.VariantValueFactory
        getAddToHandler()
    {
        return this.addToHandler;
    }

    public final com.aspose.slides.internal.odf.BehaviorElementData getBehavior()
    {
        return this.behavior;
    }

    public final com.aspose.slides.internal.odf.VariantValueElement getTo()
    {
        return this.to;
    }

    /** Replaces the to value (null removes it). */
    public final void setTo(com.aspose.slides.internal.odf.VariantValueElement value)
    {
        this.to = value;
    }

    /** The common behavior (cBhvr), as getBehavior (the name callers use). */
    public final com.aspose.slides.internal.odf.BehaviorElementData getCommonBehavior()
    {
        return getBehavior();
    }
}
