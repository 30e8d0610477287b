/*
 * Holds the colour for a colour format. When a different colour is set, it invalidates the tracker
 * of the format it was built for, provided that format is a PVIObject.
 */
package com.aspose.slides;

class ColorFormatState extends AxisFormatBase
{
    private com.aspose.slides.internal.graphics.ArgbColor color = new com.aspose.slides.internal.graphics.ArgbColor();
    private IColorFormat format;

    public ColorFormatState(IColorFormat format)
    {
        this.format = format;
    }

    private void notifyDirty()
    {
        // A format that is not a PVIObject, including null, gets no notice.
        if (format instanceof com.aspose.slides.PVIObject) ((com.aspose.slides.PVIObject)format).getTracker().invalidate();
    }

    public final com.aspose.slides.internal.graphics.ArgbColor getColor()
    {
        return color;
    }
    public final void setColor(com.aspose.slides.internal.graphics.ArgbColor value)
    {
        // Setting an equal colour causes no invalidation.
        if (!this.color.equals(value))
        {
            value.assignFrom(this.color);
            notifyDirty();
        }
    }
}
