/*
 * Lays out a base with one attached script, either a subscript or a superscript. The private
 * constructor creates the base layout at the caller's font size. It then creates the script layout
 * one script level deeper, at a font size scaled by getScaleFactor from the FractionMetrics
 * fetched for that size. measure reads both child bounds, places the children with setPositionXY,
 * and returns bounds whose height covers base and script. The returned extent combines both
 * segments through GeometryHelper.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

final class MathScriptLayout extends MathLayoutNode {

    private final MathLayoutNode baseElement;
    private final MathLayoutNode scriptElement;
    private final FractionMetrics scaleInfo;

    private MathScriptLayout(IMathElement element, IMathElement base, IMathElement script, MathBlockLayouter context, MathLayoutCursor cursor)
    {
        super(element, context);

        // The base uses the cursor's current level and font size; only the script below gets the
        // raised level.
        baseElement = context.createLayout(base, this, cursor.copy());

        scaleInfo = context.getFractionMetrics(cursor.fontSize);

        MathLayoutCursor moved = cursor.copy();
        moved.scriptLevel++;
        // Example: moving from level 0 to 1 with a first-level scale of 60 gives 0.6, so a
        // 20-point font becomes 12.
        moved.fontSize = getScaleFactor(cursor.scriptLevel, moved.scriptLevel, scaleInfo) * cursor.fontSize;
        scriptElement = context.createLayout(script, this, moved.copy());
    }

    MathScriptLayout(MathSubscriptElement element, MathBlockLayouter context, MathLayoutCursor cursor){
        this(element, element.getBase(), element.getSubscript(), context, cursor.copy());
    }

    MathScriptLayout(MathSuperscriptElement element, MathBlockLayouter context, MathLayoutCursor cursor)
    {
        this(element, element.getBase(), element.getSuperscript(), context, cursor.copy());
    }

    /**
     * The scales are stored as percentages, hence the 0.01. Only a step of exactly one level into
     * level 1 or level 2 shrinks the font. Any other pair, such as 2 to 3 or 0 to 2, returns 1 and
     * keeps the size.
     */
    public static float getScaleFactor(int previousLevel, int newLevel, FractionMetrics scaleInfo)
    {
        float secondMultiplier = scaleInfo.getSecondLevelScale() * 0.01f;
        float firstMultiplier = scaleInfo.getFirstLevelScale() * 0.01f;

        if (newLevel == previousLevel + 1)
        {
            if (newLevel == 1) return firstMultiplier;
            else if (newLevel == 2) return secondMultiplier;
        }

        return 1.0f;
    }

    @Override
    protected MathBounds measure(SizeF availableSize)
    {
        MathBounds baseBounds = baseElement.getBounds().copy();
        MathBounds scriptBounds = scriptElement.getBounds().copy();

        // The base height plus the script space, used as the script's first coordinate and as the
        // lower bound of the result height. Example: base height 10, space 2 and script height 5
        // give a height of 17.
        float scriptYOffset = baseBounds.height + scaleInfo.getScriptSpace();

        MathBounds result = new MathBounds();
        LayoutSegment horizontal = new LayoutSegment();

        // Superscript case. computeAxisOffset chooses the shift from shiftUp, bottomMin plus the
        // script's initialSize, and the base's initialPosition minus baselineDropMax.
        // offsetRectangle then merges the two segments using that shift.
        if (TypeChecker.isInstance(element, MathSuperscriptElement.class))
        {
            MathLayoutOptions opt = new MathLayoutOptions();
            opt.minimum = scaleInfo.getShiftUp();
            opt.trailing = scaleInfo.getBaselineDropMax();
            opt.leading = scaleInfo.getBottomMin();
            
            float originX = GeometryHelper.computeAxisOffset(baseBounds.extent.copy(), scriptBounds.extent.copy(),opt.copy());
            float xPos = baseBounds.extent.position - scriptBounds.extent.position - originX;

            GeometryHelper.offsetRectangle(baseBounds.extent.copy(), scriptBounds.extent.copy(), originX).copyTo(horizontal);
            // yPos is zero when the base's own position already dominates the merge, and positive
            // when the shifted script wins. The script's coordinate adds yPos so it moves together
            // with the base.
            float yPos = horizontal.position - baseBounds.extent.position;

            baseElement.setPositionXY(0f, yPos);
            scriptElement.setPositionXY(scriptYOffset, xPos + yPos);
        }
        else
        {
            // Subscript case. The base's initialSize is zeroed first, so computeLimitOffset's gap
            // term is superGap alone. originX is added to xPos here rather than subtracted, and
            // the base is not repositioned.
            MathSpacing spacing = new MathSpacing();
            spacing.superGap = scaleInfo.getSuperGap();
            spacing.subGap = scaleInfo.getSubGap();
            spacing.limitGap = scaleInfo.getLimitGap();

            LayoutSegment modifiedBaseExtent = baseBounds.extent.copy();
            modifiedBaseExtent.initialSize = 0f;
            float originX = GeometryHelper.computeLimitOffset(modifiedBaseExtent.initialSize, scriptBounds.extent.copy(), spacing.copy());
            GeometryHelper.shrinkRectangle(modifiedBaseExtent.copy(), scriptBounds.extent.copy(), originX).copyTo(horizontal);
            float xPos = baseBounds.extent.position - scriptBounds.extent.position + originX;

            scriptElement.setPositionXY(scriptYOffset, xPos);
        }

        result.height = MathUtil.max(baseBounds.height, scriptYOffset + scriptBounds.height);
        horizontal.copyTo(result.extent);
        return result;
    }
}
