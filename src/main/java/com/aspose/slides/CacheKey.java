/*
 * A value key that combines a source id, style flags and a font source. equals compares all three
 * fields, and hashCode adds their three hashes, so the key can index hash-based maps.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Int64Util;
import com.aspose.slides.ms.System.UInt64Util;

class CacheKey
{
	private long sourceId;
	public final long getSourceId()
	{
		return sourceId;
	}
	public final void setSourceId(long value)
	{
		sourceId = value;
	}
	private ColorKey fontSource;
	public final void setFontSource(ColorKey value)
	{
		fontSource = value;
	}
	@Override
	public boolean equals(Object obj) {
		// Any object that is not a CacheKey, null included, compares unequal. fontSource must be
		// set on both keys, because equals and hashCode call its methods.
		CacheKey key = Operators.tryCast(obj, CacheKey.class);
		if (key == null)
			return false;
		return Int64Util.areEqual(getSourceId(), key.getSourceId()) && UInt64Util.areEqual(getStyleFlags(), key.getStyleFlags()) && getFontSource().equals(key.getFontSource());
	}
	public final ColorKey getFontSource()
	{
		return fontSource;
	}
	@Override
	public int hashCode() {
		return Int64Util.hash(getSourceId()) + UInt64Util.hash(getStyleFlags()) + getFontSource().hashCode();
	}
	private long styleFlags;
	public final long getStyleFlags()
	{
		return styleFlags;
	}
	public final void setStyleFlags(long value)
	{
		styleFlags = value;
	}
}
