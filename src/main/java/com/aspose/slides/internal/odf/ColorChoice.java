package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * A child element kept with the local name it was read or created under, so that it is written
 * back under the same name; the element is the value (see {@link NamedValue}).
 */
public class ColorChoice extends NamedValue
{
    public ColorChoice(String localName, Object value)
    {
        super(localName, value);
    }

    /** Makes the child for a local name and keeps it in the element that hands the delegate out. */
    public static abstract class ColorChoiceFactory extends DelegateBase
    {
        public abstract ColorChoice invoke(String localName);

        public abstract String getDelegateId();

        /** Makes the child with the given local name, as invoke does (the name callers use). */
        public final ColorChoice add(String localName)
        {
            return invoke(localName);
        }

        /** Makes the child with the given local name, as invoke does (one of the names callers use). */
        public final ColorChoice create(String localName)
        {
            return invoke(localName);
        }

        /** Makes the child with the given local name, as invoke does (one of the names callers use). */
        public final ColorChoice createElement(String localName)
        {
            return invoke(localName);
        }

        /** Makes the child with the given local name, as invoke does (the name adjust handle lists are called with). */
        public final ColorChoice createAdjustHandle(String localName)
        {
            return invoke(localName);
        }

        /** Makes the child with the given local name, as invoke does (one of the names callers use). */
        public final ColorChoice getChild(String localName)
        {
            return invoke(localName);
        }

        /** Makes the child with the given local name, as invoke does (one of the names callers use). */
        public final ColorChoice getNodeByName(String localName)
        {
            return invoke(localName);
        }

        /** This factory as the writers that take a named-value factory want it: each call is passed on to invoke. */
        public final NamedValue.CreateNamedValueDelegate toNamedValueFactory()
        {
            final ColorChoiceFactory factory = this;
            return new NamedValue.CreateNamedValueDelegate()
            {
                @Override
                public NamedValue invoke(String localName)
                {
                    return factory.invoke(localName);
                }

                @Override
                public String getDelegateId()
                {
                    return factory.getDelegateId();
                }
            };
        }
    }

    /** The factory under the name a group shape hands it out by (GroupShapeElement); it is the ColorChoiceFactory above. */
    public static abstract class ShapeAdder extends ColorChoiceFactory
    {
    }
}
