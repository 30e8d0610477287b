/*
 * Holds one animation target of five kinds (sldTgt, sndTgt, spTgt, inkTgt, bmkTgt), stored as a
 * NamedValue pairing the tag name with an element object of the matching type. Reading builds the
 * object from the matching child and keeps the last one found; AddTarget, reached through the add
 * delegate, builds an empty one by name and refuses a second. writeContent picks the cast and
 * prefix from the stored name, so the name and the value's type must agree. The Choice,
 * TargetValue and Children accessors only forward to getTarget, setTarget and
 * getAddTargetDelegate.
 */
package com.aspose.slides.internal.odf;


public class TimeTarget extends ElementBase
{
    /**
     * The index order fixes the switch cases in AddTarget, readContent and writeContent; all three
     * must stay in step with it.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap
        targetTags
            = new com.aspose.slides.internal.util.StringSwitchMap("sldTgt",
                    "sndTgt",
                    "spTgt",
                    "inkTgt",
                    "bmkTgt");

    private NamedValue.CreateNamedValueDelegate __AddTargetDelegate;
    /**
     * Null until a target is read, added or set; its name decides how writeContent writes it.
     */
    private NamedValue __target;
    
    public TimeTarget()
    {
        initialize();
    }
    
    public TimeTarget(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        load(reader);
    }
    
    /**
     * Example: AddTarget("spTgt") stores and returns NamedValue("spTgt", new TargetShapeData()); a
     * second call throws "Target already is initialized.", and an unknown name such as "x" throws
     * "Wrong element: x" and leaves the field unchanged.
     */
    private NamedValue AddTarget(String tagName)
    {
        if (__target != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Target already is initialized.");
        }
        else
        {
            NamedValue namedValue;
            switch (targetTags.lookup(tagName))
            {
                case 0:
                    namedValue = new NamedValue("sldTgt", 
                        new IgnoredElement());
                    break;
                case 1:
                    namedValue = new NamedValue("sndTgt", 
                        new EmbedReference());
                    break;
                case 2:
                    namedValue = new NamedValue("spTgt", 
                        new TargetShapeData());
                    break;
                case 3:
                    namedValue = new NamedValue("inkTgt", 
                        new ShapeTargetElement());
                    break;
                case 4:
                    namedValue = new NamedValue("bmkTgt", 
                        new BookmarkTarget());
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.Strings.concat("Wrong element: ",
                        tagName));
            }
            __target = namedValue;
            return __target;
        }
    }
    
    /**
     * Empty, so attributes of the target element are ignored.
     */
    private void ParseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
    }
    
    @Override
    protected void reset()
    {
    }
    
    /**
     * No check is made: the name must be one of the five tags with a value of the matching type,
     * else writeContent writes no inner element for an unknown name or throws ClassCastException
     * on a wrong type.
     */
    public final void setTarget(NamedValue value)
    {
        __target = value;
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
                String key = reader.getLocalName();
                // Each recognized child overwrites __target without the check in AddTarget, so
                // with several target children the last one read wins.
                switch (targetTags.lookup(key))
                {
                    case 0:
                        __target = new NamedValue("sldTgt", 
                            new IgnoredElement(reader));
                        break;
                    case 1:
                        __target = new NamedValue("sndTgt", 
                            new EmbedReference(reader));
                        break;
                    case 2:
                        __target = new NamedValue("spTgt", 
                            new TargetShapeData(reader));
                        break;
                    case 3:
                        __target = new NamedValue("inkTgt", 
                            new ShapeTargetElement(reader));
                        break;
                    case 4:
                        __target = new NamedValue("bmkTgt", 
                            new BookmarkTarget(reader));
                        break;
                    default:
                        // skip() leaves the reader on the node after the skipped subtree, so
                        // doNext stops the loop from reading past it.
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
        // With no target, or a name outside the table, only the empty wrapper element is written.
        if (__target != null)
        {
			// Write element with the target's name
            switch (targetTags.lookup(__target.getName()))
            {
                case 0:
                    ((IgnoredElement)__target.getValue()).writeContent("p", 
                        writer, 
                        __target.getName());
                    break;
                case 1:
                    ((EmbedReference)__target.getValue()).writeContent("p", 
                        writer, 
                        __target.getName());
                    break;
                case 2:
                    ((TargetShapeData)__target.getValue()).writeContent("p", 
                        writer, 
                        __target.getName());
                    break;
                case 3:
                    ((ShapeTargetElement)__target.getValue()).writeContent("p", 
                        writer, 
                        __target.getName());
                    break;
                // Bookmark targets are written with the p14 prefix, the other four kinds with p.
                case 4:
                    ((BookmarkTarget)__target.getValue()).writeContent("p14", 
                        writer, 
                        __target.getName());
                    break;
            }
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
        // invoke passes the tag name to AddTarget, so this delegate keeps the one-target rule and
        // the name check.
        __AddTargetDelegate = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String tagName)
            {
                return AddTarget(tagName);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeTargetElementElementData.AddTargetInternal(System.String)";
            }
        };
    }
    
    public final NamedValue.CreateNamedValueDelegate getAddTargetDelegate()
    {
        return __AddTargetDelegate;
    }
    
    public final NamedValue getTarget()
    {
        return __target;
    }

    /** The target with its name (sldTgt, sndTgt, spTgt or inkTgt), as getTarget (the name callers use). */
    public final NamedValue getChoice()
    {
        return getTarget();
    }

    /** Sets the target, as setTarget (the name callers use). */
    public final void setChoice(NamedValue value)
    {
        setTarget(value);
    }

    /** The target with its name, as getTarget (one of the names callers use). */
    public final NamedValue getTargetValue()
    {
        return getTarget();
    }

    /** Makes the target for a name and sets it, as getAddTargetDelegate (the name callers use). */
    public final NamedValue.CreateNamedValueDelegate getChoiceFactory()
    {
        return getAddTargetDelegate();
    }

    /** Makes the target for a name and sets it, as getAddTargetDelegate (one of the names callers use). */
    public final NamedValue.CreateNamedValueDelegate getTargetChoice()
    {
        return getAddTargetDelegate();
    }

    /** Makes the target for a name and sets it, as getAddTargetDelegate (one of the names callers use). */
    public final NamedValue.CreateNamedValueDelegate getChildren()
    {
        return getAddTargetDelegate();
    }
}
