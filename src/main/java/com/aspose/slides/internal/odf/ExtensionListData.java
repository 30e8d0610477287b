package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * An extension list element (extLst) as the elements that hold one see it
 * (BaseCT_ExtensionListElementData): an {@link ExtLstHolder}, of which {@link ExtLst} is the kind
 * read and written. The factory and setter below are the delegates through which a holder adds a
 * new list or takes one.
 */
public abstract class ExtensionListData extends ExtLstHolder
{
    public abstract static class ExtensionListFactory extends Delegate
    {
        public abstract String getDelegateId();

        public abstract ExtensionListData create();
    }

    public abstract static class ExtensionListSetter extends Delegate
    {
        public abstract String getDelegateId();

        public abstract void assign(ExtensionListData value);

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void set(ExtensionListData value)
        {
            assign(value);
        }

        /**
         * Puts the given list in its parent, as assign does. The cast requires an
         * ExtensionListData; any other ExtLstHolder subtype throws ClassCastException.
         */
        public final void set(ExtLstHolder value)
        {
            assign((ExtensionListData) value);
        }

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void setValue(ExtensionListData value)
        {
            assign(value);
        }

        /** As set(ExtLstHolder): the cast requires an ExtensionListData. */
        public final void setValue(ExtLstHolder value)
        {
            assign((ExtensionListData) value);
        }

        /** Puts the given list in its parent, as assign does (one of the names callers use). */
        public final void invoke(ExtensionListData value)
        {
            assign(value);
        }
    }

    /**
     * The setter under the name some holders use for it (ExtensionListData.ExtLstSetter); it is
     * the ExtensionListSetter above, not the ExtLstHolder.ExtLstSetter this name hid before.
     */
    public abstract static class ExtLstSetter extends ExtensionListSetter
    {
    }

    /** A copy of the list of the same kind (see deepCopy), as the callers that keep an ExtensionListData take it. */
    public final ExtensionListData deepClone()
    {
        return (ExtensionListData) deepCopy();
    }
}
