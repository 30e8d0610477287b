/*
 * Renders a shadow frame into an ImageWrapper by overriding ShapeAnimation.apply. It clears the
 * target, draws the bounds image at the origin and, when a clip image is set, draws it shifted by
 * the offset scaled by areaPercent. Bounds and offset must be set before apply runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.runtime.TypeChecker;

class ShadowEffectRenderer extends ShapeAnimation {
    public final void setOffset(PointF value){offset = value.clonePoint();}
    public final void setBounds(ImageSource value){bounds = value;}
    public final ImageSource getBounds(){return bounds;}
    public final void setClip(ImageSource value){clip = value;}
    public final ImageSource getClip(){return clip;}
    public final PointF getOffset(){return offset.clonePoint();}
    @Override
    public void apply(ImageWrapper target, float areaPercent){target.clear(ArgbColor.getEmpty().toArgb());target.drawImage(getBounds(), 0, 0);if (getClip() != null){int offsetX = TypeChecker.toInt(getOffset().getX() * areaPercent, 13);int offsetY = TypeChecker.toInt(areaPercent * getOffset().getY(), 13);target.drawImage(getClip(), offsetX, offsetY);}}
    private ImageSource bounds;
    private ImageSource clip;
    /**
     * Starts as a fresh PointF, so getOffset works before setOffset is called.
     */
    private PointF offset = new PointF();
}
