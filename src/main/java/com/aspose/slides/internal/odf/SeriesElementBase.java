package com.aspose.slides.internal.odf;

/**
 * Base of the data sources of a chart series (cat, val and the like): each is a reference to
 * worksheet cells or a literal list, told apart by its source type.
 */
public abstract class SeriesElementBase extends ElementBase
{
    /** 0 for a reference (strRef, numRef, multiLvlStrRef), other values for the literal kinds. */
    public abstract int getSourceType();

    /** The formula of a reference source, or the text of a literal one. */
    public abstract String getSourceFormula();

    /** The extension list of the source; null when not given. */
    public abstract ExtLstHolder getSourceExtLst();

    /** The source type, as getSourceType (the name callers use). */
    public final int getDataSourceType()
    {
        return getSourceType();
    }

    /** The extension list of the source (see getSourceExtLst); the cast requires an ExtensionListData. */
    public final ExtensionListData getSourceData()
    {
        return (ExtensionListData) getSourceExtLst();
    }
}
