/*
 * Converts between slide transition style names and integer indexes through one static NameTable
 * built from the fixed list below. Lookup by name falls back to 0 for unknown input, while lookup
 * by index goes straight to the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.NameTable;

public class TransitionNames
{
        
    /**
     * contains is checked first, so getIndex is only asked about listed names. Any other string,
     * such as an unrecognised style, yields 0 instead of whatever the table itself would return.
     */
    public static int getTransitionIndex(final String value)
    {
        return transitionNames.contains(value)?transitionNames.getIndex(value):0;
    }

    /**
     * Has no range check, so an index outside the table is handled however NameTable.getName
     * handles it.
     */
    public static String getTransitionName(final int value)
    {
        return transitionNames.getName(value);
    }
    
    /**
     * Built with a leading argument of 1, which the diagram attribute table does not pass. The
     * indexes handed out come from this table and this list, so reordering or inserting entries
     * can change numbers that callers already hold.
     */
    private static final NameTable transitionNames = new NameTable(1, new String[] {
        "none", 
        "fade-from-left", 
        "fade-from-top", 
        "fade-from-right", 
        "fade-from-bottom", 
        "fade-from-upperleft", 
        "fade-from-upperright", 
        "fade-from-lowerleft", 
        "fade-from-lowerright", 
        "move-from-left", 
        "move-from-top", 
        "move-from-right", 
        "move-from-bottom", 
        "move-from-upperleft", 
        "move-from-upperright", 
        "move-from-lowerleft", 
        "move-from-lowerright", 
        "uncover-to-left", 
        "uncover-to-top", 
        "uncover-to-right", 
        "uncover-to-bottom", 
        "uncover-to-upperleft", 
        "uncover-to-upperright", 
        "uncover-to-lowerleft", 
        "uncover-to-lowerright", 
        "fade-to-center", 
        "fade-from-center", 
        "vertical-stripes", 
        "horizontal-stripes", 
        "clockwise", 
        "counterclockwise", 
        "open-vertical", 
        "open-horizontal", 
        "close-vertical", 
        "close-horizontal", 
        "wavyline-from-left", 
        "wavyline-from-top", 
        "wavyline-from-right", 
        "wavyline-from-bottom", 
        "spiralin-left", 
        "spiralin-right", 
        "spiralout-left", 
        "spiralout-right", 
        "roll-from-top", 
        "roll-from-left", 
        "roll-from-right", 
        "roll-from-bottom", 
        "stretch-from-left", 
        "stretch-from-top", 
        "stretch-from-right", 
        "stretch-from-bottom", 
        "vertical-lines", 
        "horizontal-lines", 
        "dissolve", 
        "random", 
        "vertical-checkerboard", 
        "horizontal-checkerboard", 
        "interlocking-horizontal-left", 
        "interlocking-horizontal-right", 
        "interlocking-vertical-top", 
        "interlocking-vertical-bottom", 
        "fly-away", 
        "open", 
        "close", 
        "melt" });
}
