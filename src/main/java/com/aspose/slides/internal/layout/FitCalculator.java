/*
 * Computes, once at construction, how a frame of a given original size is scaled and placed inside
 * the box set by an element's style. calculate reads the horizontal and vertical size, end and own
 * properties into target and outer dimensions. It may shrink the original with computeAspectFit,
 * derives any missing side with computeFit, clamps the outer box with applyOffset, and places the
 * frame with alignOffset and fitOffset. Results go to getFittedSize, getResultHolder and
 * isWrapped, which only return what the constructor computed.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.style.Style;
import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.Property;
import com.aspose.slides.internal.common.Attribute;
import com.aspose.slides.internal.runtime.TypeChecker;

public class FitCalculator {
    private boolean wrapped;

    /**
     * Filled from the constructor argument through copyTo before calculate runs.
     */
    private FrameSize originalSize = new FrameSize();

    private RectangleF resultHolder = new RectangleF();

    private FrameSize fittedSize = new FrameSize(-1, -1);

    private Style style;

    private Element element;

    public FitCalculator(Style style, Element element, FrameSize originalSize) {
        this.style = style;
        this.element = element;
        originalSize.copyTo(this.originalSize);
        // Every result is produced here, so the getters are valid as soon as construction ends.
        calculate();
    }

    // Clamps the size between the attribute's start and end limits, unless the own limit kind excludes one side
    private int applyOffset(int size, Attribute attr, Property ownLimit) {
        // Kind 187 turns off the lower bound taken from the end limit, and kind 188 turns off the
        // upper bound taken from the start limit; other kinds keep both.
        boolean min = (ownLimit.getKind() != 187);
        boolean max = (ownLimit.getKind() != 188);
        // A start limit that is present and not -1 caps the size from above, and an end limit
        // raises it from below. With start 200 and end 100, a size of 300 becomes 200 and a size
        // of 50 becomes 100. Limits of kind 9 are skipped.
        Property startLimit = attr.getStart(this.element).getProperty();
        if (startLimit.getKind() != 9) {
            int limit = startLimit.evaluate(this.element);
            if (limit != -1 && max)
                size = MathUtil.min(size, limit);
        }
        Property endLimit = attr.getEnd(this.element).getProperty();
        if (endLimit.getKind() != 9) {
            int limit = endLimit.evaluate(this.element);
            if (limit != -1 && min)
                size = MathUtil.max(size, limit);
        }
        return size;
    }

    // A side of -1 is derived from the source size, keeping its aspect ratio
    private FrameSize computeFit(int dstWidth, int dstHeight, FrameSize srcSize) {
        FrameSize newSize = new FrameSize(dstWidth, dstHeight);
        // Outside fit mode 154, a box with both sides given is used as it is; -1 on a side means
        // that side has to be derived.
        if (this.style.getFitMode() != 154 &&
                dstWidth != -1 &&
                dstHeight != -1)
            return newSize;
        // With neither side given, the source size is kept.
        if (dstWidth == -1 && dstHeight == -1) {
            newSize.setWidth(srcSize.getWidth());
            newSize.setHeight(srcSize.getHeight());
            return newSize;
        }
        if (dstWidth == -1) {
            if (srcSize.getHeight() == 0) {
                newSize.setWidth(0);
                return newSize;
            }
            // The width follows the source aspect ratio: a 400 by 200 source with target height
            // 100 gives 400 * 100 / 200 = 200. A source height of 0 gives width 0 instead of
            // dividing by zero.
            Double d = Double.valueOf((double) srcSize.getWidth() * dstHeight / srcSize.getHeight());
            newSize.setWidth(TypeChecker.toInt(d.doubleValue(), 14));
            return newSize;
        }
        if (dstHeight == -1) {
            if (srcSize.getWidth() == 0) {
                newSize.setHeight(0);
                return newSize;
            }
            Double d = Double.valueOf((double) srcSize.getHeight() * dstWidth / srcSize.getWidth());
            newSize.setHeight(TypeChecker.toInt(d.doubleValue(), 14));
            return newSize;
        }
        // In fit mode 154 with both sides given, the smaller scale wins and only the other side is
        // recomputed. Fitting 400 by 200 into 300 by 300 gives scales 0.75 and 1.5, so the height
        // becomes 0.75 * 200 = 150 and the result is 300 by 150; equal scales keep the box.
        if (srcSize.getWidth() == 0 || srcSize.getHeight() == 0) {
            newSize.setWidth(0);
            newSize.setHeight(0);
            return newSize;
        }
        double widthScale = (double) dstWidth / srcSize.getWidth();
        double heightScale = (double) dstHeight / srcSize.getHeight();
        if (widthScale < heightScale) {
            Double d = Double.valueOf((widthScale * srcSize.getHeight()));
            newSize.setHeight(TypeChecker.toInt(d.doubleValue(), 14));
            return newSize;
        }
        if (widthScale > heightScale) {
            Double d = Double.valueOf((heightScale * srcSize.getWidth()));
            newSize.setWidth(TypeChecker.toInt(d.doubleValue(), 14));
            return newSize;
        }
        return newSize;
    }

    private FrameSize computeAspectFit(FrameSize size) {
        FrameSize aspectSize = new FrameSize(size.getWidth(), size.getHeight());
        // Each axis is first clamped by that axis's own limits.
        int maxWidth = applyOffset(size.getWidth(), this.style.getHorizontal(), this.style.getHorizontalProperty());
        int maxHeight = applyOffset(size.getHeight(), this.style.getVertical(), this.style.getVerticalProperty());
        // In fit mode 154 the smaller scale wins: the limiting side takes its clamped value and
        // the other side scales with it. Equal scales return the unclamped size. Other modes take
        // both clamped sides, which can change the aspect ratio.
        if (this.style.getFitMode() == 154) {
            double widthScale = (double) maxWidth / size.getWidth();
            double heightScale = (double) maxHeight / size.getHeight();
            if (widthScale < heightScale) {
                aspectSize.setWidth(maxWidth);
                aspectSize.setHeight(TypeChecker.toInt(widthScale * size.getHeight(), 14));
                return aspectSize;
            }
            if (!(widthScale > heightScale))
                return aspectSize;
            aspectSize.setWidth(TypeChecker.toInt(heightScale * size.getWidth(), 14));
        } else {
            aspectSize.setWidth(maxWidth);
        }
        aspectSize.setHeight(maxHeight);
        return aspectSize;
    }

    /**
     * Horizontal mode 39 shifts by the full difference and mode 23 by half of it, truncated by
     * integer division. With size 300 and default 200 these give 100 and 50; other modes give 0.
     */
    public final int alignOffset(int size, int defaultSize) {
        switch (this.style.getHorizontalMode()) {
            case 39:
                return size - defaultSize;
            case 23:
                return (size - defaultSize) / 2;
        }
        return 0;
    }

    protected final void calculate() {
        // minVal and minWidth become the outer height and width, while maxWidth and maxHeight
        // become the target frame sides; -1 means not set throughout.
        int minVal = -1;
        int maxWidth = -1;
        int maxHeight = -1;
        int minWidth = -1;
        boolean aspectFit = false;
        int dstWidth = -1;
        int dstHeight = -1;
        // The outer height comes from the vertical size property, or from the vertical end
        // property when the size is absent or evaluates to -1; the width follows the same rule on
        // the horizontal axis.
        Property min = this.style.getVertical().getSize(this.element).getProperty();
        if (min.getKind() != 9)
            minVal = min.evaluate(this.element);
        Property max = this.style.getVertical().getEnd(this.element).getProperty();
        if (minVal == -1 && max.getKind() != 9)
            minVal = max.evaluate(this.element);
        min = this.style.getHorizontal().getSize(this.element).getProperty();
        if (min.getKind() != 9)
            minWidth = min.evaluate(this.element);
        max = this.style.getHorizontal().getEnd(this.element).getProperty();
        if (minWidth == -1 && max.getKind() != 9)
            minWidth = max.evaluate(this.element);
        Property property1 = this.style.getHorizontalProperty();
        if (property1.getKind() != 9)
            switch (property1.getKind()) {
                case 125:
                    aspectFit = true;
                    if (minWidth != -1)
                        maxWidth = minWidth;
                    break;
                case 187:
                    aspectFit = true;
                    if (minWidth != -1 &&
                            this.originalSize.getWidth() > minWidth)
                        maxWidth = minWidth;
                    break;
                case 188:
                    aspectFit = true;
                    if (minWidth != -1 &&
                            this.originalSize.getWidth() < minWidth)
                        maxWidth = minWidth;
                    break;
                default:
                    maxWidth = property1.evaluate(this.element);
                    break;
            }
        Property property2 = this.style.getVerticalProperty();
        if (property2.getKind() != 9)
            switch (property2.getKind()) {
                case 125:
                    aspectFit = true;
                    if (minVal != -1)
                        maxHeight = minVal;
                    break;
                case 187:
                    aspectFit = true;
                    if (minVal != -1 &&
                            this.originalSize.getHeight() > minVal)
                        maxHeight = minVal;
                    break;
                case 188:
                    aspectFit = true;
                    if (minVal != -1 &&
                            this.originalSize.getHeight() < minVal)
                        maxHeight = minVal;
                    break;
                default:
                    maxHeight = property2.evaluate(this.element);
                    break;
            }
        FrameSize copyFrameSize = new FrameSize();
        (aspectFit ? computeAspectFit(this.originalSize.copy()) : this.originalSize).copyTo(copyFrameSize);
        FrameSize resRect = computeFit(maxWidth, maxHeight, copyFrameSize.copy()).copy();
        dstWidth = resRect.getWidth();
        dstHeight = resRect.getHeight();
        // An outer side the style left unset falls back to the fitted side, clamped by that axis's
        // limits.
        if (minWidth == -1)
            minWidth = applyOffset(dstWidth, this.style.getHorizontal(), this.style.getHorizontalProperty());
        if (minVal == -1)
            minVal = applyOffset(dstHeight, this.style.getVertical(), this.style.getVerticalProperty());
        this.wrapped = false;
        // Wrap modes 57 and 42 set the flag; every other mode leaves it false.
        switch (this.style.getWrapMode()) {
            case 57:
            case 42:
                this.wrapped = true;
                break;
        }
        // The fitted frame is offset inside the outer box: with outer width 300, frame width 200
        // and horizontal mode 23, xOffset is 50.
        int xOffset = alignOffset(minWidth, dstWidth);
        int yOffset = fitOffset(minVal, dstHeight);
        this.fittedSize = new FrameSize(minWidth, minVal);
        RectangleF.fromRectangle(new RectangleConverter(xOffset, yOffset, dstWidth, dstHeight)).copyTo(this.resultHolder);
    }

    public final FrameSize getFittedSize() {
        return this.fittedSize;
    }

    /**
     * Works like alignOffset on the vertical mode: mode 23 gives half the difference, mode 3 the
     * full difference, and other modes 0.
     */
    public final int fitOffset(int size, int defaultSize) {
        switch (this.style.getVerticalMode()) {
            case 23:
                return (size - defaultSize) / 2;
            case 3:
                return size - defaultSize;
        }
        return 0;
    }

    public final RectangleF getResultHolder() {
        return this.resultHolder;
    }

    public final boolean isWrapped() {
        return this.wrapped;
    }
}
