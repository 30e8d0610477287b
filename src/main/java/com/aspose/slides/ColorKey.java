/*
 * Pairs a color format context with a color format so the two can act together as one value key.
 * equals and hashCode both look at both halves and treat two nulls as a match.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectComparer;

class ColorKey
{

    /**
     * Key with both halves null; it equals any other key whose two halves are null.
     */
    static ColorKey EMPTY = new ColorKey(null, null);

	private ColorFormatContext baseFormat;
	private ColorFormat colorFormat;

	ColorKey(ColorFormatContext baseFormat, ColorFormat colorFormat)
	{
		this.baseFormat = baseFormat;
		this.colorFormat = colorFormat;
	}

	public final ColorFormatContext getBaseFormat()
	{
		return this.baseFormat;
	}

    @Override
    public boolean equals(final Object obj)
    {
        boolean result = false;

        if (obj == null)
        {
            result = false;
        }
        else if (ObjectComparer.isEqual(this, obj))
        {
            result = true;
        }
        else
        {
            // The cast assumes obj is a ColorKey. The base halves are compared with isEqual and
            // the color halves with equals, and the result is true only when both comparisons
            // hold.
            ColorKey arg = (ColorKey)obj;
            if (baseFormat != null)
                result = baseFormat.isEqual(arg.baseFormat);
            else
                result = arg.baseFormat == null;
            if (colorFormat != null) result &= colorFormat.equals(arg.colorFormat);
            else result &= arg.colorFormat == null;
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        int baseHash;
        int colorHash;
        if (baseFormat != null) baseHash = baseFormat.hashCode();
        else baseHash = 0;
        if (colorFormat != null) colorHash = colorFormat.hashCode();
        else colorHash = 0;
        // Sum of the two halves' hashes, with a null half counting as 0; for example, hashes 5 and
        // 7 give 12.
        return baseHash + colorHash;
    }

	public final ColorFormat getColorFormat()
	{
		return colorFormat;
	}
	
}
