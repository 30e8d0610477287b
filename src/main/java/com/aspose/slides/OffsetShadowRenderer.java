/*
 * Renders a shadow frame into an ImageWrapper by overriding ShapeAnimation.apply. It clears the
 * target, draws the bounds image (at the origin when flipped, otherwise shifted back by the scaled
 * offset) and then draws the clip image one full offset further on. Bounds, clip, offset and the
 * flipped flag must be set through the setters before apply runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.runtime.TypeChecker;

class OffsetShadowRenderer extends ShapeAnimation {
    public final void setBounds(ImageSource value){bounds = value;}
    public final void setOffset(FrameSize value){offset = value.cloneSize();}
    public final void setFlipped(boolean value){flipped = value;}
    public final ImageSource getBounds(){return bounds;}
    public final void setClip(ImageSource value){clip = value;}
    public final ImageSource getClip(){return clip;}
    public final FrameSize getOffset(){return offset.cloneSize();}
    public final boolean isFlipped(){return flipped;}
    @Override
    public void apply(ImageWrapper target, float areaPercent){target.clear(ArgbColor.getEmpty().toArgb());PointF position = new PointF(0, 0);position.setX(-TypeChecker.toInt(getOffset().getWidth() * areaPercent, 13));position.setY(-TypeChecker.toInt(areaPercent * getOffset().getHeight(), 13));if (getBounds() != null){if (isFlipped()){target.drawImage(getBounds(), 0, 0);}else{target.drawImage(getBounds(), position.getX(), position.getY());}}target.drawImage(getClip(), position.getX() + getOffset().getWidth(), position.getY() + getOffset().getHeight());}
    private ImageSource bounds;
    private ImageSource clip;
    /**
     * Starts as a fresh FrameSize, so getOffset works before setOffset is called.
     */
    private FrameSize offset = new FrameSize();
    private boolean flipped;
}
