/*
 * Reads an element with up to three recognised children and writes them back. The first is a size,
 * held either as a HalfPointElement named size or as a DirtyAwareElement named sizeAuto. The other
 * two are DirtyAwareElement children named default and checked. readContent builds each one from
 * the reader, a later child of the same kind replaces an earlier one, and unknown children are
 * skipped whole. writeContent always writes size, then default, then checked under the w prefix,
 * whatever the input order. initDelegates creates a size factory that calls addSize, plus four
 * delegates that only supply identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class FFCheckBoxElementData extends ElementBase
{
    /**
     * Indices 0 and 1 are the two size forms, 2 and 3 are default and checked; addSize,
     * readContent and writeContent all rely on this order.
     */
    private static final FormatNameTable childNames = new FormatNameTable(
            new String[] {
                "size", "sizeAuto", "default", "checked"
            }
    );

    private DirtyAwareElement.AddDirtyDelegate addCheckedDelegate;
    private DirtyAwareElement.OnOffSetterDelegate setCheckedDelegate;
    /**
     * Holds whichever size form was set last. Its ColorChoice name, size or sizeAuto, picks both
     * the cast and the element name on output.
     */
    private ColorChoice size;
    private DirtyAwareElement checked;
    private DirtyAwareElement defaultValue;
    private ColorChoice.ColorChoiceFactory sizeFactory;
    private DirtyAwareElement.AddDirtyDelegate addDefaultDelegate;
    private DirtyAwareElement.OnOffSetterDelegate setDefaultDelegate;


    public FFCheckBoxElementData()
    {
        initialize();
    }


    public FFCheckBoxElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty size child of the named form and stores it. For example, "sizeAuto" gives
     * index 1 and a new DirtyAwareElement. It throws if a size is already set, including one set
     * by readContent. It also throws for any name other than size and sizeAuto, such as "default"
     * at index 2.
     */
    private ColorChoice addSize(String elementName)
    {
        if (this.size != null) {
            throw new com.aspose.slides.exceptions.Exception("Size already is initialized.");
        }
        int elementId = childNames.indexOf(elementName);
        switch (elementId) {
            case 1: {
                this.size = new ColorChoice("sizeAuto", new DirtyAwareElement());
                break;
            }
            case 0: {
                this.size = new ColorChoice("size", new HalfPointElement());
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }
        return this.size;
    }


    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), nodeName))) {
            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            // Children are assigned directly rather than through addSize, so a repeated size
            // element replaces the earlier one instead of throwing.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {
                    HalfPointElement child = new HalfPointElement(reader);
                    this.size = new ColorChoice("size", child);
                    break;
                }
                case 1: {
                    DirtyAwareElement child = new DirtyAwareElement(reader);
                    this.size = new ColorChoice("sizeAuto", child);
                    break;
                }
                case 2: {
                    DirtyAwareElement child = new DirtyAwareElement(reader);
                    this.defaultValue = child;
                    break;
                }
                case 3: {
                    DirtyAwareElement child = new DirtyAwareElement(reader);
                    this.checked = child;
                    break;
                }
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
            // A recognised child was consumed by its constructor, so the next pass must read on
            // instead of trusting the current node.
            skipped = false;
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);

        // A null size writes nothing, and so does a size whose name falls outside indices 0 and 1.
        if (this.size != null) {
            switch (childNames.indexOf(this.size.getName())) {
                case 0: {
                    ((HalfPointElement) this.size.getValue()).writeContent("w", writer, this.size.getName());
                    break;
                }
                case 1: {
                    ((DirtyAwareElement) this.size.getValue()).writeContent("w", writer, this.size.getName());
                    break;
                }
            }
        }
        if (this.defaultValue != null) {
            // Written under the fixed names default and checked, which match table entries 2 and
            // 3, so the names read need not be stored.
            this.defaultValue.writeContent("w", writer, "default");
        }
        if (this.checked != null) {
            this.checked.writeContent("w", writer, "checked");
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory lets code add an empty size by element name, and it fails like addSize once
        // a size exists.
        sizeFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String elementName)
            {
                return addSize(elementName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddSizeInternal(System.String)";
            }
        };
        // These four delegates override only getDelegateId and neither read nor change size,
        // defaultValue or checked.
        addDefaultDelegate = new DirtyAwareElement.AddDirtyDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddDefaultInternal()";
            }
        };
        setDefaultDelegate = new DirtyAwareElement.OnOffSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
            }
        };
        addCheckedDelegate = new DirtyAwareElement.AddDirtyDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddCheckedInternal()";
            }
        };
        setCheckedDelegate = new DirtyAwareElement.OnOffSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.SetCheckedInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
            }
        };
    }
}
