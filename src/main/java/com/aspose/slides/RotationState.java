package com.aspose.slides;

/**
 * The state a chart's 3-D view (Rotation3D) keeps alongside its angles, as the other plain state
 * holders do (see AxisFormatBase). Rotation3D creates one with the view and hands it out through
 * getRotationState.
 */
class RotationState extends AxisFormatBase
{
    /** The chart's markup-compatibility content (mc:AlternateContent) as read; null when none. */
    private com.aspose.slides.internal.odf.VerbatimElement alternateContent;

    RotationState()
    {
    }

    com.aspose.slides.internal.odf.VerbatimElement getAlternateContent()
    {
        return alternateContent;
    }

    void setAlternateContent(com.aspose.slides.internal.odf.VerbatimElement value)
    {
        alternateContent = value;
    }
}
