/*
 * Writes one fill style into the shared bit stream for a drawing brush, and the brush's type code
 * picks the layout: a type byte followed by a colour, by a gradient matrix and gradient, or by an
 * image id and matrix. writeBrush and writeFillBrush dispatch the same way, but writeBrush first
 * writes a byte 1 ahead of the style. Image-based fills get their id from the page writer's table,
 * so equal image bytes share one id. Type codes outside 0 to 3 fall back to a solid fill in the
 * default stroke colour.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.colors.ColorConstants;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.imaging.BrushBytes;

public class BrushWriter extends OperatorWriter {


    public BrushWriter(PageContentWriter pageContent) {
        super(pageContent);
    }

    /**
     * Writes the fill type byte 16, then a matrix fitted to the brush's transform rectangle, then
     * the gradient stops through GradientWriter. For a rectangle at x 100, y 50, width 200, height
     * 100, the matrix gets a translation of (200, 100), the rectangle's centre, and a scale of
     * (200/32768, 100/32768).
     */
    private void writeEllipse(GradientBrush gradientBrush) {
        this.getBitWriter().writeByte(16);
        // A copy of the brush's own matrix (identity when it has none), so the brush is left unchanged.
        AffineMatrix affine = gradientBrush.getMatrix().copy();
        affine.translatePrepend(gradientBrush.getTransform().getX() + gradientBrush.getTransform().getWidth() / 2.0F,
                gradientBrush.getTransform().getY() + gradientBrush.getTransform().getHeight() / 2.0F, 0);
        affine.scalePrepend(gradientBrush.getTransform().getWidth() / 32768.0F,
                gradientBrush.getTransform().getHeight() / 32768.0F, 0);

        this.getBitWriter().writeMatrix(affine);
        GradientWriter gradientWriter = new GradientWriter(this.getPageContentWriter());
        gradientWriter.writeGradient(gradientBrush);
    }

    private void writeSolidColor(SolidBrush solidBrush) {
        this.getBitWriter().writeByte(0);
        this.getBitWriter().writeRgba(solidBrush.getColor());
    }

    /**
     * The hatch brush is turned into image bytes and written as an image fill with no matrix and
     * flags 0, so its type byte is 64.
     */
    private void writeGradientBrush(HatchBrush hatchBrush) {
        byte[] bytes = BrushBytes.toBytes(hatchBrush);
        writeBrushData(bytes, null, 0);
    }

    private void writeTextureBrush(Image2 image) {
        writeBrushData(image.getData(), image.getMatrix(), image.getFlags());
    }

    /**
     * Looks up or allocates the image id for the bytes, then writes the type byte, the 16-bit id
     * and the matrix. Flags equal to 4 select type byte 65, and any other value selects 64.
     */
    private void writeBrushData(byte[] data, AffineMatrix transform, int flags) {
        AffineMatrix affine;
        if (transform != null) {
            affine = transform;
        } else {
            affine = new AffineMatrix();
        }


        short imageId = this.getPageContentWriter().getImageId(data);
        this.getBitWriter().writeByte((byte) (flags == 4 ? 65 : 64) & 0xff);
        this.getBitWriter().writeShort(imageId);
        this.getBitWriter().writeMatrix(affine);
    }

    /**
     * Each case casts to the class that matches the type code, so a brush whose code and class
     * disagree throws ClassCastException.
     */
    public final void writeBrush(Brush brush) {
        this.getBitWriter().writeByte(1);
        switch (brush.getBrushType()) {
            case 0: {
                writeSolidColor((SolidBrush) brush);
                break;
            }
            case 1: {
                writeGradientBrush((HatchBrush) brush);
                break;
            }
            case 2: {
                writeTextureBrush((Image2) brush);
                break;
            }
            case 3: {
                writeEllipse((GradientBrush) brush);
                break;
            }
            default: {
                writeSolidColor(new SolidBrush(ColorConstants.DEFAULT_STROKE));
                break;
            }
        }
    }

    /**
     * Same dispatch as writeBrush, but without the leading byte 1.
     */
    public final void writeFillBrush(Brush brush) {
        switch (brush.getBrushType()) {
            case 0: {
                writeSolidColor((SolidBrush) brush);
                break;
            }
            case 1: {
                writeGradientBrush((HatchBrush) brush);
                break;
            }
            case 2: {
                writeTextureBrush((Image2) brush);
                break;
            }
            case 3: {
                writeEllipse((GradientBrush) brush);
                break;
            }
            default: {
                writeSolidColor(new SolidBrush(ColorConstants.DEFAULT_STROKE));
                break;
            }
        }
    }

}
