/*
 * Copies a glitter transition's direction and pattern between the public transition object and its
 * ODF counterpart. Reading ignores a null source, while writing expects both objects to be
 * present.
 */
package com.aspose.slides;

class GlitterTransitionConverter {
    public static void readGlitterTransition(IGlitterTransition glitterTransition, com.aspose.slides.internal.odf.GlitterTransition src)
    {
        if( src == null )
            return;

        glitterTransition.setDirection(src.getDirection());
        glitterTransition.setPattern(src.getPattern());
    }

    /**
     * Pushes the public object's values onto the ODF object and has no null guard, unlike the read
     * direction.
     */
    public static void writeGlitterTransition(IGlitterTransition glitterTransition, com.aspose.slides.internal.odf.GlitterTransition src)
    {
        src.setDirection(glitterTransition.getDirection());
        src.setPattern(glitterTransition.getPattern());
    }
}
