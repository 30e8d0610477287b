package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

/** An integer rectangle (location and size in whole units): a {@link RectangleConverter}. */
public class Rectangle extends RectangleConverter {
    /** The empty rectangle at the origin. */
    public Rectangle() {
    }

    public Rectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    /** The rectangle that bounds covers, with fractions cut off (towards zero). */
    public static Rectangle fromBounds(RectangleF bounds) {
        return new Rectangle((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight());
    }

    /** A copy of rect under this type. */
    public static Rectangle fromBounds(RectangleConverter rect) {
        return new Rectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
