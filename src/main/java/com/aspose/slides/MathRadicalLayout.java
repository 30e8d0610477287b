/*
 * Lays out a radical: the constructor builds child layouts for the base and, unless the degree is
 * hidden, a smaller degree. measure builds the sign glyph and places the base beside it, then the
 * degree. It shifts everything right and down to fit and stores the sign's shift in location.
 * arrange draws the glyph there before the children, and layoutResult exists only after measure
 * has run.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

class MathRadicalLayout extends MathLayoutNode {
    private final MathLayoutNode baseLayout;
    private final MathLayoutCursor state = new MathLayoutCursor();
    private MathLayoutNode degreeLayout;
    private PointF2 location = new PointF2();
    private MeasuredGlyph<Metrics> layoutResult;


    public MathRadicalLayout(MathRadical radical, MathBlockLayouter layouter, MathLayoutCursor state) {
        super(radical, layouter);

        // The increment below changes the caller's cursor after this copy, so this.state keeps the
        // incoming level.
        state.copyTo(this.state);
        state.scriptLevel++;

        baseLayout = layouter.createLayout(radical.getBase(), this, state.copy());

        if (!radical.getHideDegree()) {
            FractionMetrics fm = context.getFractionMetrics(state.fontSize);
            MathLayoutCursor degreeState = state.copy();
            degreeState.scriptLevel++;

            degreeState.fontSize = MathScriptLayout.getScaleFactor(state.scriptLevel, degreeState.scriptLevel, fm) * state.fontSize;
            degreeLayout = layouter.createLayout(radical.getDegree(), this, degreeState.copy());
        }
    }


    public final MathRadical getRadical() {
        return (MathRadical) element;
    }

    @Override
    protected MathBounds measure(SizeF available) {
        // The spacing constants below are multiples of this unit; a 24-unit font gives 0.25,
        // making the gap above the base 1.0.
        float emu = state.fontSize / 96.0F;

        MathBounds baseBounds = baseLayout.getBounds().copy();
        LayoutSegment baseExtent = baseBounds.extent.copy();
        float baseEnd = baseExtent.getEnd();

        layoutResult = context.buildRadical(state.fontSize, baseEnd, baseBounds.height);

        new PointF2();
        new MathBounds();

        Metrics metrics = layoutResult.getValue().copy();

        float bodyTop = metrics.ascent + 4 * emu;

        // vertically align base in radical to rule
        float bodyDx = (metrics.descent - bodyTop - baseEnd) / 2.0F;
        // Example: descent 20, bodyTop 6 and baseEnd 10 give a shift of 2, so bodyTop becomes 8.
        bodyTop += bodyDx;

        // position base in radical to right of sign
        PointF2 baseLoc = new PointF2(metrics.offset - baseBounds.height, bodyTop);

        // position dimensions so that top left at origin
        location = new PointF2(0, 0);
        float bodyStart = baseExtent.position + bodyTop;

        MathBounds result2 = new MathBounds();
        result2.extent = new LayoutSegment(
                bodyStart,
                MathUtil.max(metrics.descent, bodyTop + baseExtent.getEnd()) - bodyStart);

        // height serves as the horizontal size here: the base's x plus its width is the radical's
        // right edge.
        result2.height = baseLoc.getX() + baseBounds.height;

        if (getRadical().getHideDegree()) {
            // position base in radical
            baseLayout.setPositionXY(baseLoc.getX(), baseLoc.getY());
            return result2;
        }

        MathBounds degBounds2 = degreeLayout.getBounds().copy();

        // position degree of radical
        PointF2 degLoc = new PointF2(26 * emu - degBounds2.height, layoutResult.getValue().descent * 0.4F - degBounds2.extent.getEnd());

        // trimSegment writes a vertical shift into dx[0], and that shift is then added to the
        // degree, the base and location.
        float[] dx = new float[]{0};
        LayoutSegment trimmed = LayoutSegment.trimSegment(result2.extent.copy(), degBounds2.extent.getEnd(), degLoc.getY(), dx).copy();
        float dy = dx[0];

        // A degree wider than 26 units gets a negative x, and everything moves right by that
        // overhang plus 7 units. With a unit of 0.25 and a degree width of 10, x is -3.5 and
        // degWidth is 5.25.
        float degWidth = (degLoc.getX() < 0 ? -degLoc.getX() : 0) + 7 * emu;
        degreeLayout.setPositionXY(degLoc.getX() + degWidth, degLoc.getY() + dy);
        baseLayout.setPositionXY(baseLoc.getX() + degWidth, baseLoc.getY() + dy);

        // location was reset to the origin earlier in this call, so repeated measures do not pile
        // up shifts.
        PointF2 loc = this.location;
        loc.setY(loc.getY() + dy);
        loc.setX(loc.getX() + degWidth);

        MathBounds result = new MathBounds();
        trimmed.copyTo(result.extent);
        result.height = result2.height + degWidth;

        return result;
    }

    @Override
    public void arrange(LayoutState state) {
        ImageWrapper canvas = state.first;

        IDisposable scope = new MathLayoutScope(canvas);
        try {
            canvas.translate(location.getX(), location.getY());
            layoutResult.draw(canvas, state.second);
        } finally {
            scope.dispose();
        }

        super.arrange(state.copy());
    }
}
