package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/**
 * The preset text warp of a text frame as the text layout engine takes it (TextFrame.themeHolder):
 * the preset index (-1 when the frame has no warp), the adjust values of the warp and, for each
 * adjust value's name, its 1-based index into values. values is null when the warp keeps the
 * preset's own adjustments.
 */
final class IThemeData
{
    private final int schemeIndex;
    final GeometryAdjustValue[] values;
    final List<KeyValuePair<String, Integer>> nameIndexes = new List<KeyValuePair<String, Integer>>();

    IThemeData(int schemeIndex, GeometryAdjustValue[] values)
    {
        this.schemeIndex = schemeIndex;
        this.values = values;
        if (values != null)
        {
            for (int i = 0; i < values.length; i++)
                nameIndexes.addItem(new KeyValuePair<String, Integer>(values[i].getName(), Integer.valueOf(i + 1)));
        }
    }

    /** The preset index of the warp; -1 without one. */
    final int getSchemeIndex()
    {
        return schemeIndex;
    }
}
