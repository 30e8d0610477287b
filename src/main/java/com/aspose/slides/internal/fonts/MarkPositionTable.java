package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.graphics.GlyphPosition;
import com.aspose.slides.internal.graphics.IntPoint;

/**
 * The mark attachment anchors of a face (GPOS mark-to-base), in font units: for each mark glyph
 * its anchor by mark class (first positions), and for each base glyph the anchor each mark
 * class attaches to (second positions).
 */
public class MarkPositionTable
{
    private final Dictionary<Long, Dictionary<Integer, GlyphPosition>> firstPositions;
    private final Dictionary<Long, Dictionary<Integer, GlyphPosition>> secondPositions;

    public MarkPositionTable(GlyphCache anchors)
    {
        firstPositions = convert(anchors.getprivatePrimaryEntries());
        secondPositions = convert(anchors.getprivateSecondaryEntries());
    }

    private static Dictionary<Long, Dictionary<Integer, GlyphPosition>> convert(
            Dictionary<Long, Dictionary<Integer, IntPoint>> source)
    {
        Dictionary<Long, Dictionary<Integer, GlyphPosition>> result = new Dictionary<Long, Dictionary<Integer, GlyphPosition>>();
        if (source == null)
        {
            return result;
        }
        for (KeyValuePair<Long, Dictionary<Integer, IntPoint>> glyph : source)
        {
            Dictionary<Integer, GlyphPosition> byClass = new Dictionary<Integer, GlyphPosition>();
            for (KeyValuePair<Integer, IntPoint> anchor : glyph.getValue())
            {
                byClass.set_Item(anchor.getKey(), new GlyphPosition(anchor.getValue().getX(), anchor.getValue().getY()));
            }
            result.set_Item(glyph.getKey(), byClass);
        }
        return result;
    }

    /** Mark glyph to its anchors by mark class. */
    public final Dictionary<Long, Dictionary<Integer, GlyphPosition>> getFirstPositions()
    {
        return firstPositions;
    }

    /** Base glyph to the anchors its mark classes attach to. */
    public final Dictionary<Long, Dictionary<Integer, GlyphPosition>> getSecondPositions()
    {
        return secondPositions;
    }
}
