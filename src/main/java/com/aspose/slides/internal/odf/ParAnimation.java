/*
 * Represents a container of timed animation nodes. It reads presentation:, anim: and smil:
 * attributes into typed fields, and reads child animation elements of eleven kinds into an ordered
 * list of name/element pairs. reset supplies defaults, and readAttributes and readContent fill the
 * fields and list from an XmlReader. writeContent emits each attribute only when it is set or
 * differs from its default, then the children in list order under the anim prefix. Nested par
 * elements become further instances built the same way, and createChild, reached through the
 * delegate made in initDelegates, appends empty children by element name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ParAnimation extends ElementBase
{
    /**
     * Code from AnimationTriggerMap, compared with defaultNodeType when writing.
     */
    private int nodeType;
    private int presetClass;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    /**
     * Parsed with parseDouble; 0 is the reset value and is not written back.
     */
    private double accelerate;
    private double decelerate;
    /**
     * Only a true value is written back.
     */
    private boolean autoReverse;
    /**
     * Code from EndSyncConverter; 0, the value reset assigns, leaves the attribute out on output.
     */
    private int endSync;
    /**
     * These string attributes are kept as read and stay null unless their attribute appears; null
     * ones are not written.
     */
    private String presetId;
    private String presetSubType;
    private String masterElement;
    private String groupId;
    private String animId;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    /**
     * Ordered pairs of element name and element object. The name selects both the cast and the tag
     * when writing, so it must be one of the eleven child names.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> children;
    private NamedValue.CreateNamedValueDelegate childFactory;

    /**
     * Defaults that reset assigns and writeContent compares against to leave attributes out; each
     * is looked up by name when the class is loaded.
     */
    public static final int defaultNodeType = AnimationTriggerMap.fromName("default");
    public static final int defaultPresetClass = AnimationPresetMap.fromName("custom");
    public static final int defaultRestart = RestartConverter.fromName("default");
    public static final int inheritRestartDefault = RestartDefaultConverter.fromName("inherit");
    /**
     * Indices 0 to 10 are child element local names and 11 to 30 are attribute qualified names.
     * Every switch in this class relies on these positions, so existing entries must keep their
     * places.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("animate", "set", "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio", "command", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:endsync");

    public ParAnimation()
    {
        initialize();
    }

    public ParAnimation(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Maps an element name to a new empty child of the matching type, appends it to children and
     * returns the pair. For example "seq" is index 7 and yields a SeqElement. An attribute name
     * such as "smil:begin" (index 18) or an unknown name reaches the default and throws.
     */
    private NamedValue createChild(String name)
    {
        NamedValue namedValue;
        switch (elementNames.indexOf(name))
        {
            case 0:
                namedValue = new NamedValue("animate", new AnimateElement());
                break;
            case 1:
                namedValue = new NamedValue("set", new SetElement());
                break;
            case 2:
                namedValue = new NamedValue("animateMotion", new AnimateMotionElement());
                break;
            case 3:
                namedValue = new NamedValue("animateColor", new AnimateColorElement());
                break;
            case 4:
                // animateTransform is held as an AnimationBehavior, and readContent and
                // writeContent use the same type for this name.
                namedValue = new NamedValue("animateTransform", new AnimationBehavior());
                break;
            case 5:
                namedValue = new NamedValue("transitionFilter", new TransitionFilterElement());
                break;
            case 6:
                namedValue = new NamedValue("par", new ParAnimation());
                break;
            case 7:
                namedValue = new NamedValue("seq", new SeqElement());
                break;
            case 8:
                namedValue = new NamedValue("iterate", new IterateElement());
                break;
            case 9:
                namedValue = new NamedValue("audio", new AudioElement());
                break;
            case 10:
                namedValue = new NamedValue("command", new CommandElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        children.addItem(namedValue);
        return namedValue;
    }

    /**
     * Each attribute is first matched by its name as written; a match stores the value and
     * continue moves to the next attribute. Only on a miss is the name from getQualifiedName
     * tried. Enumerated values go through their converter's fromName, numbers through parseDouble
     * and the flag through XmlConvert.toBoolean.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            if (true)
            {
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 11:
                        nodeType = AnimationTriggerMap.fromName(reader.getValue());
                        continue;
                    case 12:
                        presetId = reader.getValue();
                        continue;
                    case 13:
                        presetSubType = reader.getValue();
                        continue;
                    case 14:
                        presetClass = AnimationPresetMap.fromName(reader.getValue());
                        continue;
                    case 15:
                        masterElement = reader.getValue();
                        continue;
                    case 16:
                        groupId = reader.getValue();
                        continue;
                    case 17:
                        animId = reader.getValue();
                        continue;
                    case 18:
                        begin = reader.getValue();
                        continue;
                    case 19:
                        end = reader.getValue();
                        continue;
                    case 20:
                        dur = reader.getValue();
                        continue;
                    case 21:
                        repeatDur = reader.getValue();
                        continue;
                    case 22:
                        repeatCount = reader.getValue();
                        continue;
                    case 23:
                        restart = RestartConverter.fromName(reader.getValue());
                        continue;
                    case 24:
                        restartDefault = RestartDefaultConverter.fromName(reader.getValue());
                        continue;
                    case 25:
                        fill = FillConverter.fromName(reader.getValue());
                        continue;
                    case 26:
                        fillDefault = FillDefaultConverter.fromName(reader.getValue());
                        continue;
                    case 27:
                        accelerate = parseDouble(reader.getValue());
                        continue;
                    case 28:
                        decelerate = parseDouble(reader.getValue());
                        continue;
                    case 29:
                        autoReverse = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 30:
                        endSync = EndSyncConverter.fromName(reader.getValue());
                        continue;
                    default:
                        break;
                }
            }

            // The attribute name was not recognized as written; retry with the normalized name
            switch (elementNames.indexOf(getQualifiedName(reader)))
            {
                case 11:
                    nodeType = AnimationTriggerMap.fromName(reader.getValue());
                    break;
                case 12:
                    presetId = reader.getValue();
                    break;
                case 13:
                    presetSubType = reader.getValue();
                    break;
                case 14:
                    presetClass = AnimationPresetMap.fromName(reader.getValue());
                    break;
                case 15:
                    masterElement = reader.getValue();
                    break;
                case 16:
                    groupId = reader.getValue();
                    break;
                case 17:
                    animId = reader.getValue();
                    break;
                case 18:
                    begin = reader.getValue();
                    break;
                case 19:
                    end = reader.getValue();
                    break;
                case 20:
                    dur = reader.getValue();
                    break;
                case 21:
                    repeatDur = reader.getValue();
                    break;
                case 22:
                    repeatCount = reader.getValue();
                    break;
                case 23:
                    restart = RestartConverter.fromName(reader.getValue());
                    break;
                case 24:
                    restartDefault = RestartDefaultConverter.fromName(reader.getValue());
                    break;
                case 25:
                    fill = FillConverter.fromName(reader.getValue());
                    break;
                case 26:
                    fillDefault = FillDefaultConverter.fromName(reader.getValue());
                    break;
                case 27:
                    accelerate = parseDouble(reader.getValue());
                    break;
                case 28:
                    decelerate = parseDouble(reader.getValue());
                    break;
                case 29:
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 30:
                    endSync = EndSyncConverter.fromName(reader.getValue());
                    break;
            }
        }

        // Puts the reader back on the element node so isEmptyElement in readContent refers to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

    /**
     * Returns a new array over the current list; the elements in it are the same objects held in
     * children.
     */
    public final NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[0]);
    }

    /**
     * Code from AnimationPresetMap, defaultPresetClass unless preset-class was read.
     */
    public final int getPresetClass()
    {
        return presetClass;
    }

    public final String getGroupId()
    {
        return groupId;
    }

    /**
     * The smil:begin text as read, not parsed into a time.
     */
    public final String getBegin()
    {
        return begin;
    }

    @Override
    protected void reset()
    {
        // Restores the values writeContent treats as defaults and starts an empty child list; the
        // string fields are left as they are.
        nodeType = defaultNodeType;
        presetClass = defaultPresetClass;
        restart = defaultRestart;
        restartDefault = inheritRestartDefault;
        fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        endSync = 0;
        children = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto attributes, so the loop can
        // recognize this element's own end tag.
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        outer:
        while (true)
        {
            // After skip() the current node is examined without reading further
            boolean skipped = false;
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getLocalName(), startName)))
            {
                if (reader.getNodeType() != 1)
                    continue outer;

                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        AnimateElement animateElement = new AnimateElement(reader);
                        children.addItem(new NamedValue("animate", animateElement));
                        break;
                    case 1:
                        SetElement setElement = new SetElement(reader);
                        children.addItem(new NamedValue("set", setElement));
                        break;
                    case 2:
                        AnimateMotionElement animateMotionElement = new AnimateMotionElement(reader);
                        children.addItem(new NamedValue("animateMotion", animateMotionElement));
                        break;
                    case 3:
                        AnimateColorElement animateColorElement = new AnimateColorElement(reader);
                        children.addItem(new NamedValue("animateColor", animateColorElement));
                        break;
                    case 4:
                        AnimationBehavior animationBehavior = new AnimationBehavior(reader);
                        children.addItem(new NamedValue("animateTransform", animationBehavior));
                        break;
                    case 5:
                        TransitionFilterElement transitionFilterElement = new TransitionFilterElement(reader);
                        children.addItem(new NamedValue("transitionFilter", transitionFilterElement));
                        break;
                    case 6:
                        // Nested par containers recurse through this same readContent.
                        ParAnimation par = new ParAnimation(reader);
                        children.addItem(new NamedValue("par", par));
                        break;
                    case 7:
                        SeqElement seqElement = new SeqElement(reader);
                        children.addItem(new NamedValue("seq", seqElement));
                        break;
                    case 8:
                        IterateElement iterateElement = new IterateElement(reader);
                        children.addItem(new NamedValue("iterate", iterateElement));
                        break;
                    case 9:
                        AudioElement audioElement = new AudioElement(reader);
                        children.addItem(new NamedValue("audio", audioElement));
                        break;
                    case 10:
                        CommandElement commandElement = new CommandElement(reader);
                        children.addItem(new NamedValue("command", commandElement));
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
                continue outer;
            }

            return;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String name)
    {
        // Attributes follow the start tag only when set: strings when non-null, enumerated codes
        // when they differ from their default, numbers when non-zero. For example, a nodeType read
        // as "default" equals defaultNodeType and produces no attribute. An accelerate of 0.5 is
        // written as XmlConvert.toString(0.5).
        xmlWriter.writeStartElement(prefix, name, null);

        int value1 = nodeType;
        if (value1 != defaultNodeType)
            xmlWriter.writeAttributeString("presentation:node-type", AnimationTriggerMap.toName(value1));

        String value2 = presetId;
        if (value2 != null)
            xmlWriter.writeAttributeString("presentation:preset-id", value2);

        value2 = presetSubType;
        if (value2 != null)
            xmlWriter.writeAttributeString("presentation:preset-sub-type", value2);

        int value3 = presetClass;
        if (value3 != defaultPresetClass)
            xmlWriter.writeAttributeString("presentation:preset-class", AnimationPresetMap.toName(value3));

        value2 = masterElement;
        if (value2 != null)
            xmlWriter.writeAttributeString("presentation:master-element", value2);

        value2 = groupId;
        if (value2 != null)
            xmlWriter.writeAttributeString("presentation:group-id", value2);

        value2 = animId;
        if (value2 != null)
            xmlWriter.writeAttributeString("anim:id", value2);

        value2 = begin;
        if (value2 != null)
            xmlWriter.writeAttributeString("smil:begin", value2);

        value2 = end;
        if (value2 != null)
            xmlWriter.writeAttributeString("smil:end", value2);

        value2 = dur;
        if (value2 != null)
            xmlWriter.writeAttributeString("smil:dur", value2);

        value2 = repeatDur;
        if (value2 != null)
            xmlWriter.writeAttributeString("smil:repeatDur", value2);

        value2 = repeatCount;
        if (value2 != null)
            xmlWriter.writeAttributeString("smil:repeatCount", value2);

        int value4 = restart;
        if (value4 != defaultRestart)
            xmlWriter.writeAttributeString("smil:restart", RestartConverter.toName(value4));

        value4 = restartDefault;
        if (value4 != inheritRestartDefault)
            xmlWriter.writeAttributeString("smil:restartDefault", RestartDefaultConverter.toName(value4));

        value4 = fill;
        if (value4 != 0)
            xmlWriter.writeAttributeString("smil:fill", FillConverter.toName(value4));

        value4 = fillDefault;
        if (value4 != 0)
            xmlWriter.writeAttributeString("smil:fillDefault", FillDefaultConverter.toName(value4));

        double d = accelerate;
        if (d != 0)
            xmlWriter.writeAttributeString("smil:accelerate", XmlConvert.toString(d));

        d = decelerate;
        if (d != 0)
            xmlWriter.writeAttributeString("smil:decelerate", XmlConvert.toString(d));

        boolean value5 = autoReverse;
        if (value5)
            xmlWriter.writeAttributeString("smil:autoReverse", value5 ? "true" : "false");

        value4 = endSync;
        if (value4 != 0)
            xmlWriter.writeAttributeString("smil:endsync", EndSyncConverter.toName(value4));

        // Each child's stored name selects the cast and is reused as its tag under the anim
        // prefix. A name outside indices 0 to 10 matches no case, and that child is not written.
        Iterator it = children.iterator();
        try
        {
            while (it.hasNext())
            {
                NamedValue child = (NamedValue)it.next();
                switch (elementNames.indexOf(child.getName()))
                {
                    case 0:
                        ((AnimateElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 1:
                        ((SetElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 2:
                        ((AnimateMotionElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 3:
                        ((AnimateColorElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 4:
                        ((AnimationBehavior)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 5:
                        ((TransitionFilterElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 6:
                        ((ParAnimation)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 7:
                        ((SeqElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 8:
                        ((IterateElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 9:
                        ((AudioElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                    case 10:
                        ((CommandElement)child.getValue()).writeContent("anim", xmlWriter, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable; the check runs even when
            // a child's write throws.
            if (TypeUtil.isInstanceOf(it, IDisposable.class))
                ((IDisposable)it).dispose();
        }

        // Closes the element after all children, so they nest inside it.
        xmlWriter.writeEndElement();
    }

    public final String getRepeatDur()
    {
        return repeatDur;
    }

    @Override
    protected void createChildren()
    {
    }

    public final String getRepeatCount()
    {
        return repeatCount;
    }

    @Override
    protected void initDelegates()
    {
        // Lets code that holds only the delegate add children by name; each call appends to this
        // instance's list through createChild.
        childFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String name)
            {
                return ParAnimation.this.createChild(name);
            }

            @Override
            public String getDelegateId()
            {
                // Fixed identifier string for this delegate, the same for every instance.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_ParElementData.AddAnimationElementsInternal(System.String)";
            }
        };
    }

    /**
     * Code from AnimationTriggerMap, defaultNodeType unless node-type was read.
     */
    public final int getNodeType()
    {
        return nodeType;
    }

    public final int getRestart()
    {
        return restart;
    }

    public final String getPresetId()
    {
        return presetId;
    }

    /**
     * Code from FillConverter, 0 unless smil:fill was read.
     */
    public final int getFill()
    {
        return fill;
    }

    public final String getPresetSubType()
    {
        return presetSubType;
    }

    public final boolean isAutoReverse()
    {
        return autoReverse;
    }
}
