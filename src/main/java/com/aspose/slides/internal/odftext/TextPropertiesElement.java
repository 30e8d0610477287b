package com.aspose.slides.internal.odftext;

/** The style:text-properties element, kept with its attributes and content as read. */
public class TextPropertiesElement extends RetainedElement
{
    public TextPropertiesElement()
    {
        super();
    }

    public TextPropertiesElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
    {
        super(xmlR);
    }

    /** Adds the owner's single style:text-properties child and returns it. */
    public abstract static class AddTextPropertiesDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract TextPropertiesElement addTextProperties();

        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }

    /** Stands for the owner's setter of its style:text-properties child. */
    public abstract static class SetTextPropertiesDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }
}
