/*
 * Static helpers that combine LayoutSegment values for math layout by taking maxima, field by
 * field, with one segment shifted by an offset. computeLimitOffset and computeAxisOffset each
 * return the largest of three candidate offsets. offsetRectangle, shrinkRectangle and
 * mergeRectangles fold shifted segments into another one. They move position and initialPosition
 * one way and size and initialSize the other way, so the result covers every input.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

class GeometryHelper {
    /**
     * belowGap enters only through the gap term. Example: subGap 1, initialPosition 7 - limitGap 2
     * = 5, and superGap 3 + 0 give 5.
     */
    public static float computeLimitOffset(float belowGap,
                                           LayoutSegment originSegment,
                                           MathSpacing spacing)
    {
        return MathFloatUtils.maxOfThree(
                spacing.subGap,
                originSegment.initialPosition - spacing.limitGap,
                spacing.superGap + belowGap);
    }

    /**
     * Returns the largest of options.minimum, the right segment's initialSize plus leading, and
     * the left segment's initialPosition minus trailing. Example: minimum 2, initialSize 3 +
     * leading 1 = 4, initialPosition 6 - trailing 1 = 5, so the result is 5.
     */
    public static float computeAxisOffset(LayoutSegment leftSegment, LayoutSegment rightSegment, MathLayoutOptions options)
    {
        return MathFloatUtils.maxOfThree(
                options.minimum,
                rightSegment.initialSize + options.leading,
                leftSegment.initialPosition - options.trailing
        );
    }

    /**
     * Shifts second by x, adding x to position and initialPosition and taking it from size and
     * initialSize, then keeps the larger of each field against first. Example: first.position 4,
     * second.position 1, x 2 gives max(4, 3) = 4.
     */
    public static LayoutSegment offsetRectangle(
            LayoutSegment first,
            LayoutSegment second,
            float x) {
        LayoutSegment result = new LayoutSegment();
        result.position = MathUtil.max(first.position, second.position + x);
        result.size = MathUtil.max(first.size, second.size - x);
        result.initialPosition = MathUtil.max(first.initialPosition, second.initialPosition + x);
        result.initialSize = MathUtil.max(first.initialSize, second.initialSize - x);
        return result;
    }

    /**
     * Like offsetRectangle, but with two shifted segments: second moves by -x and third by +y, and
     * each field keeps the largest of the three values.
     */
    public static LayoutSegment mergeRectangles(LayoutSegment first, LayoutSegment second, LayoutSegment third, float x, float y) {
        LayoutSegment result = new LayoutSegment();
        result.position = MathFloatUtils.maxOfThree(first.position, second.position - x, third.position + y);
        result.size = MathFloatUtils.maxOfThree(first.size, second.size + x, third.size - y);
        result.initialPosition = MathFloatUtils.maxOfThree(first.initialPosition, second.initialPosition - x, third.initialPosition + y);
        result.initialSize = MathFloatUtils.maxOfThree(first.initialSize, third.initialSize - y, second.initialSize + x);
        return result;
    }

    /**
     * Mirror of offsetRectangle: the position terms lose x and the size terms gain x.
     */
    public static LayoutSegment shrinkRectangle(
            LayoutSegment first,
            LayoutSegment second,
            float x) {
        LayoutSegment result = new LayoutSegment();
        result.position = MathUtil.max(first.position, second.position - x);
        result.size = MathUtil.max(first.size, second.size + x);
        result.initialPosition = MathUtil.max(first.initialPosition, second.initialPosition - x);
        result.initialSize = MathUtil.max(first.initialSize, second.initialSize + x);
        return result;
    }
}
