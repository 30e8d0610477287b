package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The p:cond element: a condition that starts or ends a time node. It is kept as read (see
 * {@link VerbatimElement}); its event (evt) and delay attributes are reached through the
 * accessors below.
 */
public class TimeConditionElement extends VerbatimElement
{
    public TimeConditionElement()
    {
    }

    public TimeConditionElement(XmlReader reader)
    {
        super(reader);
    }

    /** The trigger events in the order of their numbers, from 0. */
    private static final EnumNames EVENTS = new EnumNames(0, new String[] {"begin", "end", "onBegin", "onClick",
            "onDblClick", "onEnd", "onMouseOut", "onMouseOver", "onNext", "onPrev", "onStopAudio"});

    /** The evt attribute as its number (2 onBegin, 10 onStopAudio and so on); -1 when absent or unknown. */
    public final byte getEvt()
    {
        return (byte) EVENTS.indexOf(getAttribute("evt"));
    }

    public final void setEvt(byte value)
    {
        setAttribute("evt", EVENTS.nameOf(value));
    }

    /** Sets the evt attribute, as setEvt does (the name callers use). */
    public final void setEvent(byte value)
    {
        setEvt(value);
    }

    /** The delay attribute: milliseconds, or "indefinite". */
    public final String getDelay()
    {
        return getAttribute("delay");
    }

    public final void setDelay(String value)
    {
        setAttribute("delay", value);
    }

    /**
     * Makes the trigger of the condition for a name and adds it: a target element (tgtEl) as
     * {@link TimeTarget}, a time node (tn) or runtime node (rtn) kept as its attributes are set.
     */
    public final NamedValue.CreateNamedValueDelegate getTriggerChoice()
    {
        return new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String localName)
            {
                ElementBase trigger = "tgtEl".equals(localName) ? new TimeTarget() : new VerbatimElement();
                NamedValue child = new NamedValue(localName, trigger);
                addChild(child);
                return child;
            }

            @Override
            public String getDelegateId()
            {
                return "TimeConditionElement.AddTrigger(String)";
            }
        };
    }

    /**
     * The spid of the shape the condition's target element names (tgtEl with an spTgt), as read;
     * null when the condition was read without a shape target.
     */
    public final String getTargetShapeId()
    {
        VerbatimElement target = getChildByLocalName("tgtEl");
        VerbatimElement shape = target == null ? null : target.getChildByLocalName("spTgt");
        return shape == null ? null : shape.getAttribute("spid");
    }

    /** Makes the trigger of the condition for a name and adds it, as getTriggerChoice (the name callers use). */
    public final NamedValue.CreateNamedValueDelegate getChildren()
    {
        return getTriggerChoice();
    }

    public abstract static class TimeConditionElementAddDelegate extends DelegateBase
    {
        public abstract TimeConditionElement createTimeCondition();
        public abstract String getDelegateId();

        /** Adds a condition, as createTimeCondition does (the name callers use). */
        public final TimeConditionElement create()
        {
            return createTimeCondition();
        }
    }

    public abstract static class TimeConditionElementAppendDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
