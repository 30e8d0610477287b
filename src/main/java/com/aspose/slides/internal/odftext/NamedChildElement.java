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
    public String do__4()
    {
        return name;
    }

    /** The element data. */
    public Object for__3()
    {
        return value;
    }

    /** Adds a new, empty child by its element name and returns it. */
    public abstract static class AddChildDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract NamedChildElement do__4(String name);

        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }
}
