package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The time-value pairs of an animation (p:tavLst): its p:tav children in order (see
 * {@link ListedChildrenElement} and {@link AnimateValueElement}).
 */
public class AnimateValueListElement extends ListedChildrenElement<AnimateValueElement>
{
    public AnimateValueListElement()
    {
        super("tav");
        initialize();
    }

    public AnimateValueListElement(XmlReader reader)
    {
        super("tav");
        load(reader);
    }

    @Override
    protected AnimateValueElement readChild(XmlReader reader)
    {
        return new AnimateValueElement(reader);
    }

    /** The pairs in document order. */
    public final AnimateValueElement[] toArray()
    {
        return getChildren(new AnimateValueElement[0]);
    }

    /** Adds pairs after the others. */
    public final Adder getAdder()
    {
        return new Adder();
    }

    /** Adds pairs to the list it belongs to. */
    public final class Adder
    {
        /** Appends a new, empty pair and returns it. */
        public AnimateValueElement createTav()
        {
            return addChild(new AnimateValueElement());
        }
    }

    /** Makes the list of an animation (see AnimationNode.getValueListAdder). */
    public abstract static class AnimateValueListAdder
    {
        /** Makes a new, empty list in the animation and returns it. */
        public abstract AnimateValueListElement createTav();
    }
}
