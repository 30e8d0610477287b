/*
 * Lays out a math element that has both a subscript and a superscript, either a
 * MathLeftSubSuperscriptElement with scripts before the base or a MathRightSubSuperscriptElement
 * with scripts after it. The constructor builds three child layouts: the base at the parent's
 * cursor, and both scripts one script level deeper with a scaled font size. measure picks
 * layoutLeft or layoutRight by element type. Both call computeOffsets for the superscript shift
 * and the subscript offset from FractionMetrics, merge the three vertical extents, and place each
 * child with setPositionXY. In both, a MathBounds height is combined along x and its extent along
 * y.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;

final class MathSubSuperscriptLayout extends MathLayoutNode {
    /**
     * FractionMetrics for the parent's font size; these supply every shift, gap and script space
     * used below.
     */
    private final FractionMetrics metrics;
	private final MathLayoutNode baseLayout;
    private final MathLayoutNode subscriptLayout;
	private final MathLayoutNode superscriptLayout;

    public MathSubSuperscriptLayout(MathBlockLayouter layouter, IMathElement script, MathLayoutCursor metrics2) {
        super(script, layouter);
        this.metrics = layouter.getFractionMetrics(metrics2.fontSize);
        // Each child gets its own cursor copy, so the scriptLevel increment below never alters
        // metrics2.
        baseLayout = layouter.createLayout(this.getBase(), this, metrics2.copy());
        // Scripts are laid out one level deeper, with a reduced scale.
        final MathLayoutCursor scriptMetrics;
        (scriptMetrics = metrics2.copy()).scriptLevel++;
        // The new size is the scale factor between the old and new levels times the parent size;
        // for example, factor 0.7 at size 20 gives 14.
        scriptMetrics.fontSize = MathScriptLayout.getScaleFactor(metrics2.scriptLevel, scriptMetrics.scriptLevel, this.metrics) * metrics2.fontSize;
        subscriptLayout = layouter.createLayout(this.getSubscript(), this, scriptMetrics.copy());
        superscriptLayout = layouter.createLayout(this.getSuperscript(), this, scriptMetrics.copy());
    }

    /**
     * Writes the superscript shift into array[0] and the subscript offset into array2[0]; both
     * arrays need at least one slot. The superscript shift comes from computeAxisOffset with
     * shiftUp as the minimum, bottomMin as leading and baselineDropMax as trailing.
     */
    private void computeOffsets(final float[] array, final float[] array2) {
        final MathBounds copy = baseLayout.getBounds().copy();
        final MathBounds copy2 = subscriptLayout.getBounds().copy();
        final MathBounds copy3 = superscriptLayout.getBounds().copy();
        final MathLayoutOptions options;
        (options = new MathLayoutOptions()).minimum = this.metrics.getShiftUp();
        options.leading = this.metrics.getBottomMin();
        options.trailing = this.metrics.getBaselineDropMax();
        array[0] = GeometryHelper.computeAxisOffset(copy.extent.copy(), copy3.extent.copy(), options.copy());
        final MathSpacing spacing;
        (spacing = new MathSpacing()).subGap = this.metrics.getSubGap();
        spacing.limitGap = this.metrics.getLimitGap();
        spacing.superGap = this.metrics.getSuperGap();
        final LayoutSegment copy4;
        (copy4 = copy.extent.copy()).initialSize = 0.0f;
        array2[0] = GeometryHelper.computeLimitOffset(copy4.initialSize, copy2.extent.copy(), spacing.copy());
    }

    // Scripts placed before the base.
    private MathBounds layoutLeft() {
        final MathBounds copy = baseLayout.getBounds().copy();
        final MathBounds copy2 = subscriptLayout.getBounds().copy();
        final MathBounds copy3 = superscriptLayout.getBounds().copy();
        // These one-element arrays serve as out-parameters for computeOffsets.
        final float[] array = {0.0f};
        final float[] array2 = {0.0f};
        this.computeOffsets(array, array2);
        final float n = array[0];
        final float n2 = array2[0];
        // The merged extent spans the base and both scripts once the two offsets are applied; n5
        // below is how far it starts from the base, and every child is moved by n5 into the merged
        // frame.
        final LayoutSegment copy4 = GeometryHelper.mergeRectangles(copy.extent.copy(), copy2.extent.copy(), copy3.extent.copy(), n2, n).copy();
        // For example, base position 10, superscript position 4 and shift 3 give 10 - 4 - 3 = 3,
        // before n5 is added.
        final float n3 = copy.extent.position - copy3.extent.position - n;
        final float n4 = copy.extent.position - copy2.extent.position + n2;
        final float n5 = copy4.position - copy.extent.position;
        final float n6 = this.metrics.getScriptSpace();
        superscriptLayout.setPositionXY(n6, n3 + n5);
        subscriptLayout.setPositionXY(n6, n4 + n5);
        // The base sits after the wider script, with scriptSpace on both sides; for example, space
        // 1 and script sizes 5 and 8 put the base at x = 1 + 8 + 1 = 10.
        final float n7 = n6 + com.aspose.slides.ms.System.MathUtil.max(copy3.height, copy2.height) + this.metrics.getScriptSpace();
        baseLayout.setPositionXY(n7, n5);
        final MathBounds copy5;
        final MathBounds copy6;
        (copy5 = copy6 = new MathBounds()).height = n7 + copy.height;
        copy4.copyTo(copy5.extent);
        return copy6;
    }

    // Scripts placed after the base.
    private MathBounds layoutRight() {
        final MathBounds copy = baseLayout.getBounds().copy();
        final MathBounds copy2 = subscriptLayout.getBounds().copy();
        final MathBounds copy3 = superscriptLayout.getBounds().copy();
        final float[] array = {0.0f};
        final float[] array2 = {0.0f};
        this.computeOffsets(array, array2);
        final float n = array[0];
        final float n2 = array2[0];
        final LayoutSegment copy4 = GeometryHelper.mergeRectangles(copy.extent.copy(), copy2.extent.copy(), copy3.extent.copy(), n2, n).copy();
        // The scripts start one scriptSpace after the base, and there is no leading space on this
        // side; for example, base size 12 and space 1 put them at x 13.
        final float n3 = copy.height + this.metrics.getScriptSpace();
        final float n4 = copy.extent.position - copy3.extent.position - n;
        final float n5 = copy.extent.position - copy2.extent.position + n2;
        final float n6 = copy4.position - copy.extent.position;
        superscriptLayout.setPositionXY(n3, n4 + n6);
        subscriptLayout.setPositionXY(n3, n5 + n6);
        baseLayout.setPositionXY(0.0f, n6);
        final MathBounds copy5;
        final MathBounds copy6;
        (copy5 = copy6 = new MathBounds()).height = n3 + com.aspose.slides.ms.System.MathUtil.max(copy3.height, copy2.height);
        copy4.copyTo(copy5.extent);
        return copy6;
    }

    /**
     * Only the two sub-superscript element types are handled; any other type throws
     * NotImplementedException. The constructor calls getBase, getSubscript and getSuperscript, so
     * such an element fails during construction.
     */
    public final IMathElement getSuperscript() {
        if (TypeChecker.isInstanceOf(element, MathRightSubSuperscriptElement.class)) {
        	return ((MathRightSubSuperscriptElement) element).getSuperscript();
        }
        if (TypeChecker.isInstanceOf(element, MathLeftSubSuperscriptElement.class)) {
        	return ((MathLeftSubSuperscriptElement) element).getSuperscript();
        }
        throw new NotImplementedException();
    }

    @Override
    protected MathBounds measure(final SizeF sizeF) {
        // Every element that is not a MathLeftSubSuperscriptElement takes the right-side layout.
        if (TypeChecker.isInstanceOf(element, MathLeftSubSuperscriptElement.class)) {
            return this.layoutLeft();
        }
        return this.layoutRight();
    }

    public final IMathElement getBase() {
        if (TypeChecker.isInstanceOf(element, MathRightSubSuperscriptElement.class)) {
        	return ((MathRightSubSuperscriptElement) element).getBase();
        }
        if (TypeChecker.isInstanceOf(element, MathLeftSubSuperscriptElement.class)) {
        	return ((MathLeftSubSuperscriptElement) element).getBase();
        }
        throw new NotImplementedException();
    }

    public final IMathElement getSubscript() {
        if (TypeChecker.isInstanceOf(element, MathRightSubSuperscriptElement.class)) {
        	return ((MathRightSubSuperscriptElement) element).getSubscript();
        }
        if (TypeChecker.isInstanceOf(element, MathLeftSubSuperscriptElement.class)) {
        	return ((MathLeftSubSuperscriptElement) element).getSubscript();
        }
        throw new NotImplementedException();
    }
}
