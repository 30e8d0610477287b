/*
 * Reads and writes a sequence time node: three optional byte attributes (concurrent, prevAc,
 * nextAc), a cTn child and optional prevCondLst and nextCondLst lists. Reading fills the fields
 * from attributes and then from children, skipping unknown children. Writing emits each attribute
 * only when it is not -1, the value reset gives, then writes the children in the fixed order cTn,
 * prevCondLst, nextCondLst. initDelegates wraps the add and set methods for the two condition
 * lists in delegate objects with string ids, so other code can create or attach a list; the add
 * path allows at most one list of each kind.
 */
package com.aspose.slides.internal.odf;


public class TimeNodeSequence extends ElementBase
{
    /**
     * One table serves both lookups: indices 0 to 2 are child names matched in readContent, and 3
     * to 5 are attribute names matched in ParseAttributes.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap
        childTags
            = new com.aspose.slides.internal.util.StringSwitchMap("cTn",
                    "prevCondLst",
                    "nextCondLst",
                    "concurrent",
                    "prevAc",
                    "nextAc");

    /**
     * Built in initDelegates; only the two add delegates have getters in this class.
     */
    private TimeConditionList.AddCondDelegate __AddNextCondLstDelegate;
    private TimeConditionList.AddCondDelegate __AddPrevCondLstDelegate;
    private CommonTimeNode __cTn;
    /**
     * -1 marks an absent attribute; reset sets it and writeContent checks it.
     */
    private byte __prevAc;
    private byte __nextAc;
    private byte __concurrent;
    private TimeConditionList.AppendCondDelegate __SetNextCondLstDelegate;
    private TimeConditionList.AppendCondDelegate __SetPrevCondLstDelegate;
    private TimeConditionList __nextCondLst;
    private TimeConditionList __prevCondLst;
    
    public TimeNodeSequence()
    {
        initialize();
    }
    
    public TimeNodeSequence(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        load(reader);
    }
    
    private void SetPrevCondLst(TimeConditionList value)
    {
        __prevCondLst = value;
    }
    
    private void SetNextCondLst(TimeConditionList value)
    {
        __nextCondLst = value;
    }
    
    private void ParseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        // Walks every attribute, skipping those with prefix xmlns. Names at indices 0 to 2 hit
        // default in both lookups, so an attribute named like a child element is ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (childTags.lookup(reader.getName()))
            {
                case 3:
                    __concurrent = parseTriState(reader.getValue());
                    break;
                case 4:
                    __prevAc = PrevAcValues.parse(reader.getValue());
                    break;
                case 5:
                    __nextAc = NextAcValues.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                // Second try with getQualifiedName, for an attribute whose name as read matched no
                // case.
                switch (childTags.lookup(getQualifiedName(reader)))
                {
                    case 3:
                        __concurrent = parseTriState(reader.getValue());
                        break;
                    case 4:
                        __prevAc = PrevAcValues.parse(reader.getValue());
                        break;
                    case 5:
                        __nextAc = NextAcValues.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readContent needs
        // before it calls isEmptyElement.
        reader.moveToElement();
    }
    
    /**
     * First call creates, stores and returns an empty list; any later call throws, including after
     * readContent has already stored a prevCondLst, because the field is then non-null.
     */
    private TimeConditionList AddPrevCondLst()
    {
        if (__prevCondLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <prevCondLst> element can be added.");
        }
        else
        {
            __prevCondLst = new TimeConditionList();
            return __prevCondLst;
        }
    }
    
    /**
     * Same one-list rule as AddPrevCondLst, for nextCondLst.
     */
    private TimeConditionList AddNextCondLst()
    {
        if (__nextCondLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <nextCondLst> element can be added.");
        }
        else
        {
            __nextCondLst = new TimeConditionList();
            return __nextCondLst;
        }
    }
    
    public final byte getPrevAc()
    {
        return __prevAc;
    }
    
    public final byte getNextAc()
    {
        return __nextAc;
    }
    
    public final CommonTimeNode getCTn()
    {
        return __cTn;
    }
    
    @Override
    protected void reset()
    {
        // All three attributes start absent, so a default-built sequence writes none of them.
        __concurrent = -1;
        __prevAc = -1;
        __nextAc = -1;
    }
    
    public final void setConcurrent(byte value)
    {
        __concurrent = value;
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Taken before ParseAttributes moves among attributes, so the end check compares against
        // the element's own name.
        String elementName = reader.getLocalName();
        ParseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // After skip() the reader already stands on the next node, so no read is needed then
        boolean doNext = false;
        do
        {
            while (doNext && !reader.isEof() || reader.read())
            {
                doNext = false;
                if (reader.getNodeType() == 15
                        && com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), 
                            elementName))
                {
                    return;
                }
                if (reader.getNodeType() != 1)
                {
                    continue;
                }
                // Children named concurrent, prevAc or nextAc (indices 3 to 5) have no case here
                // and are skipped like unknown ones. A repeated cTn or list child replaces the one
                // read before it, without the one-list check of the add methods.
                switch (childTags.lookup(reader.getLocalName()))
                {
                    case 0:
                        __cTn = new CommonTimeNode(reader);
                        break;
                    case 1:
                        __prevCondLst = new TimeConditionList(reader);
                        break;
                    case 2:
                        __nextCondLst = new TimeConditionList(reader);
                        break;
                    default:
                        // skip() moves past the whole child subtree onto the node after it; doNext
                        // makes the loop test that node instead of reading past it.
                        reader.skip();
                        doNext = true;
                        break;
                }
            }
            return;
        }
        while (true);
    }
    
    @Override
    public void writeContent(String prefix, 
            com.aspose.slides.internal.xml.XmlWriter writer, 
            String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Example: with no attributes in the input all three stay -1 and none are written; a
        // stored concurrent of 1 is written as "1", and any other value except -1 as "0".
        if (__concurrent != -1)
        {
            writer.writeAttribute("concurrent", 
                __concurrent == 1 ? "1" : "0");
        }
        if (__prevAc != -1)
        {
            writer.writeAttribute("prevAc", 
                PrevAcValues.format(__prevAc));
        }
        if (__nextAc != -1)
        {
            writer.writeAttribute("nextAc", 
                NextAcValues.format(__nextAc));
        }
		// Write <cTn> element
        __cTn.writeContent("p", 
            writer, 
            "cTn");
        // The lists are written only when present, and always after cTn.
        if (__prevCondLst != null)
        {
			// Write <prevCondLst> element
            __prevCondLst.writeContent("p", 
                writer, 
                "prevCondLst");
        }
        if (__nextCondLst != null)
        {
			// Write <nextCondLst> element
            __nextCondLst.writeContent("p", 
                writer, 
                "nextCondLst");
        }
        writer.writeEndElement();
    }
    
    public final TimeConditionList getPrevCondLst()
    {
        return __prevCondLst;
    }
    
    @Override
    protected void createChildren()
    {
        // Gives a default-built sequence an empty cTn, since writeContent writes cTn without a
        // null check.
        __cTn = new CommonTimeNode();
    }
    
    public final TimeConditionList getNextCondLst()
    {
        return __nextCondLst;
    }
    
    @Override
    protected void initDelegates()
    {
        // Each delegate forwards invoke to a private method of this instance and returns its fixed
        // id string unchanged.
        __AddPrevCondLstDelegate = new TimeConditionList.AddCondDelegate()
        {
            @Override
            public TimeConditionList invoke()
            {
                return AddPrevCondLst();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.AddPrevCondLstInternal()";
            }
        };
        // The set delegates replace a list outright, with none of the one-list check of the add
        // path.
        __SetPrevCondLstDelegate = new TimeConditionList.AppendCondDelegate()
        {
            @Override
            public void invoke(TimeConditionList value)
            {
                SetPrevCondLst(value);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.SetPrevCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";

            }

        };
        __AddNextCondLstDelegate = new TimeConditionList.AddCondDelegate()
        {
            @Override
            public TimeConditionList invoke()
            {
                return AddNextCondLst();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.AddNextCondLstInternal()";
            }
        };
        __SetNextCondLstDelegate = new TimeConditionList.AppendCondDelegate()
        {
            @Override
            public void invoke(TimeConditionList value)
            {
                SetNextCondLst(value);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.SetNextCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";

            }

        };
    }
    
    public final void setNextAc(byte value)
    {
        __nextAc = value;
    }
    
    public final TimeConditionList.AddCondDelegate getAddPrevCondLstDelegate()
    {
        return __AddPrevCondLstDelegate;
    }
    
    public final TimeConditionList.AddCondDelegate getAddNextCondLstDelegate()
    {
        return __AddNextCondLstDelegate;
    }
    
    public final byte getConcurrent()
    {
        return __concurrent;
    }

}
