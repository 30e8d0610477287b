package com.aspose.slides.internal.odftext;

/** A child element kept under the name it is written with. */
public class NamedChildElement
{
    private final String name;
    private final Object value;

    public NamedChildElement(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    /** The element's local name. */
    public String getName()
    {
        return name;
    }

    /** The element data. */
    public Object getValue()
    {
        return value;
    }

    /** Adds a new, empty child by its element name and returns it. */
    public abstract static class AddChildDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract NamedChildElement addChild(String name);

        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }
}
