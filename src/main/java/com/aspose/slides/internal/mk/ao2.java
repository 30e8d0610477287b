package com.aspose.slides.internal.mk;

/** The style:text-properties element, kept with its attributes and content as read. */
public class ao2 extends RetainedElement
{
    public ao2()
    {
        super();
    }

    public ao2(com.aspose.slides.ms.System.Xml.cd xmlR)
    {
        super(xmlR);
    }

    /** Adds the owner's single style:text-properties child and returns it. */
    public abstract static class do_ extends com.aspose.slides.ms.System.d
    {
        public abstract ao2 do__4();

        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }

    /** Stands for the owner's setter of its style:text-properties child. */
    public abstract static class if_ extends com.aspose.slides.ms.System.d
    {
        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }
}
