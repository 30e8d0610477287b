package com.aspose.slides;

/**
 * What the chart part said of a marker, apart from the symbol, size and format the marker keeps:
 * whether it gave the symbol and the size at all, so that a marker read without them is written
 * back without them rather than with the values they default to.
 */
class MarkerData
{
    private boolean symbolGiven;
    private boolean sizeGiven;

    final boolean isSymbolGiven()
    {
        return this.symbolGiven;
    }

    final void setSymbolGiven(boolean value)
    {
        this.symbolGiven = value;
    }

    final boolean isSizeGiven()
    {
        return this.sizeGiven;
    }

    final void setSizeGiven(boolean value)
    {
        this.sizeGiven = value;
    }
}
