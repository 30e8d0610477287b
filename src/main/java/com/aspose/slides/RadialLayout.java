/*
 * Places the children of a layout node on a circle or an arc. applyLayout reads the start and
 * sweep angles from the LayoutSettings style and builds an ArcSpacing, which gives a base radius
 * from how the arc's unit outline fits the root's adjustments 61 and 15, plus one angle per child.
 * The radius is then grown or shrunk by 2% steps, rebuilding each child's rectangle and testing it
 * with hasOverlap, until the overlap result flips or the rectangles no longer fit. Children are
 * then shifted to non-negative coordinates, optionally rotated along the path, and placed by
 * placeChildShape. Sizes, adjustments and centre values are written back, and the method returns
 * false when content must shrink.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.ObjectFactory;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.images.ListConverter;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.DoubleUtils;
import com.aspose.slides.ms.System.MathUtils;

/**
 * Arranges child nodes on a circle or an arc.
 */
class RadialLayout extends LayoutAlgorithm {
    /** Computes the angular slots and the base radius for an arc. */
    private static class ArcSpacing {
        /**
         * Stored 90 degrees lower than the settings angle and wrapped into [0, 360): a settings
         * angle of 0 becomes 270, and 120 becomes 30.
         */
        private double startAngle;
        /**
         * Signed: a negative sweep runs the arc the other way, which collectAngles and
         * distributeAngles handle by mirroring the range.
         */
        private double sweepAngle;

        /**
         * The scale is the smaller of the two ratios of available size to unit outline size, and a
         * zero outline side counts as 1. Example: an outline 2 wide and 1 high with centerX 100
         * and centerY 80 gives min(50, 80) = 50.
         */
        public ArcSpacing(double centerX, double centerY, double start, double sweep, boolean fromCenter) {
            startAngle = start - 90;
            if (startAngle < 0) {
                startAngle += 360;
            }

            sweepAngle = sweep;

            // Fit the unit outline of the arc into the available size.
            Rectangle r = buildOutline(collectAngles(startAngle, sweepAngle), fromCenter).copy();
            scale = MathUtils.min(centerX / (r.getWidth() != 0 ? r.getWidth() : 1), centerY / (r.getHeight() != 0 ? r.getHeight() : 1));
        }

        /**
         * Rounds a positive angle up to the next multiple of 90: 30 gives 90, 90 stays 90, and 91
         * gives 180. An angle of 0 stays 0, and anything above 270 or below 0 gives 360.
         */
        private static double snapToQuadrant(double value) {
            if (value == 0)
                return value;

            if (value > 0 && value <= 90)
                return 90;
            if (value > 90 && value <= 180)
                return 180;
            if (value > 180 && value <= 270)
                return 270;

            return 360;
        }

        /**
         * Unions the rectangles built from each pair of consecutive unit-circle points. When
         * fromCenter is false, the first pair replaces the starting zero rectangle at the origin.
         * When it is true, that zero rectangle takes part in the first union. A single angle skips
         * the loop and yields the zero rectangle.
         */
        private static Rectangle buildOutline(double[] angles, boolean fromCenter) {
            Rectangle result = new Rectangle(0.0, 0.0, 0.0, 0.0);

            DoubleVector2 firstEdge = new DoubleVector2(MathUtils.cos(toRadians(angles[0])),
                    MathUtils.sin(toRadians(angles[0])));
            DoubleVector2 secondEdge = new DoubleVector2();

            for (int i = 1; i < angles.length; i++) {
                secondEdge = new DoubleVector2(MathUtils.cos(toRadians(angles[i])),
                        MathUtils.sin(toRadians(angles[i])));
                if (!(i == 1 && !fromCenter)) {
                    Rectangle.union(result, new Rectangle(firstEdge.getDx(), firstEdge.getDy(), secondEdge.getDx(), secondEdge.getDy())).copyTo(result);
                } else {
                    result = new Rectangle(firstEdge.getDx(), firstEdge.getDy(), secondEdge.getDx(), secondEdge.getDy());
                }

                // The second point becomes the first point of the next pair.
                secondEdge.copyTo(firstEdge);
            }

            return result;
        }

        /**
         * Returns the start angle, every quadrant boundary crossed before the end, and the end, so
         * that the outline reaches the arc's extreme points. A full 360 sweep returns only the
         * start. Example: start 270 and sweep 180 give end 450; boundary 0 is added at the step
         * from 360, and tail 90 is added last, giving [270, 0, 90].
         */
        private static double[] collectAngles(double start, double sweep) {
            if (sweep == 360) {
                return new double[] {start};
            }

            double end = 0;
            List<Double> result = new List<Double>();

            if (sweep > 0) {
                end = start + sweep;
            } else {
                // A negative sweep is mirrored so that start is below end and the loop below can
                // run upward. Example: start 30 and sweep -90 give start 300 and end 390.
                start = normalizeAngle(start + sweep, false);
                end = start - sweep;
            }

            result.addItem(start);
            while (start < end) {
                double step = snapToQuadrant(normalizeAngle(start, false));
                // end is wrapped only when negative, so the snapped boundary is lifted by 360 once
                // start passes 360 to compare it in the same unwrapped range. containsItem keeps
                // boundaries that are already present from repeating.
                if (step + (start > 360 ? 360 : 0) < normalizeAngle(end, true) && !result.containsItem(step)) {
                    result.addItem(step);
                }

                start += 90;
            }

            // The wrapped end closes the list unless it is already present, for example as the
            // start of a near-full arc.
            double tail = normalizeAngle(end, false);
            if (!result.containsItem(tail)) {
                result.addItem(normalizeAngle(tail, false));
            }

            return ListConverter.toDoubleArray(result);
        }

        private double scale;

        /**
         * Returns the uniform scale to apply to the generated footprint.
         */
        public final double getScale() {
            return scale;
        }

        /**
         * Emits the individual slot angles for the requested node count.
         */
        public final double[] distributeAngles(int count, boolean centered, double[] span) {
            // Fills span[0] with the angular step between slots. When centered is true, index 0 is
            // NaN, which unitVector turns into a zero vector, so the first child takes no arc
            // slot. Example: 4 children with sweep 360 give step 90. Sweep 180 with 3 children
            // gives step 90 and slots at both ends and the middle.
            double angleStart = startAngle;
            double angleEnd;
            if (sweepAngle > 0) {
                angleEnd = angleStart + sweepAngle;
            } else {
                angleStart = normalizeAngle(angleStart + sweepAngle, false);
                angleEnd = angleStart - sweepAngle;
            }

            if (centered)
                count--;

            List<Double> angles = new List<Double>();
            if (centered)
                angles.addItem(Double.NaN);

            // With no slot left, for example one child in centered mode, the step is 0 and only
            // the NaN entry is returned.
            if (count > 0) {
                // A full circle divides by count so that the last slot does not land on the first.
                // An open arc divides by count - 1 so that both ends get a slot, and a single
                // child takes the whole sweep as its step.
                span[0] = (angleEnd - angleStart) / (MathUtils.abs(sweepAngle) == 360 || count == 1
                        ? count
                        : count - 1);
                for (int i = 0; i < count; i++) {
                    angles.addItem(normalizeAngle(angleStart, false));
                    angleStart += span[0];
                }

                // A negative sweep runs backwards, so the slots are returned in reverse order.
                if (sweepAngle < 0) {
                    // The NaN entry stays first, and for a full backward circle the start slot
                    // also stays in place. Example: start 270 with sweep -360 and 4 slots computes
                    // 270, 0, 90, 180 and returns 270, 180, 90, 0. Start 270 with sweep -180 and 3
                    // slots computes 90, 180, 270 and returns 270, 180, 90.
                    double[] reordered = new double[angles.size()];
                    int checkStart = 0;
                    if (centered) {
                        reordered[0] = angles.get_Item(0);
                        checkStart = 1;
                    }

                    if (sweepAngle == -360) {
                        reordered[checkStart] = angles.get_Item(checkStart);
                        checkStart++;
                    }

                    int actpos = reordered.length - 1;
                    for (int i = checkStart; i < reordered.length; i++) {
                        reordered[i] = angles.get_Item(actpos);
                        actpos--;
                    }

                    return reordered;
                }
            } else {
                span[0] = 0;
            }

            return ListConverter.toDoubleArray(angles);
        }
    }

    /**
     * Holds the angular step between slots from the last applyLayout, written through
     * distributeAngles' span argument and passed to placeChildShape as its span.
     */
    private double rotationOffset;

    static {
        // Registers no-argument factories for Rectangle and PointF2D with TypeChecker, the same
        // types whose arrays are made through ArrayUtils.createInstance below.
        TypeChecker.registerFactory(Rectangle.class, new ObjectFactory() {
            public Rectangle createInstance() {
                return new Rectangle();
            }

            @Override
            public Object create() {
                return createInstance();
            }
        });
        TypeChecker.registerFactory(PointF2D.class, new ObjectFactory() {
            public PointF2D createInstance() {
                return new PointF2D();
            }

            @Override
            public Object create() {
                return createInstance();
            }
        });
    }

    /**
     * Wraps the angle into [0, 360) before converting degrees to radians, so -90 becomes 270 and
     * then about 4.712.
     */
    private static double toRadians(double angle) {
        return normalizeAngle(angle, false) * 0.017453292519943295;
    }

    /**
     * A NaN angle, used for the centred first node, gives a zero vector, so that node's rectangle
     * is not moved in any direction.
     */
    private static DoubleVector2 unitVector(double angle) {
        if (DoubleUtils.isNaN(angle))
            return new DoubleVector2();

        angle = toRadians(angle);
        return new DoubleVector2(MathUtils.cos(angle), MathUtils.sin(angle));
    }

    /**
     * Casts rays from centre through each offset that bounds.getSides returns and intersects them
     * with every edge of the closed corner polygon. Returns the shortest distance to any hit, or
     * Double.MAX_VALUE when no ray hits.
     */
    private static double minDistanceToOutline(Rectangle bounds, PointF2D centre, PointF2D[] corners) {
        List<ByteOffset> steps = bounds.getSides(centre.getX(), centre.getY());
        PointF2D[] displaced = (PointF2D[]) ArrayUtils.unbox(ArrayUtils.createInstance(TypeChecker.typeOf(PointF2D.class),
                steps.size()));
        for (int i = 0; i < steps.size(); i++)
            displaced[i] = new PointF2D(centre.getX() + steps.get_Item(i).getDx(),
                    centre.getY() + steps.get_Item(i).getDy());

        double min = Double.MAX_VALUE;
        PointF2D prev = corners[0].copy();
        // The index runs one past the end so that the closing edge, from the last corner back to
        // the first, is also tested.
        for (int i = 1; i <= corners.length; i++) {
            PointF2D current = (i < corners.length ? corners[i] : corners[0]).copy();

            for (PointF2D side : displaced) {
                PointF2D intersection = new PointF2D();
                PointF2D[] intersectionRef = new PointF2D[] {intersection};
                boolean intersects = SmartArtMath.intersectSegments(current.copy(), prev.copy(), centre.copy(),
                        side.copy(), intersectionRef) == 1;
                intersectionRef[0].copyTo(intersection);

                if (intersects) {
                    double dist = SmartArtMath.distance(centre.copy(), intersection.copy());
                    if (dist < min) {
                        min = dist;
                    }
                }
            }

            current.copyTo(prev);
        }

        return min;
    }

    /**
     * When half of the largest side of either rectangle is below the offset, the test falls back
     * to ellipse sampling. Example: sides 10 and 4 with offset 6 give 10 / 2 = 5 < 6. Otherwise a
     * non-negative offset counts any intersection with area, or a corner distance within a
     * positive offset. A negative offset tests a.inflate(offset) against b.
     */
    private static boolean collidesWithin(Rectangle a, Rectangle b, double offset) {
        if (MathUtils.max(MathUtils.max(a.getWidth(), a.getHeight()), MathUtils.max(b.getWidth(), b.getHeight()))
                / 2 < offset)
            return isColliding(a.copy(), b.copy(), offset);

        if (offset >= 0) {
            Rectangle rect = Rectangle.intersect(a, b).copy();
            // A zero width or height means the rectangles only touch, which does not count as
            // overlap.
            if (rect.getWidth() != 0 && rect.getHeight() != 0)
                return true;
            if (offset > 0 && minDistanceBetween(a.copy(), b.copy()) <= offset)
                return true;
        } else {
            Rectangle rect = Rectangle.intersect(a.inflate(offset), b).copy();
            if (rect.getWidth() != 0 && rect.getHeight() != 0)
                return true;
        }

        return false;
    }

    /**
     * With onlyNegative false the result lies in [0, 360). With onlyNegative true, only a negative
     * value is lifted once, so 450 stays 450, while -30 gives 330 either way.
     */
    private static double normalizeAngle(double value, boolean onlyNegative) {
        if (!onlyNegative)
            value = value % 360;

        return value < 0 ? value + 360 : value;
    }

    /**
     * Treats both shapes as circles, so a negative result means they overlap.
     */
    private static double gapBetween(PointF2D a, double aRadius, PointF2D b, double bRadius) {
        return SmartArtMath.distance(a.copy(), b.copy()) - (aRadius + bRadius);
    }

    /**
     * Never above 1, and it is 1 when the rectangle already fits. Example: 200x100 into 100x100
     * gives min(0.5, 1) = 0.5.
     */
    private static double scaleFactor(Rectangle rect, double targetWidth, double targetHeight) {
        return MathUtils.min(MathUtils.min(1.0, targetWidth / rect.getWidth()),
                MathUtils.min(1.0, targetHeight / rect.getHeight()));
    }

    /**
     * Each rectangle is replaced by its scale(0.5) result, whose width and height then act as
     * ellipse semi-axes. Points are sampled on the second ellipse, and the result is true if any
     * point lies inside the first rectangle. Otherwise the sampled point closest to the first
     * ellipse decides: its distance must be below the offset.
     */
    private static boolean isColliding(Rectangle a, Rectangle scaled, double offset) {
        a.scale(0.5).copyTo(a);
        scaled.scale(0.5).copyTo(scaled);
        PointF2D projection;
        double min = Double.MAX_VALUE;

        // Sample the outline of the second shape one degree at a time.
        for (int an = 0; an < 360; an++) {
            double rad = an * 0.017453292519943295;

            projection = new PointF2D(scaled.getWidth() * MathUtils.cos(rad)
                    + scaled.getCenter().getX(), scaled.getHeight() * MathUtils.sin(rad)
                    + scaled.getCenter().getY());
            if (SmartArtMath.contains(a.copy(), projection.copy()))
                return true;

            PointF2D nearest = new PointF2D();
            PointF2D[] nearestRef = new PointF2D[] {nearest};
            // The sample point is made relative to a's centre because distanceToEllipse receives
            // only a's size.
            double dist = SmartArtMath.distanceToEllipse(new LayoutBounds(a.getWidth(), a.getHeight()),
                    new PointF2D(projection.getX() - a.getCenter().getX(),
                            projection.getY() - a.getCenter().getY()),
                    nearestRef);
            nearestRef[0].copyTo(nearest);

            if (dist < min) {
                min = dist;
            }
        }

        if (min < offset)
            return true;
        return false;
    }

    /**
     * Starts from the shortest diagonal of the box that a corner of a and a corner of b span. It
     * then also tries rays from each corner of b to the outline of a, and the smaller value wins.
     */
    private static double minDistanceBetween(Rectangle a, Rectangle b) {
        PointF2D[] aCorners = a.getCorners();
        PointF2D[] bCorners = b.getCorners();
        Rectangle diagonal = new Rectangle();
        double min = Double.MAX_VALUE;

        for (PointF2D ac : aCorners) {
            for (PointF2D bc : bCorners) {
                Rectangle dist = new Rectangle(ac.copy(), bc.copy());
                if (min > dist.getDiagonal()) {
                    min = dist.getDiagonal();
                    dist.copyTo(diagonal);
                }
            }
        }

        for (PointF2D bc : bCorners) {
            double dist = minDistanceToOutline(b.copy(), bc.copy(), aCorners);
            if (dist < min)
                min = dist;
        }

        return min;
    }

    /**
     * Line shapes whose minimum width or height is 0 get 100 converted by toLayoutUnits on that
     * side, so a line still takes space on the arc. Other shapes use their metrics size.
     */
    private static LayoutBounds computeSpan(LayoutNode node) {
        double minDimension = SmartArtMath.toLayoutUnits(100.0);
        double width = node.getMetrics().getMinWidth() == 0
                && TypeChecker.isInstanceOf(node.getLayoutShape(), LineShape.class)
                        ? minDimension
                        : node.getMetrics().getWidth();

        double height = node.getMetrics().getMinHeight() == 0
                && TypeChecker.isInstanceOf(node.getLayoutShape(), LineShape.class)
                        ? minDimension
                        : node.getMetrics().getHeight();

        return new LayoutBounds(width, height);
    }

    /** Repositions a child using its adjust values as radius scale and angle offset. */
    private void placeChildShape(LayoutNode node, double angle, double span, double orbit, DoubleVector2 shift,
            double ratio) {
        LayoutMetrics metrics = node.getMetrics();

        int adjustWidth = node.getDefinition().getAdjustValues().getFirstAdjust();
        int adjustHeight = node.getDefinition().getAdjustValues().getSecondAdjust();

        // When both adjust values are 0, the position set by applyLayout is kept.
        if (adjustWidth != 0 || adjustHeight != 0) {
            LayoutBounds firstSpan = computeSpan(node).resolve();

            // Adjust values are read in units of 1/100000. A first adjust of 50000 puts the child
            // at half the orbit. A second adjust of 50000 with ratio 1 and span 90 turns the angle
            // by 45 degrees.
            double radius = adjustWidth != 0 ? adjustWidth / 100000.0 : 1.0;
            double theta = adjustHeight != 0
                    ? angle + (adjustHeight / 100000.0 / ratio * span)
                    : angle;

            Rectangle r = new Rectangle(unitVector(theta).copy(), orbit * radius, firstSpan.getWidth(),
                    firstSpan.getHeight());
            // Values 2 and 3 are the same ones measureNode reads back as the node's position.
            node.getMetrics().setValue(2,
                    r.getX() + shift.getDx() - metrics.getOffset().getDx());
            node.getMetrics().setValue(3,
                    r.getY() + shift.getDy() - metrics.getOffset().getDy());
        }
    }

    /**
     * Square pairs and negative offsets use a circle test with radius half the larger side.
     * Example: two 10x10 squares whose centres are 12 apart have gap 2, so they overlap only when
     * the offset is above 2. Other cases use ellipse sampling.
     */
    private static boolean intersectsWithin(Rectangle a, Rectangle b, double offset) {
        if ((a.getWidth() == a.getHeight() && b.getHeight() == b.getWidth()) || offset < 0)
            return gapBetween(a.getCenter().copy(), MathUtils.max(a.getWidth(), a.getHeight()) / 2, b.getCenter().copy(), MathUtils.max(b.getWidth(), b.getHeight()) / 2) - offset < 0;

        return isColliding(a.copy(), b.copy(), offset);
    }

    /**
     * inexactName picks the circle and ellipse test over the rectangle test. In from-node mode,
     * rectangle 0 is checked against every other rectangle with offsets[0] and then left out of
     * the pairwise pass. Each ordered pair uses the offset of its first member, so both i, j and
     * j, i are tested.
     */
    private boolean hasOverlap(Rectangle[] rectangles, double[] offsets, boolean inexactName) {
        int start = getLayoutSettings().isFromNode() ? 1 : 0;

        if (start != 0) {
            double offset = offsets[0];
            Rectangle node = rectangles[0].copy();

            for (int i = 1; i < rectangles.length; i++) {
                Rectangle other = rectangles[i].copy();
                boolean overlaps =
                        inexactName ? intersectsWithin(node.copy(), other.copy(), offset)
                        : collidesWithin(node.copy(), other.copy(), offset);
                if (overlaps)
                    return true;
            }
        }

        for (int i = start; i < rectangles.length; i++) {
            Rectangle candidate = rectangles[i].copy();
            for (int j = start; j < rectangles.length; j++) {
                Rectangle other = rectangles[j].copy();
                if (j == i)
                    continue;

                boolean overlaps =
                        inexactName ? intersectsWithin(candidate.copy(), other.copy(), offsets[i])
                        : collidesWithin(candidate.copy(), other.copy(), offsets[i]);
                if (overlaps)
                    return true;
            }
        }

        return false;
    }

    /**
     * The style must be a LayoutSettings, or the cast throws.
     */
    private LayoutSettings getLayoutSettings() {
        return (LayoutSettings) getStyle();
    }

    public final double getRotationOffset() {
        return rotationOffset;
    }

    @Override
    public void adjustSize(LayoutNode parent, double totalHeight) {
        // Uses the same two adjustment keys that applyLayout scales when the layout does not fit.
        parent.scaleAdjustments(totalHeight, 29, 30);
    }

    @Override
    public boolean applyLayout(LayoutNode root) {
        LayoutSettings adaptor = getLayoutSettings();
        List<LayoutNode> nodes = root.getChildren();

        // A node without children has nothing to place and counts as laid out.
        int count = nodes.size();
        if (count == 0)
            return true;

        // A sweep of 0 is treated as a full circle.
        double sweep = adaptor.getSweepAngle() == 0 ? 360 : adaptor.getSweepAngle();
        double start = adaptor.getStartAngle() < 0 ? adaptor.getStartAngle() + 360 : adaptor.getStartAngle();

        double centerX = root.getAdjustment(61);
        double centerY = root.getAdjustment(15);

        ArcSpacing helper = new ArcSpacing(centerX, centerY, start, sweep, adaptor.isFromNode());
        double innerRadius = helper.getScale();

        double factor = root.getAdjustment(29);
        // A one-element array carries the slot step out of distributeAngles into rotationOffset.
        double[] rotationRef = new double[] {rotationOffset};
        double[] slots = helper.distributeAngles(count, adaptor.isFromNode(), rotationRef);
        rotationOffset = rotationRef[0];

        double[] factors = new double[count];
        Rectangle[] spans = (Rectangle[]) ArrayUtils.unbox(ArrayUtils.createInstance(TypeChecker.typeOf(Rectangle.class), count));

        // Stays true only if every child's shape is of type 35, and hasOverlap then uses the
        // circle and ellipse test.
        boolean ordering = true;
        for (int i = 0; i < count; i++) {
            LayoutNode child = nodes.get_Item(i);
            ordering &= child.getMetrics().getShape() != null && child.getMetrics().getShape().getShapeType() == 35;
            // Each child's spacing comes from its own adjustment 29, or from the root's value when
            // the child has none.
            factors[i] = child.hasAdjustment(29) ? child.getAdjustment(29) : factor;

            LayoutBounds bounds = computeSpan(child).resolve();

            double angle = slots[i];
            spans[i] = new Rectangle(unitVector(angle).copy(), innerRadius, bounds.getWidth(), bounds.getHeight());
        }

        // In from-node mode, the centre child's spacing comes from adjustment 30 instead.
        if (adaptor.isFromNode()) {
            LayoutNode focusChild = nodes.get_Item(0);
            factors[0] = focusChild.hasAdjustment(30) ? focusChild.getAdjustment(30)
                    : root.getAdjustment(30);
        }

        // A single child has nothing to collide with, so the radius search is skipped.
        if (count > 1) {
            boolean collision = hasOverlap(spans, factors, ordering);
            // The first step sets the direction. An overlap grows the radius by 2%, for example
            // 100 to 102 to 104.04. No overlap shrinks it by 2%.
            innerRadius = collision ? innerRadius * 1.02 : innerRadius * 0.98;

            // Grow or shrink the radius until the overlap state flips or the layout no longer fits.
            while (innerRadius > 0.00001) {
                // The union of the current rectangles is tested before they are rebuilt. Once it
                // needs a scale below one to fit the available size, the search stops.
                Rectangle internal = new Rectangle(ArrayUtils.toEnumerable(spans));
                if (isBelowOne(scaleFactor(internal, centerX, centerY)))
                    break;

                for (int i = 0; i < count; i++) {
                    LayoutNode childNode = nodes.get_Item(i);

                    LayoutBounds bounds = computeSpan(childNode).resolve();

                    spans[i] = new Rectangle(unitVector(slots[i]).copy(), innerRadius,
                            bounds.getWidth(), bounds.getHeight());
                }

                boolean probe = hasOverlap(spans, factors, ordering);
                // Stops at the first radius whose overlap result differs from the one found at the
                // start.
                if (probe != collision)
                    break;

                innerRadius = probe ? innerRadius * 1.02 : innerRadius * 0.98;
            }
        }

        // The union of all slots sets the root's size, and its negated corner becomes the shift
        // that moves every slot to non-negative coordinates.
        Rectangle cumulative = new Rectangle(ArrayUtils.toEnumerable(spans));
        LayoutMetrics metrics = root.getMetrics();
        metrics.setWidth(cumulative.getWidth());
        metrics.setHeight(cumulative.getHeight());

        DoubleVector2 shift = new DoubleVector2(-cumulative.getX(), -cumulative.getY());
        double scale = MathUtils.min(1.0, scaleFactor(cumulative.copy(), centerX, centerY));

        for (int i = 0; i < count; i++) {
            LayoutNode child = nodes.get_Item(i);
            Rectangle slot = spans[i];

            DoubleVector2 delta = new DoubleVector2(slot.getX() - child.getMetrics().getOffset().getDx() + shift.getDx(),
                    slot.getY() - child.getMetrics().getOffset().getDy() + shift.getDy());

            // Along a path, each child is turned 90 degrees from its slot angle, so slot 0 gives
            // rotation 90.
            if (adaptor.isAlongPath())
                child.getMetrics()
                        .setRotation(normalizeAngle(slots[i] + 90, false));

            child.getMetrics().offset(delta.getDx(), delta.getDy());

            // Adjustments 61 and 15 get the child's size times the fit scale, the same keys the
            // root read for its available size.
            child.setAdjustment(61, child.getMetrics().getWidth() * scale);
            child.setAdjustment(15, child.getMetrics().getHeight() * scale);
            // The ratio of the root's node count to the child count divides the angle offset in
            // placeChildShape.
            placeChildShape(child, slots[i], rotationOffset, innerRadius, shift.copy(),
                    root.getNodes().size() / (double) count);
        }

        // Where a child's bounds differ from its slot, it is moved by half the difference to stay
        // centred. Example: a slot 100 wide with bounds 80 wide moves the child by 10.
        for (int i = 0; i < count; i++) {
            LayoutNode child = nodes.get_Item(i);
            Rectangle slot = spans[i].copy();

            Rectangle current = child.getMetrics().getBounds().copy();
            double widthDelta = slot.getWidth() - current.getWidth();
            double heightDelta = slot.getHeight() - current.getHeight();
            if (widthDelta != 0 || heightDelta != 0) {
                child.getMetrics().offset(widthDelta / 2, heightDelta / 2);
            }
        }

        metrics.finalizeLayout();

        // When the slots do not fit, adjustments 29 and 30 are scaled by the fit factor and the
        // root is invalidated, and false signals that the layout did not complete.
        if (isBelowOne(scale)) {
            root.scaleAdjustments(scale, 29, 30);
            root.invalidate();
            return false;
        }

        shiftNode(root, adaptor.getPaddingX(), adaptor.getPaddingY());

        // Adjustment 12 receives the circle's diameter.
        root.setAdjustment(12, 2.0 * innerRadius);
        // The centre is found by stepping back from the first child along its slot direction by
        // the radius. A NaN first slot leaves it at that child's centre.
        PointF2D center = nodes.get_Item(0).getMetrics().getBounds().getCenter().copy();

        DoubleVector2 radialOffset = unitVector(slots[0]).copy();
        center = new PointF2D(center.getX() - radialOffset.getDx() * innerRadius,
                center.getY() - radialOffset.getDy() * innerRadius);
        root.getMetrics().setValue(6, center.getX());
        root.getMetrics().setValue(7, center.getY());
        return true;
    }

    @Override
    public boolean isFlowBased() {
        return true;
    }

    /**
     * Returns the stored position of the node, or the default measurement when it is zero.
     */
    @Override
    public DoubleVector2 measureNode(LayoutNode parent) {
        // Returns values 2 and 3 as set by placeChildShape, and falls back to the base measurement
        // when both are 0.
        LayoutMetrics m = parent.getMetrics();
        DoubleVector2 result = new DoubleVector2(m.getValue(2),
                m.getValue(3));
        if (result.getLength() == 0)
            return super.measureNode(parent);

        return result;
    }
}
