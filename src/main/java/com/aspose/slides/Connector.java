/*
 * Keeps a connector's frame, shape variant and adjustment values in step with the two shapes it
 * joins. Attaching a shape or choosing a site goes through the update* methods, which check the
 * shape's site count and hook a removal listener, and then through updateRouteIfChanged, which
 * getGeometry also runs before handing back geometry. That routine compares the attached ids and
 * site indices with a cached copy and resolves both site points. It then lays a straight frame,
 * rotates into the start shape's orientation and picks one of four routing methods, or slides the
 * frame when only one end is attached. Last, refreshConnectionPoints stores the points and
 * re-caches the state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.internal.util.RoundingUtil;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Class representing Connector shape.
/// </summary>
public class Connector extends GeometryShape implements IConnector {
    /**
     * The only codes setShapeType accepts. Every code applyShapeVariant can produce (97–100 and
     * 101–104) is in this set, so routing never makes setShapeType throw.
     */
    static final Dictionary<Integer, Integer> validShapeTypes = toDictionary(1, 96, 97, 98, 99, 100, 101, 102, 103,
            104);

    private Shape startShape;
    private Shape endShape;
    /**
     * Registered with the start shape's changeListenerInitializer in updateStartShape and removed
     * again when another shape replaces it; visit forwards to onStartShapeRemoved.
     */
    private final Shape.ShapeVisitor startShapeRemovedHandler = new Shape.ShapeVisitor() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Connector.OnStartConnectedShapeRemoved(Aspose.Slides.Shape)";
        }

        @Override
        public void visit(Shape shape) {
            onStartShapeRemoved(shape);
        }

    };

    /**
     * Counterpart of the start handler, registered in updateEndShape; visit forwards to
     * onEndShapeRemoved.
     */
    private final Shape.ShapeVisitor endShapeRemovedHandler = new Shape.ShapeVisitor() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Connector.OnEndConnectedShapeRemoved(Aspose.Slides.Shape)";
        }

        @Override
        public void visit(Shape shape) {
            onEndShapeRemoved(shape);
        }
    };

    /**
     * Kept as the raw long that was set; comparisons mask it to its low 32 bits.
     */
    private long startSiteIndex;
    private long endSiteIndex;
    /**
     * Site coordinates from the last completed route. updateRouteIfChanged measures movement
     * against these, and refreshConnectionPoints overwrites them.
     */
    private PointF2 startPoint = PointF2.Empty.copy();
    private PointF2 endPoint = PointF2.Empty.copy();
    /**
     * Cache read by updateRouteIfChanged. The masked site index is never negative, so the initial
     * -1 makes the first check always fall through to a full route.
     */
    private int lastStartSiteIndex = -1;
    private int lastEndSiteIndex = -1;
    /**
     * Id of the start shape at the last cache, or 0 when none is attached. This is the same value
     * updateRouteIfChanged computes for a missing shape.
     */
    private long lastStartShapeId;
    private long lastEndShapeId;

    Connector(IParentComponent parent) {
        // The same ConnectorData object serves as both the shape format and the id allocator (see
        // getShapeFormat and getIdAllocator).
        super(parent, new ConnectorData(), new ConnectorLock());

        this.startShape = null;
        this.endShape = null;
    }

    /**
     * Records what the route was built from: shape ids, with 0 for none, and site indices narrowed
     * to int. updateRouteIfChanged compares against these values to skip work.
     */
    private void cacheConnectionState() {
        lastStartShapeId = startShape != null ? startShape.getShapeIdValue() : 0;
        lastEndShapeId = endShape != null ? endShape.getShapeIdValue() : 0;
        lastStartSiteIndex = (int) startSiteIndex;
        lastEndSiteIndex = (int) endSiteIndex;
    }

    /**
     * A set of type codes, each mapped to itself; only containsKey is asked of it.
     */
    private static Dictionary<Integer, Integer> toDictionary(int... values) {
        Dictionary<Integer, Integer> result = new Dictionary<Integer, Integer>();
        for (int value : values) {
            result.set_Item(value, value);
        }
        return result;
    }

    /**
     * Euclidean distance. For example, (0,0) to (3,4) gives sqrt(9+16) = 5.
     */
    private static double distanceBetween(PointF2 pt1, PointF2 pt2) {
        double xDist = pt2.getX() - pt1.getX();
        double yDist = pt2.getY() - pt1.getY();

        return MathUtil.sqrt(xDist * xDist + yDist * yDist);
    }

    /**
     * Used when the rotated angles differ by exactly 180. If the end rectangle lies wholly to the
     * right of the start, variant 1 with adjustment 0 at 50000 is used, flipped vertically when
     * the start is lower. Otherwise variant 3 is used, and the code sets adjustments 0 and 2
     * horizontally and adjustment 1 vertically from the vertical relation of the two rectangles.
     */
    private RouteFlags routeOppositeSides(RectangleF start, RectangleF end, Segment info) {
        RouteFlags result = new RouteFlags();
        if (start.getRight() < end.getLeft()) {
            if (info.getStartY() > info.getEndY()) {
                result.flipVertical = true;
            } else {
                result.flipVertical = false;
            }
            applyShapeVariant(1);
            getAdjustments().get_Item(0).setRawValue(50000);
        } else {
            // Adjustment values are fractions scaled to 100000: a horizontal length times
            // 100000/width, a vertical length times 100000/height. For example, width 200 turns a
            // length of 18 into 9000.
            double sizeScale = info.getInverseSizeScale();
            double factor = info.getScaleFactor();
            applyShapeVariant(3);
            // A start right of the end pushes the path past both sides by 18 and flips
            // horizontally.
            if (info.getStartX() > info.getEndX()) {
                getAdjustments().get_Item(0).setRawValue(RoundingUtil.round(-1 * sizeScale * 18, 14));
                getAdjustments().get_Item(2).setRawValue(RoundingUtil.round(100000 + sizeScale * 18, 14));
                result.flipHorizontal = true;
            } else {
                // Centres the two horizontal adjustments on 50000. For example, width 100 with
                // scale 1000 gives (36-100)/2*1000 = -32000, so adjustment 0 is 18000 and
                // adjustment 2 is 82000.
                long yOffset = RoundingUtil.round(((36 - info.getWidth()) / 2) * sizeScale, 14);
                getAdjustments().get_Item(0).setRawValue((50000 + yOffset));
                getAdjustments().get_Item(2).setRawValue((50000 - yOffset));
            }

            // The start rectangle lies wholly below the end one, with y growing downward.
            // Adjustment 1 then reaches from the start point to the middle of the vertical gap,
            // and the route is flipped.
            if (start.getTop() > end.getBottom()) {
                getAdjustments().get_Item(1).setRawValue(RoundingUtil.round(factor
                        * ((info.getStartY() - start.getTop()) + (start.getTop() - end.getBottom()) / 2), 14));
                result.flipVertical = true;
                return result;
            }
            // The end rectangle lies wholly below the start one, so the middle of the gap is used
            // without a flip.
            if (end.getTop() > start.getBottom()) {
                getAdjustments().get_Item(1).setRawValue(RoundingUtil.round(
                        factor * ((start.getBottom() - info.getStartY()) + (end.getTop() - start.getBottom()) / 2), 14));
                return result;
            }
            // The rectangles overlap vertically, so the path runs 18 beyond the higher top or the
            // lower bottom, depending on which end is lower.
            if (info.getStartY() > info.getEndY()) {
                getAdjustments().get_Item(1)
                        .setRawValue(RoundingUtil.round(factor
                                * ((info.getStartY() - MathUtil.min(start.getTop(), end.getTop())) + 18), 14));
                result.flipVertical = true;
                return result;
            }
            getAdjustments().get_Item(1).setRawValue(RoundingUtil.round(factor
                    * ((MathUtil.max(start.getBottom(), end.getBottom()) - info.getStartY()) + 18), 14));
        }
        return result;
    }

    /**
     * Resolves both site points into a Segment. Each flag comes back true when its shape is
     * attached and the index is in range, that is, when the point differs from PointF2.Empty.
     * updateRouteIfChanged chooses its branch on these flags.
     */
    private Segment computeEndpoints(boolean[] startPointChanged, boolean[] endPointChanged) {

        PointF2 startConnectionSite;
        PointF2 endConnectionSite;
        PointF2 startPointTemp = getConnectionSitePoint(startShape, startSiteIndex);
        startConnectionSite = startPointTemp.copy();

        PointF2 endPointTemp = getConnectionSitePoint(endShape, endSiteIndex);
        endConnectionSite = endPointTemp.copy();

        startPointChanged[0] = PointF2.notEquals(startConnectionSite, PointF2.Empty);
        endPointChanged[0] = PointF2.notEquals(endConnectionSite, PointF2.Empty);
        return new Segment(startConnectionSite.copy(), endConnectionSite.copy());
    }

    /**
     * Returns a copy of the site point, or a copy of PointF2.Empty when no shape is given, the
     * list is null or the index is out of range. Callers then can't tell a missing site from one
     * lying exactly at Empty.
     */
    private static PointF2 getConnectionSitePoint(Shape connectedShape, long siteIndex) {
        PointF2 point = PointF2.Empty.copy();

        PointF2[] connectionSitePointList;
        if (connectedShape != null) {
            connectionSitePointList = connectedShape.getConnectionSitesAndUpdate();
            // site indices are treated as unsigned 32-bit values
            if (connectionSitePointList != null && connectionSitePointList.length > (0xffffffffL & siteIndex)) {
                connectionSitePointList[(int) siteIndex].set(point);
            }
        }

        return point;
    }

    /**
     * Axis-aligned bounds of the shape's frame rectangle after the matrix moves its four corners.
     * The frame's own rotation is not applied here; only the given matrix is. Values are rounded
     * to 3 decimals, so boundary comparisons in the routing methods are not thrown off by tiny
     * float noise.
     */
    private static RectangleF getShapeBounds(TransformMatrix matrix, Shape shape) {
        RectangleF r = shape.getFrame().getRectangle().toRectangleF();
        float minX = r.getLeft(), minY = r.getTop(), maxX = r.getRight(), maxY = r.getBottom();

        PointF2[] points = new PointF2[] { new PointF2(minX, minY), new PointF2(maxX, minY),
                new PointF2(minX, maxY), new PointF2(maxX, maxY) };

        matrix.transformPoints(points);

        minX = points[0].getX();
        maxX = minX;
        minY = points[0].getY();
        maxY = minY;

        for (int index = 1; index < points.length; index++) {
            PointF2 corner = points[index].copy();
            if (minX > corner.getX())
                minX = corner.getX();

            if (maxX < corner.getX())
                maxX = corner.getX();

            if (minY > corner.getY())
                minY = corner.getY();

            if (maxY < corner.getY())
                maxY = corner.getY();
        }

        return new RectangleF((float) MathUtil.roundTo(minX, 3), (float) MathUtil.roundTo(minY, 3),
                (float) MathUtil.roundTo(maxX - minX, 3), (float) MathUtil.roundTo(maxY - minY, 3));
    }

    /**
     * Moves a bent or curved connector to the form chosen by a routing method, keeping its family.
     * Base 0–3 maps to 101–104 when bent or 97–100 when curved; for example, base 3 on a bent
     * connector gives 104. Other types are left alone. Because setShapeType calls
     * updateRouteIfChanged, this relies on the cache having been refreshed first.
     */
    private void applyShapeVariant(int variantBase) {
        if (isBentType()) {
            setShapeType(variantBase + 101);
        } else if (isCurvedType()) {
            setShapeType(variantBase + 97);
        }
    }

    /**
     * A straight connector simply spans the bounding box of its two points, flipped on each axis
     * where the start is past the end, with no rotation.
     */
    private void applyStraightFrame(Segment info) {
        boolean flipH = info.getStartX() > info.getEndX();
        boolean flipV = info.getStartY() > info.getEndY();

        applyFrame(new ShapeFrame(info.getMinX(), info.getMinY(), info.getWidth(), info.getHeight(),
                (byte) (flipH ? 1 : 0), (byte) (flipV ? 1 : 0), (float) 0));
    }

    /**
     * Normalises the angle difference into [-180, 180]; for example, start 0 and end 270 give -90.
     * It then rotates the segment and both shapes' bounds by -startAngle about the segment centre,
     * so each routing method can treat the start side as fixed. Finally it writes a frame rotated
     * back by startAngle.
     */
    private void routeRotated(Segment info, float startAngle, float endAngle) {
        float angleDelta = endAngle - startAngle;
        if (angleDelta < -180.0f) {
            angleDelta = angleDelta + 360.0f;
        }
        if (angleDelta > 180.0f) {
            angleDelta = angleDelta - 360.0f;
        }

        // rotate everything into the start shape's orientation
        TransformMatrix matrix = new TransformMatrix();
        matrix.rotate(-startAngle, info.getCenter().copy());

        Segment r = info.transformBy(matrix).copy();

        RectangleF startShapeBounds = getShapeBounds(matrix, startShape).toRectangleF();
        RectangleF endShapeBounds = getShapeBounds(matrix, endShape).toRectangleF();

        RouteFlags routeFlags = new RouteFlags();
        RouteFlags routeResult;

        // Dispatch on the normalised difference: ±180 opposite, 0 side entry, exactly +90 same
        // direction. Everything else, including -90, goes to routeSideExit.
        if (MathUtil.abs(angleDelta) == 180.0f) {

            routeResult = routeOppositeSides(startShapeBounds.toRectangleF(), endShapeBounds.toRectangleF(),
                    r.copy());
        } else if (MathUtil.abs(angleDelta) == 0) {
            routeResult = routeSideEntry(startShapeBounds.toRectangleF(), endShapeBounds.toRectangleF(),
                    r.copy());
        } else if (angleDelta == 90) {
            routeResult = routeSameDirection(startShapeBounds.toRectangleF(), endShapeBounds.toRectangleF(),
                    r.copy());
        } else {
            routeResult = routeSideExit(startShapeBounds.toRectangleF(), endShapeBounds.toRectangleF(),
                    r.copy());
        }
        routeResult.copyTo(routeFlags);

        // The OrOne sizes keep the frame at least 1 wide and high when the rotated segment is
        // exactly axis-aligned.
        applyFrame(new ShapeFrame(r.getMinX(), r.getMinY(), r.getWidthOrOne(), r.getHeightOrOne(),
                (byte) (routeFlags.flipHorizontal ? 1 : 0), (byte) (routeFlags.flipVertical ? 1 : 0),
                startAngle));
    }

    private boolean isCurvedType() {
        return (getShapeType() >= 97 && getShapeType() <= 100);
    }

    /**
     * Used for an angle difference of exactly +90. The first branch covers an end rectangle to the
     * right of the start, or an end point to the right and above the start point. Variant 0 needs
     * no adjustments, while variant 2 places adjustment 0 halfway across the gap between the
     * rectangles.
     */
    private RouteFlags routeSameDirection(RectangleF start, RectangleF end, Segment info) {
        long xOffset;
        long yOffset;
        RouteFlags routeFlags = new RouteFlags();

        double upScale = info.getInverseSizeScale();
        double downScale = info.getScaleFactor();

        if (start.getRight() < end.getLeft()
                || (start.getRight() < info.getEndX() && info.getStartY() > info.getEndY())) {
            if (info.getStartY() > info.getEndY()) {
                applyShapeVariant(0);
                routeFlags.flipVertical = true;
                return routeFlags;
            }
            applyShapeVariant(2);
            // The width minus the parts of the segment inside each rectangle. For example, startX
            // 0, start right 20, end left 60 and endX 100 give 100-40-20 = 40, then 20, then 20000
            // at scale 1000.
            getAdjustments().get_Item(0).setRawValue(RoundingUtil.round(((info.getWidth()
                    - (info.getEndX() - end.getLeft()) - (start.getRight() - info.getStartX())) / 2) * upScale,
                    14));
            getAdjustments().get_Item(1).setRawValue(RoundingUtil.round(100000 + downScale * 18, 14));
            return routeFlags;
        }
        // The end rectangle lies wholly above the start, so the path bends halfway between the
        // start's top and the end point. Horizontally it overshoots by 18 on the end side.
        if (end.getBottom() < start.getTop()) {
            yOffset = RoundingUtil.round(((start.getTop() - info.getEndY()) / 2) * downScale, 14);
            long xDist = RoundingUtil.round(18 * upScale, 14);
            applyShapeVariant(2);
            routeFlags.flipVertical = true;
            if (info.getStartX() > info.getEndX()) {
                getAdjustments().get_Item(0).setRawValue(-xDist);
                getAdjustments().get_Item(1).setRawValue(100000 - yOffset);
                routeFlags.flipHorizontal = true;
                return routeFlags;
            }
            getAdjustments().get_Item(0).setRawValue(xDist);
            getAdjustments().get_Item(1).setRawValue(100000 - yOffset);
            return routeFlags;
        }

        applyShapeVariant(2);
        // Despite its name, xOffset here holds the vertical overshoot below the lower bottom, and
        // yOffset the horizontal overshoot beyond the farther right edge. Each adds 18.
        xOffset = RoundingUtil.round((MathUtil.max(start.getBottom(), end.getBottom()) - info.getStartY() + 18)
                * downScale, 14);
        yOffset = RoundingUtil.round((MathUtil.max(start.getRight(), end.getRight())
                - MathUtil.max(info.getEndX(), info.getStartX()) + 18) * upScale, 14);
        if (info.getStartX() < info.getEndX()) {
            getAdjustments().get_Item(0).setRawValue(100000 + yOffset);
        } else {
            getAdjustments().get_Item(0).setRawValue(-yOffset);
            routeFlags.flipHorizontal = true;
        }

        if (info.getStartY() > info.getEndY()) {
            getAdjustments().get_Item(1).setRawValue(-xOffset);
            routeFlags.flipVertical = true;
            return routeFlags;
        }
        getAdjustments().get_Item(1).setRawValue(xOffset);
        return routeFlags;
    }

    private boolean isBentType() {
        return (getShapeType() >= 101 && getShapeType() <= 104);
    }

    /**
     * Used when the rotated angles are equal. xOffset is computed up front because every branch
     * that overshoots to the right reuses it. The branches split on whether the end rectangle is
     * wholly right of the start, overlaps it horizontally, sits left at the start's level, or sits
     * left and off that level.
     */
    private RouteFlags routeSideEntry(RectangleF start, RectangleF end, Segment info) {
        long xOffset;
        long yOffset;
        RouteFlags routeFlags = new RouteFlags();

        double upScale = info.getInverseSizeScale();
        double downScale = info.getScaleFactor();

        xOffset = RoundingUtil.round((MathUtil.max(start.getRight(), end.getRight()) - MathUtil
                .max(info.getEndX(), info.getStartX()) + 18) * upScale, 14);
        if (start.getRight() < end.getLeft()) {
            if (info.getStartY() > info.getEndY()) {
                routeFlags.flipVertical = true;
                // The start point is below the end rectangle, so one bend past the right by 18
                // (variant 1) is enough. Otherwise variant 3 also has to go around the end
                // rectangle's top.
                if (info.getStartY() > end.getBottom()) {
                    applyShapeVariant(1);
                    getAdjustments().get_Item(0).setRawValue(RoundingUtil.round(100000 + upScale * 18, 14));
                    return routeFlags;
                }
                applyShapeVariant(3);
                getAdjustments().get_Item(0).setRawValue(RoundingUtil.round((info.getWidth()
                        - end.getWidth() - (start.getRight() - info.getStartX())) / 2
                        * upScale, 14));
                getAdjustments().get_Item(1).setRawValue(RoundingUtil.round(
                        100000 + (info.getEndY() - end.getTop() + 18) * downScale, 14));
                getAdjustments().get_Item(2).setRawValue(RoundingUtil.round(100000 + upScale * 18, 14));
                return routeFlags;
            }
            // A segment less than 1 high is flipped vertically. This gives a nearly flat connector
            // a set orientation.
            if (info.getHeight() < 1) {
                routeFlags.flipVertical = true;
            }
            if (info.getStartY() < end.getTop()) {
                applyShapeVariant(1);
                getAdjustments().get_Item(0).setRawValue(RoundingUtil.round(100000 + upScale * 18, 14));
                return routeFlags;
            }
            applyShapeVariant(3);
            getAdjustments().get_Item(0).setRawValue(RoundingUtil.round((info.getWidth() - end.getWidth()
                    - (start.getRight() - info.getStartX())) / 2 * upScale, 14));
            getAdjustments().get_Item(1)
                    .setRawValue(RoundingUtil.round((end.getTop() - info.getStartY() - 18) * downScale, 14));
            getAdjustments().get_Item(2).setRawValue(RoundingUtil.round(100000 + upScale * 18, 14));
            return routeFlags;
        }

        // This branch is reached only when the rectangles overlap horizontally, since the case
        // with the end wholly to the right has already returned. The route then makes one bend
        // past the farther right edge.
        if (start.getLeft() <= end.getRight()) {
            applyShapeVariant(1);
            if (info.getStartX() < info.getEndX()) {
                getAdjustments().get_Item(0).setRawValue(100000 + xOffset);

                if (info.getStartY() > info.getEndY()) {
                    routeFlags.flipVertical = true;
                }
                return routeFlags;
            }
            getAdjustments().get_Item(0).setRawValue(-xOffset);
            routeFlags.flipHorizontal = true;
            if (info.getStartY() > info.getEndY()) {
                routeFlags.flipVertical = true;
            }
            return routeFlags;
        } else if (info.getEndY() >= start.getTop() && info.getEndY() <= start.getBottom()) {
            applyShapeVariant(3);
            yOffset = RoundingUtil.round((start.getBottom() - info.getStartY() + 18) * downScale, 14);
            getAdjustments().get_Item(0).setRawValue(-xOffset);
            getAdjustments().get_Item(2).setRawValue(
                    RoundingUtil.round(100000 - (info.getWidth() - start.getWidth()) / 2 * upScale, 14));
            if (info.getStartY() > info.getEndY()) {

                getAdjustments().get_Item(1).setRawValue(-yOffset);
                routeFlags.flipVertical = true;
            } else {
                getAdjustments().get_Item(1).setRawValue(yOffset);
                if (info.getHeight() < 1) {
                    routeFlags.flipVertical = true;
                }
            }
            routeFlags.flipHorizontal = true;
            return routeFlags;
        } else {
            // The end rectangle is wholly left and the end point is above or below the start's
            // span. One bend is used, flipped vertically when the end is above the start's top.
            applyShapeVariant(1);
            getAdjustments().get_Item(0).setRawValue(-xOffset);
            routeFlags.flipHorizontal = true;
            if (info.getEndY() < start.getTop()) {
                routeFlags.flipVertical = true;
            }
            return routeFlags;
        }
    }

    /**
     * The fallback for angle differences other than 0, ±180 and +90. The first branch covers an
     * end rectangle wholly right, or an end point right of and below the start point. If the start
     * is higher, a plain variant 0 with no flips is used. Otherwise variant 2 is used, flipped
     * vertically.
     */
    private RouteFlags routeSideExit(RectangleF start, RectangleF end, Segment info) {
        long xOffset;
        long yOffset;
        RouteFlags routeFlags = new RouteFlags();

        double upScale = info.getInverseSizeScale();
        double downScale = info.getScaleFactor();

        if (start.getRight() < end.getLeft()
                || (start.getRight() < info.getEndX() && info.getStartY() < info.getEndY())) {
            if (info.getStartY() < info.getEndY()) {
                applyShapeVariant(0);
                return routeFlags;
            }
            routeFlags.flipVertical = true;
            applyShapeVariant(2);
            getAdjustments().get_Item(0).setRawValue(RoundingUtil.round(((info.getWidth()
                    - (info.getEndX() - end.getLeft()) - (start.getRight() - info.getStartX())) / 2) * upScale,
                    14));
            // For example, startY 100, endY 40 and start top 80: min is 40 and height is 60, so
            // 100-40-60+18 = 18, and the value is 100000 + 18*downScale.
            getAdjustments().get_Item(1)
                    .setRawValue(RoundingUtil.round(100000
                            + (info.getStartY() - MathUtil.min(start.getTop(), info.getEndY())
                                    - info.getHeight() + 18) * downScale,
                            14));
            return routeFlags;
        }

        // The end rectangle lies wholly below the start. The bend goes halfway down the gap
        // between them, and the route overshoots 18 horizontally.
        if (start.getBottom() < end.getTop()) {
            yOffset = RoundingUtil.round(((end.getTop() - start.getBottom()) / 2) * downScale, 14);
            xOffset = RoundingUtil.round(18 * upScale, 14);
            applyShapeVariant(2);
            if (info.getStartX() > info.getEndX()) {
                getAdjustments().get_Item(0).setRawValue(-xOffset);
                getAdjustments().get_Item(1).setRawValue(100000 - yOffset);
                routeFlags.flipHorizontal = true;
                return routeFlags;
            }
            getAdjustments().get_Item(0).setRawValue(xOffset);
            getAdjustments().get_Item(1).setRawValue(100000 - yOffset);
            return routeFlags;
        }

        applyShapeVariant(2);
        xOffset = RoundingUtil.round((MathUtil.max(start.getRight(), end.getRight()) - MathUtil
                .max(info.getEndX(), info.getStartX()) + 18) * upScale, 14);
        // This yOffset already includes the 100000 base. The negated form is used when the start
        // is not lower than the end.
        yOffset = RoundingUtil.round(100000 + (info.getStartY() - MathUtil.min(start.getTop(), info.getEndY())
                - info.getHeight() + 18) * downScale, 14);
        if (info.getStartX() < info.getEndX()) {
            getAdjustments().get_Item(0).setRawValue(100000 + xOffset);
        } else {
            getAdjustments().get_Item(0).setRawValue(-xOffset);
            routeFlags.flipHorizontal = true;
        }

        if (info.getStartY() > info.getEndY()) {
            getAdjustments().get_Item(1).setRawValue(yOffset);
            routeFlags.flipVertical = true;
            return routeFlags;
        }
        getAdjustments().get_Item(1).setRawValue(-yOffset);
        return routeFlags;
    }

    /**
     * Drops the start attachment and resets the stored point and cached id. It does not reroute;
     * the next updateRouteIfChanged, for example from getGeometry, compares against the cleared
     * state. lastStartSiteIndex is left as it was, so a previous non-zero index still counts as a
     * change.
     */
    private void onStartShapeRemoved(Shape shape) {
        startShape = null;
        startSiteIndex = 0;
        PointF2.Empty.set(startPoint);
        lastStartShapeId = 0;
    }

    /**
     * Same as onStartShapeRemoved, for the end attachment.
     */
    private void onEndShapeRemoved(Shape shape) {
        endShape = null;
        endSiteIndex = 0;
        PointF2.Empty.set(endPoint);
        lastEndShapeId = 0;
    }

    /**
     * Cheap early exit first: if the shape ids and masked indices match the cache, nothing is
     * done. The cache is refreshed before any routing, so the setShapeType calls made through
     * applyShapeVariant re-enter this method, see an unchanged state and return at once. Without
     * that the method would recurse.
     */
    private void updateRouteIfChanged() {
        long currentStartId = startShape != null ? startShape.getShapeIdValue() : 0;
        long currentEndId = endShape != null ? endShape.getShapeIdValue() : 0;
        if (currentStartId == lastStartShapeId && currentEndId == lastEndShapeId
                && (startSiteIndex & 0xffffffffL) == lastStartSiteIndex
                && (endSiteIndex & 0xffffffffL) == lastEndSiteIndex)
            return;
        cacheConnectionState();

        boolean[] startPointChanged = { false };
        boolean[] endPointChanged = { false };
        Segment info = computeEndpoints(startPointChanged, endPointChanged).copy();

        // Both site points resolve to where they were last time (for example, a site index changed
        // but the site sits at the same spot), so the frame is left as it is.
        if (!PointF2.notEquals(info.getStartPoint(), startPoint) && !PointF2.notEquals(info.getEndPoint(), endPoint))
            return;

        float dx = 0;
        float dy = 0;

        // Both ends are attached. A non-straight connector needs the per-site angles and the
        // shapes' rotations, so the routing is skipped if either index is past the angle array.
        if (startPointChanged[0] && endPointChanged[0]) {
            if (isStraightType()) {
                applyStraightFrame(info.copy());
            } else {
                float[] startPoints = startShape.getConnectionSites();
                float[] endPoints = endShape.getConnectionSites();
                if (startPoints != null && startPoints.length > (startSiteIndex & 0xffffffffL)
                        && endPoints != null && endPoints.length > (0xffffffffL & endSiteIndex)) {
                    float startAngle = startPoints[(int) startSiteIndex];
                    float endAngle = endPoints[(int) endSiteIndex];

                    int additionBase = 0;
                    int endAdditionBase = 0;
                    // Snaps the shape's rotation to a quarter turn and adds it to the site's
                    // angle. For example, -30 becomes 330 after wrapping, and 330 falls through
                    // every test, so nothing is added. A rotation of 100 adds 90 and 200 adds 180.
                    float startShapeRotation = startShape.getFrame().getRotation() % 360;
                    if (startShapeRotation < 0) {
                        startShapeRotation = startShapeRotation + 360;
                    }
                    if (startShapeRotation < 45) {
                        additionBase = 0;
                    } else if (startShapeRotation < 135) {
                        additionBase = 90;
                    } else if (startShapeRotation < 225) {
                        additionBase = 180;
                    } else if (startShapeRotation < 315) {
                        additionBase = 270;
                    }

                    startAngle = startAngle + additionBase;
                    float endShapeRotation = endShape.getFrame().getRotation() % 360;
                    if (endShapeRotation < 0) {
                        endShapeRotation = endShapeRotation + 360;
                    }
                    if (endShapeRotation < 45) {
                        endAdditionBase = 0;
                    } else if (endShapeRotation < 135) {
                        endAdditionBase = 90;
                    } else if (endShapeRotation < 225) {
                        endAdditionBase = 180;
                    } else if (endShapeRotation < 315) {
                        endAdditionBase = 270;
                    }
                    endAngle = endAngle + endAdditionBase;
                    routeRotated(info.copy(), startAngle, endAngle);
                }
            }
        } else if (startPointChanged[0] || endPointChanged[0]) {
            if (startPointChanged[0]) {
                dx = info.getStartX() - startPoint.getX();
                dy = info.getStartY() - startPoint.getY();
                info.getStartPoint().set(startPoint);
            } else if (endPointChanged[0]) {
                dx = info.getEndX() - endPoint.getX();
                dy = info.getEndY() - endPoint.getY();
                info.getEndPoint().set(endPoint);
            }

            // Shifts of 0.0001 or less are ignored, so float noise does not rewrite the frame.
            if (MathUtil.abs(dx) > 0.0001 || MathUtil.abs(dy) > 0.0001) {
                ShapeFrame frame = (ShapeFrame) getFrame();
                applyFrame(new ShapeFrame((frame.getX() + dx), (frame.getY() + dy),
                        frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(),
                        frame.getRotation()));
            }
        }

        // Stores the freshly resolved points and re-caches. The next call then measures from this
        // route.
        refreshConnectionPoints();
    }

    private boolean isStraightType() {
        return (getShapeType() == 1 || getShapeType() == 96);
    }

    @Override
    ShapeBounds getGeometry() {
        // Geometry is computed lazily: any attachment change made since the last call is routed
        // here, before the base geometry is read.
        updateRouteIfChanged();

        return super.getGeometry();
    }

    @Override
    float[] getRotationSteps() {
        return null;
    }

    final ConnectorData getConnectorDataValue() {
        return (ConnectorData) super.getShapeFormat();
    }

    /**
     * Compares and checks the low 32 bits but stores the raw value, and returns whether anything
     * changed. The range check applies only while a shape is attached. For example, -1 masks to
     * 4294967295 and is rejected by any attached shape, but is accepted with none.
     */
    final boolean updateStartSiteIndex(long value) {
        long currentIndex = startSiteIndex & 0xffffffffL;
        long newIndex = 0xffffffffL & value;
        if (currentIndex != newIndex) {
            if (startShape != null && startShape.getConnectionSiteCount() <= newIndex) {
                throw new ArgumentException(
                        "Index of connection site must be less than StartShapeConnectedTo.ConnectionSiteCount");
            }
            startSiteIndex = value;
            return true;
        }
        return false;
    }

    /**
     * Compared by reference. A shape with no sites is refused before any state changes. The
     * listener moves from the old shape to the new one. The index resets to 0 when an old shape is
     * detached, or when it is out of range for the new shape.
     */
    final boolean updateStartShape(IShape startShape) {
        if (startShape != this.startShape) {
            if (startShape != null && startShape.getConnectionSiteCount() == 0) {
                throw new ArgumentException(
                        "Connected shape doesn't has any connection sites (IShape.ConnectionSiteCount equals zero)");
            }
            if (this.startShape != null) {
                this.startShape.changeListenerInitializer.remove(startShapeRemovedHandler);
                startSiteIndex = 0;
            }

            this.startShape = (Shape) startShape;

            if (startShape != null) {
                this.startShape.changeListenerInitializer.add(startShapeRemovedHandler);
                if ((startSiteIndex & 0xffffffffL) >= startShape.getConnectionSiteCount()) {
                    startSiteIndex = 0;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    PointF2[] getConnectionPoints() {
        return null;
    }

    /**
     * Always run after routing, whether or not the frame changed, so startPoint and endPoint match
     * the current sites. An unattached end stores PointF2.Empty.
     */
    final void refreshConnectionPoints() {
        getConnectionSitePoint(startShape, startSiteIndex).set(startPoint);
        getConnectionSitePoint(endShape, endSiteIndex).set(endPoint);
        cacheConnectionState();
    }

    @Override
    public final IConnectorLock getConnectorLock() {
        return (IConnectorLock) super.getShapeLock();
    }

    @Override
    public final IShape getEndShapeConnectedTo() {
        return endShape;
    }

    @Override
    public final long getEndShapeConnectionSiteIndex() {
        return endSiteIndex;
    }

    @Override
    public final IConnectorLock getShapeLock() {
        return (IConnectorLock) super.getShapeLock();
    }

    @Override
    public int getShapeType() {
        return super.getShapeType();
    }

    @Override
    public final IShape getStartShapeConnectedTo() {
        return startShape;
    }

    @Override
    public final long getStartShapeConnectionSiteIndex() {
        return startSiteIndex;
    }

    final boolean updateEndSiteIndex(long value) {
        long currentIndex = endSiteIndex & 0xffffffffL;
        long newIndex = 0xffffffffL & value;
        if (currentIndex != newIndex) {
            if (endShape != null && endShape.getConnectionSiteCount() <= newIndex) {
                throw new ArgumentException(
                        "Index of connection site must be less than EndShapeConnectedTo.ConnectionSiteCount");
            }
            endSiteIndex = value;
            return true;
        }
        return false;
    }

    /**
     * Mirrors updateStartShape, except that detaching the old end shape keeps the site index. The
     * index is reset to 0 only when it is out of range for the new shape.
     */
    final boolean updateEndShape(IShape ns) {
        if (ns != endShape) {
            if (ns != null && ns.getConnectionSiteCount() == 0) {
                throw new ArgumentException(
                        "Connected shape doesn't has any connection sites (IShape.ConnectionSiteCount equals zero)");
            }
            if (endShape != null) {
                endShape.changeListenerInitializer.remove(endShapeRemovedHandler);
            }
            endShape = (Shape) ns;

            if (ns != null) {
                endShape.changeListenerInitializer.add(endShapeRemovedHandler);
                if ((endSiteIndex & 0xffffffffL) >= ns.getConnectionSiteCount()) {
                    endSiteIndex = 0;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    ShapeFormatBase getShapeFormat() {
        return getConnectorDataValue();
    }

    @Override
    ShapeState getIdAllocator() {
        return getConnectorDataValue();
    }

    @Override
    public final void reroute() {
        // Needs both ends attached; otherwise nothing changes.
        if (endShape == null || startShape == null) {
            return;
        }
        long bestStartSite = 0;
        long bestEndSite = 0;
        double minDistance = Double.MAX_VALUE;
        PointF2[] startSites = startShape.getConnectionSitesAndUpdate();
        PointF2[] endSites = endShape.getConnectionSitesAndUpdate();
        // Tries every start/end site pair and keeps the closest. Only a strictly smaller distance
        // replaces the best pair, so on a tie the first pair in loop order wins. Empty site lists
        // leave both indices at 0.
        for (long i = 0; i < startSites.length; i++) {
            PointF2 startPoint = startSites[(int) i].copy();
            for (long j = 0; j < endSites.length; j++) {
                PointF2 endPoint = endSites[(int) j].copy();
                double distance = distanceBetween(startPoint.copy(), endPoint.copy());
                if (distance < minDistance) {
                    bestStartSite = i;
                    bestEndSite = j;
                    minDistance = distance;
                }
            }
        }
        // Written directly, skipping the range checks of the update* methods, since the indices
        // come from the shapes' own site lists. If the same pair is picked again,
        // updateRouteIfChanged does nothing.
        startSiteIndex = bestStartSite;
        endSiteIndex = bestEndSite;
        updateRouteIfChanged();
    }

    @Override
    public final void setEndShapeConnectedTo(IShape value) {
        if (updateEndShape(value)) {
            updateRouteIfChanged();
        }
    }

    @Override
    public final void setEndShapeConnectionSiteIndex(long value) {
        if (updateEndSiteIndex(value)) {
            updateRouteIfChanged();
        }
    }

    @Override
    public void setShapeType(int shapeType) {
        // Connector types are limited to validShapeTypes, and anything else throws with the type's
        // enum name. A valid change re-runs updateRouteIfChanged. That call returns early unless
        // the attachments changed, so changing the type alone does not re-route.
        if (validShapeTypes.containsKey(shapeType)) {
            super.setShapeType(shapeType);
        } else {
            throw new PptxEditException(StringUtil.concat("Incorrect ShapeType value for Connector specified: ",
                    EnumUtil.getEnumName(ShapeType.class, shapeType)));
        }
        updateRouteIfChanged();

    }

    @Override
    public final void setStartShapeConnectedTo(IShape value) {
        if (updateStartShape(value)) {
            updateRouteIfChanged();
        }
    }

    @Override
    public final void setStartShapeConnectionSiteIndex(long value) {
        if (updateStartSiteIndex(value)) {
            updateRouteIfChanged();
        }
    }

    /**
     * The flip outcome of a routing method, applied to the frame by routeRotated. Both flags start
     * false, so a branch that leaves them alone means no flip.
     */
    private static class RouteFlags extends CloneableBase {
        boolean flipHorizontal;
        boolean flipVertical;

        public RouteFlags() {
        }

        private boolean equalsFlags(RouteFlags other) {
            return other.flipHorizontal == flipHorizontal
                    && other.flipVertical == flipVertical;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((RouteFlags) target);
        }

        @Override
        public Object clone() {
            return copy();
        }

        public RouteFlags copy() {
            RouteFlags result = new RouteFlags();
            copyTo(result);
            return result;
        }

        public void copyTo(RouteFlags target) {
            target.flipHorizontal = flipHorizontal;
            target.flipVertical = flipVertical;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectComparer.referenceEquals(null, obj))
                return false;
            if (ObjectComparer.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof RouteFlags))
                return false;
            return equalsFlags((RouteFlags) obj);
        }
    }

    /**
     * A connector's two endpoints as floats. Its size getters use absolute differences, so the
     * start/end order only matters for the direction tests in the routing methods.
     */
    private static class Segment extends CloneableBase {
        private float startX;
        private float startY;
        private float endX;
        private float endY;

        public Segment() {
        }

        public Segment(PointF2 start, PointF2 end) {
            startX = start.getX();
            startY = start.getY();
            endX = end.getX();
            endY = end.getY();
        }

        private boolean equalsSegment(Segment other) {
            return other.startX == startX
                    && other.startY == startY
                    && other.endX == endX
                    && other.endY == endY;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((Segment) target);
        }

        /**
         * 100000 divided by the height, or by 1 when the height is exactly 0. For example, a
         * height of 50 gives 2000.
         */
        public final double getScaleFactor() {
            return 100000 / getHeightOrOne();
        }

        public final float getWidth() {
            return MathUtil.abs(getEndX() - getStartX());
        }

        public final float getHeight() {
            return MathUtil.abs(getEndY() - getStartY());
        }

        public Segment copy() {
            Segment result = new Segment();
            copyTo(result);
            return result;
        }

        /**
         * Equal to the midpoint of the two endpoints, whichever is larger on each axis.
         */
        public final PointF2 getCenter() {
            return new PointF2(getMinX() + getWidth() / 2, getMinY() + getHeight() / 2);

        }

        @Override
        public Object clone() {
            return copy();
        }

        public final float getStartX() {
            return startX;
        }

        /**
         * Returns a new Segment with the start and end order kept; this one is not changed.
         */
        public final Segment transformBy(TransformMatrix matrix) {
            PointF2[] p = new PointF2[] { getStartPoint(), getEndPoint() };
            matrix.transformPoints(p);
            return new Segment(p[0].copy(), p[1].copy());
        }

        public void copyTo(Segment target) {
            target.startX = startX;
            target.startY = startY;
            target.endX = endX;
            target.endY = endY;
        }

        public final PointF2 getStartPoint() {
            return new PointF2(getStartX(), getStartY());
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectComparer.referenceEquals(null, obj))
                return false;
            if (ObjectComparer.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof Segment))
                return false;
            return equalsSegment((Segment) obj);
        }

        public final float getEndX() {
            return endX;
        }

        public final PointF2 getEndPoint() {
            return new PointF2(getEndX(), getEndY());
        }

        public final float getStartY() {
            return startY;
        }

        public final float getEndY() {
            return endY;
        }

        /**
         * Substitutes 1 only for an exact 0. This keeps the frame non-degenerate and the scale
         * divisions finite, but a width of 0.001 is still used as is.
         */
        public final float getWidthOrOne() {
            return getWidth() == 0 ? 1 : getWidth();
        }

        public final float getMinX() {
            return MathUtil.min(getStartX(), getEndX());
        }

        public final float getHeightOrOne() {
            return getHeight() == 0 ? 1 : getHeight();
        }

        public final float getMinY() {
            return MathUtil.min(getStartY(), getEndY());
        }

        /**
         * 100000 divided by the width, or by 1 when the width is exactly 0. For example, a width
         * of 200 gives 500.
         */
        public final double getInverseSizeScale() {
            return 100000 / getWidthOrOne();
        }
    }

}
