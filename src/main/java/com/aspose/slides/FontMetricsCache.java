package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.FontMetrics;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The metrics of the fonts a font source has loaded, by the key the source loaded them under, so
 * they are read from a font only once.
 */
class FontMetricsCache implements IDisposable
{
	private final Dictionary<String, FontMetrics> metrics = new Dictionary<String, FontMetrics>();

	/**
	 * The metrics stored under key; when there are none yet they are taken from font and stored.
	 */
	public final synchronized FontMetrics getMetrics(String key, DrawingFont font)
	{
		FontMetrics[] found = new FontMetrics[] { null };
		if (metrics.tryGetValue(key, found))
			return found[0];
		FontMetrics value = font.getMetrics();
		metrics.addItem(key, value);
		return value;
	}

	public final synchronized void remove(String key)
	{
		metrics.removeItemByKey(key);
	}

	@Override
	public final synchronized void dispose()
	{
		metrics.clear();
	}
}
