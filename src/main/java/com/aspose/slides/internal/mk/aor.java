package com.aspose.slides.internal.mk;

/** The style:list-level-properties element, kept with its attributes and content as read. */
public class aor extends RetainedElement
{
    public aor()
    {
        super();
    }

    public aor(com.aspose.slides.ms.System.Xml.cd xmlR)
    {
        super(xmlR);
    }

    /** Adds the owner's single style:list-level-properties child and returns it. */
    public abstract static class do_ extends com.aspose.slides.ms.System.d
    {
        public abstract aor do__4();

        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }

    /** Stands for the owner's setter of its style:list-level-properties child. */
    public abstract static class if_ extends com.aspose.slides.ms.System.d
    {
        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }
}
