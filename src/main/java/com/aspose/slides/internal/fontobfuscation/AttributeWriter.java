package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.serialization.AttributeWriterBase;
import com.aspose.slides.ms.System.StringUtil;

public class AttributeWriter extends AttributeWriterBase {

    public AttributeWriter(ImageStream stream, boolean close) {
        super(stream, close);
    }

    /**
     * Doubles go through toDecimalString, while every float-based attribute uses toFloatString.
     */
    public final void writeDouble(String name, double value) {
        super.writeAttribute(name, NumberFormatter.toDecimalString(value));
    }

    public final void writeFloat(String name, float value) {
        super.writeAttribute(name, NumberFormatter.toFloatString(value));
    }

    public final void writePoint(String name, float x, float y) {
        super.writeAttribute(name, StringUtil.format("{0},{1}", NumberFormatter.toFloatString(x), NumberFormatter.toFloatString(y)));
    }

    /**
     * Components are written column by column (M00,M10, then M01,M11), ending with the translation
     * M02,M12; readers must expect this order.
     */
    public final void writeMatrix(String name, AffineMatrix matrix) {
        super.writeAttribute(name, StringUtil.format("{0},{1},{2},{3},{4},{5}",
                NumberFormatter.toFloatString(matrix.getM00()),
                NumberFormatter.toFloatString(matrix.getM10()),
                NumberFormatter.toFloatString(matrix.getM01()),
                NumberFormatter.toFloatString(matrix.getM11()),
                NumberFormatter.toFloatString(matrix.getM02()),
                NumberFormatter.toFloatString(matrix.getM12())));
    }

    /**
     * Written as x,y,width,height, not as two corner points.
     */
    public final void writeRectangle(String name, RectangleF rect) {
        super.writeAttribute(name, StringUtil.format("{0},{1},{2},{3}",
                NumberFormatter.toFloatString(rect.getX()),
                NumberFormatter.toFloatString(rect.getY()),
                NumberFormatter.toFloatString(rect.getWidth()),
                NumberFormatter.toFloatString(rect.getHeight())
        ));
    }

    /**
     * The full packed ARGB value goes through toHex8 after '#', so alpha is part of the string.
     */
    public final void writeColor(String name, ArgbColor brush) {
        super.writeAttribute(name, StringUtil.format("#{0}", NumberFormatter.toHex8(brush.getArgb())));
    }

    /** As writeColor of an ArgbColor: '#' and the packed ARGB value in eight hex digits. */
    public final void writeColor(String name, com.aspose.slides.internal.colors.ColorValue color) {
        super.writeAttribute(name, StringUtil.format("#{0}", NumberFormatter.toHex8(color.toArgb())));
    }

    /** Same as writeMatrix; the name the page writer uses for transform attributes. */
    public final void writeMatrixAttribute(String name, AffineMatrix matrix) {
        writeMatrix(name, matrix);
    }

    /** Same as writeFloat. */
    public final void writeFloatAttribute(String name, float value) {
        writeFloat(name, value);
    }

    /**
     * Makes text fit for an attribute value: characters XML does not allow (control characters
     * other than tab, line feed and carriage return, lone surrogates, U+FFFE and U+FFFF) are
     * dropped, or replaced by U+FFFD when the text has layout data, so that each character still
     * matches its glyph. Null gives "".
     */
    public final String prepareText(String text, boolean hasLayout) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean valid;
            if (Character.isHighSurrogate(c)) {
                valid = i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1));
                if (valid) {
                    sb.append(c).append(text.charAt(++i));
                    continue;
                }
            } else if (Character.isLowSurrogate(c)) {
                valid = false;
            } else {
                valid = c >= 0x20 ? c != 0xFFFE && c != 0xFFFF : c == 0x9 || c == 0xA || c == 0xD;
            }
            if (valid) {
                sb.append(c);
            } else if (hasLayout) {
                sb.append('\uFFFD');
            }
        }
        return sb.toString();
    }
}
