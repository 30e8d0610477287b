/*
 * Takes every closed contour from a contour tree and moves the inner ends of their edges and cells
 * until the segments joining those ends no longer cross contour sides or one another. The
 * constructor runs the whole pipeline once, in a fixed order: collect contours, measure the median
 * free ray length, trim edges that cross sides, cap edge length at that median, finish each
 * contour, smooth cell targets, then shorten cells step by step until no crossings remain. All
 * passes share the contours list and the changed flags on cells, and each shortening step is one
 * hundredth of the median. Two nested enumerators flatten the per-contour edge and cell lists into
 * single sequences.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.Debug;

/**
 * Exposes the processed contours in collection order; all geometry work is done in the
 * constructor, so a constructed instance is already in its final state.
 */
class ContourProcessor implements IGenericEnumerable<ProcessedContour> {
    /**
     * Filled only by collectContours during construction, in depth-first pre-order of the contour
     * tree.
     */
    private List<ProcessedContour> contours = new List<ProcessedContour>();

    /**
     * The pass order matters: the edge passes run on raw edges, finalizeContours runs once they
     * are done, and the cell passes that read medianEdge and targets follow it.
     */
    public ContourProcessor(Contour root, float borderWidth) {
        collectContours(root, borderWidth);
        // Reached when the tree holds no closed contour at all, since open contours are never
        // added.
        if (contours.size() == 0) {
            throw new InvalidOperationException("Invalid data in the ProcessedContour.");
        }

        final float maxBeamLength = computeMedianValue(); // median free length of the edge rays
        // Example: a median of 50 gives steps of 0.5, so the loops below move an end by at most
        // 0.5 per round.
        final float stepLength = maxBeamLength / 100.0F;

        relaxContours(stepLength); // shorten edges that cross the contours
        // The median ray length, not the border width, is passed in as the length cap.
        clampPoints(maxBeamLength); // limit segment length
        finalizeContours();
        smoothPoints();// move the points towards the centroids

        reduceOverlaps(stepLength);// step by step reduce segments if intersections remain
        resolveOverlaps(stepLength); // step by step shorten segments whose neighbouring ends still cross
    }

    private float computeMedianValue() {
        List<Float> medianLengths = new List<Float>();

        for (Edge seg : getAllPoints()) {
            // Casts a very long ray from the edge start along its direction; it is then clipped to
            // the closest side crossing.
            Vector2 farPoint = Vector2.add(seg.getStart(), Vector2.scale(seg.getDirection(), 99999.99F)).copy();
            //clip the ray at the nearest contour intersection
            for (ProcessedContour cnt : contours) {
                List<Edge> cntSegs = cnt.getEdges();
                for (int i = 0; i < cntSegs.size(); i++) {
                    Edge otherSeg0 = cntSegs.get_Item(i);
                    Edge otherSeg1 = cntSegs.get_Item((i + 1) % cntSegs.size());
                    // Skips the two polygon sides that begin or end at this edge's start, since
                    // they always meet the ray at its origin.
                    if ((seg != otherSeg0) && (seg != otherSeg1)) {
                        Vector2 pnt = new Vector2();
                        Vector2[] pntRef = {pnt};
                        boolean shouldInsert = Geometry.intersectSegments(seg.getStart().copy(),
                                farPoint.copy(),
                                otherSeg0.getStart().copy(),
                                otherSeg1.getStart().copy(), pntRef);
                        pnt = pntRef[0];
                        if (shouldInsert) {
                            // Each hit shortens farPoint, so later tests use the shorter segment
                            // and only nearer crossings can replace it; the ray ends at the
                            // nearest crossing over all contours.
                            farPoint = pnt.copy();
                        }
                    }
                }
            }
            // A ray that crosses nothing keeps its full length of about 99999.99.
            medianLengths.addItem(Vector2.subtract(farPoint, seg.getStart()).length());
        }

        // Example: lengths 2, 4, 6, 8 give index 2 and an even count, so the result is (6 + 4) / 2
        // = 5; lengths 1, 3, 9 give index 1 and return 3.
        medianLengths.sort();
        int medianIndex = medianLengths.size() / 2;
        if (medianLengths.size() % 2 == 1) {
            return medianLengths.get_Item(medianIndex);
        }
        return ((float) medianLengths.get_Item(medianIndex) + ((float) medianLengths.get_Item(medianIndex - 1))) / 2F;
    }

    private void relaxContours(float stepLength) {
        //move carefully around border to avoid intersections
        //segment-to-segment
        for (Edge seg : getAllPoints()) {
            for (ProcessedContour cnt : contours) {
                List<Edge> cntSegs = cnt.getEdges();
                for (int i = 0; i < cntSegs.size(); i++) {
                    Edge otherSeg0 = cntSegs.get_Item(i);
                    Edge otherSeg1 = cntSegs.get_Item((i + 1) % cntSegs.size());
                    if ((seg != otherSeg0) && (seg != otherSeg1)) {
                        Vector2 pnt = new Vector2();
                        // The test segment runs one step past the end, so a side crossed just
                        // beyond the end also counts, and the end is then placed one step short of
                        // the crossing. Example: start (0,0), direction (1,0), end (10,0), step
                        // 0.5, a side at x = 10.3: the test reaches 10.5, hits at 10.3, and the
                        // end becomes (9.8,0).
                        Vector2 tolShift = Vector2.scale(seg.getDirection(), stepLength).copy();
                        Vector2[] pntRef = {pnt};
                        boolean shouldInsert = Geometry.intersectSegments(seg.getStart().copy(),
                                Vector2.add(seg.getEnd(), tolShift).copy(),
                                otherSeg0.getStart().copy(),
                                otherSeg1.getStart().copy(), pntRef);
                        pnt = pntRef[0];
                        if (shouldInsert) {
                            // The new end is read by the tests against the remaining sides, so
                            // later sides are checked against the already trimmed edge.
                            seg.setEnd(Vector2.subtract(pnt, tolShift).copy());
                        }
                    }
                }
            }
        }
        //vertex-to-segment
        for (ProcessedContour cnt : contours) {
            List<Edge> cntSegs = cnt.getEdges();
            for (int i = 0; i < cntSegs.size(); i++) {
                Edge seg0 = cntSegs.get_Item(i);
                Edge seg1 = cntSegs.get_Item((i + 1) % cntSegs.size());
                for (ProcessedContour otherCnt : contours) {
                    List<Edge> otherCntSegs = otherCnt.getEdges();
                    for (int k = 0; k < otherCntSegs.size(); k++) {
                        Edge otherSeg0 = otherCntSegs.get_Item(k);
                        Edge otherSeg1 = otherCntSegs.get_Item((k + 1) % otherCntSegs.size());
                        // Pairs that share any edge are skipped, because their segments meet at a
                        // common point.
                        if ((seg0 != otherSeg0) && (seg0 != otherSeg1) && (seg1 != otherSeg0) &&
                                (seg1 != otherSeg1)) {
                            Vector2[] intersectionRef = {new Vector2()};
                            // Tests the segment joining the ends of two consecutive edges against
                            // the contour side joining the starts of seg0 and seg1, and repeats
                            // while they still cross.
                            while (Geometry.intersectSegments(otherSeg0.getEnd().copy(), otherSeg1.getEnd().copy(),
                                    seg0.getStart().copy(), seg1.getStart().copy(), intersectionRef)) {
                                Vector2 pnt = intersectionRef[0];
                                // Only the longer of the two edges is shortened on each round, so
                                // the shorter one keeps its length.
                                Edge shiftEdge = (otherSeg0.length() > otherSeg1.length())
                                        ? otherSeg0
                                        : otherSeg1;
                                float l = shiftEdge.length() - stepLength;
                                // Stops once a further step would give a negative length, which
                                // also bounds the loop when the crossing cannot be removed.
                                if (l < 0) {
                                    break;
                                }
                                shiftEdge.setEnd(Vector2.add(shiftEdge.getStart(), Vector2.scale(shiftEdge.getDirection(), l)).copy());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the tree in pre-order; an open contour is skipped but its children are still visited.
     */
    private void collectContours(Contour cnt, float borderWidth) {
        if (cnt.isClosed()) {
            contours.addItem(new ProcessedContour(cnt, borderWidth));
        }
        for (Contour subcnt : cnt.getChildren()) {
            collectContours(subcnt, borderWidth);
        }
    }

    /// <summary>
    /// Раздвигаем цели, чтобы сами сегменты никогда не пересекались
    /// направление оставляем таким же
    /// </summary>
    private void resolveOverlaps(float stepLength) {
        // Flags start cleared; from here on a flag means this cell must be shortened in the coming
        // advanceContours call.
        for (VoronoiCell seg : getAllSegments()) {
            seg.setChanged(false);
        }
        boolean wasUnvalid;
        do {
            for (ProcessedContour cnt : contours) {
                List<VoronoiCell> segs = cnt.getCells();
                for (int i = 0; i < segs.size(); i++) {
                    VoronoiCell segment = segs.get_Item(i);
                    VoronoiCell otherSegment = segs.get_Item((i + 1) % segs.size());
                    // A pair whose two cells are both already marked in this round adds nothing by
                    // being tested again.
                    if (segment.isChanged() && otherSegment.isChanged()) {
                        continue;
                    }
                    Edge rib = segment.medianEdge();
                    Edge otherRib = otherSegment.medianEdge();
                    for (ProcessedContour otherCnt : contours) {
                        List<VoronoiCell> otherSegs = otherCnt.getCells();
                        boolean unvalid = false;
                        for (int k = 0; k < otherSegs.size(); k++) {
                            VoronoiCell mSegment = otherSegs.get_Item(k);
                            VoronoiCell mOtherSegment = otherSegs.get_Item((k + 1) % otherSegs.size());

                            // Pairs sharing a cell are skipped, because their connecting segments
                            // meet at that cell's end.
                            if ((segment == mSegment) ||
                                    (segment == mOtherSegment) ||
                                    (otherSegment == mSegment) ||
                                    (otherSegment == mOtherSegment)) {
                                continue;
                            }
                            Edge mRib = mSegment.medianEdge();
                            Edge mOtherRib = mOtherSegment.medianEdge();
                            Vector2 point = new Vector2();
                            Vector2[] refPoint = {point};
                            // Tests the segment joining the two target ends of this pair against
                            // the segment joining the ends of another consecutive pair.
                            unvalid = Geometry.intersectSegments(rib.getEnd().copy(), otherRib.getEnd().copy(),
                                    mRib.getEnd().copy(), mOtherRib.getEnd().copy(), refPoint);

                            point = refPoint[0];
                            if (unvalid) {
                                segment.setChanged(true);
                                otherSegment.setChanged(true);
                                mSegment.setChanged(true);
                                mOtherSegment.setChanged(true);
                                // All four cells involved are marked; this break and the one below
                                // end the search for this pair after the first crossing.
                                break;
                            }
                        }
                        if (unvalid) {
                            break;
                        }
                    }
                }
            }
            // Repeats until a round shortens nothing, either because no crossing was found or
            // because every marked cell was already within one step of its start.
            wasUnvalid = advanceContours(stepLength);
        }
        while (wasUnvalid);
    }

    /// <summary>
    /// Раздвигаем цели, чтобы сами сегменты никогда не пересекались
    /// направление оставляем таким же
    /// </summary>
    private void reduceOverlaps(float stepLength) {
        for (VoronoiCell seg : getAllSegments()) {
            seg.setChanged(false);
        }

        boolean wasUnvalid;
        do {
            // Each cell's median edge, from start to end, is tested against every side joining the
            // ends of two consecutive cells.
            for (VoronoiCell segment : getAllSegments()) {
                Edge rib = segment.medianEdge();
                for (ProcessedContour cnt : contours) {
                    List<VoronoiCell> segs = cnt.getCells();
                    for (int i = 0; i < segs.size(); i++) {
                        VoronoiCell otherSegment = segs.get_Item(i);
                        VoronoiCell nextSegment = segs.get_Item((i + 1) % segs.size());
                        // Sides that touch this cell are skipped, since they share its end point.
                        if ((segment == otherSegment) ||
                                (segment == nextSegment)) {
                            continue;
                        }
                        Edge otherRib = otherSegment.medianEdge();
                        Edge nextRib = nextSegment.medianEdge();
                        Vector2 point = new Vector2();

                        Vector2[] pointRef = {point};
                        boolean unvalid = Geometry.intersectSegments(rib.getStart().copy(), rib.getEnd().copy(), otherRib.getEnd().copy(), nextRib.getEnd().copy(), pointRef);

                        point = pointRef[0];
                        if (unvalid) {
                            segment.setChanged(true);
                            // Leaves only this contour's loop; the flag is already set, so further
                            // hits add nothing.
                            break;
                        }
                    }
                }
            }
            // Repeats while any cell was shortened, so each round moves crossing cells back by one
            // step.
            wasUnvalid = advanceContours(stepLength);
        }
        while (wasUnvalid);
    }

    /// <summary>
    /// Shortens changed segments
    /// </summary>
    private boolean advanceContours(float stepLength) {
        boolean wasUnvalid = false;
        for (VoronoiCell segment : getAllSegments()) {
            // Clears each flag as it is read, so the next round starts with no cell marked.
            if (!segment.isChanged()) {
                continue;
            }
            segment.setChanged(false);
            Edge line = segment.medianEdge();
            float l = line.length() - stepLength;
            // Example: length 5 with step 0.3 gives a new target 4.7 along the same direction; a
            // length of 0.2 gives a negative value, so that cell stays put and does not count as a
            // change.
            if (l > 0) {
                segment.assignTarget(Vector2.add(line.getStart(), Vector2.scale(line.getDirection(), l)).copy().copy());
                wasUnvalid = true;
            }
        }
        return wasUnvalid;
    }

    private void finalizeContours() {
        for (ProcessedContour cnt : contours) {
            cnt.finish();
        }
    }

    /**
     * Any edge longer than the cap is cut to exactly the cap along its own direction; shorter
     * edges are left alone.
     */
    private void clampPoints(float borderWidth) {
        //сократим слишком длинные сегменты
        for (Edge seg : getAllPoints()) {
            if (seg.length() > borderWidth) {
                seg.setEnd(Vector2.add(seg.getStart(), Vector2.scale(seg.getDirection(), borderWidth)).copy());
            }
        }
    }

    private void smoothPoints() {
        //красиво разместим точки - в центре пересечения сегментов
        IGenericEnumerable<VoronoiCell> pointsInOrder = getAllSegments();
        // The whole centroid, target and blend sequence runs twice, the second round starting from
        // the blended targets of the first.
        for (int i = 0; i < 2; i++) {
            //собственно центроиды
            for (VoronoiCell point : pointsInOrder) {
                Debug.assertTrue(point.hasEdges());
                // The centroid starts at the median edge end and is pulled back to any crossing
                // with the polyline through the ends of other cells' median edges.
                point.setCentroid(point.medianEdge().getEnd().copy());
                for (ProcessedContour cnt : contours) {
                    List<VoronoiCell> segs = cnt.getCells();
                    for (int i0 = 0; i0 < segs.size(); i0++) {
                        VoronoiCell otherSegment = segs.get_Item(i0);
                        VoronoiCell nextOtherSegment = segs.get_Item((i0 + 1) % segs.size());
                        if ((point == otherSegment) ||
                                (point == nextOtherSegment)) {
                            continue;
                        }

                        Vector2 centr = new Vector2();

                        Vector2[] centrRef = {centr};
                        // The tested segment runs from the cell's median start to its current
                        // centroid, so each crossing found moves the centroid nearer.
                        boolean unvalid = Geometry.intersectSegments(point.medianEdge().getStart().copy(), point.getCentroid().copy(), otherSegment.medianEdge().getEnd().copy(), nextOtherSegment.medianEdge().getEnd().copy(), centrRef);

                        centr = centrRef[0];
                        if (unvalid) {
                            point.setCentroid(centr.copy());
                        }
                    }
                }
            }
            //сами точки: за центроидами
            for (VoronoiCell point : pointsInOrder) {
                Debug.assertTrue(point.hasEdges());
                // The target is clipped the same way, but against the polyline through the other
                // cells' centroids from the first loop.
                point.setTarget(point.medianEdge().getEnd().copy());
                for (ProcessedContour cnt : contours) {
                    List<VoronoiCell> segs = cnt.getCells();
                    for (int i0 = 0; i0 < segs.size(); i0++) {
                        VoronoiCell otherSegment = segs.get_Item(i0);
                        VoronoiCell nextOtherSegment = segs.get_Item((i0 + 1) % segs.size());
                        if ((point == otherSegment) ||
                                (point == nextOtherSegment)) {
                            continue;
                        }

                        Vector2 targetShifted = new Vector2();

                        Vector2[] targetShiftedRef = {targetShifted};
                        boolean unvalid = Geometry.intersectSegments(point.medianEdge().getStart().copy(), point.getTarget().copy(), otherSegment.getCentroid().copy(), nextOtherSegment.getCentroid().copy(), targetShiftedRef);

                        targetShifted = targetShiftedRef[0];
                        if (unvalid) {
                            point.setTarget(targetShifted.copy());
                        }
                    }
                }
            }
            //moving to gravity centers
            for (VoronoiCell point : pointsInOrder) {
                // Blends about 0.4 of the centroid with 0.6 of the clipped target. Example:
                // centroid (0,0) and target (10,0) give (6,0).
                Vector2 targetShifted = Vector2.add(Vector2.scale(point.getCentroid(), 0.39999998F), Vector2.scale(point.getTarget(), 0.6F)).copy();
                point.assignTarget(targetShifted.copy());
            }
        }
    }

    /**
     * Each call builds a new lazy sequence of every edge, contour by contour in collection order.
     */
    public final IGenericEnumerable<Edge> getAllPoints() {
        return new PointIterable(contours);
    }

    /**
     * Returns the owner of the first contour collected, which is the first closed contour met in
     * pre-order from the root.
     */
    public final Figure getStartFlag() {
        return (contours.size() > 0) ? contours.get_Item(0).getContour().getOwner() : null;
    }

    /// Iterates all cells of all contours
    public final IGenericEnumerable<VoronoiCell> getAllSegments() {
        return new ContourIterable(contours);
    }

    public final boolean isEmpty() {
        return (contours.size() == 0);
    }

    @Override
    public final IGenericEnumerator<ProcessedContour> iterator() {
        // Iterates the processed contours in the order collectContours added them.
        return contours.iterator();
    }

    /**
     * Wraps the contour source so that each iterator call starts a fresh edge enumerator.
     */
    private static class PointIterable implements IGenericEnumerable<Edge> {
        private IGenericEnumerable<ProcessedContour> contourSource;

        public PointIterable(IGenericEnumerable<ProcessedContour> contourSource) {
            this.contourSource = contourSource;
        }

        @Override
        public final IGenericEnumerator<Edge> iterator() {
            return new PointEnumerator(contourSource);
        }
    }

    private static class PointEnumerator implements IGenericEnumerator {
        /**
         * Enumerator over the current contour's edges; it is null until hasNext first moves onto a
         * contour.
         */
        private IGenericEnumerator<Edge> currentItems;
        private IGenericEnumerator<ProcessedContour> contourEnumerator;

        public PointEnumerator(IGenericEnumerable<ProcessedContour> contourCollection) {
            if (contourCollection == null) {
                throw new ArgumentNullException("contourCollection");
            }
            contourEnumerator = contourCollection.iterator(); //enumerator only
        }

        @Override
        public final void dispose() {
        }

        public final Edge nextItem() {
            if (currentItems != null) {
                // Returns null if next is called before hasNext has selected a contour.
                return currentItems.next();
            }
            return null;
        }

        @Override
        public final boolean hasNext() {
            // Stays on the current contour while it has edges left, and only then moves to the
            // next contour.
            if ((currentItems != null) && currentItems.hasNext()) {
                return true;
            }
            if (contourEnumerator.hasNext()) {
                // Works on a clone of the contour's edge enumerator, so the contour's own
                // enumerator is not advanced.
                currentItems = contourEnumerator.next().getEdges().iterator().Clone();
                currentItems.hasNext();
                return true;
            }
            return false;
        }

        @Override
        public Object next() {
            return nextItem();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset() {
            // Dropping the inner enumerator and resetting the outer one restarts iteration at the
            // first contour.
            currentItems = null;
            contourEnumerator.reset();
        }
    }

    /**
     * Wraps the contour source so that each iterator call starts a fresh cell enumerator.
     */
    private static class ContourIterable implements IGenericEnumerable<VoronoiCell> {
        private IGenericEnumerable<ProcessedContour> contourSource;

        public ContourIterable(IGenericEnumerable<ProcessedContour> contourSource) {
            this.contourSource = contourSource;
        }

        @Override
        public final IGenericEnumerator<VoronoiCell> iterator() {
            return new ContourPointEnumerator(contourSource);
        }
    }

    private static class ContourPointEnumerator implements IGenericEnumerator {
        /**
         * Enumerator over the current contour's cells; it is null until hasNext first moves onto a
         * contour.
         */
        private IGenericEnumerator<VoronoiCell> currentPoints;
        private IGenericEnumerator<ProcessedContour> contourEnumerator;

        public ContourPointEnumerator(IGenericEnumerable<ProcessedContour> contourCollection) {
            if (contourCollection == null) {
                throw new ArgumentNullException("contourCollection");
            }
            contourEnumerator = contourCollection.iterator(); //enumerator only
        }

        @Override
        public final void dispose() {
        }

        public final VoronoiCell nextPoint() {
            if (currentPoints != null) {
                // Returns null if next is called before hasNext has selected a contour.
                return currentPoints.next();
            }
            return null;
        }

        @Override
        public final boolean hasNext() {
            // Stays on the current contour while it has cells left, and only then moves to the
            // next contour.
            if ((currentPoints != null) && currentPoints.hasNext()) {
                return true;
            }
            if (contourEnumerator.hasNext()) {
                // Works on a clone of the contour's cell enumerator, so the contour's own
                // enumerator is not advanced.
                currentPoints = contourEnumerator.next().getCells().iterator().Clone();
                currentPoints.hasNext();
                return true;
            }
            return false;
        }

        @Override
        public Object next() {
            return nextPoint();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset() {
            // Dropping the inner enumerator and resetting the outer one restarts iteration at the
            // first contour's cells.
            currentPoints = null;
            contourEnumerator.reset();
        }
    }
}
