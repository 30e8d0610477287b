/*
 * Reads and writes a web properties element: six boolean flags, an image size and a color code
 * parsed by converters, an encoding string and an optional extLst child. reset gives each
 * attribute its default, ParseAttributes overwrites those present, and writeContent writes back
 * only values that differ from the default, so a value equal to its default is dropped on save.
 * The extLst child comes from the reader or is created once through the add delegate;
 * initDelegates exposes the add and set paths as delegate objects with string ids.
 */
package com.aspose.slides.internal.odf;


public class WebProperties extends ElementBase
{
    /**
     * Default image size as the converter's parse of "800x600"; reset assigns it and writeContent
     * compares against it to leave the default out.
     */
    public static final int DEFAULT_IMG_SZ = ImgSizeConverter.Parse("800x600");
    
    /**
     * Default color code, used by reset and writeContent the same way as DEFAULT_IMG_SZ.
     */
    public static final int DEFAULT_CLR = ClrConverter.Parse("whiteTextOnBlack");
    
    /**
     * Index 0 (extLst) is a child name matched only in readContent; indices 1 to 9 are attribute
     * names matched only in ParseAttributes.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap
        attributeTags
            = new com.aspose.slides.internal.util.StringSwitchMap("extLst",
                    "showAnimation",
                    "resizeGraphics",
                    "allowPng",
                    "relyOnVml",
                    "organizeInFolders",
                    "useLongFilenames",
                    "imgSz",
                    "encoding",
                    "clr");

    private boolean __organizeInFolders;
    private boolean __useLongFilenames;
    private int __imgSz;
    private String __encoding;
    private boolean __showAnimation;
    private int __clr;
    private boolean __resizeGraphics;
    private ExtensionListData.ExtensionListFactory __AddExtLstDelegate;
    private ExtensionListData.ExtensionListSetter __SetExtLstDelegate;
    /**
     * Null when absent, and written only when set.
     */
    private ExtLstElement __extLst;
    private boolean __allowPng;
    private boolean __relyOnVml;
    
    public WebProperties()
    {
        initialize();
    }
    
    public WebProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }
    
    /**
     * The cast needs an ExtLstElement; any other ExtensionListData type throws ClassCastException.
     * Unlike AddExtLst it replaces an existing list.
     */
    private void SetExtLst(ExtensionListData value)
    {
        __extLst = (ExtLstElement)value;
    }
    
    /**
     * First call creates, stores and returns an empty ExtLstElement; any later call throws, also
     * after readContent stored one.
     */
    private ExtensionListData AddExtLst()
    {
        if (__extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        else
        {
            __extLst = new ExtLstElement();
            return __extLst;
        }
    }
    
    private void ParseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        // Skips xmlns-prefixed attributes, tries the name as read and then getQualifiedName; an
        // attribute named extLst (index 0) or not in the table is ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (attributeTags.lookup(reader.getName()))
            {
                case 1:
                    __showAnimation = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                            reader.getValue());
                    break;
                case 2:
                    __resizeGraphics = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                            reader.getValue());
                    break;
                case 3:
                    __allowPng = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                            reader.getValue());
                    break;
                case 4:
                    __relyOnVml = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                            reader.getValue());
                    break;
                case 5:
                    __organizeInFolders = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                            reader.getValue());
                    break;
                case 6:
                    __useLongFilenames = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                            reader.getValue());
                    break;
                case 7:
                    __imgSz = ImgSizeConverter.Parse(reader.getValue());
                    break;
                case 8:
                    // The encoding is kept as raw text with no conversion.
                    __encoding = reader.getValue();
                    break;
                case 9:
                    __clr = ClrConverter.Parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeTags.lookup(getQualifiedName(reader)))
                {
                    case 1:
                        __showAnimation = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    case 2:
                        __resizeGraphics = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    case 3:
                        __allowPng = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    case 4:
                        __relyOnVml = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    case 5:
                        __organizeInFolders = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    case 6:
                        __useLongFilenames = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(
                                reader.getValue());
                        break;
                    case 7:
                        __imgSz = ImgSizeConverter.Parse(reader.getValue());
                        break;
                    case 8:
                        __encoding = reader.getValue();
                        break;
                    case 9:
                        __clr = ClrConverter.Parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node so readContent's isEmptyElement check applies to
        // the element.
        reader.moveToElement();
    }
    
    @Override
    protected void reset()
    {
        // These defaults must match the comparisons in writeContent; if they differed, default
        // values would be written out or real values dropped.
        __showAnimation = false;
        __resizeGraphics = true;
        __allowPng = false;
        __relyOnVml = false;
        __organizeInFolders = true;
        __useLongFilenames = true;
        __imgSz = DEFAULT_IMG_SZ;
        __encoding = "";
        __clr = DEFAULT_CLR;
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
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
                // Only extLst is read as a child; every other child is skipped and the reader left
                // on the node after it.
                switch (attributeTags.lookup(reader.getLocalName()))
                {
                    case 0:
                        __extLst = new ExtLstElement(reader);
                        break;
                    default:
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
        // Each attribute is written only when it differs from reset's default, booleans as "1" or
        // "0". Example: a resizeGraphics left false is written as resizeGraphics="0", while a
        // showAnimation left false matches its default and is omitted.
        if (__showAnimation != false)
        {
            writer.writeAttribute("showAnimation", 
                __showAnimation ? "1" : "0");
        }
        if (__resizeGraphics != true)
        {
            writer.writeAttribute("resizeGraphics", 
                __resizeGraphics ? "1" : "0");
        }
        if (__allowPng != false)
        {
            writer.writeAttribute("allowPng", 
                __allowPng ? "1" : "0");
        }
        if (__relyOnVml != false)
        {
            writer.writeAttribute("relyOnVml", 
                __relyOnVml ? "1" : "0");
        }
        if (__organizeInFolders != true)
        {
            writer.writeAttribute("organizeInFolders", 
                __organizeInFolders ? "1" : "0");
        }
        if (__useLongFilenames != true)
        {
            writer.writeAttribute("useLongFilenames", 
                __useLongFilenames ? "1" : "0");
        }
        if (__imgSz != DEFAULT_IMG_SZ)
        {
            writer.writeAttribute("imgSz", 
                ImgSizeConverter.Format(__imgSz));
        }
        // The empty encoding that reset sets is left out; any other text is written as stored.
        if (!"".equals(__encoding))
        {
            writer.writeAttribute("encoding", 
                __encoding);
        }
        if (__clr != DEFAULT_CLR)
        {
            writer.writeAttribute("clr", 
                ClrConverter.Format(__clr));
        }
        // The extLst child comes after all attributes and is written as p:extLst.
        if (__extLst != null)
        {
            __extLst.writeContent("p", 
                writer, 
                "extLst");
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
        // invoke forwards to AddExtLst, so this delegate keeps the one-list rule; the setter
        // delegate below replaces without it.
        __AddExtLstDelegate = new ExtensionListData.ExtensionListFactory()
        {
            @Override
            public ExtensionListData create()
            {
                return AddExtLst();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData.AddExtLstInternal()";
            }
        };
        __SetExtLstDelegate = new ExtensionListData.ExtensionListSetter()
        {
            @Override
            public void assign(ExtensionListData value)
            {
                SetExtLst(value);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
    
    /**
     * Abstract delegate types that require only getDelegateId; the delegates built in
     * initDelegates use the ExtensionListData factory and setter types instead.
     */
    public static abstract class AddExtLstDelegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
    };
	public static abstract class SetExtLstDelegate extends com.aspose.slides.ms.System.Delegate

    {
		public abstract String getDelegateId();
	};
}
