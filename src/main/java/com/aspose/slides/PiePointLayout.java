/*
 * Lays out a pie of slices with a second pie beside it: a primary ring on the left, a secondary
 * ring to its right, and optional series lines linking them. The constructor builds both rings
 * from the base class's bounds and slices, marks the primary ring's first slice exploded, and
 * registers the series lines, then the two rings, as layers. applyLayout and refreshLayout both
 * split the given bounds with computeSliceBounds. applyLayout gives each ring its bounds;
 * refreshLayout instead sets each ring's offset from the overall centre and refreshes it, and when
 * series lines exist it recomputes their four end points from the slices.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

class PiePointLayout extends PieLayoutBase {
    private final PieRing primaryRing;
    private final PieRing secondaryRing;
    /**
     * Stays null unless the series has series lines and the secondary ring has slices when the
     * layout is built, and each use checks it for null.
     */
    private SeriesLines seriesLines;

    public PiePointLayout(ChartSeriesAdapter2 chartSeriesAdapter2) {
        super( chartSeriesAdapter2 );

        chartSeriesAdapter2.getSeries().getType();

        int explosion = chartSeriesAdapter2.getSeries().getExplosion();

        this.primaryRing = new PieRing( getPrimaryBounds(), explosion, getPrimarySlices() );
        // The primary ring's first slice is the one the series lines later attach to.
        this.primaryRing.getSlices()[0].setExploded( true );

        this.secondaryRing = new PieRing( getSecondaryBounds(), explosion, getSecondarySlices() );
        // Only the secondary ring receives the label layout.
        this.secondaryRing.setLabelLayout( getLabelLayout() );

        // Series lines are created only when the series asks for them and the secondary ring holds
        // at least one slice.
        if( chartSeriesAdapter2.getSeries().hasSeriesLines() )
        {
            if( !this.secondaryRing.isEmpty() ) {
                this.seriesLines = new SeriesLines( chartSeriesAdapter2 );
                addLayer( this.seriesLines );
            }
        }

        // The rings are added after the series lines, so the layer order is series lines, primary
        // ring, secondary ring.
        addLayer( this.primaryRing );
        addLayer( this.secondaryRing );
    }

    /**
     * Writes the primary ring's bounds into outBounds0[0] and the secondary ring's into
     * outBounds1[0], splitting the width into a first ring, a gap and a second ring.
     */
    private void computeSliceBounds(CenteredPoint baseBounds, CenteredPoint[] outBounds0, CenteredPoint[] outBounds1) {
        float gapWidth = getSeriesAdapter().getSeries().getGapWidth() / 200.0f;
        // The mask keeps the low 16 bits of the second pie size as an unsigned value before it is
        // divided by 100.
        float secondPieSize = (float)(getSeriesAdapter().getSeries().getSecondPieSize() & 0xFFFF) / 100.0f;
        // Example: width 300, gap width 100 (0.5) and second pie size 75 (0.75) give a slot of 300
        // / 2.25 = 133.3, so the first ring is 133.3, the second 100 and the gap 66.7.
        float slotWidth = baseBounds.getWidth() / (1.0f + gapWidth + secondPieSize);
        float firstRingSize = 1.0f * slotWidth;
        float secondRingSize = secondPieSize * slotWidth;
        float newMaxSize = baseBounds.getHeight();
        // When the height is smaller than the first ring, all three sizes shrink by the same
        // factor. With a height of 100 in the example, the factor is 0.75, giving a first ring of
        // 100, a second ring of 75 and a gap of 50.
        if( newMaxSize < firstRingSize ) {
            float scale = newMaxSize / firstRingSize;
            slotWidth *= scale;
            firstRingSize = 1.0f * slotWidth;
            secondRingSize = secondPieSize * slotWidth;
        }

        float gap = gapWidth * slotWidth;
        // Half of the width left over after both rings and the gap is added to the centre x, so a
        // pair that fills the width starts at the centre x itself.
        float startX = baseBounds.getCenterX() +
                (baseBounds.getWidth() - firstRingSize - gap - secondRingSize) / 2.0f;
        float y = baseBounds.getCenterY();

        // Each ring is square and shifted down by half the height it leaves unused.
        outBounds0[0] = new CenteredPoint(
                firstRingSize, firstRingSize,
                startX,
                y + (baseBounds.getHeight() - firstRingSize) / 2.0f);
        // The secondary ring starts one primary ring width plus the gap to the right of the
        // primary ring.
        outBounds1[0] = new CenteredPoint(
                secondRingSize, secondRingSize,
                startX + outBounds0[0].getWidth() + gap,
                y + (baseBounds.getHeight() - secondRingSize) / 2.0f);
    }

    @Override
    protected void applyLayout(LayoutPoint bounds) {
        CenteredPoint bounds1 = (CenteredPoint)bounds;
        CenteredPoint[] outPrimaryBounds = new CenteredPoint[] { null };
        CenteredPoint[] outSecondaryBounds = new CenteredPoint[] { null };
        computeSliceBounds( bounds1, outPrimaryBounds, outSecondaryBounds );
        CenteredPoint primaryBounds = outPrimaryBounds[0];
        CenteredPoint secondaryBounds = outSecondaryBounds[0];

        this.primaryRing.setBounds( primaryBounds );

        this.secondaryRing.setBounds( secondaryBounds );

        if( this.seriesLines != null ) {
            this.seriesLines.setBounds( bounds1 );
        }
    }

    @Override
    protected void refreshLayout(LayoutPoint bounds) {
        CenteredPoint bounds1 = (CenteredPoint)bounds;
        CenteredPoint[] outPrimaryBounds = new CenteredPoint[] { null };
        CenteredPoint[] outSecondaryBounds = new CenteredPoint[] { null };
        computeSliceBounds( bounds1, outPrimaryBounds, outSecondaryBounds );
        CenteredPoint primaryBounds = outPrimaryBounds[0];
        CenteredPoint secondaryBounds = outSecondaryBounds[0];

        this.primaryRing.setOffsetX( primaryBounds.getCenterX() - bounds1.getCenterX() );
        this.primaryRing.setOffsetY( primaryBounds.getCenterY() - bounds1.getCenterY() );
        this.primaryRing.refresh();

        this.secondaryRing.setOffsetX( secondaryBounds.getCenterX() - bounds1.getCenterX() );
        this.secondaryRing.setOffsetY( secondaryBounds.getCenterY() - bounds1.getCenterY() );
        this.secondaryRing.refresh();

        // Series lines are rebuilt only when they exist and the secondary ring still has slices.
        if( this.seriesLines != null && !this.secondaryRing.isEmpty() ) {
            PointF2 p1 = new PointF2(), q1 = new PointF2();

            PointF2[] outPrimaryStart1 = new PointF2[] { p1 };
            PointF2[] outPrimaryEnd1 = new PointF2[] { q1 };
            // The exploded first primary slice supplies the start point p1 and the end point q1.
            computeConnectorPoints( this.primaryRing.getSlices()[0], outPrimaryStart1, outPrimaryEnd1 );
            outPrimaryStart1[0].copyTo( p1 );
            outPrimaryEnd1[0].copyTo( q1 );
            PieSlice secondaryStart;
            PieSlice secondaryEnd;
            // With several secondary slices, the start slice is the first one that crosses 90°, or
            // that wraps past 360° and ends beyond 90°. The end slice is the first one that
            // crosses 270°. Example: a slice starting at 60° with a sweep of 50° ends at 110° and
            // becomes the start slice. Either slice may stay null. The ring's first slice starts
            // before 0° (it is centred at 0°): counted from 360° less that, it is the one that
            // wraps. A slice ending at 90° or starting at 270° is taken too.
            if( this.secondaryRing.getSlices().length > 1 ) {
                secondaryStart = null;
                secondaryEnd = null;
                for( PieSlice pso : this.secondaryRing.getSlices() ) {
                    // A negative start angle is moved into the 0 to 360 range; for example, -20
                    // becomes 340.
                    double startAngle = pso.getStartAngle() < 0 ? pso.getStartAngle() + 360 : pso.getStartAngle();
                    double endAngle = startAngle + pso.getSweepAngle();
                    if( secondaryStart == null ) {
                        if( endAngle < 360 && startAngle < 90 && endAngle >= 90 ||
                                endAngle > 360 && (endAngle % 360) >= 90 ) {
                            secondaryStart = pso;
                        }
                    }

                    if( secondaryEnd == null ) {
                        // Example: a slice starting at 250 with a sweep of 40 ends at 290, past
                        // 270, so it becomes the end slice.
                        if( startAngle <= 270 && endAngle > 270 ) {
                            secondaryEnd = pso;
                        }
                    }
                }
            }
            else {
                // A single secondary slice serves as both the start slice and the end slice.
                secondaryStart = this.secondaryRing.getSlices()[0];
                secondaryEnd = secondaryStart;
            }

            // The lines end at the end point of the start slice and the start point of the end slice
            PointF2 p2 = new PointF2(), q2 = new PointF2(), scratch = new PointF2();
            // Both secondary end points start as the empty point, and a null start or end slice
            // leaves its point at that value.
            PointF2 pC = PointF2.EMPTY.deepClone();
            pC.copyTo( q2 );
            pC.copyTo( p2 );
            if( secondaryStart != null ) {
                // The start point of the start slice goes into scratch and is discarded.
                PointF2[] outPrimaryStart = new PointF2[] { scratch };
                PointF2[] outPrimaryEnd = new PointF2[] { q2 };
                computeConnectorPoints( secondaryStart, outPrimaryStart, outPrimaryEnd );
                outPrimaryStart[0].copyTo( scratch );
                outPrimaryEnd[0].copyTo( q2 );
            }
            if( secondaryEnd != null ) {
                // The end point of the end slice goes into scratch and is discarded.
                PointF2[] outPrimaryStart = new PointF2[] { p2 };
                PointF2[] outPrimaryEnd = new PointF2[] { scratch };
                computeConnectorPoints( secondaryEnd, outPrimaryStart, outPrimaryEnd );
                outPrimaryStart[0].copyTo( p2 );
                outPrimaryEnd[0].copyTo( scratch );
            }

            // The points are passed as clones in the order p1, q1, p2, q2, so the series lines
            // hold no reference to these locals.
            this.seriesLines.setLineCoordinates( p1.deepClone(), q1.deepClone(), p2.deepClone(), q2.deepClone() );
            this.seriesLines.refresh();
        }
    }
}
