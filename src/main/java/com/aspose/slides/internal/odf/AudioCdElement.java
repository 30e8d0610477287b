package com.aspose.slides.internal.odf;

/**
 * Holds a start ("st") and an end track time, plus an optional extension list.
 */
public class AudioCdElement extends ElementBase
{
    /**
     * Child element names, in the order write emits them.
     */
    private static final com.aspose.slides.internal.runtime.FormatNameTable attrNames =
            new com.aspose.slides.internal.runtime.FormatNameTable("st", "end", "extLst");
    private TrackTime start;

    public final TrackTime getStart()
    {
        return start;
    }

    private TrackTime end;

    public final TrackTime getEnd()
    {
        return end;
    }

    private ExtensionList extList;
    private ExtensionListData.ExtensionListFactory extListFactory;
    private ExtensionListData.ExtensionListSetter extListSetter;

    public AudioCdElement()
    {
        initialize();
    }

    public AudioCdElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    @Override
    protected void setDefaults()
    {
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    private ExtensionListData addExtList()
    {
        // Only one extension list is allowed through the factory. parseElement does not make this
        // check, so a second extLst in the input replaces the first.
        if (extList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extList = new ExtensionList();
        return extList;
    }

    private void setExtList(ExtensionListData value)
    {
        // The value must be an ExtensionList or null; any other ExtensionListData fails the cast.
        // A null value clears the list.
        extList = (ExtensionList) value;
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        while ((nextRequired && !reader.isEof()) || reader.read())
        {
            // node type 15: closing tag of this element
            if (reader.getNodeType() == 15 &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
            {
                return;
            }
            nextRequired = false;
            switch (reader.getNodeType())
            {
                // node type 1: child element
                case 1:
                    // Children may arrive in any order, but write always emits st, end, then
                    // extLst.
                    switch (attrNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            start = new TrackTime(reader);
                            break;
                        }
                        case 1:
                        {
                            end = new TrackTime(reader);
                            break;
                        }
                        case 2:
                        {
                            extList = new ExtensionList(reader);
                            break;
                        }
                        default:
                        {
                            // skip() leaves the reader on the next node, so nextRequired
                            // suppresses the following read().
                            reader.skip();
                            nextRequired = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void write(String namespace_prefix, com.aspose.slides.internal.images.XmlPartWriter writer,
            String name)
    {
        writer.writeStartElement(namespace_prefix, name, null);
        // start and end are used with no null check, so both must be set before write, as
        // clearState does.
        start.write("a", writer, "st");
        end.write("a", writer, "end");
        if (extList != null)
        {
            extList.write("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void initCallbacks()
    {
        // The factory and setter route to addExtList and setExtList. getDelegateId returns fixed
        // identifiers.
        extListFactory = new ExtensionListData.ExtensionListFactory()
        {
            @Override
            public ExtensionListData create()
            {
                return addExtList();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.AddExtLstInternal()";
            }
        };
        extListSetter = new ExtensionListData.ExtensionListSetter()
        {
            @Override
            public void assign(ExtensionListData value)
            {
                setExtList(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void clearState()
    {
        // Fresh, empty track times, so write does not meet null after a reset.
        start = new TrackTime();
        end = new TrackTime();
    }
}
