/*
 * Converts a ShapeRecord's placement into a ShapeBounds: position, size, rotation angle and the
 * two flip flags as doubles and bytes. fillTransform takes the rectangle from the anchor, or else
 * from the child anchor scaled by 3175 and halved. It reads the flips and decodes an angle from
 * property 4. For angles near 90 or 270 degrees it swaps width and height about the center, then
 * divides all four coordinates by 12700. convertTransformWithShadow reuses fillTransform and adds
 * the secondary rectangle, divided the same way, when one is present.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.AnchorRect;
import com.aspose.slides.internal.textmaster.FlipFlags;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.SecondaryRect;
import com.aspose.slides.internal.textmaster.ShapeRecord;
import com.aspose.slides.internal.runtime.TypeChecker;

class TransformConverter {
    static ShapeBounds convertTransform(ShapeRecord transform) {
        ShapeBounds bounds = new ShapeBounds();
        fillTransform(bounds, transform);
        return bounds;
    }

    private static void fillTransform(ShapeBounds bounds, ShapeRecord transform) {
        int x, y, w, h;
        AnchorRect anchor = transform.getAnchor();
        if (anchor != null) {
            x = anchor.getX();
            y = anchor.getY();
            w = anchor.getWidth();
            h = anchor.getHeight();
        } else {
            anchor = transform.getChildAnchor();
            int left = anchor.getX() * 3175;
            int top = anchor.getY() * 3175;
            int width = anchor.getWidth() * 3175;
            int height = anchor.getHeight() * 3175;
            // halve the scaled values; odd sizes round up only when the matching position is even
            w = width + ((left ^ 1) & width & 1) >> 1;
            h = height + ((top ^ 1) & height & 1) >> 1;
            // Odd positions round up when halved: left 3175 gives (3175 + 1) >> 1 = 1588.
            x = left + (left & 1) >> 1;
            y = top + (top & 1) >> 1;
        }

        // -1 marks flips as unknown when the record has no flags. Both then stay equal, so the
        // angle is never negated.
        int flipH = -1;
        int flipV = -1;
        FlipFlags xfrm = transform.getFlags();
        if (xfrm != null) {
            flipH = transform.getFlags().isFlipHorizontal() ? 1 : 0;
            flipV = transform.getFlags().isFlipVertical() ? 1 : 0;
        }

        float angle = 0;
        if (transform.getProperties() != null) {
            LongInstruction ins = TypeChecker.castOrNull(transform.getProperties().getTable().getProperty(4),
                    LongInstruction.class);
            if (ins != null) {
                // the upper 16 bits hold the angle; bit 15 marks a negative value
                long raw = (ins.getValue() & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL;
                long masked = raw & 0xFFFFFFFFL;
                angle = (int) ((0x8000L & masked & 0xFFFFFFFFL) != 0L
                        ? 360L - ((65535L - masked & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL) & 0xFFFFFFFFL : raw) % 360.0F;
                if (angle < 0) {
                    angle += 360;
                }
                // Near-vertical angles swap width and height while keeping the center. Example: w
                // 100 and h 40 shift x by +30 and y by -30, then become w 40 and h 100. The center
                // stays at x+50, y+20.
                if (angle >= 45 && angle < 135 || angle >= 225 && angle < 315) {
                    int tempX = (w + (w & 1)) >> 1;
                    int tempY = (h + (h & 1)) >> 1;
                    x += tempX - tempY;
                    y += tempY - tempX;

                    int temp = w;
                    w = h;
                    h = temp;
                }

                // A single flip reverses the rotation direction. The result is wrapped back into
                // the range 0 to 360 just below.
                if (flipH != flipV) {
                    angle = -angle;
                }

                if (angle < 0)
                    angle += 360f;
            }
        } else {
            // Without properties the angle stays 0, even when flip flags are present.
            angle = 0;
        }

        bounds.setAll(x / 12700.0, y / 12700.0, w / 12700.0, h / 12700.0, angle, (byte) flipH, (byte) flipV);
    }

    static ExtendedShapeBounds convertTransformWithShadow(ShapeRecord transform) {
        ExtendedShapeBounds shadowTransform = new ExtendedShapeBounds();
        fillTransform(shadowTransform, transform);

        SecondaryRect outerShadowTransform = transform.getSecondaryRect();
        // The secondary bounds are set only when the record has a secondary rectangle. Otherwise
        // they keep whatever ExtendedShapeBounds starts with.
        if (outerShadowTransform != null) {
            shadowTransform.setSecondaryBounds(
                    outerShadowTransform.getX() / 12700.0,
                    outerShadowTransform.getY() / 12700.0,
                    outerShadowTransform.getWidth() / 12700.0,
                    outerShadowTransform.getHeight() / 12700.0);
        }

        return shadowTransform;
    }
}
