package com.aspose.slides.internal.locking;

/**
 * The locks element of a shape's non-visual drawing properties: the lock flags it states, kept in
 * its attributes. A flag is off unless set.
 */
public class LockElement
{
    private final Attributes attributes;

    public LockElement()
    {
        this(new Attributes());
    }

    public LockElement(Attributes attributes)
    {
        this.attributes = attributes;
    }

    /**
     * The element's lock attributes (the object itself, not a copy).
     */
    public final Attributes getAttributes()
    {
        return attributes;
    }

    /**
     * The lock flags of the element: noGrp, noResize and noChangeShapeType.
     */
    public static class Attributes
    {
        private boolean noGroup;
        private boolean noResize;
        private boolean noChangeShapeType;

        public final boolean getNoGroup()
        {
            return noGroup;
        }

        public final void setNoGroup(boolean value)
        {
            noGroup = value;
        }

        public final boolean getNoResize()
        {
            return noResize;
        }

        public final void setNoResize(boolean value)
        {
            noResize = value;
        }

        public final boolean getNoChangeShapeType()
        {
            return noChangeShapeType;
        }

        public final void setNoChangeShapeType(boolean value)
        {
            noChangeShapeType = value;
        }
    }
}
