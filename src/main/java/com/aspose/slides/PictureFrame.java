package com.aspose.slides;

import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * A shape that shows a picture: its geometry (a rectangle unless set otherwise) is filled with the
 * picture of its picture format. Its format record is a PictureFrameFlags (a VideoPlaybackState
 * for a video frame).
 */
public class PictureFrame extends GeometryShape implements IPictureFrame {
    /**
     * The image drawn for the frame last time; null until drawn, and set back to null when the
     * picture changes.
     */
    Bitmap2 cachedImage;
    private final PictureFillFormat pictureFormat;

    PictureFrame(IParentComponent parent) {
        this(parent, new PictureFrameFlags());
    }

    /**
     * For the frame kinds with a format record of their own.
     */
    PictureFrame(IParentComponent parent, PictureFrameFlags flags) {
        super(parent, flags, new PictureFrameLock());
        pictureFormat = new PictureFillFormat(this);
    }

    @Override
    public final IPictureFillFormat getPictureFormat() {
        return pictureFormat;
    }

    @Override
    public final IPictureFrameLock getPictureFrameLock() {
        return (IPictureFrameLock) getShapeLock();
    }

    final PictureFrameFlags getFrameFlags() {
        return (PictureFrameFlags) getShapeFormat();
    }

    /**
     * The frame's geometry data (see getGeometryInfo), under the name the binary PPT picture
     * reader uses: its preset (setMode, getStyleCode) is the frame's shape type.
     */
    final Geometry2DPPTXUnsupportedProps getShapeInfo() {
        return getGeometryInfo();
    }

    /** The same geometry data, under the name the binary PPT writer uses. */
    final Geometry2DPPTXUnsupportedProps getRenderSettings() {
        return getGeometryInfo();
    }

    /**
     * A picture frame's paths are filled with its picture, not with a shape fill. The picture
     * format is handed to the renderable as its fill source (picture fill formats are fill
     * sources of the renderable); the fill mode's lighter and darker variants do not apply to it.
     */
    @Override
    ShapeRenderable createFillRenderable(RenderContext context, byte fillMode) {
        return new ShapeRenderable(context, (IFillParamSource) pictureFormat);
    }
}
