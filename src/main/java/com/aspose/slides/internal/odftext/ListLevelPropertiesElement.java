package com.aspose.slides.internal.odftext;

/** The style:list-level-properties element, kept with its attributes and content as read. */
public class ListLevelPropertiesElement extends RetainedElement
{
    public ListLevelPropertiesElement()
    {
        super();
    }

    public ListLevelPropertiesElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
    {
        super(xmlR);
    }

    /** Adds the owner's single style:list-level-properties child and returns it. */
    public abstract static class AddLevelPropertiesDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract ListLevelPropertiesElement addLevelProperties();

        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }

    /** Stands for the owner's setter of its style:list-level-properties child. */
    public abstract static class SetLevelPropertiesDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        /** The member this delegate stands for. */
        public abstract String getDelegateId();
    }
}
