package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * Base for extension-list containers; subclasses supply the item list, the item factory and fresh
 * instances for copying.
 */
public abstract class ExtLstHolder extends ElementBase
{
    public abstract static class ExtLstFactory extends Delegate
    {
        public abstract String getDelegateId();
        public abstract ExtLstHolder create();
    }


    public abstract static class ExtLstSetter extends Delegate
    {
        public abstract String getDelegateId();
        public abstract void assign(ExtLstHolder value);

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void set(ExtLstHolder value)
        {
            assign(value);
        }

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void setValue(ExtLstHolder value)
        {
            assign(value);
        }

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void invoke(ExtLstHolder value)
        {
            assign(value);
        }

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void getOrCreate(ExtLstHolder value)
        {
            assign(value);
        }

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void write(ExtLstHolder value)
        {
            assign(value);
        }
    }


    /** The factory under the name some holders use for it (GroupShapeElement); it is the ExtLstFactory above. */
    public abstract static class ExtLstCreator extends ExtLstFactory
    {
    }


    private void copyItemsFrom(ExtLstHolder source)
    {
        for (XmlDocumentElementData item : source.getItems())
        {
            getItemFactory().invoke().setInnerXml(item.getInnerXml());
        }
    }


    /**
     * Returns a new instance of the same kind. Each source item is re-created through the copy's
     * item factory and given the source item's inner XML.
     */
    public final ExtLstHolder deepCopy()
    {
        ExtLstHolder copy = createInstance();
        copy.copyItemsFrom(this);
        return copy;
    }


    public abstract XmlDocumentElementData[] getItems();
    public abstract XmlDocumentElementData.CreateXmlDocumentDelegate getItemFactory();


    protected abstract ExtLstHolder createInstance();

    /** The extension entries in order, as getItems (the name callers use). */
    public final XmlDocumentElementData[] getExtensions()
    {
        return getItems();
    }

    /** Adds an extension entry, as getItemFactory (the name callers use). */
    public final XmlDocumentElementData.CreateXmlDocumentDelegate getExtensionCollection()
    {
        return getItemFactory();
    }
}
