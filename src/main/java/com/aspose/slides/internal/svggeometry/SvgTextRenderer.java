/*
 * Turns each SVG text character into a TextLine shape and adds it to the shape sink.
 * renderCharacter builds the line from the shared text context, prepends a rotation about the
 * glyph origin when the angle is non-zero, then prepends the element's own transform. It returns
 * the glyph's advance from the measuring font so the caller can move the pen.
 */
package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.convert.TypeConverter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgtextrender.SvgBaseRenderer;
import com.aspose.slides.internal.svgtextrender.TextContext;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.MathUtil;

public class SvgTextRenderer extends SvgBaseRenderer
{
    /**
     * Receives every TextLine that renderCharacter builds, one per character, in call order.
     */
    private final Segment shapeSink;
    private final TransformParser transformParser;


    public SvgTextRenderer(Segment shapeSink, Font measureFont, TextContext textContext, TransformParser transformParser)
    {
        super(measureFont, textContext);
        this.shapeSink = shapeSink;
        this.transformParser = transformParser;
    }


    /**
     * Builds an unrotated line at (x, y); its size comes from the context's font lookup for this
     * text.
     */
    private TextLine createTextShape(String text, float x, float y)
    {
        // getContext and getTextContext return the same TextContext, so size, family and shading
        // all come from one style.
        SizeF textRect = getContext().findFont(text).getSize();
        // The shape's font is three quarters of the context's font size, so a size of 16 gives 12.
        Font font = FontManager.getInstance().createFont(
            getContext().getFontFamily(),
            getContext().getFontSize() * 3.0f / 4.0f,
            getContext().getFontStyle(),
            null
        );
        TextLine shapeText;
        // Mode 1 puts the shading in the first colour slot and the default colour in the second,
        // mode 2 swaps them, and any other mode puts the shading in both.
        switch (getTextContext().mode)
        {
            case 1:
                shapeText = new TextLine(
                    font,
                    TypeConverter.toWrapper(getTextContext().shading),
                    TypeConverter.toWrapper(ArgbColor.DEFAULT),
                    new PointF2(x, y),
                    text,
                    textRect.copy(),
                    0
                );
                break;
            case 2:
                shapeText = new TextLine(
                    font,
                    TypeConverter.toWrapper(ArgbColor.DEFAULT),
                    TypeConverter.toWrapper(getTextContext().shading),
                    new PointF2(x, y),
                    text,
                    textRect.copy(),
                    0
                );
                break;
            default:
                shapeText = new TextLine(
                    font,
                    TypeConverter.toWrapper(getTextContext().shading),
                    TypeConverter.toWrapper(getTextContext().shading),
                    new PointF2(x, y),
                    text,
                    textRect.copy(),
                    0
                );
        }

        return shapeText;
    }


    /**
     * Does nothing unless res has a transform attribute; otherwise starts from the identity matrix
     * when the line has none yet and prepends the transform, resolved against size.
     */
    private void applyTransform(SvgElement res, SizeF size, TextLine rc)
    {
        if (res.attributes.hasAttribute("transform"))
        {
            if (rc.getParagraph() == null)
            {
                rc.setParagraph(new AffineMatrix(1, 0, 0, 1, 0, 0));
            }
            AffineMatrix cont = MatrixConverter.toMatrix(this.transformParser.parseTransform(
                res.attributes.getAttribute("transform"), size.copy()
            ));
            rc.getParagraph().multiplyPrepend(cont, 1);
        }
    }


    /**
     * Here size is the rotation angle handed to rotateAt about (x, y); svgSize is what the
     * transform is resolved against.
     */
    @Override
    public float renderCharacter(
        SvgElement res, char c, float x, float y, float size, SizeF svgSize
    )
    {
        TextLine result = createTextShape(CharUtil.charToString(c), x, y);
        // A zero angle leaves the line's paragraph matrix untouched, possibly null.
        if (MathUtil.abs(size) > 0)
        {
            if (result.getParagraph() == null)
            {
                result.setParagraph(new AffineMatrix(1, 0, 0, 1, 0, 0));
            }
            Matrix rotation = new Matrix();
            rotation.rotateAt(size, new PointF2(x, y));
            AffineMatrix cont = MatrixConverter.toMatrix(rotation);
            result.getParagraph().multiplyPrepend(cont, 1);
        }

        // Runs after the rotation step, so the element transform is prepended to a matrix that
        // already holds the rotation.
        applyTransform(res, svgSize.copy(), result);
        shapeSink.add(result);
        return measureChar(c);
    }
}
