/*
 * Models an element with a start and an end TrackTime, read from st and end children, plus an
 * optional extLst extension list. readContent fills the three fields from child elements in any
 * order. writeContent emits st, then end, then extLst when it is present. The factory and setter
 * built in initDelegates let outside code add or replace the extension list, and createChildren
 * supplies empty TrackTime objects for start and end.
 */
package com.aspose.slides.internal.odf;

public class AudioCdElement extends ElementBase
{
    /**
     * The index order st, end, extLst matches the case numbers in readContent.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("st", "end", "extLst");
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

    private ExtLst extList;
    private ExtLstHolder.ExtLstFactory extListFactory;
    private ExtLstHolder.ExtLstSetter extListSetter;

    public AudioCdElement()
    {
        initialize();
    }

    public AudioCdElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * Used through extListFactory; a second call throws while a list exists, but setExtList(null)
     * clears the list and lets a new one be added.
     */
    private ExtLstHolder addExtList()
    {
        if (extList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extList = new ExtLst();
        return extList;
    }

    private void setExtList(ExtLstHolder value)
    {
        // The value must be an ExtLst or null; any other ExtLstHolder fails the cast.
        // A null value clears the list.
        extList = (ExtLst) value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        // nextRequired keeps the node that reader.skip() lands on from being passed over by
        // another read(). A known child's constructor stops on that child's end tag, and the
        // read() here then moves past it.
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
                    switch (attrNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            // A repeated st child replaces the earlier value, so the last one in
                            // the document wins, and the same holds for end and extLst.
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
                            extList = new ExtLst(reader);
                            break;
                        }
                        default:
                        {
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
    public void writeContent(String namespace_prefix, com.aspose.slides.internal.xml.XmlWriter writer,
            String name)
    {
        writer.writeStartElement(namespace_prefix, name, null);
        // start and end are used without a null check, so both must already be set, by
        // createChildren or by reading st and end. The children always go out with prefix a and in
        // the order st, end, extLst.
        start.writeContent("a", writer, "st");
        end.writeContent("a", writer, "end");
        if (extList != null)
        {
            extList.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
        extListFactory = new ExtLstHolder.ExtLstFactory()
        {
            @Override
            public ExtLstHolder create()
            {
                return addExtList();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.AddExtLstInternal()";
            }
        };
        // The setter routes to setExtList, which skips the one-list check in addExtList and can
        // therefore replace or clear an existing list.
        extListSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder value)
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
    protected void createChildren()
    {
        start = new TrackTime();
        end = new TrackTime();
    }
}
