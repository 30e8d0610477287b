package com.aspose.slides.internal.imaging;

/** Options for drawing or saving an image: its recolouring attributes. */
public class ImageOptions extends ImageAttributes {
    private com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix(0.0, 0.0, 0.0, 0.0);

    /** Options that leave the image as it is. */
    public static ImageOptions getDefault() {
        return new ImageOptions();
    }

    /** The crop applied to the image (left, right, top, bottom fractions); none by default. */
    public com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return transform;
    }

    public void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        transform = value;
    }
}
