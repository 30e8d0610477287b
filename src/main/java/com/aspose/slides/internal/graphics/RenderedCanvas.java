package com.aspose.slides.internal.graphics;

/** A fill whose content has already been rendered into a bitmap, which it paints with. */
public class RenderedCanvas extends Canvas2 {
    private Bitmap2 outputImage;

    public RenderedCanvas(Bitmap2 outputImage) {
        if (outputImage == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("outputImage");
        }
        this.outputImage = outputImage;
    }

    /** The rendered bitmap; it stays owned by this canvas. */
    public Bitmap2 getOutputImage() {
        return outputImage;
    }

    @Override
    protected void disposeInternal(boolean disposing) {
        if (disposing && outputImage != null) {
            outputImage.dispose();
            outputImage = null;
        }
    }

    @Override
    public Object deepClone() {
        RenderedCanvas result = (RenderedCanvas) copy();
        result.outputImage = new Bitmap2(outputImage);
        result.immutable = false;
        return result;
    }
}
