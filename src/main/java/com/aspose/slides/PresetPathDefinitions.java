/*
 * Builds the geometry of preset shapes on request. create maps a ShapeType number to one of two
 * routes. The first, withPath, takes a preset table from elsewhere in the tree, sometimes names
 * its adjust values with withAdjustNames, and gives it paths. The second, define, assembles a new
 * definition from name/default pairs, name/formula pairs and path strings. Both routes end in
 * parsePath, which turns one path string into a PathSegmentData of command bytes and encoded
 * coordinates. The class keeps no state of its own; withPath changes the table it is handed and
 * returns that same object.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.PathFillMode;

/**
 * Preset geometries of common shapes that the tree's preset tables hold without a path, or do not
 * hold at all. The guides and paths below are those of the file format's own published preset shape
 * definitions (ECMA-376 Part 1, presetShapeDefinitions.xml, a public standard), written in its
 * formula and path notation and encoded into the tree's geometry form (GeometryGuide,
 * PathSegmentData) through the tree's own operand encoding (Geometry2DPPTXUnsupportedProps
 * .evaluateCoordinate), as the custom geometry reader does.
 * <ul>
 * <li>roundRect, diamond and chevron: the tree's tables (GeometryPresetDefaults,
 * ShapeGeometryDefaults, ShapeGeometryFactory) hold the guides but no path (chevron: the path's
 * commands but no coordinates); the path is added here. Their guides are unnamed, so the path
 * names them by position: "@n" is the table's guide n. So also can
 * (Geometry2DPPTXUnsupportedPropsFactory), donut (GeometryPresetProvider), flowChartDecision
 * (UnsupportedGeometryPresets2, whose empty path has the definition's size 2 by 2), plus
 * (GeometryPreset2Factory: the path's commands but no coordinates), and flowChartDelay,
 * flowChartDisplay, flowChartDocument, flowChartExtract, flowChartInputOutput (whose empty path
 * has the definition's size 5 by 5), flowChartInternalStorage and flowChartMagneticDisk
 * (UnsupportedGeometryPresets3 to 9, in that order), bracePair (BoxWhiskerFallbackGeometry),
 * doubleWave (AltGeometryPresetProvider, whose two adjust values are named adj1 and adj2),
 * verticalScroll (awp) and horizontalScroll (UnsupportedPropsFactory2), and the callout2 family
 * (GeometryPresets2; GeometryPropsFactoryA holds the same) and callout3 family
 * (GeometryPropsFactoryB, whose path commands are callout3's; PresetGeometryFactory2, the same
 * guides, for the other three), whose adjust values are named adj1, adj2 ..., and the action
 * buttons actionButtonBlank (GeometryDefaults), actionButtonHelp (Geometry2DPropsFactory),
 * actionButtonReturn (GeometryPresetFactory22), actionButtonMovie (GeometryPresetFactory3) and
 * actionButtonBeginning (PresetGeometryFactory3), each found by its guides.</li>
 * <li>The other presets below: the tree holds no table for them (line, the polygons and stars,
 * the arrows, arrow callouts, callout1 family, wedge and cloud callouts, ribbons, brackets and
 * braces, connectors, the other flowChart shapes, the rectangle variants, math, chart and
 * gear6 shapes ...); adjust values, guides and paths are the published definition's
 * (connection sites and text rectangle, and the guides only they use, are left out: only the
 * paths are drawn). Constants the definition has built in (wd2, hd2, hd3, hd4, wd8, wd32, ssd6,
 * ssd8, cd2, cd4, 3cd4 ...) are written as guides first. Where the definition names two guides
 * alike (ellipseRibbon, ellipseRibbon2: q1; gear6: a1; gear9: a1, a2; leftRightCircularArrow:
 * dxI, dyI), the later one is renamed with a "b",
 * as the names after it mean the later value. straightConnector1 has the line's path.</li>
 * </ul>
 * A path's attributes (w, h, fill, stroke, extrusionOk) are written before its commands, as the
 * definition gives them (cloud, can, cube, smileyFace, arc and others have several paths: shaded
 * (lighten, darkenLess ...), unfilled or unstroked parts).
 * Presets are registered by ShapeType's number (the position of the prst name in
 * internal.odf.PresetConverter2).
 * Other preset tables of the tree hold guides (some also path commands) but no path coordinates,
 * and are left unused: PptxGeometryDefaults (its guides match no definition). The tab shapes
 * cornerTabs, squareTabs and plaqueTabs share the guides of GeometryPresetFactory2.
 */
final class PresetPathDefinitions {
    /**
     * The class has only static methods, and the private constructor keeps it from being
     * instantiated.
     */
    private PresetPathDefinitions() {
    }

    /**
     * The definition of the given preset (a ShapeType number), or null when this class holds none.
     */
    static Geometry2DPPTXUnsupportedProps create(int preset) {
        // Each ShapeType constant has its own return, except Line and StraightConnector1, whose
        // labels are stacked and share one. A number with no case falls to default and gives null,
        // so a caller has to handle a preset this class does not hold. Angles in the formulas and
        // paths are in 60000ths of a degree, as the standard counts them: 5400000 is 90°, 10800000
        // is 180°, 16200000 is 270° and 21600000 a full turn. Adjust values in 100000ths mean that
        // 100000 stands for the whole of a length.
        switch (preset) {
            // The outline starts on the left edge at height @1 (x1) and runs clockwise. Each arcTo
            // has radii @1,@1 and sweeps @9 (cd4, a quarter turn), starting at @8 (180°), @7
            // (270°), 0 and @9 (90°) in turn, so every corner is a quarter circle of radius x1.
            // The table's single adjust value is renamed adj, so an avLst entry of that name
            // reaches it.
            case ShapeType.RoundRect:
                // guides: @0 a, @1 x1, @2 x2, @3 y2, @4 il, @5 ir, @6 ib, @7 3cd4, @8 cd2, @9 cd4
                return withPath(GeometryPresetDefaults.defaultGeometry(), "adj",
                        "moveTo l,@1 arcTo @1,@1,@8,@9 lnTo @2,t arcTo @1,@1,@7,@9 lnTo r,@3 arcTo @1,@1,0,@9 lnTo @1,b arcTo @1,@1,@9,@9 close");
            // Four straight edges join the midpoints of the sides: left, top, right and bottom,
            // then close. The path uses only the built-in names l, t, r, b, hc and vc, so none of
            // the table's guides shape the outline. A null adjust name leaves the table's adjust
            // values with the names they already have.
            case ShapeType.Diamond:
                // guides: @0 ir, @1 ib, @2 3cd4, @3 cd2, @4 cd4, @5 wd4, @6 hd4
                return withPath(ShapeGeometryDefaults.createDefaults(), null,
                        "moveTo l,vc lnTo hc,t lnTo r,vc lnTo hc,b close");
            // The outline goes from the top-left corner to @3 (x2) on the top edge, out to the
            // middle of the right edge, back to @3 on the bottom edge and to the bottom-left
            // corner. It then goes in to @2 (x1) at mid height, which cuts the notch on the left.
            // The single adjust value is renamed adj, so it sets the point depth through the
            // table's own guides.
            case ShapeType.Chevron:
                // guides: @0 maxAdj, @1 a, @2 x1, @3 x2, @4 x3, @5 dx, @6 il, @7 ir
                return withPath(ShapeGeometryFactory.createShapeGeometry(), "adj",
                        "moveTo l,t lnTo @3,t lnTo r,vc lnTo @3,b lnTo l,b lnTo @2,vc close");
            // Both constants get a single diagonal from top-left to bottom-right. Passing false
            // for filled makes define prefix fill=none, so the two-point path is stroked and never
            // filled. With no adjust values and no guides, the name map holds only the built-in
            // names.
            case ShapeType.Line:
            case ShapeType.StraightConnector1:
                // the definition gives straightConnector1 the line's path
                return define(new String[0], new String[0],
                        "moveTo l,t lnTo r,b", false);
            // The apex sits at x2 on the top edge, and the base runs along the bottom. Worked:
            // with w = 1000 and adj = 50000, x2 = 1000*50000/100000 = 500, so the apex is at the
            // top centre. With adj = 0 it moves to the top-left corner, and with adj = 100000 to
            // the top-right one. adj is not pinned here, so values outside that range put the apex
            // beyond the box.
            case ShapeType.Triangle:
                return define(new String[] {"adj", "50000"}, new String[] {
                        "x1", "*/ w adj 200000",
                        "x2", "*/ w adj 100000"},
                        "moveTo l,b lnTo x2,t lnTo r,b close", true);
            // The slant x2 is measured against ss, the shorter side, and is pinned by maxAdj so
            // that it never exceeds w. Worked: with w = 2000 and h = 1000, ss = 1000 and maxAdj =
            // 100000*2000/1000 = 200000. adj = 25000 stays 25000, so x2 = 1000*25000/100000 = 250
            // and x5 = 2000 - 250 = 1750. The top edge then runs from 250 to 2000 and the bottom
            // edge from 0 to 1750.
            case ShapeType.Parallelogram:
                return define(new String[] {"adj", "25000"}, new String[] {
                        "maxAdj", "*/ 100000 w ss",
                        "a", "pin 0 adj maxAdj",
                        "x2", "*/ ss a 100000",
                        "x5", "+- r 0 x2"},
                        "moveTo l,b lnTo x2,t lnTo r,t lnTo x5,b close", true);
            // maxAdj = 50000*w/ss caps x2 at half the width, so the two top corners x2 and x3 can
            // meet but never cross. Worked: with w = h = 1000, maxAdj = 50000 and adj = 25000, so
            // x2 = 250 and x3 = 750. The top edge then spans 250 to 750 over a full-width bottom
            // edge.
            case ShapeType.Trapezoid:
                return define(new String[] {"adj", "25000"}, new String[] {
                        "maxAdj", "*/ 50000 w ss",
                        "a", "pin 0 adj maxAdj",
                        "x2", "*/ ss a 100000",
                        "x3", "+- r 0 x2"},
                        "moveTo l,b lnTo x2,t lnTo x3,t lnTo r,b close", true);
            // hf and vf are adjust values with fixed defaults that stretch the radii: swd2 =
            // wd2*hf/100000, and shd2 and svc scale by vf. The vertices use angles 1080000 (18°)
            // and 18360000 (306°). Worked: with w = h = 1000, swd2 ≈ 525.7 and dx1 = swd2*cos 18°
            // ≈ 500, so x1 ≈ 0 and x4 ≈ 1000 and the widest vertices reach the sides. svc ≈ 552.8
            // and dy1 ≈ 170.8 give y1 ≈ 382.
            case ShapeType.Pentagon:
                return define(new String[] {"hf", "105146", "vf", "110557"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "swd2", "*/ wd2 hf 100000",
                        "shd2", "*/ hd2 vf 100000",
                        "svc", "*/ vc vf 100000",
                        "dx1", "cos swd2 1080000",
                        "dx2", "cos swd2 18360000",
                        "dy1", "sin shd2 1080000",
                        "dy2", "sin shd2 18360000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "y1", "+- svc 0 dy1",
                        "y2", "+- svc 0 dy2"},
                        "moveTo x1,y1 lnTo hc,t lnTo x4,y1 lnTo x3,y2 lnTo x2,y2 close", true);
            // a is pinned by maxAdj = 50000*w/ss, so the corner inset x1 stays within half the
            // width. vf stretches the half height, and dy1 = shd2*sin 60° (3600000). Worked: with
            // w = h = 1000, shd2 ≈ 577.4 and dy1 ≈ 500, so y1 ≈ 0 and y2 ≈ 1000 and the flat top
            // and bottom touch the box. adj = 25000 gives x1 = 250 and x2 = 750.
            case ShapeType.Hexagon:
                return define(new String[] {"adj", "25000", "vf", "115470"}, new String[] {
                        "hd2", "*/ h 1 2",
                        "maxAdj", "*/ 50000 w ss",
                        "a", "pin 0 adj maxAdj",
                        "shd2", "*/ hd2 vf 100000",
                        "x1", "*/ ss a 100000",
                        "x2", "+- r 0 x1",
                        "dy1", "sin shd2 3600000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc dy1 0"},
                        "moveTo l,vc lnTo x1,y1 lnTo x2,y1 lnTo r,vc lnTo x2,y2 lnTo x1,y2 close", true);
            // One inset x1 = ss*a/100000 serves as both the x and the y of every cut, so all eight
            // corners are cut by the same length. The path uses x1 as a y coordinate as well, and
            // y2 = b - x1 mirrors it. Worked: with ss = 1000 and adj = 29289, x1 ≈ 292.9. With a
            // at its pin of 50000, x1 is half the side and adjacent cuts meet.
            case ShapeType.Octagon:
                return define(new String[] {"adj", "29289"}, new String[] {
                        "a", "pin 0 adj 50000",
                        "x1", "*/ ss a 100000",
                        "x2", "+- r 0 x1",
                        "y2", "+- b 0 x1"},
                        "moveTo l,x1 lnTo x1,t lnTo x2,t lnTo r,x1 lnTo r,y2 lnTo x2,b lnTo x1,b lnTo l,y2 close", true);
            // The head length dx1 is measured against ss and pinned by maxAdj2 = 100000*w/ss, so
            // it never exceeds w. The shaft half height dy1 uses a divisor of 200000 because it is
            // measured from the centre line. Worked: with w = 2000 and h = 1000, dx1 = 500 and x1
            // = 1500; dy1 = 1000*50000/200000 = 250, giving y1 = 250 and y2 = 750.
            case ShapeType.RightArrow:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "maxAdj2", "*/ 100000 w ss",
                        "a1", "pin 0 adj1 100000",
                        "a2", "pin 0 adj2 maxAdj2",
                        "dx1", "*/ ss a2 100000",
                        "x1", "+- r 0 dx1",
                        "dy1", "*/ h a1 200000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc dy1 0"},
                        "moveTo l,y1 lnTo x1,y1 lnTo x1,t lnTo r,vc lnTo x1,b lnTo x1,y2 lnTo l,y2 close", true);
            // This mirrors the right arrow: the head base is at x2 = l + dx2, and the outline
            // starts at the tip on the left-centre point. Worked: with w = 2000, h = 1000 and the
            // defaults, dx2 = 500 and x2 = 500, and the shaft runs from 250 to 750 in height.
            case ShapeType.LeftArrow:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "maxAdj2", "*/ 100000 w ss",
                        "a1", "pin 0 adj1 100000",
                        "a2", "pin 0 adj2 maxAdj2",
                        "dx2", "*/ ss a2 100000",
                        "x2", "+- l dx2 0",
                        "dy1", "*/ h a1 200000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc dy1 0"},
                        "moveTo l,vc lnTo x2,t lnTo x2,y1 lnTo r,y1 lnTo r,y2 lnTo x2,y2 lnTo x2,b close", true);
            // This is the right arrow turned upward: maxAdj2 uses h, so the head length dy2 stays
            // within the height, and the shaft half width dx1 is measured from hc. Worked: with w
            // = 1000 and h = 2000, ss = 1000, dy2 = 500 and y2 = 500. dx1 = 1000*50000/200000 =
            // 250, so x1 = 250 and x2 = 750.
            case ShapeType.UpArrow:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "maxAdj2", "*/ 100000 h ss",
                        "a1", "pin 0 adj1 100000",
                        "a2", "pin 0 adj2 maxAdj2",
                        "dy2", "*/ ss a2 100000",
                        "y2", "+- t dy2 0",
                        "dx1", "*/ w a1 200000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc dx1 0"},
                        "moveTo l,y2 lnTo hc,t lnTo r,y2 lnTo x2,y2 lnTo x2,b lnTo x1,b lnTo x1,y2 close", true);
            // The outer points are placed as in the pentagon. The inner radius is the stretched
            // outer radius times a/50000, and the inner points sit at 20520000 (342°) and 3240000
            // (54°). sy3 = svc + ihd2 puts the lowest inner point straight below the centre.
            // Worked: with w = h = 1000, swd2 ≈ 525.7 and iwd2 ≈ 525.7*19098/50000 ≈ 200.8. The
            // path alternates outer and inner points, ten in all.
            case ShapeType.Star5:
                return define(new String[] {"adj", "19098", "hf", "105146", "vf", "110557"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "swd2", "*/ wd2 hf 100000",
                        "shd2", "*/ hd2 vf 100000",
                        "svc", "*/ vc vf 100000",
                        "dx1", "cos swd2 1080000",
                        "dx2", "cos swd2 18360000",
                        "dy1", "sin shd2 1080000",
                        "dy2", "sin shd2 18360000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "y1", "+- svc 0 dy1",
                        "y2", "+- svc 0 dy2",
                        "iwd2", "*/ swd2 a 50000",
                        "ihd2", "*/ shd2 a 50000",
                        "sdx1", "cos iwd2 20520000",
                        "sdx2", "cos iwd2 3240000",
                        "sdy1", "sin ihd2 3240000",
                        "sdy2", "sin ihd2 20520000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc sdx2 0",
                        "sx4", "+- hc sdx1 0",
                        "sy1", "+- svc 0 sdy1",
                        "sy2", "+- svc 0 sdy2",
                        "sy3", "+- svc ihd2 0"},
                        "moveTo x1,y1 lnTo sx2,sy1 lnTo hc,t lnTo sx3,sy1 lnTo x4,y1 lnTo sx4,sy2 lnTo x3,y2 lnTo hc,sy3 lnTo x2,y2 lnTo sx1,sy2 close", true);
            // With no adjust values, the shape comes from two cubic curves that run from (hc, hd4)
            // down to (hc, b) and back. dx1 = 49/48 of w puts the outer control points outside the
            // box, and y1 = t - hd3 puts the upper ones above it. Worked: with w = h = 960, dx1 =
            // 980, so x4 = 480 + 980 = 1460 and y1 = -320. The curve bulges past hd4 without
            // reaching the control points.
            case ShapeType.Heart:
                return define(new String[0], new String[] {
                        "hd3", "*/ h 1 3",
                        "hd4", "*/ h 1 4",
                        "dx1", "*/ w 49 48",
                        "dx2", "*/ w 10 48",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "y1", "+- t 0 hd3"},
                        "moveTo hc,hd4 cubicBezTo x3,y1 x4,hd4 hc,b cubicBezTo x1,hd4 x2,y1 hc,hd4 close", true);
            // Both paths use their own 43200 by 43200 grid, which is scaled to the shape, so the
            // literal numbers need no guides. The first path, filled and stroked, is the outline
            // built from eleven arcs with literal angles. The second path is unfilled and has
            // extrusionOk false; it strokes the inner arcs, and each moveTo starts a separate arc.
            case ShapeType.Cloud:
                return define(new String[0], new String[0], new String[] {
                        "w=43200 h=43200 moveTo 3900,14370 arcTo 6753,9190,-11429249,7426832 arcTo 5333,7267,-8646143,5396714"
                                + " arcTo 4365,5945,-8748475,5983381 arcTo 4857,6595,-7859164,7034504 arcTo 5333,7273,-4722533,6541615"
                                + " arcTo 6775,9220,-2776035,7816140 arcTo 5785,7867,37501,6842000 arcTo 6752,9215,1347096,6910353"
                                + " arcTo 7720,10543,3974558,4542661 arcTo 4360,5918,-16496525,8804134 arcTo 4345,5945,-14809710,9151131 close",
                        "w=43200 h=43200 fill=none extrusionOk=false moveTo 4693,26177 arcTo 4345,5945,5204520,1585770"
                                + " moveTo 6928,34899 arcTo 4360,5918,4416628,686848 moveTo 16478,39090 arcTo 6752,9215,8257449,844866"
                                + " moveTo 28827,34751 arcTo 6752,9215,387196,959901 moveTo 34129,22954 arcTo 5785,7867,-4217541,4255042"
                                + " moveTo 41798,15354 arcTo 5333,7273,1819082,1665090 moveTo 38324,5426 arcTo 4857,6595,-824660,891534"
                                + " moveTo 29078,3952 arcTo 4857,6595,-8950887,1091722 moveTo 22141,4720 arcTo 4365,5945,-9809656,1061181"
                                + " moveTo 14000,5192 arcTo 6753,9190,-4002417,739161 moveTo 4127,15789 arcTo 6753,9190,9459261,711490"});
            // The 2 by 2 grid puts the vertices at (0,1), (1,0), (2,1) and (1,2), the side
            // midpoints once scaled to the shape. That matches the size of the table's empty path.
            // The path uses none of the table's guides, and null leaves its adjust values as they
            // are.
            case ShapeType.FlowChartDecision:
                // guides: @0 ir, @1 ib, @2 3cd4, @3 cd2, @4 cd4, @5 wd4, @6 hd4
                return withPath(UnsupportedGeometryPresets2.createPresetGeometry(), null,
                        "w=2 h=2 moveTo 0,1 lnTo 1,0 lnTo 2,1 lnTo 1,2 close");
            // The tail point xPos,yPos lies at hc + w*adj1/100000, vc + h*adj2/100000. dz > 0
            // sends the tail through the top or bottom edge, and the detours on the other edges
            // then collapse onto their own corners. Worked: with w = 1200, h = 1000 and the
            // defaults, xPos = 350 and yPos = 1125, and dz ≈ 625 - 208 > 0. The x values are xb =
            // 350 and x2 = 500, x1 = 200. So the bottom edge detours from (500, b) to (350, 1125)
            // and back to (200, b), while the top detour becomes the single point (x1, t).
            case ShapeType.WedgeRectCallout:
                return define(new String[] {"adj1", "-20833", "adj2", "62500"}, new String[] {
                        "dxPos", "*/ w adj1 100000",
                        "dyPos", "*/ h adj2 100000",
                        "xPos", "+- hc dxPos 0",
                        "yPos", "+- vc dyPos 0",
                        "dq", "*/ dxPos h w",
                        "ady", "abs dyPos",
                        "adq", "abs dq",
                        "dz", "+- ady 0 adq",
                        "xg1", "?: dxPos 7 2",
                        "xg2", "?: dxPos 10 5",
                        "x1", "*/ w xg1 12",
                        "x2", "*/ w xg2 12",
                        "yg1", "?: dyPos 7 2",
                        "yg2", "?: dyPos 10 5",
                        "y1", "*/ h yg1 12",
                        "y2", "*/ h yg2 12",
                        "t1", "?: dxPos l xPos",
                        "xl", "?: dz l t1",
                        "t2", "?: dyPos x1 xPos",
                        "xt", "?: dz t2 x1",
                        "t3", "?: dxPos xPos r",
                        "xr", "?: dz r t3",
                        "t4", "?: dyPos xPos x1",
                        "xb", "?: dz t4 x1",
                        "t5", "?: dxPos y1 yPos",
                        "yl", "?: dz y1 t5",
                        "t6", "?: dyPos t yPos",
                        "yt", "?: dz t6 t",
                        "t7", "?: dxPos yPos y1",
                        "yr", "?: dz y1 t7",
                        "t8", "?: dyPos yPos b",
                        "yb", "?: dz t8 b"},
                        "moveTo l,t lnTo x1,t lnTo xt,yt lnTo x2,t lnTo r,t lnTo r,y1 lnTo xr,yr lnTo r,y2 lnTo r,b lnTo x2,b"
                                + " lnTo xb,yb lnTo x1,b lnTo l,b lnTo l,y2 lnTo xl,yl lnTo l,y1 close", true);
            // The depth y1 = ss*a/100000 is used for both x and y, so the receding edges run at
            // 45° in shape units. The paths come in order: the front face unstroked, the right
            // side shaded darkenLess, the top shaded lightenLess, and last an unfilled outline
            // with the inner edges. Worked: with ss = 1000 and adj = 25000, y1 = 250, x4 = 750 and
            // y4 = 750.
            case ShapeType.Cube:
                return define(new String[] {"adj", "25000"}, new String[] {
                        "a", "pin 0 adj 100000",
                        "y1", "*/ ss a 100000",
                        "y4", "+- b 0 y1",
                        "x4", "+- r 0 y1"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,y1 lnTo x4,y1 lnTo x4,b lnTo l,b close",
                        "stroke=false fill=darkenLess extrusionOk=false moveTo x4,y1 lnTo r,t lnTo r,y4 lnTo x4,b close",
                        "stroke=false fill=lightenLess extrusionOk=false moveTo l,y1 lnTo y1,t lnTo r,t lnTo x4,y1 close",
                        "fill=none extrusionOk=false moveTo l,y1 lnTo y1,t lnTo r,t lnTo r,y4 lnTo x4,b lnTo l,b close"
                                + " moveTo l,y1 lnTo x4,y1 lnTo r,t moveTo x4,y1 lnTo x4,b"});
            // @8 (wd2) and @2 (y1) are the radii of the end ellipses. A sweep of @6 (180°) draws a
            // half ellipse, and -10800000 draws it counter-clockwise. The paths come in order: the
            // body unstroked, the top ellipse shaded lighten, and an unfilled outline that strokes
            // the top ellipse whole and the bottom one half. The single adjust value is renamed
            // adj.
            case ShapeType.Can:
                // guides: @0 maxAdj, @1 a, @2 y1, @3 y2, @4 y3, @5 3cd4, @6 cd2, @7 cd4, @8 wd2
                return withPath(Geometry2DPPTXUnsupportedPropsFactory.create(), "adj",
                        "stroke=false extrusionOk=false moveTo l,@2 arcTo @8,@2,@6,-10800000 lnTo r,@4 arcTo @8,@2,0,@6 close",
                        "stroke=false fill=lighten extrusionOk=false moveTo l,@2 arcTo @8,@2,@6,@6 arcTo @8,@2,0,@6 close",
                        "fill=none extrusionOk=false moveTo r,@2 arcTo @8,@2,0,@6 arcTo @8,@2,@6,@6 lnTo r,@4 arcTo @8,@2,0,@6 lnTo l,@2");
            // The outer ellipse is four quarter arcs with radii @10,@11 (wd2, hd2), clockwise from
            // the left point. The inner ellipse starts at @1 (dr) on vc and has radii @2,@3 (iwd2,
            // ihd2). It is swept in -5400000 steps, the other way round, which is what lets it cut
            // the hole. Both loops sit in one path, so they are filled together.
            case ShapeType.Donut:
                // guides: @0 a, @1 dr, @2 iwd2, @3 ihd2, @4 idx, @5 idy, @6 il, @7 ir, @8 it, @9 ib,
                // @10 wd2, @11 hd2, @12 3cd4, @13 cd2, @14 cd4
                return withPath(GeometryPresetProvider.createPresetGeometry(), "adj",
                        "moveTo l,vc arcTo @10,@11,@13,@14 arcTo @10,@11,@12,@14 arcTo @10,@11,0,@14 arcTo @10,@11,@14,@14 close"
                                + " moveTo @1,vc arcTo @2,@3,@13,-5400000 arcTo @2,@3,@14,-5400000 arcTo @2,@3,0,-5400000"
                                + " arcTo @2,@3,@12,-5400000 close");
            // a is pinned to ±4653, and the mouth is a quadratic curve from (x1, y2) to (x4, y2)
            // with its control point at (hc, y5), where y5 = y3 + 3*dy2. Worked: with h = 1000 and
            // a = 4653, dy2 ≈ 46.5, y2 ≈ 718 and y5 ≈ 904, so the control point is below the ends
            // and the mouth smiles. A negative adj puts the control point above the ends. The
            // paths are: face fill, eyes shaded darkenLess, mouth, and outline.
            case ShapeType.SmileyFace:
                return define(new String[] {"adj", "4653"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "a", "pin -4653 adj 4653",
                        "x1", "*/ w 4969 21699",
                        "x2", "*/ w 6215 21600",
                        "x3", "*/ w 13135 21600",
                        "x4", "*/ w 16640 21600",
                        "y1", "*/ h 7570 21600",
                        "y3", "*/ h 16515 21600",
                        "dy2", "*/ h a 100000",
                        "y2", "+- y3 0 dy2",
                        "y4", "+- y3 dy2 0",
                        "dy3", "*/ h a 50000",
                        "y5", "+- y4 dy3 0",
                        "wR", "*/ w 1125 21600",
                        "hR", "*/ h 1125 21600"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,vc arcTo wd2,hd2,cd2,21600000 close",
                        "fill=darkenLess extrusionOk=false moveTo x2,y1 arcTo wR,hR,cd2,21600000 moveTo x3,y1 arcTo wR,hR,cd2,21600000",
                        "fill=none extrusionOk=false moveTo x1,y2 quadBezTo hc,y5 x4,y2",
                        "fill=none moveTo l,vc arcTo wd2,hd2,cd2,21600000 close"});
            // Both angles are pinned to 0..21599999, and swAng = enAng - stAng, with a full turn
            // added when that is not positive. Worked: the defaults 270° and 0 give sw11 =
            // -16200000, so swAng = 5400000 (90°); equal angles give sw11 = 0 and so a full-turn
            // sweep. cat2 and sat2 place x1,y1 on the ellipse at stAng. The first path fills the
            // pie without stroke, and the second strokes only the arc.
            case ShapeType.Arc:
                return define(new String[] {"adj1", "16200000", "adj2", "0"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "stAng", "pin 0 adj1 21599999",
                        "enAng", "pin 0 adj2 21599999",
                        "sw11", "+- enAng 0 stAng",
                        "sw12", "+- sw11 21600000 0",
                        "swAng", "?: sw11 sw11 sw12",
                        "wt1", "sin wd2 stAng",
                        "ht1", "cos hd2 stAng",
                        "dx1", "cat2 wd2 ht1 wt1",
                        "dy1", "sat2 hd2 ht1 wt1",
                        "x1", "+- hc dx1 0",
                        "y1", "+- vc dy1 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo x1,y1 arcTo wd2,hd2,stAng,swAng lnTo hc,vc close",
                        "fill=none moveTo x1,y1 arcTo wd2,hd2,stAng,swAng"});
            // The unit square with w=1 and h=1 is scaled to the shape, so the rectangle needs no
            // guides.
            case ShapeType.FlowChartProcess:
                return define(new String[0], new String[0], new String[] {
                        "w=1 h=1 moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close"});
            // In the 21600 grid, the straight top edge runs from 3475 to 18125. Each end is a half
            // ellipse with radii 3475 and 10800, sweeping cd2 from 3cd4 on the right and from cd4
            // on the left. cd2, cd4 and 3cd4 are defined here as val guides, and parsePath reads a
            // token such as 3cd4 as a name because it matches no command.
            case ShapeType.FlowChartTerminator:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "w=21600 h=21600 moveTo 3475,0 lnTo 18125,0 arcTo 3475,10800,3cd4,cd2 lnTo 3475,21600 arcTo"
                                + " 3475,10800,cd4,cd2 close"});
            // The circle is four quarter arcs with radii wd2 and hd2, clockwise from the left
            // point. Each start angle is where the previous arc ended: 180°, 270°, 0 and 90°. The
            // angles are val guides, since the map holds only the built-in names, the adjust
            // values and the guides defined here.
            case ShapeType.FlowChartConnector:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"},
                        "moveTo l,vc arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo wd2,hd2,0,cd4 arcTo wd2,hd2,cd4,cd4"
                                + " close", true);
            // The path runs in its own 21600 grid: along the top, down the right side to 17322,
            // then one cubic curve back to the left side at 20172, which is the wavy bottom. It
            // uses none of the table's guides, and null leaves the table's adjust values alone.
            case ShapeType.FlowChartDocument:
                // guides: @0 y1, @1 y2, @2 3cd4, @3 cd2, @4 cd4
                return withPath(UnsupportedGeometryPresets5.createPresetGeometry(), null,
                        "w=21600 h=21600 moveTo 0,0 lnTo 21600,0 lnTo 21600,17322 cubicBezTo 10800,17322 10800,23922 0,20172 close");
            // The corner radius ssd6 is a sixth of the shorter side, so the rounding keeps the
            // same size when only the width grows. Worked: with w = 1200 and h = 600, ssd6 = 100,
            // x2 = 1100 and y2 = 500. Each arc sweeps cd4 from the angle where the straight edge
            // before it ends.
            case ShapeType.FlowChartAlternateProcess:
                return define(new String[0], new String[] {
                        "ssd6", "*/ ss 1 6",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "x2", "+- r 0 ssd6",
                        "y2", "+- b 0 ssd6"},
                        "moveTo l,ssd6 arcTo ssd6,ssd6,cd2,cd4 lnTo x2,t arcTo ssd6,ssd6,3cd4,cd4 lnTo r,y2 arcTo"
                                + " ssd6,ssd6,0,cd4 lnTo ssd6,b arcTo ssd6,ssd6,cd4,cd4 close", true);
            // The three paths use different grids. A 1 by 1 filled rectangle without stroke comes
            // first, then two unfilled vertical lines in an 8 by 8 grid at 1/8 and 7/8 of the
            // width, then a 1 by 1 unfilled outline. Because w and h are set per path, each is
            // scaled separately to the same shape.
            case ShapeType.FlowChartPredefinedProcess:
                return define(new String[0], new String[0], new String[] {
                        "w=1 h=1 stroke=false extrusionOk=false moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close",
                        "w=8 h=8 fill=none extrusionOk=false moveTo 1,0 lnTo 1,8 moveTo 7,0 lnTo 7,8",
                        "w=1 h=1 fill=none moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close"});
            // The straight left side runs to hc on the top edge. An arc with radii @5,@6 (wd2,
            // hd2) then starts at @7 (270°) and sweeps @8 (180°), ending at (hc, b), and close
            // brings the outline back along the bottom. The right side is therefore a half
            // ellipse.
            case ShapeType.FlowChartDelay:
                // guides: @0 idx, @1 idy, @2 ir, @3 it, @4 ib, @5 wd2, @6 hd2, @7 3cd4, @8 cd2, @9 cd4
                return withPath(UnsupportedGeometryPresets3.createPresetGeometry(), null,
                        "moveTo l,t lnTo hc,t arcTo @5,@6,@7,@8 lnTo l,b close");
            // In a 6 by 6 grid, the left point is at (0,3). The arc has literal radii 1 and 3,
            // starts at @1 (270°) on (5,0) and sweeps @2 (180°) to (5,6), which makes the rounded
            // right side. The literal radii use the path's own grid, while the angles come from
            // the table's guides.
            case ShapeType.FlowChartDisplay:
                // guides: @0 x2, @1 3cd4, @2 cd2, @3 cd4, @4 wd6
                return withPath(UnsupportedGeometryPresets4.createPresetGeometry(), null,
                        "w=6 h=6 moveTo 0,3 lnTo 1,0 lnTo 5,0 arcTo 1,3,@1,@2 lnTo 1,6 close");
            // This is a 2 by 2 triangle with its apex at the top centre. The table's guides are
            // not needed for the outline, and the null adjust name leaves its values untouched.
            case ShapeType.FlowChartExtract:
                // guides: @0 x2, @1 3cd4, @2 wd4, @3 cd2, @4 cd4
                return withPath(UnsupportedGeometryPresets6.createPresetGeometry(), null,
                        "w=2 h=2 moveTo 0,2 lnTo 1,0 lnTo 2,2 close");
            // In a 5 by 5 grid, the top edge runs from 1 to 5 and the bottom edge from 0 to 4, so
            // the slant is a fifth of the width. The table's guides are not referenced.
            case ShapeType.FlowChartInputOutput:
                // guides: @0 x3, @1 x4, @2 x5, @3 x6, @4 3cd4, @5 wd10, @6 cd2, @7 cd4, @8 wd5
                return withPath(UnsupportedGeometryPresets7.createPresetGeometry(), null,
                        "w=5 h=5 moveTo 0,5 lnTo 1,0 lnTo 5,0 lnTo 4,5 close");
            // The paths are a 1 by 1 rectangle filled without stroke, then two unfilled lines in
            // an 8 by 8 grid, at 1/8 from the left and 1/8 from the top, then the 1 by 1 outline.
            // Path order is drawing order, so the lines come after the fill and before the
            // outline.
            case ShapeType.FlowChartInternalStorage:
                // guides: @0 3cd4, @1 cd2, @2 cd4, @3 wd8, @4 hd8
                return withPath(UnsupportedGeometryPresets8.createPresetGeometry(), null,
                        "w=1 h=1 stroke=false extrusionOk=false moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close",
                        "w=8 h=8 fill=none extrusionOk=false moveTo 1,0 lnTo 1,8 moveTo 0,1 lnTo 8,1",
                        "w=1 h=1 fill=none moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close");
            // In a 6 by 6 grid, the caps are half ellipses with radii 3 and 1, half the width and
            // a sixth of the height, using @3 (180°) as both start and sweep. The body is
            // unstroked. The second path is the front edge of the top cap, drawn from (6,1)
            // without fill. The third path is the outline.
            case ShapeType.FlowChartMagneticDisk:
                // guides: @0 y3, @1 hd3, @2 3cd4, @3 cd2, @4 cd4
                return withPath(UnsupportedGeometryPresets9.createPresetGeometry(), null,
                        "w=6 h=6 stroke=false extrusionOk=false moveTo 0,1 arcTo 3,1,@3,@3 lnTo 6,5 arcTo 3,1,0,@3 close",
                        "w=6 h=6 fill=none extrusionOk=false moveTo 6,1 arcTo 3,1,0,@3",
                        "w=6 h=6 fill=none moveTo 0,1 arcTo 3,1,@3,@3 lnTo 6,5 arcTo 3,1,0,@3 close");
            // The cut dx1 = ss*a/100000 is used both along the top and down the right side, so the
            // snipped corner is cut at 45° in shape units. Worked: with ss = 600 and adj = 16667,
            // dx1 ≈ 100 and x1 = r - 100. At a = 50000 the cut reaches half the shorter side.
            case ShapeType.Snip1Rect:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "a", "pin 0 adj 50000",
                        "dx1", "*/ ss a 100000",
                        "x1", "+- r 0 dx1"},
                        "moveTo l,t lnTo x1,t lnTo r,dx1 lnTo r,b lnTo l,b close", true);
            // Only the top-right corner is rounded: one arc of radius dx1 starts at 3cd4 (270°)
            // and sweeps cd4 down to (r, dx1). The other three corners are plain lnTo vertices.
            // Worked: with ss = 600 and the default adj, the radius is about 100.
            case ShapeType.Round1Rect:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a", "pin 0 adj 50000",
                        "dx1", "*/ ss a 100000",
                        "x1", "+- r 0 dx1"},
                        "moveTo l,t lnTo x1,t arcTo dx1,dx1,3cd4,cd4 lnTo r,b lnTo l,b close", true);
            // The top corners use radius tx1 and the bottom corners radius bx1. With adj2 at its
            // default of 0, bx1 = 0 and the bottom arcs have zero radius, so those corners stay
            // square. Worked: with ss = 600 and adj1 = 16667, tx1 ≈ 100 and tx2 = r - 100. Both
            // adjust values are pinned to 50000, so two corners on one side can meet but not
            // overlap.
            case ShapeType.Round2SameRect:
                return define(new String[] {"adj1", "16667", "adj2", "0"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a1", "pin 0 adj1 50000",
                        "a2", "pin 0 adj2 50000",
                        "tx1", "*/ ss a1 100000",
                        "tx2", "+- r 0 tx1",
                        "bx1", "*/ ss a2 100000",
                        "by1", "+- b 0 bx1"},
                        "moveTo tx1,t lnTo tx2,t arcTo tx1,tx1,3cd4,cd4 lnTo r,by1 arcTo bx1,bx1,0,cd4 lnTo bx1,b arcTo"
                                + " bx1,bx1,cd4,cd4 lnTo l,tx1 arcTo tx1,tx1,cd2,cd4 close", true);
            // @1 (x1) and @2 (x2) bound the vertical arm, and @1 and @3 (y2) bound the horizontal
            // arm. The path reuses @1 as a y value, as the table's arms share one inset. The
            // twelve vertices trace the cross clockwise from the left end, and the single adjust
            // value is renamed adj.
            case ShapeType.Plus:
                // guides: @0 a, @1 x1, @2 x2, @3 y2, @4 d, @5 il, @6 ir, @7 it, @8 ib, @9 3cd4, @10 cd2, @11 cd4
                return withPath(GeometryPreset2Factory.createPresetGeometry(), "adj",
                        "moveTo l,@1 lnTo @1,@1 lnTo @1,t lnTo @2,t lnTo @2,@1 lnTo r,@1 lnTo r,@3 lnTo @2,@3 lnTo @2,b lnTo @1,b"
                                + " lnTo @1,@3 lnTo l,@3 close");
            // The four outer points are the side midpoints. The inner points sit at 45° (2700000)
            // on an ellipse whose radii are the half sides times a/50000. Worked: with w = h =
            // 1000 and adj = 12500, iwd2 = 500*12500/50000 = 125 and sdx ≈ 88.4, so sx1 ≈ 411.6
            // and sx2 ≈ 588.4.
            case ShapeType.Star4:
                return define(new String[] {"adj", "12500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "iwd2", "*/ wd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx", "cos iwd2 2700000",
                        "sdy", "sin ihd2 2700000",
                        "sx1", "+- hc 0 sdx",
                        "sx2", "+- hc sdx 0",
                        "sy1", "+- vc 0 sdy",
                        "sy2", "+- vc sdy 0"},
                        "moveTo l,vc lnTo sx1,sy1 lnTo hc,t lnTo sx2,sy1 lnTo r,vc lnTo sx2,sy2 lnTo hc,b lnTo sx1,sy2 close", true);
            // hf stretches the width, and the outer side points sit at hc ± swd2*cos 30°
            // (1800000), at heights hd4 and vc + hd4. Worked: with w = h = 1000, swd2 ≈ 577.4 and
            // dx1 ≈ 500, so x1 ≈ 0 and x2 ≈ 1000. The inner points are the left and right ones on
            // vc at ±iwd2, and four at ±iwd2/2 raised or lowered by ihd2*sin 60°.
            case ShapeType.Star6:
                return define(new String[] {"adj", "28868", "hf", "115470"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "hd4", "*/ h 1 4",
                        "a", "pin 0 adj 50000",
                        "swd2", "*/ wd2 hf 100000",
                        "dx1", "cos swd2 1800000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc dx1 0",
                        "y2", "+- vc hd4 0",
                        "iwd2", "*/ swd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx2", "*/ iwd2 1 2",
                        "sx1", "+- hc 0 iwd2",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc sdx2 0",
                        "sx4", "+- hc iwd2 0",
                        "sdy1", "sin ihd2 3600000",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc sdy1 0"},
                        "moveTo x1,hd4 lnTo sx2,sy1 lnTo hc,t lnTo sx3,sy1 lnTo x2,hd4 lnTo sx4,vc lnTo x2,y2 lnTo sx3,sy2"
                                + " lnTo hc,b lnTo sx2,sy2 lnTo x1,y2 lnTo sx1,vc close", true);
            // The outer diagonal points sit at 45° on the ellipse with radii wd2 and hd2. The
            // inner points use iwd2 and ihd2, the half sides times a/50000, multiplied by two
            // fixed ratios out of 100000. Worked: with w = h = 1000 and the default adj of 37500,
            // iwd2 = 375. The path alternates sixteen outer and inner points from the left-centre
            // point.
            case ShapeType.Star8:
                return define(new String[] {"adj", "37500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "dx1", "cos wd2 2700000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc dx1 0",
                        "dy1", "sin hd2 2700000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc dy1 0",
                        "iwd2", "*/ wd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx1", "*/ iwd2 92388 100000",
                        "sdx2", "*/ iwd2 38268 100000",
                        "sdy1", "*/ ihd2 92388 100000",
                        "sdy2", "*/ ihd2 38268 100000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc sdx2 0",
                        "sx4", "+- hc sdx1 0",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc 0 sdy2",
                        "sy3", "+- vc sdy2 0",
                        "sy4", "+- vc sdy1 0"},
                        "moveTo l,vc lnTo sx1,sy2 lnTo x1,y1 lnTo sx2,sy1 lnTo hc,t lnTo sx3,sy1 lnTo x2,y1 lnTo sx4,sy2 lnTo"
                                + " r,vc lnTo sx4,sy3 lnTo x2,y2 lnTo sx3,sy4 lnTo hc,b lnTo sx2,sy4 lnTo x1,y2 lnTo sx1,sy3 close", true);
            // a is pinned to 12500..46875, and g0 = 50000 - a. The central circle starts at x19 =
            // w*a/100000 and has radius wR = w*g0/100000, so its centre x19 + wR = w*50000/100000
            // = hc for every a. Worked: with adj = 25000, x19 = wR = w/4. The eight rays are
            // closed triangles, each its own moveTo subpath, drawn before the circle.
            case ShapeType.Sun:
                return define(new String[] {"adj", "25000"}, new String[] {
                        "cd2", "val 10800000",
                        "a", "pin 12500 adj 46875",
                        "g0", "+- 50000 0 a",
                        "g1", "*/ g0 30274 32768",
                        "g2", "*/ g0 12540 32768",
                        "g5", "+- 50000 0 g1",
                        "g6", "+- 50000 0 g2",
                        "g10", "*/ g5 3 4",
                        "g11", "*/ g6 3 4",
                        "g12", "+- g10 3662 0",
                        "g13", "+- g11 3662 0",
                        "g14", "+- g11 12500 0",
                        "g15", "+- 100000 0 g10",
                        "g16", "+- 100000 0 g12",
                        "g17", "+- 100000 0 g13",
                        "g18", "+- 100000 0 g14",
                        "ox1", "*/ w 18436 21600",
                        "oy1", "*/ h 3163 21600",
                        "ox2", "*/ w 3163 21600",
                        "oy2", "*/ h 18436 21600",
                        "x10", "*/ w g10 100000",
                        "x12", "*/ w g12 100000",
                        "x13", "*/ w g13 100000",
                        "x14", "*/ w g14 100000",
                        "x15", "*/ w g15 100000",
                        "x16", "*/ w g16 100000",
                        "x17", "*/ w g17 100000",
                        "x18", "*/ w g18 100000",
                        "x19", "*/ w a 100000",
                        "wR", "*/ w g0 100000",
                        "hR", "*/ h g0 100000",
                        "y10", "*/ h g10 100000",
                        "y12", "*/ h g12 100000",
                        "y13", "*/ h g13 100000",
                        "y14", "*/ h g14 100000",
                        "y15", "*/ h g15 100000",
                        "y16", "*/ h g16 100000",
                        "y17", "*/ h g17 100000",
                        "y18", "*/ h g18 100000"},
                        "moveTo r,vc lnTo x15,y18 lnTo x15,y14 close moveTo ox1,oy1 lnTo x16,y13 lnTo x17,y12 close moveTo"
                                + " hc,t lnTo x18,y10 lnTo x14,y10 close moveTo ox2,oy1 lnTo x13,y12 lnTo x12,y13 close moveTo l,vc"
                                + " lnTo x10,y14 lnTo x10,y18 close moveTo ox2,oy2 lnTo x12,y17 lnTo x13,y16 close moveTo hc,b lnTo"
                                + " x14,y15 lnTo x18,y15 close moveTo ox1,oy2 lnTo x17,y16 lnTo x16,y17 close moveTo x19,vc arcTo"
                                + " wR,hR,cd2,21600000 close", true);
            // The outer edge is a half ellipse of radii w and hd2 centred on the right edge,
            // sweeping cd2 from cd4 at (r, b). The inner arc's radii g18w and dy1 and its angles
            // come from the g guides. Worked: with w = h = 1000 and adj = 50000, g0 = 500, g5 =
            // 3500, g8 = 1250 and dy1 = 625, and g18w = 1250. a is pinned below 87500, which keeps
            // g1 = ss - g0 positive for the divisions.
            case ShapeType.Moon:
                return define(new String[] {"adj", "50000"}, new String[] {
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "a", "pin 0 adj 87500",
                        "g0", "*/ ss a 100000",
                        "g0w", "*/ g0 w ss",
                        "g1", "+- ss 0 g0",
                        "g2", "*/ g0 g0 g1",
                        "g3", "*/ ss ss g1",
                        "g4", "*/ g3 2 1",
                        "g5", "+- g4 0 g2",
                        "g6", "+- g5 0 g0",
                        "g6w", "*/ g6 w ss",
                        "g7", "*/ g5 1 2",
                        "g8", "+- g7 0 g0",
                        "dy1", "*/ g8 hd2 ss",
                        "g17w", "+- g6w 0 g0w",
                        "g18w", "*/ g17w 1 2",
                        "dx2p", "+- g0w g18w w",
                        "dx2", "*/ dx2p -1 1",
                        "dy2", "*/ hd2 -1 1",
                        "stAng1", "at2 dx2 dy2",
                        "enAngp1", "at2 dx2 hd2",
                        "enAng1", "+- enAngp1 0 21600000",
                        "swAng1", "+- enAng1 0 stAng1"},
                        "moveTo r,b arcTo w,hd2,cd4,cd2 arcTo g18w,dy1,stAng1,swAng1 close", true);
            // The fold size dy2 = ss*a/100000, and dy1 = dy2/5 sets how far the fold's tip lies
            // off the cut line. The paths are: the body with the corner cut, unstroked; the fold
            // triangle shaded darkenLess; and an unfilled outline. Worked: with ss = 600 and adj =
            // 16667, dy2 ≈ 100 and dy1 ≈ 20.
            case ShapeType.FoldedCorner:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "a", "pin 0 adj 50000",
                        "dy2", "*/ ss a 100000",
                        "dy1", "*/ dy2 1 5",
                        "x1", "+- r 0 dy2",
                        "x2", "+- x1 dy1 0",
                        "y2", "+- b 0 dy2",
                        "y1", "+- y2 dy1 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,y2 lnTo x1,b lnTo l,b close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo x1,b lnTo x2,y1 lnTo r,y2 close",
                        "fill=none extrusionOk=false moveTo x1,b lnTo x2,y1 lnTo r,y2 lnTo x1,b lnTo l,b lnTo l,t lnTo r,t"
                                + " lnTo r,y2"});
            // The inset x1 is used for both x and y, so all four bevels have the same width. There
            // are six paths: the face, then the top (lightenLess), the bottom (darkenLess), the
            // left (lighten) and the right (darken), each filled without stroke, and last an
            // unfilled outline that includes the four diagonals. Worked: with ss = 1000 and adj =
            // 12500, x1 = 125, x2 = 875 and y2 = 875.
            case ShapeType.Bevel:
                return define(new String[] {"adj", "12500"}, new String[] {
                        "a", "pin 0 adj 50000",
                        "x1", "*/ ss a 100000",
                        "x2", "+- r 0 x1",
                        "y2", "+- b 0 x1"}, new String[] {
                        "stroke=false extrusionOk=false moveTo x1,x1 lnTo x2,x1 lnTo x2,y2 lnTo x1,y2 close",
                        "fill=lightenLess stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo x2,x1 lnTo x1,x1 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo l,b lnTo x1,y2 lnTo x2,y2 lnTo r,b close",
                        "fill=lighten stroke=false extrusionOk=false moveTo l,t lnTo x1,x1 lnTo x1,y2 lnTo l,b close",
                        "fill=darken stroke=false extrusionOk=false moveTo r,t lnTo r,b lnTo x2,y2 lnTo x2,x1 close",
                        "fill=none extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo x1,x1 lnTo x2,x1 lnTo"
                                + " x2,y2 lnTo x1,y2 close moveTo l,t lnTo x1,x1 moveTo l,b lnTo x1,y2 moveTo r,t lnTo x2,x1 moveTo r,b"
                                + " lnTo x2,y2"});
            // The outer arc runs from stAng to istAng. The inner arc, whose radii are smaller by
            // dr = ss*a3/100000, sweeps back by iswAng = -swAng, so the two arcs enclose a band.
            // Worked: the defaults 180° and 0 give sw11 = -10800000, so swAng is a half turn, the
            // upper half of the ring. With ss = 1000, dr = 250. The lnTo to x2,y2 joins the outer
            // end to the inner start.
            case ShapeType.BlockArc:
                return define(new String[] {"adj1", "10800000", "adj2", "0", "adj3", "25000"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "stAng", "pin 0 adj1 21599999",
                        "istAng", "pin 0 adj2 21599999",
                        "a3", "pin 0 adj3 50000",
                        "sw11", "+- istAng 0 stAng",
                        "sw12", "+- sw11 21600000 0",
                        "swAng", "?: sw11 sw11 sw12",
                        "iswAng", "+- 0 0 swAng",
                        "wt1", "sin wd2 stAng",
                        "ht1", "cos hd2 stAng",
                        "dx1", "cat2 wd2 ht1 wt1",
                        "dy1", "sat2 hd2 ht1 wt1",
                        "x1", "+- hc dx1 0",
                        "y1", "+- vc dy1 0",
                        "dr", "*/ ss a3 100000",
                        "iwd2", "+- wd2 0 dr",
                        "ihd2", "+- hd2 0 dr",
                        "wt2", "sin iwd2 istAng",
                        "ht2", "cos ihd2 istAng",
                        "dx2", "cat2 iwd2 ht2 wt2",
                        "dy2", "sat2 ihd2 ht2 wt2",
                        "x2", "+- hc dx2 0",
                        "y2", "+- vc dy2 0"},
                        "moveTo x1,y1 arcTo wd2,hd2,stAng,swAng lnTo x2,y2 arcTo iwd2,ihd2,istAng,iswAng close", true);
            // th is the shaft thickness, aw2 half the head width, ah the head length and bd the
            // outer bend radius. The inner radius bd2 = max(bd - th, 0) never goes negative.
            // maxAdj1 = 2*a2 keeps the shaft no wider than the head. Worked: with w = h = 1000 and
            // the defaults, th = 250, aw2 = 250, dh2 = 125 and ah = 250, bs = min(750, 875) = 750,
            // so a4 = 43750 gives bd = 437.5 and bd2 = 187.5.
            case ShapeType.BentArrow:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000", "adj4", "43750"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a2", "pin 0 adj2 50000",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "a3", "pin 0 adj3 50000",
                        "th", "*/ ss a1 100000",
                        "aw2", "*/ ss a2 100000",
                        "th2", "*/ th 1 2",
                        "dh2", "+- aw2 0 th2",
                        "ah", "*/ ss a3 100000",
                        "bw", "+- r 0 ah",
                        "bh", "+- b 0 dh2",
                        "bs", "min bw bh",
                        "maxAdj4", "*/ 100000 bs ss",
                        "a4", "pin 0 adj4 maxAdj4",
                        "bd", "*/ ss a4 100000",
                        "bd3", "+- bd 0 th",
                        "bd2", "max bd3 0",
                        "x3", "+- th bd2 0",
                        "x4", "+- r 0 ah",
                        "y3", "+- dh2 th 0",
                        "y4", "+- y3 dh2 0",
                        "y5", "+- dh2 bd 0"},
                        "moveTo l,b lnTo l,y5 arcTo bd,bd,cd2,cd4 lnTo x4,dh2 lnTo x4,t lnTo r,aw2 lnTo x4,y4 lnTo x4,y3 lnTo"
                                + " x3,y3 arcTo bd2,bd2,3cd4,-5400000 lnTo th,b close", true);
            // The guides chain their limits: the shaft a1 is at most twice a2, the head length a3
            // is at most what the height leaves, and the tip height a5 is at least minAdj5, so the
            // head clears the bend. Worked: with w = h = 1000 and the defaults, th = 250, aw2 =
            // 250, dh2 = 125, y5 = 750, ah = 250 and y4 = 500. The two bends use bd and the inner
            // radius bd2.
            case ShapeType.UturnArrow:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000", "adj4", "43750", "adj5", "75000"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a2", "pin 0 adj2 25000",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "q2", "*/ a1 ss h",
                        "q3", "+- 100000 0 q2",
                        "maxAdj3", "*/ q3 h ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "q1", "+- a3 a1 0",
                        "minAdj5", "*/ q1 ss h",
                        "a5", "pin minAdj5 adj5 100000",
                        "th", "*/ ss a1 100000",
                        "aw2", "*/ ss a2 100000",
                        "th2", "*/ th 1 2",
                        "dh2", "+- aw2 0 th2",
                        "y5", "*/ h a5 100000",
                        "ah", "*/ ss a3 100000",
                        "y4", "+- y5 0 ah",
                        "x9", "+- r 0 dh2",
                        "bw", "*/ x9 1 2",
                        "bs", "min bw y4",
                        "maxAdj4", "*/ bs 100000 ss",
                        "a4", "pin 0 adj4 maxAdj4",
                        "bd", "*/ ss a4 100000",
                        "bd3", "+- bd 0 th",
                        "bd2", "max bd3 0",
                        "x3", "+- th bd2 0",
                        "x8", "+- r 0 aw2",
                        "x6", "+- x8 0 aw2",
                        "x7", "+- x6 dh2 0",
                        "x4", "+- x9 0 bd"},
                        "moveTo l,b lnTo l,bd arcTo bd,bd,cd2,cd4 lnTo x4,t arcTo bd,bd,3cd4,cd4 lnTo x9,y4 lnTo r,y4 lnTo"
                                + " x8,y5 lnTo x6,y4 lnTo x7,y4 lnTo x7,x3 arcTo bd2,bd2,0,-5400000 lnTo x3,th arcTo"
                                + " bd2,bd2,3cd4,-5400000 lnTo th,b close", true);
            // maxAdj2 = 50000*h/ss caps each head at half the height, so the two heads can meet
            // but not overlap. Worked: with w = 1000 and h = 2000, ss = 1000 and maxAdj2 = 100000,
            // so adj2 = 50000 gives y2 = 500 and y3 = 1500. The shaft spans x1 = 250 to x2 = 750.
            case ShapeType.UpDownArrow:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "maxAdj2", "*/ 50000 h ss",
                        "a1", "pin 0 adj1 100000",
                        "a2", "pin 0 adj2 maxAdj2",
                        "y2", "*/ ss a2 100000",
                        "y3", "+- b 0 y2",
                        "dx1", "*/ w a1 200000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc dx1 0"},
                        "moveTo l,y2 lnTo hc,t lnTo r,y2 lnTo x2,y2 lnTo x2,y3 lnTo r,y3 lnTo hc,b lnTo l,y3 lnTo x1,y3 lnTo"
                                + " x1,y2 close", true);
            // maxAdj1 = 2*a2 keeps each shaft no wider than its head, and maxAdj3 = (100000 -
            // maxAdj1)/2 stops opposite heads from crossing the centre. The head length x1 is
            // applied on every side, and the path reuses it as a y value. Worked: with ss = 1000
            // and the defaults, maxAdj3 = 27500, x1 = 225, dx2 = 225 and dx3 = 112.5.
            case ShapeType.QuadArrow:
                return define(new String[] {"adj1", "22500", "adj2", "22500", "adj3", "22500"}, new String[] {
                        "a2", "pin 0 adj2 50000",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "q1", "+- 100000 0 maxAdj1",
                        "maxAdj3", "*/ q1 1 2",
                        "a3", "pin 0 adj3 maxAdj3",
                        "x1", "*/ ss a3 100000",
                        "dx2", "*/ ss a2 100000",
                        "x2", "+- hc 0 dx2",
                        "x5", "+- hc dx2 0",
                        "dx3", "*/ ss a1 200000",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc dx3 0",
                        "x6", "+- r 0 x1",
                        "y2", "+- vc 0 dx2",
                        "y5", "+- vc dx2 0",
                        "y3", "+- vc 0 dx3",
                        "y4", "+- vc dx3 0",
                        "y6", "+- b 0 x1"},
                        "moveTo l,vc lnTo x1,y2 lnTo x1,y3 lnTo x3,y3 lnTo x3,x1 lnTo x2,x1 lnTo hc,t lnTo x5,x1 lnTo x4,x1"
                                + " lnTo x4,y3 lnTo x6,y3 lnTo x6,y2 lnTo r,vc lnTo x6,y5 lnTo x6,y4 lnTo x4,y4 lnTo x4,y6 lnTo x5,y6"
                                + " lnTo hc,b lnTo x2,y6 lnTo x3,y6 lnTo x3,y4 lnTo x1,y4 lnTo x1,y5 close", true);
            // hR, the vertical radius of the two bands, is hd2 less a quarter of th + aw. idx,
            // from sqrt(q7² - th²)*w/q7, is the horizontal reach at the band's inner edge, and it
            // caps the head length ah. Worked: with w = 500, h = 1000 and the defaults, ss = 500,
            // th = 125, aw = 250 and q1 = 93.75, so hR = 406.25. The paths are: body, the inner
            // band shaded darkenLess, and outline.
            case ShapeType.CurvedRightArrow:
                return define(new String[] {"adj1", "25000", "adj2", "50000", "adj3", "25000"}, new String[] {
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "maxAdj2", "*/ 50000 h ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "a1", "pin 0 adj1 a2",
                        "th", "*/ ss a1 100000",
                        "aw", "*/ ss a2 100000",
                        "q1", "+/ th aw 4",
                        "hR", "+- hd2 0 q1",
                        "q7", "*/ hR 2 1",
                        "q8", "*/ q7 q7 1",
                        "q9", "*/ th th 1",
                        "q10", "+- q8 0 q9",
                        "q11", "sqrt q10",
                        "idx", "*/ q11 w q7",
                        "maxAdj3", "*/ 100000 idx ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "ah", "*/ ss a3 100000",
                        "y3", "+- hR th 0",
                        "q2", "*/ w w 1",
                        "q3", "*/ ah ah 1",
                        "q4", "+- q2 0 q3",
                        "q5", "sqrt q4",
                        "dy", "*/ q5 hR w",
                        "y5", "+- hR dy 0",
                        "y7", "+- y3 dy 0",
                        "q6", "+- aw 0 th",
                        "dh", "*/ q6 1 2",
                        "y4", "+- y5 0 dh",
                        "y8", "+- y7 dh 0",
                        "aw2", "*/ aw 1 2",
                        "y6", "+- b 0 aw2",
                        "x1", "+- r 0 ah",
                        "swAng", "at2 ah dy",
                        "stAng", "+- cd2 0 swAng",
                        "mswAng", "+- 0 0 swAng",
                        "q12", "*/ th 1 2",
                        "dang2", "at2 idx q12",
                        "swAng2", "+- dang2 0 cd4",
                        "swAng3", "+- cd4 dang2 0",
                        "stAng3", "+- cd2 0 dang2"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,hR arcTo w,hR,cd2,mswAng lnTo x1,y4 lnTo r,y6 lnTo x1,y8"
                                + " lnTo x1,y7 arcTo w,hR,stAng,swAng close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo r,th arcTo w,hR,3cd4,swAng2 arcTo"
                                + " w,hR,stAng3,swAng3 close",
                        "fill=none extrusionOk=false moveTo l,hR arcTo w,hR,cd2,mswAng lnTo x1,y4 lnTo r,y6 lnTo x1,y8 lnTo"
                                + " x1,y7 arcTo w,hR,stAng,swAng lnTo l,hR arcTo w,hR,cd2,cd4 lnTo r,th arcTo w,hR,3cd4,swAng2"});
            // The side vertices sit on vc, and the others at 36° (2160000) and 72° (4320000) on an
            // ellipse stretched vertically by vf. Worked: with w = h = 1000, dx1 = 500*cos 36° ≈
            // 404.5, so x1 ≈ 95.5 and x4 ≈ 904.5. shd2 ≈ 525.7, so the top and bottom vertices at
            // y1 and y4 sit close to the box edges.
            case ShapeType.Decagon:
                return define(new String[] {"vf", "105146"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "shd2", "*/ hd2 vf 100000",
                        "dx1", "cos wd2 2160000",
                        "dx2", "cos wd2 4320000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "dy1", "sin shd2 4320000",
                        "dy2", "sin shd2 2160000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc dy2 0",
                        "y4", "+- vc dy1 0"},
                        "moveTo l,vc lnTo x1,y2 lnTo x2,y1 lnTo x3,y1 lnTo x4,y2 lnTo r,vc lnTo x4,y3 lnTo x3,y4 lnTo x2,y4"
                                + " lnTo x1,y3 close", true);
            // The apex is at (hc, t). The other six vertices use hf and vf stretched radii times
            // fixed ratios out of 100000, measured from the scaled centre svc rather than vc.
            // Worked: with w = 1000, swd2 = 500*102572/100000 ≈ 512.9, and dx1 ≈ 500, so x1 ≈ 0
            // and the widest vertices touch the sides.
            case ShapeType.Heptagon:
                return define(new String[] {"hf", "102572", "vf", "105210"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "swd2", "*/ wd2 hf 100000",
                        "shd2", "*/ hd2 vf 100000",
                        "svc", "*/ vc vf 100000",
                        "dx1", "*/ swd2 97493 100000",
                        "dx2", "*/ swd2 78183 100000",
                        "dx3", "*/ swd2 43388 100000",
                        "dy1", "*/ shd2 62349 100000",
                        "dy2", "*/ shd2 22252 100000",
                        "dy3", "*/ shd2 90097 100000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc dx3 0",
                        "x5", "+- hc dx2 0",
                        "x6", "+- hc dx1 0",
                        "y1", "+- svc 0 dy1",
                        "y2", "+- svc dy2 0",
                        "y3", "+- svc dy3 0"},
                        "moveTo x1,y2 lnTo x2,y1 lnTo hc,t lnTo x5,y1 lnTo x6,y2 lnTo x4,y3 lnTo x3,y3 close", true);
            // a1 is pinned to 0..33333 and sets the height of the folds; a2, pinned to
            // 25000..75000, sets the width of the centre band. wd8 is the length of the end tabs
            // and wd32 the curl radius. Worked: with w = 3200 and h = 600, wd8 = 400 and wd32 =
            // 100; a2 = 50000 gives x2 = 800 and x9 = 2400, and hR = 600*16667/400000 ≈ 25. The
            // paths are: body, the folds shaded darkenLess, and an outline that also strokes the
            // fold edges.
            case ShapeType.Ribbon2:
                return define(new String[] {"adj1", "16667", "adj2", "50000"}, new String[] {
                        "wd8", "*/ w 1 8",
                        "wd32", "*/ w 1 32",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a1", "pin 0 adj1 33333",
                        "a2", "pin 25000 adj2 75000",
                        "x10", "+- r 0 wd8",
                        "dx2", "*/ w a2 200000",
                        "x2", "+- hc 0 dx2",
                        "x9", "+- hc dx2 0",
                        "x3", "+- x2 wd32 0",
                        "x8", "+- x9 0 wd32",
                        "x5", "+- x2 wd8 0",
                        "x6", "+- x9 0 wd8",
                        "x4", "+- x5 0 wd32",
                        "x7", "+- x6 wd32 0",
                        "dy1", "*/ h a1 200000",
                        "y1", "+- b 0 dy1",
                        "dy2", "*/ h a1 100000",
                        "y2", "+- b 0 dy2",
                        "y4", "+- t dy2 0",
                        "y3", "+/ y4 b 2",
                        "hR", "*/ h a1 400000",
                        "y6", "+- b 0 hR",
                        "y7", "+- y1 0 hR"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,b lnTo x4,b arcTo wd32,hR,cd4,-10800000 lnTo x3,y1 arcTo"
                                + " wd32,hR,cd4,cd2 lnTo x8,y2 arcTo wd32,hR,3cd4,cd2 lnTo x7,y1 arcTo wd32,hR,3cd4,-10800000 lnTo r,b"
                                + " lnTo x10,y3 lnTo r,y4 lnTo x9,y4 lnTo x9,hR arcTo wd32,hR,0,-5400000 lnTo x3,t arcTo"
                                + " wd32,hR,3cd4,-5400000 lnTo x2,y4 lnTo l,y4 lnTo wd8,y3 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo x5,y6 arcTo wd32,hR,0,-5400000 lnTo x3,y1"
                                + " arcTo wd32,hR,cd4,cd2 lnTo x5,y2 close moveTo x6,y6 arcTo wd32,hR,cd2,cd4 lnTo x8,y1 arcTo"
                                + " wd32,hR,cd4,-10800000 lnTo x6,y2 close",
                        "fill=none extrusionOk=false moveTo l,b lnTo wd8,y3 lnTo l,y4 lnTo x2,y4 lnTo x2,hR arcTo"
                                + " wd32,hR,cd2,cd4 lnTo x8,t arcTo wd32,hR,3cd4,cd4 lnTo x9,y4 lnTo x9,y4 lnTo r,y4 lnTo x10,y3 lnTo"
                                + " r,b lnTo x7,b arcTo wd32,hR,cd4,cd2 lnTo x8,y1 arcTo wd32,hR,cd4,-10800000 lnTo x3,y2 arcTo"
                                + " wd32,hR,3cd4,-10800000 lnTo x4,y1 arcTo wd32,hR,3cd4,cd2 close moveTo x5,y2 lnTo x5,y6 moveTo x6,y6"
                                + " lnTo x6,y2 moveTo x2,y7 lnTo x2,y4 moveTo x9,y4 lnTo x9,y7"});
            // y1 = h*a1/100000 is the wave's height from the top, and dy2 = y1*10/3 pushes the
            // curve's control points above and below it. a2, pinned to ±10000, slides the wave:
            // of2 = w*a2/50000 enters x2 when it is negative and x5 when it is positive. Worked:
            // with a2 = 0, x2 = 0 and x5 = w, so x3 = w/3 and x4 = 2w/3. With h = 1200, y1 = 150
            // and dy2 = 500, so y2 = -350 and y3 = 650.
            case ShapeType.Wave:
                return define(new String[] {"adj1", "12500", "adj2", "0"}, new String[] {
                        "a1", "pin 0 adj1 20000",
                        "a2", "pin -10000 adj2 10000",
                        "y1", "*/ h a1 100000",
                        "dy2", "*/ y1 10 3",
                        "y2", "+- y1 0 dy2",
                        "y3", "+- y1 dy2 0",
                        "y4", "+- b 0 y1",
                        "y5", "+- y4 0 dy2",
                        "y6", "+- y4 dy2 0",
                        "of2", "*/ w a2 50000",
                        "dx2", "?: of2 0 of2",
                        "x2", "+- l 0 dx2",
                        "dx5", "?: of2 of2 0",
                        "x5", "+- r 0 dx5",
                        "dx3", "+/ dx2 x5 3",
                        "x3", "+- x2 dx3 0",
                        "x4", "+/ x3 x5 2",
                        "x6", "+- l dx5 0",
                        "x10", "+- r dx2 0",
                        "x7", "+- x6 dx3 0",
                        "x8", "+/ x7 x10 2"},
                        "moveTo x2,y1 cubicBezTo x3,y2 x4,y3 x5,y1 lnTo x10,y4 cubicBezTo x8,y6 x7,y5 x6,y4 close", true);
            // The tail follows the rectangle callout's choice of edge. u1 = ss*adj3/100000 is the
            // corner radius, used for every corner. adj3 enters u1 without a pin. Worked: with ss
            // = 600 and adj3 = 16667, u1 ≈ 100, u2 = r - 100 and v2 = b - 100. The tail detours,
            // such as xt,yt, sit between the edge points x1, x2 or y1, y2, which lie inside the
            // straight edges.
            case ShapeType.WedgeRoundRectCallout:
                return define(new String[] {"adj1", "-20833", "adj2", "62500", "adj3", "16667"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "dxPos", "*/ w adj1 100000",
                        "dyPos", "*/ h adj2 100000",
                        "xPos", "+- hc dxPos 0",
                        "yPos", "+- vc dyPos 0",
                        "dq", "*/ dxPos h w",
                        "ady", "abs dyPos",
                        "adq", "abs dq",
                        "dz", "+- ady 0 adq",
                        "xg1", "?: dxPos 7 2",
                        "xg2", "?: dxPos 10 5",
                        "x1", "*/ w xg1 12",
                        "x2", "*/ w xg2 12",
                        "yg1", "?: dyPos 7 2",
                        "yg2", "?: dyPos 10 5",
                        "y1", "*/ h yg1 12",
                        "y2", "*/ h yg2 12",
                        "t1", "?: dxPos l xPos",
                        "xl", "?: dz l t1",
                        "t2", "?: dyPos x1 xPos",
                        "xt", "?: dz t2 x1",
                        "t3", "?: dxPos xPos r",
                        "xr", "?: dz r t3",
                        "t4", "?: dyPos xPos x1",
                        "xb", "?: dz t4 x1",
                        "t5", "?: dxPos y1 yPos",
                        "yl", "?: dz y1 t5",
                        "t6", "?: dyPos t yPos",
                        "yt", "?: dz t6 t",
                        "t7", "?: dxPos yPos y1",
                        "yr", "?: dz y1 t7",
                        "t8", "?: dyPos yPos b",
                        "yb", "?: dz t8 b",
                        "u1", "*/ ss adj3 100000",
                        "u2", "+- r 0 u1",
                        "v2", "+- b 0 u1"},
                        "moveTo l,u1 arcTo u1,u1,cd2,cd4 lnTo x1,t lnTo xt,yt lnTo x2,t lnTo u2,t arcTo u1,u1,3cd4,cd4 lnTo"
                                + " r,y1 lnTo xr,yr lnTo r,y2 lnTo r,v2 arcTo u1,u1,0,cd4 lnTo x2,b lnTo xb,yb lnTo x1,b lnTo u1,b"
                                + " arcTo u1,u1,cd4,cd4 lnTo l,y2 lnTo xl,yl lnTo l,y1 close", true);
            // pang is the direction of the tail seen from the centre. Multiplying dxPos by h and
            // dyPos by w evens out the ellipse's proportions. The tail's base spans pang ± 660000
            // (11°). The path starts at the tail point, goes to x1,y1 on the ellipse at stAng, and
            // sweeps swAng round the far side. swAng is enAng1 - stAng1, plus a full turn when
            // that is not positive.
            case ShapeType.WedgeEllipseCallout:
                return define(new String[] {"adj1", "-20833", "adj2", "62500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "dxPos", "*/ w adj1 100000",
                        "dyPos", "*/ h adj2 100000",
                        "xPos", "+- hc dxPos 0",
                        "yPos", "+- vc dyPos 0",
                        "sdx", "*/ dxPos h 1",
                        "sdy", "*/ dyPos w 1",
                        "pang", "at2 sdx sdy",
                        "stAng", "+- pang 660000 0",
                        "enAng", "+- pang 0 660000",
                        "dx1", "cos wd2 stAng",
                        "dy1", "sin hd2 stAng",
                        "x1", "+- hc dx1 0",
                        "y1", "+- vc dy1 0",
                        "dx2", "cos wd2 enAng",
                        "dy2", "sin hd2 enAng",
                        "stAng1", "at2 dx1 dy1",
                        "enAng1", "at2 dx2 dy2",
                        "swAng1", "+- enAng1 0 stAng1",
                        "swAng2", "+- swAng1 21600000 0",
                        "swAng", "?: swAng1 swAng1 swAng2"},
                        "moveTo xPos,yPos lnTo x1,y1 arcTo wd2,hd2,stAng1,swAng close", true);
            // The first and last paths are the cloud's, in their 43200 grid. The three middle
            // paths, which have no w or h, use the shape's own coordinates. They are circles of
            // radius g26, g25 and g12 (600, 1200 and 1800 parts of 21600 of ss). The smallest is
            // centred on the tail point xPos,yPos; the others lie along the line from there to the
            // point g4,g5 on the ellipse. g8 is the length of that line.
            case ShapeType.CloudCallout:
                return define(new String[] {"adj1", "-20833", "adj2", "62500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "dxPos", "*/ w adj1 100000",
                        "dyPos", "*/ h adj2 100000",
                        "xPos", "+- hc dxPos 0",
                        "yPos", "+- vc dyPos 0",
                        "ht", "cat2 hd2 dxPos dyPos",
                        "wt", "sat2 wd2 dxPos dyPos",
                        "g2", "cat2 wd2 ht wt",
                        "g3", "sat2 hd2 ht wt",
                        "g4", "+- hc g2 0",
                        "g5", "+- vc g3 0",
                        "g6", "+- g4 0 xPos",
                        "g7", "+- g5 0 yPos",
                        "g8", "mod g6 g7 0",
                        "g9", "*/ ss 6600 21600",
                        "g10", "+- g8 0 g9",
                        "g11", "*/ g10 1 3",
                        "g12", "*/ ss 1800 21600",
                        "g13", "+- g11 g12 0",
                        "g14", "*/ g13 g6 g8",
                        "g15", "*/ g13 g7 g8",
                        "g16", "+- g14 xPos 0",
                        "g17", "+- g15 yPos 0",
                        "g18", "*/ ss 4800 21600",
                        "g19", "*/ g11 2 1",
                        "g20", "+- g18 g19 0",
                        "g21", "*/ g20 g6 g8",
                        "g22", "*/ g20 g7 g8",
                        "g23", "+- g21 xPos 0",
                        "g24", "+- g22 yPos 0",
                        "g25", "*/ ss 1200 21600",
                        "g26", "*/ ss 600 21600",
                        "x23", "+- xPos g26 0",
                        "x24", "+- g16 g25 0",
                        "x25", "+- g23 g12 0"}, new String[] {
                        "w=43200 h=43200 moveTo 3900,14370 arcTo 6753,9190,-11429249,7426832 arcTo 5333,7267,-8646143,5396714"
                                + " arcTo 4365,5945,-8748475,5983381 arcTo 4857,6595,-7859164,7034504 arcTo 5333,7273,-4722533,6541615"
                                + " arcTo 6775,9220,-2776035,7816140 arcTo 5785,7867,37501,6842000 arcTo 6752,9215,1347096,6910353"
                                + " arcTo 7720,10543,3974558,4542661 arcTo 4360,5918,-16496525,8804134 arcTo"
                                + " 4345,5945,-14809710,9151131 close",
                        "moveTo x23,yPos arcTo g26,g26,0,21600000 close",
                        "moveTo x24,g17 arcTo g25,g25,0,21600000 close",
                        "moveTo x25,g24 arcTo g12,g12,0,21600000 close",
                        "w=43200 h=43200 fill=none extrusionOk=false moveTo 4693,26177 arcTo 4345,5945,5204520,1585770 moveTo"
                                + " 6928,34899 arcTo 4360,5918,4416628,686848 moveTo 16478,39090 arcTo 6752,9215,8257449,844866 moveTo"
                                + " 28827,34751 arcTo 6752,9215,387196,959901 moveTo 34129,22954 arcTo 5785,7867,-4217541,4255042"
                                + " moveTo 41798,15354 arcTo 5333,7273,1819082,1665090 moveTo 38324,5426 arcTo 4857,6595,-824660,891534"
                                + " moveTo 29078,3952 arcTo 4857,6595,-8950887,1091722 moveTo 22141,4720 arcTo"
                                + " 4365,5945,-9809656,1061181 moveTo 14000,5192 arcTo 6753,9190,-4002417,739161 moveTo 4127,15789"
                                + " arcTo 6753,9190,9459261,711490"});
            // An unfilled right angle runs along the top edge and down the right side. Since the
            // array overload is used, fill=none is written into the path itself rather than added
            // by define.
            case ShapeType.BentConnector2:
                return define(new String[0], new String[0], new String[] {
                        "fill=none moveTo l,t lnTo r,t lnTo r,b"});
            // The vertical leg sits at x1 = w*adj1/100000. adj1 is not pinned, so a value below 0
            // or above 100000 puts the leg outside the box. Worked: with w = 800 and the default
            // 50000, x1 = 400, so the connector turns at the horizontal centre.
            case ShapeType.BentConnector3:
                return define(new String[] {"adj1", "50000"}, new String[] {
                        "x1", "*/ w adj1 100000"}, new String[] {
                        "fill=none moveTo l,t lnTo x1,t lnTo x1,b lnTo r,b"});
            // x1 sets the first vertical leg and y2 the horizontal run between the legs; neither
            // is pinned. Worked: with w = 800, h = 400 and the defaults, the run crosses at (400,
            // 200) before the last leg drops at the right edge.
            case ShapeType.BentConnector4:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "x1", "*/ w adj1 100000",
                        "y2", "*/ h adj2 100000"}, new String[] {
                        "fill=none moveTo l,t lnTo x1,t lnTo x1,y2 lnTo r,y2 lnTo r,b"});
            // x1 and x3 place the two vertical legs and y2 the run between them. Worked: with w =
            // 800 and h = 400, the defaults put both legs at 400 and the run at 200, so they
            // overlap until the adjust values differ.
            case ShapeType.BentConnector5:
                return define(new String[] {"adj1", "50000", "adj2", "50000", "adj3", "50000"}, new String[] {
                        "x1", "*/ w adj1 100000",
                        "x3", "*/ w adj3 100000",
                        "y2", "*/ h adj2 100000"}, new String[] {
                        "fill=none moveTo l,t lnTo x1,t lnTo x1,y2 lnTo x3,y2 lnTo x3,b lnTo r,b"});
            // One cubic curve runs from the top-left to the bottom-right corner, with control
            // points (wd2, t) and (r, hd2). The curve therefore leaves horizontally and arrives
            // vertically.
            case ShapeType.CurvedConnector2:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2"}, new String[] {
                        "fill=none moveTo l,t cubicBezTo wd2,t r,hd2 r,b"});
            // Two cubic curves meet at (x2, vc). x1 is midway between l and x2, and x3 midway
            // between x2 and r, so each curve leaves or enters horizontally. Worked: with w = 800
            // and adj1 = 50000, x2 = 400, x1 = 200 and x3 = 600.
            case ShapeType.CurvedConnector3:
                return define(new String[] {"adj1", "50000"}, new String[] {
                        "hd4", "*/ h 1 4",
                        "x2", "*/ w adj1 100000",
                        "x1", "+/ l x2 2",
                        "x3", "+/ r x2 2",
                        "y3", "*/ h 3 4"}, new String[] {
                        "fill=none moveTo l,t cubicBezTo x1,t x2,hd4 x2,vc cubicBezTo x2,y3 x3,b r,b"});
            // Three cubic curves pass through (x2, y1) and (x3, y4). Each control point is the
            // midpoint of two others (the +/ guides divide a sum by 2), so the curves join
            // smoothly. Worked: with w = 800, h = 400 and the defaults, x2 = 400, x3 = 600, y4 =
            // 200 and y1 = 100.
            case ShapeType.CurvedConnector4:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "x2", "*/ w adj1 100000",
                        "x1", "+/ l x2 2",
                        "x3", "+/ r x2 2",
                        "x4", "+/ x2 x3 2",
                        "x5", "+/ x3 r 2",
                        "y4", "*/ h adj2 100000",
                        "y1", "+/ t y4 2",
                        "y2", "+/ t y1 2",
                        "y3", "+/ y1 y4 2",
                        "y5", "+/ b y4 2"}, new String[] {
                        "fill=none moveTo l,t cubicBezTo x1,t x2,y2 x2,y1 cubicBezTo x2,y3 x4,y4 x3,y4 cubicBezTo x5,y4 r,y5"
                                + " r,b"});
            // Four cubic curves pass through (x3, y1), (x1, y4) and (x6, y5). x1 is midway between
            // the two adjustable columns x3 and x6, and the other guides are successive midpoints.
            // Worked: with w = 800 and h = 400, the defaults give x3 = x6 = x1 = 400 and y4 = 200.
            case ShapeType.CurvedConnector5:
                return define(new String[] {"adj1", "50000", "adj2", "50000", "adj3", "50000"}, new String[] {
                        "x3", "*/ w adj1 100000",
                        "x6", "*/ w adj3 100000",
                        "x1", "+/ x3 x6 2",
                        "x2", "+/ l x3 2",
                        "x4", "+/ x3 x1 2",
                        "x5", "+/ x6 x1 2",
                        "x7", "+/ x6 r 2",
                        "y4", "*/ h adj2 100000",
                        "y1", "+/ t y4 2",
                        "y2", "+/ t y1 2",
                        "y3", "+/ y1 y4 2",
                        "y5", "+/ b y4 2",
                        "y6", "+/ y5 y4 2",
                        "y7", "+/ y5 b 2"}, new String[] {
                        "fill=none moveTo l,t cubicBezTo x2,t x3,y2 x3,y1 cubicBezTo x3,y3 x4,y4 x1,y4 cubicBezTo x5,y4 x6,y6"
                                + " x6,y5 cubicBezTo x6,y7 x7,b r,b"});
            // y1 = ss*a/100000 is the vertical radius of the bends, and the horizontal radius is
            // the full width w. maxAdj = 50000*h/ss keeps the two bends within the height. The
            // first path is closed and filled without stroke; the second traces the same bracket
            // open and unfilled, so no line is drawn along the open side.
            case ShapeType.LeftBracket:
                return define(new String[] {"adj", "8333"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "maxAdj", "*/ 50000 h ss",
                        "a", "pin 0 adj maxAdj",
                        "y1", "*/ ss a 100000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo r,b arcTo w,y1,cd4,cd4 lnTo l,y1 arcTo w,y1,cd2,cd4 close",
                        "fill=none moveTo r,b arcTo w,y1,cd4,cd4 lnTo l,y1 arcTo w,y1,cd2,cd4"});
            // This mirrors the left bracket. It starts at the top-left corner, bends through 3cd4
            // to cd4 and 0 to cd4, and y2 = b - y1 places the lower bend. As before, a closed
            // unstroked fill is followed by an open unfilled stroke.
            case ShapeType.RightBracket:
                return define(new String[] {"adj", "8333"}, new String[] {
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "maxAdj", "*/ 50000 h ss",
                        "a", "pin 0 adj maxAdj",
                        "y1", "*/ ss a 100000",
                        "y2", "+- b 0 y1"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t arcTo w,y1,3cd4,cd4 lnTo r,y2 arcTo w,y1,0,cd4 close",
                        "fill=none moveTo l,t arcTo w,y1,3cd4,cd4 lnTo r,y2 arcTo w,y1,0,cd4"});
            // a2 places the point on the left edge, and q2 = min(100000 - a2, a2) measures the
            // room to the nearer end. maxAdj1 = q2/2*h/ss then caps the curl y1 so that both curls
            // fit on that side. Worked: with h = ss = 1000 and the defaults, q3 = 25000, a1 =
            // 8333, y1 ≈ 83, y3 = 500 and y4 ≈ 583. There are four arcs of radii wd2 and y1.
            case ShapeType.LeftBrace:
                return define(new String[] {"adj1", "8333", "adj2", "50000"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "a2", "pin 0 adj2 100000",
                        "q1", "+- 100000 0 a2",
                        "q2", "min q1 a2",
                        "q3", "*/ q2 1 2",
                        "maxAdj1", "*/ q3 h ss",
                        "a1", "pin 0 adj1 maxAdj1",
                        "y1", "*/ ss a1 100000",
                        "y3", "*/ h a2 100000",
                        "y4", "+- y3 y1 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo r,b arcTo wd2,y1,cd4,cd4 lnTo hc,y4 arcTo wd2,y1,0,-5400000"
                                + " arcTo wd2,y1,cd4,-5400000 lnTo hc,y1 arcTo wd2,y1,cd2,cd4 close",
                        "fill=none moveTo r,b arcTo wd2,y1,cd4,cd4 lnTo hc,y4 arcTo wd2,y1,0,-5400000 arcTo"
                                + " wd2,y1,cd4,-5400000 lnTo hc,y1 arcTo wd2,y1,cd2,cd4"});
            // This mirrors the left brace. The point is at y3, y2 = y3 - y1 ends the upper middle
            // curl, and y4 = b - y1 starts the lower end curl. The fill path is closed and
            // unstroked; the stroke path is open and unfilled.
            case ShapeType.RightBrace:
                return define(new String[] {"adj1", "8333", "adj2", "50000"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a2", "pin 0 adj2 100000",
                        "q1", "+- 100000 0 a2",
                        "q2", "min q1 a2",
                        "q3", "*/ q2 1 2",
                        "maxAdj1", "*/ q3 h ss",
                        "a1", "pin 0 adj1 maxAdj1",
                        "y1", "*/ ss a1 100000",
                        "y3", "*/ h a2 100000",
                        "y2", "+- y3 0 y1",
                        "y4", "+- b 0 y1"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t arcTo wd2,y1,3cd4,cd4 lnTo hc,y2 arcTo wd2,y1,cd2,-5400000"
                                + " arcTo wd2,y1,3cd4,-5400000 lnTo hc,y4 arcTo wd2,y1,0,cd4 close",
                        "fill=none moveTo l,t arcTo wd2,y1,3cd4,cd4 lnTo hc,y2 arcTo wd2,y1,cd2,-5400000 arcTo"
                                + " wd2,y1,3cd4,-5400000 lnTo hc,y4 arcTo wd2,y1,0,cd4"});
            // The first path fills a rounded rectangle of corner radius x1 without stroke. The
            // second strokes only the left and right brackets as two open subpaths, so the top and
            // bottom edges stay unstroked. Worked: with ss = 600 and adj = 16667, x1 ≈ 100.
            case ShapeType.BracketPair:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a", "pin 0 adj 50000",
                        "x1", "*/ ss a 100000",
                        "x2", "+- r 0 x1",
                        "y2", "+- b 0 x1"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,x1 arcTo x1,x1,cd2,cd4 lnTo x2,t arcTo x1,x1,3cd4,cd4 lnTo"
                                + " r,y2 arcTo x1,x1,0,cd4 lnTo x1,b arcTo x1,x1,cd4,cd4 close",
                        "fill=none moveTo x1,b arcTo x1,x1,cd4,cd4 lnTo l,x1 arcTo x1,x1,cd2,cd4 moveTo x2,t arcTo"
                                + " x1,x1,3cd4,cd4 lnTo r,y2 arcTo x1,x1,0,cd4"});
            // All three paths use the 21600 grid. The first fills the three stacked pages
            // unstroked; the second strokes the front page closed and the edges of the rear pages.
            // The third sets both fill=none and stroke=false, so parsePath records the fill mode
            // PathFillMode.parse gives for none and a stroke of false.
            case ShapeType.FlowChartMultidocument:
                return define(new String[0], new String[0], new String[] {
                        "w=21600 h=21600 stroke=false extrusionOk=false moveTo 0,20782 cubicBezTo 9298,23542 9298,18022"
                                + " 18595,18022 lnTo 18595,3675 lnTo 0,3675 close moveTo 1532,3675 lnTo 1532,1815 lnTo 20000,1815 lnTo"
                                + " 20000,16252 cubicBezTo 19298,16252 18595,16352 18595,16352 lnTo 18595,3675 close moveTo 2972,1815"
                                + " lnTo 2972,0 lnTo 21600,0 lnTo 21600,14392 cubicBezTo 20800,14392 20000,14467 20000,14467 lnTo"
                                + " 20000,1815 close",
                        "w=21600 h=21600 fill=none extrusionOk=false moveTo 0,3675 lnTo 18595,3675 lnTo 18595,18022"
                                + " cubicBezTo 9298,18022 9298,23542 0,20782 close moveTo 1532,3675 lnTo 1532,1815 lnTo 20000,1815 lnTo"
                                + " 20000,16252 cubicBezTo 19298,16252 18595,16352 18595,16352 moveTo 2972,1815 lnTo 2972,0 lnTo"
                                + " 21600,0 lnTo 21600,14392 cubicBezTo 20800,14392 20000,14467 20000,14467",
                        "w=21600 h=21600 fill=none stroke=false moveTo 0,20782 cubicBezTo 9298,23542 9298,18022 18595,18022"
                                + " lnTo 18595,16352 cubicBezTo 18595,16352 19298,16252 20000,16252 lnTo 20000,14467 cubicBezTo"
                                + " 20000,14467 20800,14392 21600,14392 lnTo 21600,0 lnTo 2972,0 lnTo 2972,1815 lnTo 1532,1815 lnTo"
                                + " 1532,3675 lnTo 0,3675 close"});
            // In a 10 by 10 grid, this hexagon has its side points at (0,5) and (10,5) and flat
            // edges from 2 to 8.
            case ShapeType.FlowChartPreparation:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 moveTo 0,5 lnTo 2,0 lnTo 8,0 lnTo 10,5 lnTo 8,10 lnTo 2,10 close"});
            // In a 5 by 5 grid, the top edge slopes from (0,1) up to (5,0); the other edges are
            // the box's.
            case ShapeType.FlowChartManualInput:
                return define(new String[0], new String[0], new String[] {
                        "w=5 h=5 moveTo 0,1 lnTo 5,0 lnTo 5,5 lnTo 0,5 close"});
            // In a 5 by 5 grid, the bottom edge narrows to run from 1 to 4.
            case ShapeType.FlowChartManualOperation:
                return define(new String[0], new String[0], new String[] {
                        "w=5 h=5 moveTo 0,0 lnTo 5,0 lnTo 4,5 lnTo 1,5 close"});
            // In a 5 by 5 grid, the top-left corner is cut from (0,1) to (1,0).
            case ShapeType.FlowChartPunchedCard:
                return define(new String[0], new String[0], new String[] {
                        "w=5 h=5 moveTo 0,1 lnTo 1,0 lnTo 5,0 lnTo 5,5 lnTo 0,5 close"});
            // In a 20 by 20 grid, the top and bottom are each two half ellipses of radii 5 and 2.
            // One sweeps -10800000 and the next cd2 the other way, which makes the wave. cd2 is
            // the only guide the path needs.
            case ShapeType.FlowChartPunchedTape:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000"}, new String[] {
                        "w=20 h=20 moveTo 0,2 arcTo 5,2,cd2,-10800000 arcTo 5,2,cd2,cd2 lnTo 20,18 arcTo 5,2,0,-10800000"
                                + " arcTo 5,2,0,cd2 close"});
            // The disc is four quarter arcs, first filled unstroked and last stroked unfilled. The
            // middle path draws the X from il,it to ir,ib and from ir,it to il,ib. Those points
            // lie at 45° on the ellipse: idx = wd2*cos 45°, so with w = 1000, idx ≈ 353.6 and il ≈
            // 146.4.
            case ShapeType.FlowChartSummingJunction:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "idx", "cos wd2 2700000",
                        "idy", "sin hd2 2700000",
                        "il", "+- hc 0 idx",
                        "ir", "+- hc idx 0",
                        "it", "+- vc 0 idy",
                        "ib", "+- vc idy 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,vc arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo"
                                + " wd2,hd2,0,cd4 arcTo wd2,hd2,cd4,cd4 close",
                        "fill=none extrusionOk=false moveTo il,it lnTo ir,ib moveTo ir,it lnTo il,ib",
                        "fill=none moveTo l,vc arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo wd2,hd2,0,cd4 arcTo"
                                + " wd2,hd2,cd4,cd4 close"});
            // The disc is drawn as in the summing junction, but the middle path strokes a plus
            // through the centre, from top to bottom and from left to right. Fill first, symbol
            // next and outline last keeps the lines above the fill.
            case ShapeType.FlowChartOr:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,vc arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo"
                                + " wd2,hd2,0,cd4 arcTo wd2,hd2,cd4,cd4 close",
                        "fill=none extrusionOk=false moveTo hc,t lnTo hc,b moveTo l,vc lnTo r,vc",
                        "fill=none moveTo l,vc arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo wd2,hd2,0,cd4 arcTo"
                                + " wd2,hd2,cd4,cd4 close"});
            // In a 2 by 2 grid, the single path visits (1,1) twice, so the outline forms two
            // triangles meeting at the centre.
            case ShapeType.FlowChartCollate:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 moveTo 0,0 lnTo 2,0 lnTo 1,1 lnTo 2,2 lnTo 0,2 lnTo 1,1 close"});
            // In a 2 by 2 grid, the diamond is filled unstroked, then the horizontal line through
            // its middle is stroked, then the diamond outline.
            case ShapeType.FlowChartSort:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 stroke=false extrusionOk=false moveTo 0,1 lnTo 1,0 lnTo 2,1 lnTo 1,2 close",
                        "w=2 h=2 fill=none extrusionOk=false moveTo 0,1 lnTo 2,1",
                        "w=2 h=2 fill=none moveTo 0,1 lnTo 1,0 lnTo 2,1 lnTo 1,2 close"});
            // In a 2 by 2 grid, this triangle points down, with its apex at (1,2).
            case ShapeType.FlowChartMerge:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 moveTo 0,0 lnTo 2,0 lnTo 1,2 close"});
            // The triangle paths use a 2 by 2 grid, but the short line uses 5 by 5. It runs at y =
            // 4 from x = 2 to 3, a fifth of the width near the apex, and the separate grid is
            // needed to place it.
            case ShapeType.FlowChartOfflineStorage:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 stroke=false extrusionOk=false moveTo 0,0 lnTo 2,0 lnTo 1,2 close",
                        "w=5 h=5 fill=none extrusionOk=false moveTo 2,4 lnTo 3,4",
                        "w=2 h=2 fill=none moveTo 0,0 lnTo 2,0 lnTo 1,2 close"});
            // In a 6 by 6 grid, the right side is an arc of radii 1 and 3 that starts at 3cd4 and
            // sweeps -10800000, bending inward. The left side sweeps cd2 from cd4 and bulges
            // outward.
            case ShapeType.FlowChartOnlineStorage:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "w=6 h=6 moveTo 1,0 lnTo 6,0 arcTo 1,3,3cd4,-10800000 lnTo 1,6 arcTo 1,3,cd4,cd2 close"});
            // Three quarter arcs run from the bottom point through left and top to the right
            // point. The fourth arc sweeps only ang1 = at2(w, h), the angle whose tangent is h/w:
            // 45° when w = h. Then the path goes out to (r, ib) and down to the corner, which
            // gives the tape's tail.
            case ShapeType.FlowChartMagneticTape:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "idy", "sin hd2 2700000",
                        "ib", "+- vc idy 0",
                        "ang1", "at2 w h"},
                        "moveTo hc,b arcTo wd2,hd2,cd4,cd4 arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo wd2,hd2,0,ang1"
                                + " lnTo r,ib lnTo r,b close", true);
            // In a 6 by 6 grid, the drum lies on its side with end arcs of radii 1 and 3. The body
            // is filled unstroked, then the front end arc is stroked alone from (5,6), then the
            // full outline.
            case ShapeType.FlowChartMagneticDrum:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "w=6 h=6 stroke=false extrusionOk=false moveTo 1,0 lnTo 5,0 arcTo 1,3,3cd4,cd2 lnTo 1,6 arcTo"
                                + " 1,3,cd4,cd2 close",
                        "w=6 h=6 fill=none extrusionOk=false moveTo 5,6 arcTo 1,3,cd4,cd2",
                        "w=6 h=6 fill=none moveTo 1,0 lnTo 5,0 arcTo 1,3,3cd4,cd2 lnTo 1,6 arcTo 1,3,cd4,cd2 close"});
            // In a 10 by 10 grid, the outline is the box with its bottom replaced by a point at
            // (5,10), meeting the sides at height 8.
            case ShapeType.FlowChartOffpageConnector:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 moveTo 0,0 lnTo 10,0 lnTo 10,8 lnTo 5,10 lnTo 0,8 close"});
            // The top-left and bottom-right corners use radius x1 from adj1. The other two use
            // radius a from adj2, whose default 0 makes those arcs zero-sized and the corners
            // square. Worked: with ss = 600, x1 ≈ 100, y1 = b - 100 and x2 = r.
            case ShapeType.Round2DiagRect:
                return define(new String[] {"adj1", "16667", "adj2", "0"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a1", "pin 0 adj1 50000",
                        "a2", "pin 0 adj2 50000",
                        "x1", "*/ ss a1 100000",
                        "y1", "+- b 0 x1",
                        "a", "*/ ss a2 100000",
                        "x2", "+- r 0 a"},
                        "moveTo x1,t lnTo x2,t arcTo a,a,3cd4,cd4 lnTo r,y1 arcTo x1,x1,0,cd4 lnTo a,b arcTo a,a,cd4,cd4 lnTo"
                                + " l,x1 arcTo x1,x1,cd2,cd4 close", true);
            // The top corners are cut by tx1 and the bottom ones by bx1, each cut equal in x and
            // y. The default adj2 = 0 leaves the bottom square: bx2 = r and by1 = b.
            case ShapeType.Snip2SameRect:
                return define(new String[] {"adj1", "16667", "adj2", "0"}, new String[] {
                        "a1", "pin 0 adj1 50000",
                        "a2", "pin 0 adj2 50000",
                        "tx1", "*/ ss a1 100000",
                        "tx2", "+- r 0 tx1",
                        "bx1", "*/ ss a2 100000",
                        "bx2", "+- r 0 bx1",
                        "by1", "+- b 0 bx1"},
                        "moveTo tx1,t lnTo tx2,t lnTo r,tx1 lnTo r,by1 lnTo bx2,b lnTo bx1,b lnTo l,by1 lnTo l,tx1 close", true);
            // The top-left and bottom-right corners are cut by lx1, whose default is 0. The
            // top-right and bottom-left are cut by rx1. Worked: with ss = 600, rx1 ≈ 100, so rx2 =
            // r - 100 and ry1 = b - 100.
            case ShapeType.Snip2DiagRect:
                return define(new String[] {"adj1", "0", "adj2", "16667"}, new String[] {
                        "a1", "pin 0 adj1 50000",
                        "a2", "pin 0 adj2 50000",
                        "lx1", "*/ ss a1 100000",
                        "lx2", "+- r 0 lx1",
                        "ly1", "+- b 0 lx1",
                        "rx1", "*/ ss a2 100000",
                        "rx2", "+- r 0 rx1",
                        "ry1", "+- b 0 rx1"},
                        "moveTo lx1,t lnTo rx2,t lnTo r,rx1 lnTo r,ly1 lnTo lx2,b lnTo rx1,b lnTo l,ry1 lnTo l,lx1 close", true);
            // Each corner arc starts facing away from its corner and sweeps -5400000, so the arc
            // centres on the box corner and bends inward. Worked: at the top-left, the arc starts
            // at cd4 from (l, x1) and ends at (x1, t). With ss = 600, x1 ≈ 100.
            case ShapeType.Plaque:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a", "pin 0 adj 50000",
                        "x1", "*/ ss a 100000",
                        "x2", "+- r 0 x1",
                        "y2", "+- b 0 x1"},
                        "moveTo l,x1 arcTo x1,x1,cd4,-5400000 lnTo x2,t arcTo x1,x1,cd2,-5400000 lnTo r,y2 arcTo"
                                + " x1,x1,3cd4,-5400000 lnTo x1,b arcTo x1,x1,0,-5400000 close", true);
            // x1 is the width of the vertical bar and y1 the height of the top bar. maxAdj1 uses
            // the height left after g1 = h*x1/w, so the bars fit together. dx2 and dy2 make the
            // inner ends slope in the box's proportion. Worked: with w = h = 1000 and the
            // defaults, x1 ≈ 333, g2 ≈ 667, y1 ≈ 333, x2 ≈ 667 and y2 ≈ 667.
            case ShapeType.HalfFrame:
                return define(new String[] {"adj1", "33333", "adj2", "33333"}, new String[] {
                        "maxAdj2", "*/ 100000 w ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "x1", "*/ ss a2 100000",
                        "g1", "*/ h x1 w",
                        "g2", "+- h 0 g1",
                        "maxAdj1", "*/ 100000 g2 ss",
                        "a1", "pin 0 adj1 maxAdj1",
                        "y1", "*/ ss a1 100000",
                        "dx2", "*/ y1 w h",
                        "x2", "+- r 0 dx2",
                        "dy2", "*/ x1 h w",
                        "y2", "+- b 0 dy2"},
                        "moveTo l,t lnTo r,t lnTo x2,y1 lnTo x1,y1 lnTo x1,y2 lnTo l,b close", true);
            // The angles and sweep are found as for the arc. close draws the straight chord back
            // to the start, so the shape is the segment between the arc and the chord. Worked: the
            // defaults 45° and 270° give sw1 = 13500000, a 225° sweep.
            case ShapeType.Chord:
                return define(new String[] {"adj1", "2700000", "adj2", "16200000"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "stAng", "pin 0 adj1 21599999",
                        "enAng", "pin 0 adj2 21599999",
                        "sw1", "+- enAng 0 stAng",
                        "sw2", "+- sw1 21600000 0",
                        "swAng", "?: sw1 sw1 sw2",
                        "wt1", "sin wd2 stAng",
                        "ht1", "cos hd2 stAng",
                        "dx1", "cat2 wd2 ht1 wt1",
                        "dy1", "sat2 hd2 ht1 wt1",
                        "x1", "+- hc dx1 0",
                        "y1", "+- vc dy1 0"},
                        "moveTo x1,y1 arcTo wd2,hd2,stAng,swAng close", true);
            // The quarter ellipse has radii w and h and is centred on the bottom-right corner. It
            // starts at (l, b), sweeps cd4 from cd2 up to (r, t), then runs down the right edge
            // and closes.
            case ShapeType.PieWedge:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000"},
                        "moveTo l,b arcTo w,h,cd2,cd4 lnTo r,b close", true);
            // Each vertex lies at a fixed fraction of 21600 of the width or height. The twelve
            // points run clockwise from (l, y2), with no adjust values.
            case ShapeType.Dodecagon:
                return define(new String[0], new String[] {
                        "x1", "*/ w 2894 21600",
                        "x2", "*/ w 7906 21600",
                        "x3", "*/ w 13694 21600",
                        "x4", "*/ w 18706 21600",
                        "y1", "*/ h 2894 21600",
                        "y2", "*/ h 7906 21600",
                        "y3", "*/ h 13694 21600",
                        "y4", "*/ h 18706 21600"},
                        "moveTo l,y2 lnTo x1,y1 lnTo x2,t lnTo x3,t lnTo x4,y1 lnTo r,y2 lnTo r,y3 lnTo x4,y4 lnTo x3,b lnTo"
                                + " x2,b lnTo x1,y4 lnTo l,y3 close", true);
            // An unfilled line runs from the bottom-left to the top-right corner. Passing false
            // makes define add fill=none.
            case ShapeType.LineInv:
                return define(new String[0], new String[0],
                        "moveTo l,b lnTo r,t", false);
            // The bar's half height is dy1 = h*a1/200000, and its half width is a fixed
            // 73490/200000 of w. Worked: with h = 1000, dy1 = 117.6, so the bar runs from y1 ≈
            // 382.4 to y2 ≈ 617.6.
            case ShapeType.MathMinus:
                return define(new String[] {"adj1", "23520"}, new String[] {
                        "a1", "pin 0 adj1 100000",
                        "dy1", "*/ h a1 200000",
                        "dx1", "*/ w 73490 200000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc dy1 0",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc dx1 0"},
                        "moveTo x1,y1 lnTo x2,y1 lnTo x2,y2 lnTo x1,y2 close", true);
            // a1, each bar's thickness, is pinned to 36745. mAdj2 = 100000 - 2*a1 caps the gap a2,
            // so both bars and the gap fit within h. Worked: with h = 1000, dy1 = 235.2 and dy2 =
            // 58.8, so y2 = 441.2, y3 = 558.8, y1 = 206 and y4 = 794. Both bars are subpaths of
            // one path.
            case ShapeType.MathEqual:
                return define(new String[] {"adj1", "23520", "adj2", "11760"}, new String[] {
                        "a1", "pin 0 adj1 36745",
                        "2a1", "*/ a1 2 1",
                        "mAdj2", "+- 100000 0 2a1",
                        "a2", "pin 0 adj2 mAdj2",
                        "dy1", "*/ h a1 100000",
                        "dy2", "*/ h a2 200000",
                        "dx1", "*/ w 73490 200000",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc dy2 0",
                        "y1", "+- y2 0 dy1",
                        "y4", "+- y3 dy1 0",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc dx1 0"},
                        "moveTo x1,y1 lnTo x2,y1 lnTo x2,y2 lnTo x1,y2 close moveTo x1,y3 lnTo x2,y3 lnTo x2,y4 lnTo x1,y4"
                                + " close", true);
            // The outer points match the heptagon. The inner points use the radii times a/50000
            // and fixed ratios out of 100000, measured from svc. sy4 = svc + ihd2 places the
            // lowest inner point below the centre. Worked: with w = 1000 and the default adj, iwd2
            // ≈ 512.9*34601/50000 ≈ 354.9.
            case ShapeType.Star7:
                return define(new String[] {"adj", "34601", "hf", "102572", "vf", "105210"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "swd2", "*/ wd2 hf 100000",
                        "shd2", "*/ hd2 vf 100000",
                        "svc", "*/ vc vf 100000",
                        "dx1", "*/ swd2 97493 100000",
                        "dx2", "*/ swd2 78183 100000",
                        "dx3", "*/ swd2 43388 100000",
                        "dy1", "*/ shd2 62349 100000",
                        "dy2", "*/ shd2 22252 100000",
                        "dy3", "*/ shd2 90097 100000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc dx3 0",
                        "x5", "+- hc dx2 0",
                        "x6", "+- hc dx1 0",
                        "y1", "+- svc 0 dy1",
                        "y2", "+- svc dy2 0",
                        "y3", "+- svc dy3 0",
                        "iwd2", "*/ swd2 a 50000",
                        "ihd2", "*/ shd2 a 50000",
                        "sdx1", "*/ iwd2 97493 100000",
                        "sdx2", "*/ iwd2 78183 100000",
                        "sdx3", "*/ iwd2 43388 100000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc 0 sdx3",
                        "sx4", "+- hc sdx3 0",
                        "sx5", "+- hc sdx2 0",
                        "sx6", "+- hc sdx1 0",
                        "sdy1", "*/ ihd2 90097 100000",
                        "sdy2", "*/ ihd2 22252 100000",
                        "sdy3", "*/ ihd2 62349 100000",
                        "sy1", "+- svc 0 sdy1",
                        "sy2", "+- svc 0 sdy2",
                        "sy3", "+- svc sdy3 0",
                        "sy4", "+- svc ihd2 0"},
                        "moveTo x1,y2 lnTo sx1,sy2 lnTo x2,y1 lnTo sx3,sy1 lnTo hc,t lnTo sx4,sy1 lnTo x5,y1 lnTo sx6,sy2"
                                + " lnTo x6,y2 lnTo sx5,sy3 lnTo x4,y3 lnTo hc,sy4 lnTo x3,y3 lnTo sx2,sy3 close", true);
            // hf stretches only the width; the vertical radii use hd2 directly. The outer side
            // points are on vc at sx1 and sx6, and the rest use fixed ratios out of 100000.
            // Worked: with w = 1000, swd2 ≈ 525.7, and the default adj gives iwd2 ≈
            // 525.7*42533/50000 ≈ 447.2.
            case ShapeType.Star10:
                return define(new String[] {"adj", "42533", "hf", "105146"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "swd2", "*/ wd2 hf 100000",
                        "dx1", "*/ swd2 95106 100000",
                        "dx2", "*/ swd2 58779 100000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "dy1", "*/ hd2 80902 100000",
                        "dy2", "*/ hd2 30902 100000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc dy2 0",
                        "y4", "+- vc dy1 0",
                        "iwd2", "*/ swd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx1", "*/ iwd2 80902 100000",
                        "sdx2", "*/ iwd2 30902 100000",
                        "sdy1", "*/ ihd2 95106 100000",
                        "sdy2", "*/ ihd2 58779 100000",
                        "sx1", "+- hc 0 iwd2",
                        "sx2", "+- hc 0 sdx1",
                        "sx3", "+- hc 0 sdx2",
                        "sx4", "+- hc sdx2 0",
                        "sx5", "+- hc sdx1 0",
                        "sx6", "+- hc iwd2 0",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc 0 sdy2",
                        "sy3", "+- vc sdy2 0",
                        "sy4", "+- vc sdy1 0"},
                        "moveTo x1,y2 lnTo sx2,sy2 lnTo x2,y1 lnTo sx3,sy1 lnTo hc,t lnTo sx4,sy1 lnTo x3,y1 lnTo sx5,sy2"
                                + " lnTo x4,y2 lnTo sx6,vc lnTo x4,y3 lnTo sx5,sy3 lnTo x3,y4 lnTo sx4,sy4 lnTo hc,b lnTo sx3,sy4 lnTo"
                                + " x2,y4 lnTo sx2,sy3 lnTo x1,y3 lnTo sx1,vc close", true);
            // The outer and inner points use fixed ratios out of 100000 of the half sides, the
            // inner ones of iwd2 and ihd2 (the half sides times a/50000). The path alternates
            // thirty-two outer and inner points from the left-centre point. Worked: with w = 1000,
            // iwd2 = 375.
            case ShapeType.Star16:
                return define(new String[] {"adj", "37500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "dx1", "*/ wd2 92388 100000",
                        "dx2", "*/ wd2 70711 100000",
                        "dx3", "*/ wd2 38268 100000",
                        "dy1", "*/ hd2 92388 100000",
                        "dy2", "*/ hd2 70711 100000",
                        "dy3", "*/ hd2 38268 100000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc dx3 0",
                        "x5", "+- hc dx2 0",
                        "x6", "+- hc dx1 0",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc 0 dy3",
                        "y4", "+- vc dy3 0",
                        "y5", "+- vc dy2 0",
                        "y6", "+- vc dy1 0",
                        "iwd2", "*/ wd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx1", "*/ iwd2 98079 100000",
                        "sdx2", "*/ iwd2 83147 100000",
                        "sdx3", "*/ iwd2 55557 100000",
                        "sdx4", "*/ iwd2 19509 100000",
                        "sdy1", "*/ ihd2 98079 100000",
                        "sdy2", "*/ ihd2 83147 100000",
                        "sdy3", "*/ ihd2 55557 100000",
                        "sdy4", "*/ ihd2 19509 100000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc 0 sdx3",
                        "sx4", "+- hc 0 sdx4",
                        "sx5", "+- hc sdx4 0",
                        "sx6", "+- hc sdx3 0",
                        "sx7", "+- hc sdx2 0",
                        "sx8", "+- hc sdx1 0",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc 0 sdy2",
                        "sy3", "+- vc 0 sdy3",
                        "sy4", "+- vc 0 sdy4",
                        "sy5", "+- vc sdy4 0",
                        "sy6", "+- vc sdy3 0",
                        "sy7", "+- vc sdy2 0",
                        "sy8", "+- vc sdy1 0"},
                        "moveTo l,vc lnTo sx1,sy4 lnTo x1,y3 lnTo sx2,sy3 lnTo x2,y2 lnTo sx3,sy2 lnTo x3,y1 lnTo sx4,sy1"
                                + " lnTo hc,t lnTo sx5,sy1 lnTo x4,y1 lnTo sx6,sy2 lnTo x5,y2 lnTo sx7,sy3 lnTo x6,y3 lnTo sx8,sy4 lnTo"
                                + " r,vc lnTo sx8,sy5 lnTo x6,y4 lnTo sx7,sy6 lnTo x5,y5 lnTo sx6,sy7 lnTo x4,y6 lnTo sx5,sy8 lnTo hc,b"
                                + " lnTo sx4,sy8 lnTo x3,y6 lnTo sx3,sy7 lnTo x2,y5 lnTo sx2,sy6 lnTo x1,y4 lnTo sx1,sy5 close", true);
            // Most outer offsets use sin or cos at multiples of 15° (900000). dx4 and dy4 are val
            // copies of wd4 and hd4, a quarter of the width and height. The inner points use fixed
            // ratios out of 100000 of iwd2 and ihd2. With forty-eight points in the path, every
            // point is a separate guide pair.
            case ShapeType.Star24:
                return define(new String[] {"adj", "37500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "wd4", "*/ w 1 4",
                        "hd2", "*/ h 1 2",
                        "hd4", "*/ h 1 4",
                        "a", "pin 0 adj 50000",
                        "dx1", "cos wd2 900000",
                        "dx2", "cos wd2 1800000",
                        "dx3", "cos wd2 2700000",
                        "dx4", "val wd4",
                        "dx5", "cos wd2 4500000",
                        "dy1", "sin hd2 4500000",
                        "dy2", "sin hd2 3600000",
                        "dy3", "sin hd2 2700000",
                        "dy4", "val hd4",
                        "dy5", "sin hd2 900000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc 0 dx4",
                        "x5", "+- hc 0 dx5",
                        "x6", "+- hc dx5 0",
                        "x7", "+- hc dx4 0",
                        "x8", "+- hc dx3 0",
                        "x9", "+- hc dx2 0",
                        "x10", "+- hc dx1 0",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc 0 dy3",
                        "y4", "+- vc 0 dy4",
                        "y5", "+- vc 0 dy5",
                        "y6", "+- vc dy5 0",
                        "y7", "+- vc dy4 0",
                        "y8", "+- vc dy3 0",
                        "y9", "+- vc dy2 0",
                        "y10", "+- vc dy1 0",
                        "iwd2", "*/ wd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx1", "*/ iwd2 99144 100000",
                        "sdx2", "*/ iwd2 92388 100000",
                        "sdx3", "*/ iwd2 79335 100000",
                        "sdx4", "*/ iwd2 60876 100000",
                        "sdx5", "*/ iwd2 38268 100000",
                        "sdx6", "*/ iwd2 13053 100000",
                        "sdy1", "*/ ihd2 99144 100000",
                        "sdy2", "*/ ihd2 92388 100000",
                        "sdy3", "*/ ihd2 79335 100000",
                        "sdy4", "*/ ihd2 60876 100000",
                        "sdy5", "*/ ihd2 38268 100000",
                        "sdy6", "*/ ihd2 13053 100000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc 0 sdx3",
                        "sx4", "+- hc 0 sdx4",
                        "sx5", "+- hc 0 sdx5",
                        "sx6", "+- hc 0 sdx6",
                        "sx7", "+- hc sdx6 0",
                        "sx8", "+- hc sdx5 0",
                        "sx9", "+- hc sdx4 0",
                        "sx10", "+- hc sdx3 0",
                        "sx11", "+- hc sdx2 0",
                        "sx12", "+- hc sdx1 0",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc 0 sdy2",
                        "sy3", "+- vc 0 sdy3",
                        "sy4", "+- vc 0 sdy4",
                        "sy5", "+- vc 0 sdy5",
                        "sy6", "+- vc 0 sdy6",
                        "sy7", "+- vc sdy6 0",
                        "sy8", "+- vc sdy5 0",
                        "sy9", "+- vc sdy4 0",
                        "sy10", "+- vc sdy3 0",
                        "sy11", "+- vc sdy2 0",
                        "sy12", "+- vc sdy1 0"},
                        "moveTo l,vc lnTo sx1,sy6 lnTo x1,y5 lnTo sx2,sy5 lnTo x2,y4 lnTo sx3,sy4 lnTo x3,y3 lnTo sx4,sy3"
                                + " lnTo x4,y2 lnTo sx5,sy2 lnTo x5,y1 lnTo sx6,sy1 lnTo hc,t lnTo sx7,sy1 lnTo x6,y1 lnTo sx8,sy2 lnTo"
                                + " x7,y2 lnTo sx9,sy3 lnTo x8,y3 lnTo sx10,sy4 lnTo x9,y4 lnTo sx11,sy5 lnTo x10,y5 lnTo sx12,sy6 lnTo"
                                + " r,vc lnTo sx12,sy7 lnTo x10,y6 lnTo sx11,sy8 lnTo x9,y7 lnTo sx10,sy9 lnTo x8,y8 lnTo sx9,sy10 lnTo"
                                + " x7,y9 lnTo sx8,sy11 lnTo x6,y10 lnTo sx7,sy12 lnTo hc,b lnTo sx6,sy12 lnTo x5,y10 lnTo sx5,sy11"
                                + " lnTo x4,y9 lnTo sx4,sy10 lnTo x3,y8 lnTo sx3,sy9 lnTo x2,y7 lnTo sx2,sy8 lnTo x1,y6 lnTo sx1,sy7"
                                + " close", true);
            // Two outer offsets use cos and sin at 45°; the others are fixed ratios out of 100000.
            // The path runs through sixty-four points from the left-centre point. With w = 1000
            // and the default adj, iwd2 = 375.
            case ShapeType.Star32:
                return define(new String[] {"adj", "37500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "a", "pin 0 adj 50000",
                        "dx1", "*/ wd2 98079 100000",
                        "dx2", "*/ wd2 92388 100000",
                        "dx3", "*/ wd2 83147 100000",
                        "dx4", "cos wd2 2700000",
                        "dx5", "*/ wd2 55557 100000",
                        "dx6", "*/ wd2 38268 100000",
                        "dx7", "*/ wd2 19509 100000",
                        "dy1", "*/ hd2 98079 100000",
                        "dy2", "*/ hd2 92388 100000",
                        "dy3", "*/ hd2 83147 100000",
                        "dy4", "sin hd2 2700000",
                        "dy5", "*/ hd2 55557 100000",
                        "dy6", "*/ hd2 38268 100000",
                        "dy7", "*/ hd2 19509 100000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc 0 dx4",
                        "x5", "+- hc 0 dx5",
                        "x6", "+- hc 0 dx6",
                        "x7", "+- hc 0 dx7",
                        "x8", "+- hc dx7 0",
                        "x9", "+- hc dx6 0",
                        "x10", "+- hc dx5 0",
                        "x11", "+- hc dx4 0",
                        "x12", "+- hc dx3 0",
                        "x13", "+- hc dx2 0",
                        "x14", "+- hc dx1 0",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc 0 dy3",
                        "y4", "+- vc 0 dy4",
                        "y5", "+- vc 0 dy5",
                        "y6", "+- vc 0 dy6",
                        "y7", "+- vc 0 dy7",
                        "y8", "+- vc dy7 0",
                        "y9", "+- vc dy6 0",
                        "y10", "+- vc dy5 0",
                        "y11", "+- vc dy4 0",
                        "y12", "+- vc dy3 0",
                        "y13", "+- vc dy2 0",
                        "y14", "+- vc dy1 0",
                        "iwd2", "*/ wd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx1", "*/ iwd2 99518 100000",
                        "sdx2", "*/ iwd2 95694 100000",
                        "sdx3", "*/ iwd2 88192 100000",
                        "sdx4", "*/ iwd2 77301 100000",
                        "sdx5", "*/ iwd2 63439 100000",
                        "sdx6", "*/ iwd2 47140 100000",
                        "sdx7", "*/ iwd2 29028 100000",
                        "sdx8", "*/ iwd2 9802 100000",
                        "sdy1", "*/ ihd2 99518 100000",
                        "sdy2", "*/ ihd2 95694 100000",
                        "sdy3", "*/ ihd2 88192 100000",
                        "sdy4", "*/ ihd2 77301 100000",
                        "sdy5", "*/ ihd2 63439 100000",
                        "sdy6", "*/ ihd2 47140 100000",
                        "sdy7", "*/ ihd2 29028 100000",
                        "sdy8", "*/ ihd2 9802 100000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc 0 sdx3",
                        "sx4", "+- hc 0 sdx4",
                        "sx5", "+- hc 0 sdx5",
                        "sx6", "+- hc 0 sdx6",
                        "sx7", "+- hc 0 sdx7",
                        "sx8", "+- hc 0 sdx8",
                        "sx9", "+- hc sdx8 0",
                        "sx10", "+- hc sdx7 0",
                        "sx11", "+- hc sdx6 0",
                        "sx12", "+- hc sdx5 0",
                        "sx13", "+- hc sdx4 0",
                        "sx14", "+- hc sdx3 0",
                        "sx15", "+- hc sdx2 0",
                        "sx16", "+- hc sdx1 0",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc 0 sdy2",
                        "sy3", "+- vc 0 sdy3",
                        "sy4", "+- vc 0 sdy4",
                        "sy5", "+- vc 0 sdy5",
                        "sy6", "+- vc 0 sdy6",
                        "sy7", "+- vc 0 sdy7",
                        "sy8", "+- vc 0 sdy8",
                        "sy9", "+- vc sdy8 0",
                        "sy10", "+- vc sdy7 0",
                        "sy11", "+- vc sdy6 0",
                        "sy12", "+- vc sdy5 0",
                        "sy13", "+- vc sdy4 0",
                        "sy14", "+- vc sdy3 0",
                        "sy15", "+- vc sdy2 0",
                        "sy16", "+- vc sdy1 0"},
                        "moveTo l,vc lnTo sx1,sy8 lnTo x1,y7 lnTo sx2,sy7 lnTo x2,y6 lnTo sx3,sy6 lnTo x3,y5 lnTo sx4,sy5"
                                + " lnTo x4,y4 lnTo sx5,sy4 lnTo x5,y3 lnTo sx6,sy3 lnTo x6,y2 lnTo sx7,sy2 lnTo x7,y1 lnTo sx8,sy1"
                                + " lnTo hc,t lnTo sx9,sy1 lnTo x8,y1 lnTo sx10,sy2 lnTo x9,y2 lnTo sx11,sy3 lnTo x10,y3 lnTo sx12,sy4"
                                + " lnTo x11,y4 lnTo sx13,sy5 lnTo x12,y5 lnTo sx14,sy6 lnTo x13,y6 lnTo sx15,sy7 lnTo x14,y7 lnTo"
                                + " sx16,sy8 lnTo r,vc lnTo sx16,sy9 lnTo x14,y8 lnTo sx15,sy10 lnTo x13,y9 lnTo sx14,sy11 lnTo x12,y10"
                                + " lnTo sx13,sy12 lnTo x11,y11 lnTo sx12,sy13 lnTo x10,y12 lnTo sx11,sy14 lnTo x9,y13 lnTo sx10,sy15"
                                + " lnTo x8,y14 lnTo sx9,sy16 lnTo hc,b lnTo sx8,sy16 lnTo x7,y14 lnTo sx7,sy15 lnTo x6,y13 lnTo"
                                + " sx6,sy14 lnTo x5,y12 lnTo sx5,sy13 lnTo x4,y11 lnTo sx4,sy12 lnTo x3,y10 lnTo sx3,sy11 lnTo x2,y9"
                                + " lnTo sx2,sy10 lnTo x1,y8 lnTo sx1,sy9 close", true);
            // Some outer points are plain fractions, wd4, hd4, 3w/4 and 3h/4, while others use cos
            // 30° and sin 60°. The inner points sit at 15°, 45° and 75° on the inner ellipse.
            // Worked: with w = h = 1000, dx1 ≈ 433, so x1 ≈ 67.
            case ShapeType.Star12:
                return define(new String[] {"adj", "37500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "wd4", "*/ w 1 4",
                        "hd2", "*/ h 1 2",
                        "hd4", "*/ h 1 4",
                        "a", "pin 0 adj 50000",
                        "dx1", "cos wd2 1800000",
                        "dy1", "sin hd2 3600000",
                        "x1", "+- hc 0 dx1",
                        "x3", "*/ w 3 4",
                        "x4", "+- hc dx1 0",
                        "y1", "+- vc 0 dy1",
                        "y3", "*/ h 3 4",
                        "y4", "+- vc dy1 0",
                        "iwd2", "*/ wd2 a 50000",
                        "ihd2", "*/ hd2 a 50000",
                        "sdx1", "cos iwd2 900000",
                        "sdx2", "cos iwd2 2700000",
                        "sdx3", "cos iwd2 4500000",
                        "sdy1", "sin ihd2 4500000",
                        "sdy2", "sin ihd2 2700000",
                        "sdy3", "sin ihd2 900000",
                        "sx1", "+- hc 0 sdx1",
                        "sx2", "+- hc 0 sdx2",
                        "sx3", "+- hc 0 sdx3",
                        "sx4", "+- hc sdx3 0",
                        "sx5", "+- hc sdx2 0",
                        "sx6", "+- hc sdx1 0",
                        "sy1", "+- vc 0 sdy1",
                        "sy2", "+- vc 0 sdy2",
                        "sy3", "+- vc 0 sdy3",
                        "sy4", "+- vc sdy3 0",
                        "sy5", "+- vc sdy2 0",
                        "sy6", "+- vc sdy1 0"},
                        "moveTo l,vc lnTo sx1,sy3 lnTo x1,hd4 lnTo sx2,sy2 lnTo wd4,y1 lnTo sx3,sy1 lnTo hc,t lnTo sx4,sy1"
                                + " lnTo x3,y1 lnTo sx5,sy2 lnTo x4,hd4 lnTo sx6,sy3 lnTo r,vc lnTo sx6,sy4 lnTo x4,y3 lnTo sx5,sy5"
                                + " lnTo x3,y4 lnTo sx4,sy6 lnTo hc,b lnTo sx3,sy6 lnTo wd4,y4 lnTo sx2,sy5 lnTo x1,y3 lnTo sx1,sy4"
                                + " close", true);
            // y1 is the head length. dx1 = ss*a2/50000 is the full head width, and x3 = r -
            // ss*a2/100000 is the head's centre line. dx2 is half the shaft width, and dy2 the
            // horizontal arm's thickness. Worked: with w = h = 1000 and the defaults, y1 = 250, x1
            // = 500, x3 = 750, x2 = 625, x4 = 875 and y2 = 750.
            case ShapeType.BentUpArrow:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000"}, new String[] {
                        "a1", "pin 0 adj1 50000",
                        "a2", "pin 0 adj2 50000",
                        "a3", "pin 0 adj3 50000",
                        "y1", "*/ ss a3 100000",
                        "dx1", "*/ ss a2 50000",
                        "x1", "+- r 0 dx1",
                        "dx3", "*/ ss a2 100000",
                        "x3", "+- r 0 dx3",
                        "dx2", "*/ ss a1 200000",
                        "x2", "+- x3 0 dx2",
                        "x4", "+- x3 dx2 0",
                        "dy2", "*/ ss a1 100000",
                        "y2", "+- b 0 dy2"},
                        "moveTo l,y2 lnTo x2,y2 lnTo x2,y1 lnTo x1,y1 lnTo x3,t lnTo r,y1 lnTo x4,y1 lnTo x4,b lnTo l,b close", true);
            // There are heads at the left and at the top, and the path reuses x1 as the y of the
            // top head's base. maxAdj3 = 100000 - maxAdj1 leaves room for both shafts. x4 and y4
            // are the shafts' centre lines. Worked: with ss = 1000 and the defaults, x1 = 250, dx4
            // = 250, dx3 = 125, x3 = 625 and x5 = 875.
            case ShapeType.LeftUpArrow:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000"}, new String[] {
                        "a2", "pin 0 adj2 50000",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "maxAdj3", "+- 100000 0 maxAdj1",
                        "a3", "pin 0 adj3 maxAdj3",
                        "x1", "*/ ss a3 100000",
                        "dx2", "*/ ss a2 50000",
                        "x2", "+- r 0 dx2",
                        "y2", "+- b 0 dx2",
                        "dx4", "*/ ss a2 100000",
                        "x4", "+- r 0 dx4",
                        "y4", "+- b 0 dx4",
                        "dx3", "*/ ss a1 200000",
                        "x3", "+- x4 0 dx3",
                        "x5", "+- x4 dx3 0",
                        "y3", "+- y4 0 dx3",
                        "y5", "+- y4 dx3 0"},
                        "moveTo l,y4 lnTo x1,y2 lnTo x1,y3 lnTo x3,y3 lnTo x3,x1 lnTo x2,x1 lnTo x4,t lnTo r,x1 lnTo x5,x1"
                                + " lnTo x5,y5 lnTo x1,y5 lnTo x1,b close", true);
            // There are heads on the left, top and right. maxAdj3 = (100000 - maxAdj1)/2 keeps the
            // side heads from meeting. The up shaft is centred on hc and the cross shaft on y4 = b
            // - dx2. Worked: with ss = 1000, x1 = 250, x2 = 250, x5 = 750, y4 = 750 and y2 = 500.
            case ShapeType.LeftRightUpArrow:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000"}, new String[] {
                        "a2", "pin 0 adj2 50000",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "q1", "+- 100000 0 maxAdj1",
                        "maxAdj3", "*/ q1 1 2",
                        "a3", "pin 0 adj3 maxAdj3",
                        "x1", "*/ ss a3 100000",
                        "dx2", "*/ ss a2 100000",
                        "x2", "+- hc 0 dx2",
                        "x5", "+- hc dx2 0",
                        "dx3", "*/ ss a1 200000",
                        "x3", "+- hc 0 dx3",
                        "x4", "+- hc dx3 0",
                        "x6", "+- r 0 x1",
                        "dy2", "*/ ss a2 50000",
                        "y2", "+- b 0 dy2",
                        "y4", "+- b 0 dx2",
                        "y3", "+- y4 0 dx3",
                        "y5", "+- y4 dx3 0"},
                        "moveTo l,y4 lnTo x1,y2 lnTo x1,y3 lnTo x3,y3 lnTo x3,x1 lnTo x2,x1 lnTo hc,t lnTo x5,x1 lnTo x4,x1"
                                + " lnTo x4,y3 lnTo x6,y3 lnTo x6,y2 lnTo r,y4 lnTo x6,b lnTo x6,y5 lnTo x1,y5 lnTo x1,b close", true);
            // This mirrors the curved right arrow, with the head on the left at x1 = l + ah. The
            // bands are arcs of radii w and hR centred on the right edge, and swAng = at2(ah, dy)
            // is where the head meets the lower band. The paths are: body, the upper band shaded
            // darkenLess, and an outline whose last arc repeats the body's start.
            case ShapeType.CurvedLeftArrow:
                return define(new String[] {"adj1", "25000", "adj2", "50000", "adj3", "25000"}, new String[] {
                        "hd2", "*/ h 1 2",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "maxAdj2", "*/ 50000 h ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "a1", "pin 0 adj1 a2",
                        "th", "*/ ss a1 100000",
                        "aw", "*/ ss a2 100000",
                        "q1", "+/ th aw 4",
                        "hR", "+- hd2 0 q1",
                        "q7", "*/ hR 2 1",
                        "q8", "*/ q7 q7 1",
                        "q9", "*/ th th 1",
                        "q10", "+- q8 0 q9",
                        "q11", "sqrt q10",
                        "idx", "*/ q11 w q7",
                        "maxAdj3", "*/ 100000 idx ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "ah", "*/ ss a3 100000",
                        "y3", "+- hR th 0",
                        "q2", "*/ w w 1",
                        "q3", "*/ ah ah 1",
                        "q4", "+- q2 0 q3",
                        "q5", "sqrt q4",
                        "dy", "*/ q5 hR w",
                        "y5", "+- hR dy 0",
                        "y7", "+- y3 dy 0",
                        "q6", "+- aw 0 th",
                        "dh", "*/ q6 1 2",
                        "y4", "+- y5 0 dh",
                        "y8", "+- y7 dh 0",
                        "aw2", "*/ aw 1 2",
                        "y6", "+- b 0 aw2",
                        "x1", "+- l ah 0",
                        "swAng", "at2 ah dy",
                        "q12", "*/ th 1 2",
                        "dang2", "at2 idx q12",
                        "swAng2", "+- dang2 0 swAng",
                        "swAng3", "+- swAng dang2 0",
                        "stAng3", "+- 0 0 dang2"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,y6 lnTo x1,y4 lnTo x1,y5 arcTo w,hR,swAng,swAng2 arcTo"
                                + " w,hR,stAng3,swAng3 lnTo x1,y8 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo r,y3 arcTo w,hR,0,-5400000 lnTo l,t arcTo"
                                + " w,hR,3cd4,cd4 close",
                        "fill=none extrusionOk=false moveTo r,y3 arcTo w,hR,0,-5400000 lnTo l,t arcTo w,hR,3cd4,cd4 lnTo r,y3"
                                + " arcTo w,hR,0,swAng lnTo x1,y8 lnTo l,y6 lnTo x1,y4 lnTo x1,y5 arcTo w,hR,swAng,swAng2"});
            // The curved right arrow's guides are turned on their side: wR is the horizontal band
            // radius, idy the vertical reach, and the head rises to t at x6. ah here is
            // ss*adj3/100000 and is not pinned. The paths are: body, the back band shaded
            // darkenLess, and outline.
            case ShapeType.CurvedUpArrow:
                return define(new String[] {"adj1", "25000", "adj2", "50000", "adj3", "25000"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "maxAdj2", "*/ 50000 w ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "a1", "pin 0 adj1 100000",
                        "th", "*/ ss a1 100000",
                        "aw", "*/ ss a2 100000",
                        "q1", "+/ th aw 4",
                        "wR", "+- wd2 0 q1",
                        "q7", "*/ wR 2 1",
                        "q8", "*/ q7 q7 1",
                        "q9", "*/ th th 1",
                        "q10", "+- q8 0 q9",
                        "q11", "sqrt q10",
                        "idy", "*/ q11 h q7",
                        "ah", "*/ ss adj3 100000",
                        "x3", "+- wR th 0",
                        "q2", "*/ h h 1",
                        "q3", "*/ ah ah 1",
                        "q4", "+- q2 0 q3",
                        "q5", "sqrt q4",
                        "dx", "*/ q5 wR h",
                        "x5", "+- wR dx 0",
                        "x7", "+- x3 dx 0",
                        "q6", "+- aw 0 th",
                        "dh", "*/ q6 1 2",
                        "x4", "+- x5 0 dh",
                        "x8", "+- x7 dh 0",
                        "aw2", "*/ aw 1 2",
                        "x6", "+- r 0 aw2",
                        "y1", "+- t ah 0",
                        "swAng", "at2 ah dx",
                        "iy", "+- t idy 0",
                        "ix", "+/ wR x3 2",
                        "q12", "*/ th 1 2",
                        "dang2", "at2 idy q12",
                        "swAng2", "+- dang2 0 swAng",
                        "stAng3", "+- cd4 0 swAng",
                        "swAng3", "+- swAng dang2 0",
                        "stAng2", "+- cd4 0 dang2"}, new String[] {
                        "stroke=false extrusionOk=false moveTo x6,t lnTo x8,y1 lnTo x7,y1 arcTo wR,h,stAng3,swAng3 arcTo"
                                + " wR,h,stAng2,swAng2 lnTo x4,y1 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo wR,b arcTo wR,h,cd4,cd4 lnTo th,t arcTo"
                                + " wR,h,cd2,-5400000 close",
                        "fill=none extrusionOk=false moveTo ix,iy arcTo wR,h,stAng2,swAng2 lnTo x4,y1 lnTo x6,t lnTo x8,y1"
                                + " lnTo x7,y1 arcTo wR,h,stAng3,swAng lnTo wR,b arcTo wR,h,cd4,cd4 lnTo th,t arcTo wR,h,cd2,-5400000"});
            // This mirrors the curved up arrow, with the head pointing down at (x6, b). stAng =
            // 3cd4 + swAng and mswAng = -swAng draw the outer band backwards from the head. The
            // paths are: body, the inner band shaded darkenLess, and outline.
            case ShapeType.CurvedDownArrow:
                return define(new String[] {"adj1", "25000", "adj2", "50000", "adj3", "25000"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "maxAdj2", "*/ 50000 w ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "a1", "pin 0 adj1 100000",
                        "th", "*/ ss a1 100000",
                        "aw", "*/ ss a2 100000",
                        "q1", "+/ th aw 4",
                        "wR", "+- wd2 0 q1",
                        "q7", "*/ wR 2 1",
                        "q8", "*/ q7 q7 1",
                        "q9", "*/ th th 1",
                        "q10", "+- q8 0 q9",
                        "q11", "sqrt q10",
                        "idy", "*/ q11 h q7",
                        "ah", "*/ ss adj3 100000",
                        "x3", "+- wR th 0",
                        "q2", "*/ h h 1",
                        "q3", "*/ ah ah 1",
                        "q4", "+- q2 0 q3",
                        "q5", "sqrt q4",
                        "dx", "*/ q5 wR h",
                        "x5", "+- wR dx 0",
                        "x7", "+- x3 dx 0",
                        "q6", "+- aw 0 th",
                        "dh", "*/ q6 1 2",
                        "x4", "+- x5 0 dh",
                        "x8", "+- x7 dh 0",
                        "aw2", "*/ aw 1 2",
                        "x6", "+- r 0 aw2",
                        "y1", "+- b 0 ah",
                        "swAng", "at2 ah dx",
                        "mswAng", "+- 0 0 swAng",
                        "iy", "+- b 0 idy",
                        "ix", "+/ wR x3 2",
                        "q12", "*/ th 1 2",
                        "dang2", "at2 idy q12",
                        "stAng", "+- 3cd4 swAng 0",
                        "stAng2", "+- 3cd4 0 dang2",
                        "swAng2", "+- dang2 0 cd4",
                        "swAng3", "+- cd4 dang2 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo x6,b lnTo x4,y1 lnTo x5,y1 arcTo wR,h,stAng,mswAng lnTo x3,t"
                                + " arcTo wR,h,3cd4,swAng lnTo x8,y1 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo ix,iy arcTo wR,h,stAng2,swAng2 lnTo l,b arcTo"
                                + " wR,h,cd2,swAng3 close",
                        "fill=none extrusionOk=false moveTo ix,iy arcTo wR,h,stAng2,swAng2 lnTo l,b arcTo wR,h,cd2,cd4 lnTo"
                                + " x3,t arcTo wR,h,3cd4,swAng lnTo x8,y1 lnTo x6,b lnTo x4,y1 lnTo x5,y1 arcTo wR,h,stAng,mswAng"});
            // The arrow runs from l to x1 and the box from x2 to r. a4, the box width, is capped
            // at 100000 - q2, so the box and the arrowhead fit side by side. Worked: with w =
            // 2000, h = 1000 and the defaults, q2 = 25000*1000/2000 = 12500 and a4 = 64977 stays
            // below 87500. dx2 ≈ 1299.5, so x2 ≈ 700.5, and x1 = 250.
            case ShapeType.LeftArrowCallout:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000", "adj4", "64977"}, new String[] {
                        "maxAdj2", "*/ 50000 h ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "maxAdj3", "*/ 100000 w ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "q2", "*/ a3 ss w",
                        "maxAdj4", "+- 100000 0 q2",
                        "a4", "pin 0 adj4 maxAdj4",
                        "dy1", "*/ ss a2 100000",
                        "dy2", "*/ ss a1 200000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc dy2 0",
                        "y4", "+- vc dy1 0",
                        "x1", "*/ ss a3 100000",
                        "dx2", "*/ w a4 100000",
                        "x2", "+- r 0 dx2"},
                        "moveTo l,vc lnTo x1,y1 lnTo x1,y2 lnTo x2,y2 lnTo x2,t lnTo r,t lnTo r,b lnTo x2,b lnTo x2,y3 lnTo"
                                + " x1,y3 lnTo x1,y4 close", true);
            // This mirrors the left arrow callout: the box is from l to x2 = w*a4/100000 and the
            // head from x3 = r - dx3 to the tip at (r, vc). The same cap on a4 keeps the box clear
            // of the head.
            case ShapeType.RightArrowCallout:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000", "adj4", "64977"}, new String[] {
                        "maxAdj2", "*/ 50000 h ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "maxAdj3", "*/ 100000 w ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "q2", "*/ a3 ss w",
                        "maxAdj4", "+- 100000 0 q2",
                        "a4", "pin 0 adj4 maxAdj4",
                        "dy1", "*/ ss a2 100000",
                        "dy2", "*/ ss a1 200000",
                        "y1", "+- vc 0 dy1",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc dy2 0",
                        "y4", "+- vc dy1 0",
                        "dx3", "*/ ss a3 100000",
                        "x3", "+- r 0 dx3",
                        "x2", "*/ w a4 100000"},
                        "moveTo l,t lnTo x2,t lnTo x2,y2 lnTo x3,y2 lnTo x3,y1 lnTo r,vc lnTo x3,y4 lnTo x3,y3 lnTo x2,y3"
                                + " lnTo x2,b lnTo l,b close", true);
            // This turns the callout upward: the box spans y2 to b and the head reaches t at hc.
            // maxAdj3 and q2 use h, so the head length and the box height together stay within the
            // height.
            case ShapeType.UpArrowCallout:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000", "adj4", "64977"}, new String[] {
                        "maxAdj2", "*/ 50000 w ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "maxAdj3", "*/ 100000 h ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "q2", "*/ a3 ss h",
                        "maxAdj4", "+- 100000 0 q2",
                        "a4", "pin 0 adj4 maxAdj4",
                        "dx1", "*/ ss a2 100000",
                        "dx2", "*/ ss a1 200000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "y1", "*/ ss a3 100000",
                        "dy2", "*/ h a4 100000",
                        "y2", "+- b 0 dy2"},
                        "moveTo l,y2 lnTo x2,y2 lnTo x2,y1 lnTo x1,y1 lnTo hc,t lnTo x4,y1 lnTo x3,y1 lnTo x3,y2 lnTo r,y2"
                                + " lnTo r,b lnTo l,b close", true);
            // There are heads at the top and bottom and a box between y2 and y3. q2 = a3*ss/hd2
            // scales the head length against half the height, so maxAdj4 leaves room for both
            // heads. dy2 = h*a4/200000 is measured from vc. Worked: with h = 1000 and the
            // defaults, y2 ≈ 259.4 and y3 ≈ 740.6.
            case ShapeType.UpDownArrowCallout:
                return define(new String[] {"adj1", "25000", "adj2", "25000", "adj3", "25000", "adj4", "48123"}, new String[] {
                        "hd2", "*/ h 1 2",
                        "maxAdj2", "*/ 50000 w ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "maxAdj3", "*/ 50000 h ss",
                        "a3", "pin 0 adj3 maxAdj3",
                        "q2", "*/ a3 ss hd2",
                        "maxAdj4", "+- 100000 0 q2",
                        "a4", "pin 0 adj4 maxAdj4",
                        "dx1", "*/ ss a2 100000",
                        "dx2", "*/ ss a1 200000",
                        "x1", "+- hc 0 dx1",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- hc dx2 0",
                        "x4", "+- hc dx1 0",
                        "y1", "*/ ss a3 100000",
                        "y4", "+- b 0 y1",
                        "dy2", "*/ h a4 200000",
                        "y2", "+- vc 0 dy2",
                        "y3", "+- vc dy2 0"},
                        "moveTo l,y2 lnTo x2,y2 lnTo x2,y1 lnTo x1,y1 lnTo hc,t lnTo x4,y1 lnTo x3,y1 lnTo x3,y2 lnTo r,y2"
                                + " lnTo r,y3 lnTo x3,y3 lnTo x3,y4 lnTo x4,y4 lnTo hc,b lnTo x1,y4 lnTo x2,y4 lnTo x2,y3 lnTo l,y3"
                                + " close", true);
            // a4, the box size, is pinned between a1 and maxAdj4 = 100000 - 2*a3, so the box is at
            // least as wide as the shafts and leaves room for the heads. ah is used as both x and
            // y for the left and top heads. Worked: with ss = 1000, ah ≈ 185.2 and x8 ≈ 814.8.
            case ShapeType.QuadArrowCallout:
                return define(new String[] {"adj1", "18515", "adj2", "18515", "adj3", "18515", "adj4", "48123"}, new String[] {
                        "a2", "pin 0 adj2 50000",
                        "maxAdj1", "*/ a2 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "maxAdj3", "+- 50000 0 a2",
                        "a3", "pin 0 adj3 maxAdj3",
                        "q2", "*/ a3 2 1",
                        "maxAdj4", "+- 100000 0 q2",
                        "a4", "pin a1 adj4 maxAdj4",
                        "dx2", "*/ ss a2 100000",
                        "dx3", "*/ ss a1 200000",
                        "ah", "*/ ss a3 100000",
                        "dx1", "*/ w a4 200000",
                        "dy1", "*/ h a4 200000",
                        "x8", "+- r 0 ah",
                        "x2", "+- hc 0 dx1",
                        "x7", "+- hc dx1 0",
                        "x3", "+- hc 0 dx2",
                        "x6", "+- hc dx2 0",
                        "x4", "+- hc 0 dx3",
                        "x5", "+- hc dx3 0",
                        "y8", "+- b 0 ah",
                        "y2", "+- vc 0 dy1",
                        "y7", "+- vc dy1 0",
                        "y3", "+- vc 0 dx2",
                        "y6", "+- vc dx2 0",
                        "y4", "+- vc 0 dx3",
                        "y5", "+- vc dx3 0"},
                        "moveTo l,vc lnTo ah,y3 lnTo ah,y4 lnTo x2,y4 lnTo x2,y2 lnTo x4,y2 lnTo x4,ah lnTo x3,ah lnTo hc,t"
                                + " lnTo x6,ah lnTo x5,ah lnTo x5,y2 lnTo x7,y2 lnTo x7,y4 lnTo x8,y4 lnTo x8,y3 lnTo r,vc lnTo x8,y6"
                                + " lnTo x8,y5 lnTo x7,y5 lnTo x7,y7 lnTo x5,y7 lnTo x5,y8 lnTo x6,y8 lnTo hc,b lnTo x3,y8 lnTo x4,y8"
                                + " lnTo x4,y7 lnTo x2,y7 lnTo x2,y5 lnTo ah,y5 lnTo ah,y6 close", true);
            // The box is filled without stroke, then an unfilled line runs from (x1, y1) to (x2,
            // y2). None of the adjust values are pinned, so the defaults put the line left of and
            // below the box: with w = h = 1000, from (-83.3, 187.5) to (-383.3, 1125).
            case ShapeType.Callout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            // This adds a middle path, the accent bar, at x1 from the top to the bottom edge,
            // between the box fill and the leader line. The box itself has no border.
            case ShapeType.AccentCallout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,t close lnTo x1,b",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            // The box path keeps stroke on, so its border is drawn. Only the leader line is an
            // unfilled second path.
            case ShapeType.BorderCallout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            // This draws the box with its border, then the accent bar at x1, then the leader line,
            // in that order.
            case ShapeType.AccentBorderCallout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,t close lnTo x1,b",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            // In a 10 by 10 grid, the X is stroked first as two lines. The square is then filled
            // without stroke, and path order decides which is drawn over the other.
            case ShapeType.ChartX:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 fill=none extrusionOk=false moveTo 0,0 lnTo 10,10 moveTo 0,10 lnTo 10,0",
                        "w=10 h=10 stroke=false moveTo 0,0 lnTo 0,10 lnTo 10,10 lnTo 10,0 close"});
            // This is like the chart X, with a vertical line at 5 added to the stroked path.
            case ShapeType.ChartStar:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 fill=none extrusionOk=false moveTo 0,0 lnTo 10,10 moveTo 0,10 lnTo 10,0 moveTo 5,0 lnTo"
                                + " 5,10",
                        "w=10 h=10 stroke=false moveTo 0,0 lnTo 0,10 lnTo 10,10 lnTo 10,0 close"});
            // In the stroked path, the two lines cross at the centre, (5,5).
            case ShapeType.ChartPlus:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 fill=none extrusionOk=false moveTo 5,0 lnTo 5,10 moveTo 0,5 lnTo 10,5",
                        "w=10 h=10 stroke=false moveTo 0,0 lnTo 0,10 lnTo 10,10 lnTo 10,0 close"});
            // This is the ribbon with the centre band at the bottom and the tabs at the top. y2 =
            // h*a1/100000 sets the fold depth, y4 = b - y2, and y3 = y4/2 places the tab notch.
            // The paths are: body, the folds shaded darkenLess, and an outline with the fold
            // edges.
            case ShapeType.Ribbon:
                return define(new String[] {"adj1", "16667", "adj2", "50000"}, new String[] {
                        "wd8", "*/ w 1 8",
                        "wd32", "*/ w 1 32",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a1", "pin 0 adj1 33333",
                        "a2", "pin 25000 adj2 75000",
                        "x10", "+- r 0 wd8",
                        "dx2", "*/ w a2 200000",
                        "x2", "+- hc 0 dx2",
                        "x9", "+- hc dx2 0",
                        "x3", "+- x2 wd32 0",
                        "x8", "+- x9 0 wd32",
                        "x5", "+- x2 wd8 0",
                        "x6", "+- x9 0 wd8",
                        "x4", "+- x5 0 wd32",
                        "x7", "+- x6 wd32 0",
                        "y1", "*/ h a1 200000",
                        "y2", "*/ h a1 100000",
                        "y4", "+- b 0 y2",
                        "y3", "*/ y4 1 2",
                        "hR", "*/ h a1 400000",
                        "y5", "+- b 0 hR",
                        "y6", "+- y2 0 hR"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo x4,t arcTo wd32,hR,3cd4,cd2 lnTo x3,y1 arcTo"
                                + " wd32,hR,3cd4,-10800000 lnTo x8,y2 arcTo wd32,hR,cd4,-10800000 lnTo x7,y1 arcTo wd32,hR,cd4,cd2 lnTo"
                                + " r,t lnTo x10,y3 lnTo r,y4 lnTo x9,y4 lnTo x9,y5 arcTo wd32,hR,0,cd4 lnTo x3,b arcTo wd32,hR,cd4,cd4"
                                + " lnTo x2,y4 lnTo l,y4 lnTo wd8,y3 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo x5,hR arcTo wd32,hR,0,cd4 lnTo x3,y1 arcTo"
                                + " wd32,hR,3cd4,-10800000 lnTo x5,y2 close moveTo x6,hR arcTo wd32,hR,cd2,-5400000 lnTo x8,y1 arcTo"
                                + " wd32,hR,3cd4,cd2 lnTo x6,y2 close",
                        "fill=none extrusionOk=false moveTo l,t lnTo x4,t arcTo wd32,hR,3cd4,cd2 lnTo x3,y1 arcTo"
                                + " wd32,hR,3cd4,-10800000 lnTo x8,y2 arcTo wd32,hR,cd4,-10800000 lnTo x7,y1 arcTo wd32,hR,cd4,cd2 lnTo"
                                + " r,t lnTo x10,y3 lnTo r,y4 lnTo x9,y4 lnTo x9,y5 arcTo wd32,hR,0,cd4 lnTo x3,b arcTo wd32,hR,cd4,cd4"
                                + " lnTo x2,y4 lnTo l,y4 lnTo wd8,y3 close moveTo x5,hR lnTo x5,y2 moveTo x6,y2 lnTo x6,hR moveTo x2,y4"
                                + " lnTo x2,y6 moveTo x9,y6 lnTo x9,y4"});
            // The curved edges are parabolas: f1 = 4*dy1/w and y = f1*(x - x²/w), which is dy1 at
            // x = w/2. Worked: x3 gives q1 = x3²/w, q2 = x3 - q1 and y1 = f1*q2, the curve's
            // height at x3. a3 is pinned between max(0, a1 - (100000 - a1)/2) and a1. The paths
            // are: body, folds shaded darkenLess, and outline.
            case ShapeType.EllipseRibbon:
                // the definition names two guides q1; the later one (and its users) is q1b here
                return define(new String[] {"adj1", "25000", "adj2", "50000", "adj3", "12500"}, new String[] {
                        "wd8", "*/ w 1 8",
                        "a1", "pin 0 adj1 100000",
                        "a2", "pin 25000 adj2 75000",
                        "q10", "+- 100000 0 a1",
                        "q11", "*/ q10 1 2",
                        "q12", "+- a1 0 q11",
                        "minAdj3", "max 0 q12",
                        "a3", "pin minAdj3 adj3 a1",
                        "dx2", "*/ w a2 200000",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- x2 wd8 0",
                        "x4", "+- r 0 x3",
                        "x5", "+- r 0 x2",
                        "x6", "+- r 0 wd8",
                        "dy1", "*/ h a3 100000",
                        "f1", "*/ 4 dy1 w",
                        "q1", "*/ x3 x3 w",
                        "q2", "+- x3 0 q1",
                        "y1", "*/ f1 q2 1",
                        "cx1", "*/ x3 1 2",
                        "cy1", "*/ f1 cx1 1",
                        "cx2", "+- r 0 cx1",
                        "q1b", "*/ h a1 100000",
                        "dy3", "+- q1b 0 dy1",
                        "q3", "*/ x2 x2 w",
                        "q4", "+- x2 0 q3",
                        "q5", "*/ f1 q4 1",
                        "y3", "+- q5 dy3 0",
                        "q6", "+- dy1 dy3 y3",
                        "q7", "+- q6 dy1 0",
                        "cy3", "+- q7 dy3 0",
                        "rh", "+- b 0 q1b",
                        "q8", "*/ dy1 14 16",
                        "y2", "+/ q8 rh 2",
                        "y5", "+- q5 rh 0",
                        "y6", "+- y3 rh 0",
                        "cx4", "*/ x2 1 2",
                        "q9", "*/ f1 cx4 1",
                        "cy4", "+- q9 rh 0",
                        "cx5", "+- r 0 cx4",
                        "cy6", "+- cy3 rh 0",
                        "y7", "+- y1 dy3 0",
                        "cy7", "+- q1b q1b y7"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t quadBezTo cx1,cy1 x3,y1 lnTo x2,y3 quadBezTo hc,cy3 x5,y3"
                                + " lnTo x4,y1 quadBezTo cx2,cy1 r,t lnTo x6,y2 lnTo r,rh quadBezTo cx5,cy4 x5,y5 lnTo x5,y6 quadBezTo"
                                + " hc,cy6 x2,y6 lnTo x2,y5 quadBezTo cx4,cy4 l,rh lnTo wd8,y2 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo x3,y7 lnTo x3,y1 lnTo x2,y3 quadBezTo hc,cy3"
                                + " x5,y3 lnTo x4,y1 lnTo x4,y7 quadBezTo hc,cy7 x3,y7 close",
                        "fill=none extrusionOk=false moveTo l,t quadBezTo cx1,cy1 x3,y1 lnTo x2,y3 quadBezTo hc,cy3 x5,y3"
                                + " lnTo x4,y1 quadBezTo cx2,cy1 r,t lnTo x6,y2 lnTo r,rh quadBezTo cx5,cy4 x5,y5 lnTo x5,y6 quadBezTo"
                                + " hc,cy6 x2,y6 lnTo x2,y5 quadBezTo cx4,cy4 l,rh lnTo wd8,y2 close moveTo x2,y5 lnTo x2,y3 moveTo"
                                + " x5,y3 lnTo x5,y5 moveTo x3,y1 lnTo x3,y7 moveTo x4,y7 lnTo x4,y1"});
            // The guides match the ellipse ribbon, except that each height is computed as u from
            // the bottom and then flipped by y = b - u. That turns the shape upside down without
            // changing its formulas. Worked: y1 = b - u1, where u1 = f1*q2.
            case ShapeType.EllipseRibbon2:
                // the definition names two guides q1; the later one (and its users) is q1b here
                return define(new String[] {"adj1", "25000", "adj2", "50000", "adj3", "12500"}, new String[] {
                        "wd8", "*/ w 1 8",
                        "a1", "pin 0 adj1 100000",
                        "a2", "pin 25000 adj2 75000",
                        "q10", "+- 100000 0 a1",
                        "q11", "*/ q10 1 2",
                        "q12", "+- a1 0 q11",
                        "minAdj3", "max 0 q12",
                        "a3", "pin minAdj3 adj3 a1",
                        "dx2", "*/ w a2 200000",
                        "x2", "+- hc 0 dx2",
                        "x3", "+- x2 wd8 0",
                        "x4", "+- r 0 x3",
                        "x5", "+- r 0 x2",
                        "x6", "+- r 0 wd8",
                        "dy1", "*/ h a3 100000",
                        "f1", "*/ 4 dy1 w",
                        "q1", "*/ x3 x3 w",
                        "q2", "+- x3 0 q1",
                        "u1", "*/ f1 q2 1",
                        "y1", "+- b 0 u1",
                        "cx1", "*/ x3 1 2",
                        "cu1", "*/ f1 cx1 1",
                        "cy1", "+- b 0 cu1",
                        "cx2", "+- r 0 cx1",
                        "q1b", "*/ h a1 100000",
                        "dy3", "+- q1b 0 dy1",
                        "q3", "*/ x2 x2 w",
                        "q4", "+- x2 0 q3",
                        "q5", "*/ f1 q4 1",
                        "u3", "+- q5 dy3 0",
                        "y3", "+- b 0 u3",
                        "q6", "+- dy1 dy3 u3",
                        "q7", "+- q6 dy1 0",
                        "cu3", "+- q7 dy3 0",
                        "cy3", "+- b 0 cu3",
                        "rh", "+- b 0 q1b",
                        "q8", "*/ dy1 14 16",
                        "u2", "+/ q8 rh 2",
                        "y2", "+- b 0 u2",
                        "u5", "+- q5 rh 0",
                        "y5", "+- b 0 u5",
                        "u6", "+- u3 rh 0",
                        "y6", "+- b 0 u6",
                        "cx4", "*/ x2 1 2",
                        "q9", "*/ f1 cx4 1",
                        "cu4", "+- q9 rh 0",
                        "cy4", "+- b 0 cu4",
                        "cx5", "+- r 0 cx4",
                        "cu6", "+- cu3 rh 0",
                        "cy6", "+- b 0 cu6",
                        "u7", "+- u1 dy3 0",
                        "y7", "+- b 0 u7",
                        "cu7", "+- q1b q1b u7",
                        "cy7", "+- b 0 cu7"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,b quadBezTo cx1,cy1 x3,y1 lnTo x2,y3 quadBezTo hc,cy3 x5,y3"
                                + " lnTo x4,y1 quadBezTo cx2,cy1 r,b lnTo x6,y2 lnTo r,q1b quadBezTo cx5,cy4 x5,y5 lnTo x5,y6 quadBezTo"
                                + " hc,cy6 x2,y6 lnTo x2,y5 quadBezTo cx4,cy4 l,q1b lnTo wd8,y2 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo x3,y7 lnTo x3,y1 lnTo x2,y3 quadBezTo hc,cy3"
                                + " x5,y3 lnTo x4,y1 lnTo x4,y7 quadBezTo hc,cy7 x3,y7 close",
                        "fill=none extrusionOk=false moveTo l,b lnTo wd8,y2 lnTo l,q1b quadBezTo cx4,cy4 x2,y5 lnTo x2,y6"
                                + " quadBezTo hc,cy6 x5,y6 lnTo x5,y5 quadBezTo cx5,cy4 r,q1b lnTo x6,y2 lnTo r,b quadBezTo cx2,cy1"
                                + " x4,y1 lnTo x5,y3 quadBezTo hc,cy3 x2,y3 lnTo x3,y1 quadBezTo cx1,cy1 l,b close moveTo x2,y3 lnTo"
                                + " x2,y5 moveTo x5,y5 lnTo x5,y3 moveTo x3,y7 lnTo x3,y1 moveTo x4,y1 lnTo x4,y7"});
            // a3 sets the fold's thickness, and maxAdj1 = 100000 - a3 leaves room for it. x1 and
            // x4 are the head lengths, capped by maxAdj2 at half the width less wd32. The left
            // band is measured down from ly1, and ry values mirror ly ones against b. Worked: with
            // w = 1000, wd32 = 31.25, x2 = 468.75 and x3 = 531.25.
            case ShapeType.LeftRightRibbon:
                return define(new String[] {"adj1", "50000", "adj2", "50000", "adj3", "16667"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "wd32", "*/ w 1 32",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a3", "pin 0 adj3 33333",
                        "maxAdj1", "+- 100000 0 a3",
                        "a1", "pin 0 adj1 maxAdj1",
                        "w1", "+- wd2 0 wd32",
                        "maxAdj2", "*/ 100000 w1 ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "x1", "*/ ss a2 100000",
                        "x4", "+- r 0 x1",
                        "dy1", "*/ h a1 200000",
                        "dy2", "*/ h a3 -200000",
                        "ly1", "+- vc dy2 dy1",
                        "ry4", "+- vc dy1 dy2",
                        "ly2", "+- ly1 dy1 0",
                        "ry3", "+- b 0 ly2",
                        "ly4", "*/ ly2 2 1",
                        "ry1", "+- b 0 ly4",
                        "ly3", "+- ly4 0 ly1",
                        "ry2", "+- b 0 ly3",
                        "hR", "*/ a3 ss 400000",
                        "x2", "+- hc 0 wd32",
                        "x3", "+- hc wd32 0",
                        "y1", "+- ly1 hR 0",
                        "y2", "+- ry2 0 hR"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,ly2 lnTo x1,t lnTo x1,ly1 lnTo hc,ly1 arcTo wd32,hR,3cd4,cd2"
                                + " arcTo wd32,hR,3cd4,-10800000 lnTo x4,ry2 lnTo x4,ry1 lnTo r,ry3 lnTo x4,b lnTo x4,ry4 lnTo hc,ry4"
                                + " arcTo wd32,hR,cd4,cd4 lnTo x2,ly3 lnTo x1,ly3 lnTo x1,ly4 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo x3,y1 arcTo wd32,hR,0,cd4 arcTo"
                                + " wd32,hR,3cd4,-10800000 lnTo x3,ry2 close",
                        "fill=none extrusionOk=false moveTo l,ly2 lnTo x1,t lnTo x1,ly1 lnTo hc,ly1 arcTo wd32,hR,3cd4,cd2"
                                + " arcTo wd32,hR,3cd4,-10800000 lnTo x4,ry2 lnTo x4,ry1 lnTo r,ry3 lnTo x4,b lnTo x4,ry4 lnTo hc,ry4"
                                + " arcTo wd32,hR,cd4,cd4 lnTo x2,ly3 lnTo x1,ly3 lnTo x1,ly4 close moveTo x3,y1 lnTo x3,ry2 moveTo"
                                + " x2,y2 lnTo x2,ly3"});
            // rw1/rh1 are the outer radii, rw2/rh2 the inner ones and rw3/rh3 the band's centre.
            // enAng places the head; maxAng, from the u guides, caps the head angle adj2; xA,yA is
            // the tip. xF,yF and xC,yC are where the head's base line meets the outer and inner
            // ellipses, the nearer root of each pair picked by q22 and v22. When half that base is
            // shorter than thh (p5 ≤ 0), the base corners are used instead.
            case ShapeType.CircularArrow:
                return define(new String[] {"adj1", "12500", "adj2", "1142319", "adj3", "20457681", "adj4", "10800000", "adj5", "12500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "a5", "pin 0 adj5 25000",
                        "maxAdj1", "*/ a5 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "enAng", "pin 1 adj3 21599999",
                        "stAng", "pin 0 adj4 21599999",
                        "th", "*/ ss a1 100000",
                        "thh", "*/ ss a5 100000",
                        "th2", "*/ th 1 2",
                        "rw1", "+- wd2 th2 thh",
                        "rh1", "+- hd2 th2 thh",
                        "rw2", "+- rw1 0 th",
                        "rh2", "+- rh1 0 th",
                        "rw3", "+- rw2 th2 0",
                        "rh3", "+- rh2 th2 0",
                        "wtH", "sin rw3 enAng",
                        "htH", "cos rh3 enAng",
                        "dxH", "cat2 rw3 htH wtH",
                        "dyH", "sat2 rh3 htH wtH",
                        "xH", "+- hc dxH 0",
                        "yH", "+- vc dyH 0",
                        "rI", "min rw2 rh2",
                        "u1", "*/ dxH dxH 1",
                        "u2", "*/ dyH dyH 1",
                        "u3", "*/ rI rI 1",
                        "u4", "+- u1 0 u3",
                        "u5", "+- u2 0 u3",
                        "u6", "*/ u4 u5 u1",
                        "u7", "*/ u6 1 u2",
                        "u8", "+- 1 0 u7",
                        "u9", "sqrt u8",
                        "u10", "*/ u4 1 dxH",
                        "u11", "*/ u10 1 dyH",
                        "u12", "+/ 1 u9 u11",
                        "u13", "at2 1 u12",
                        "u14", "+- u13 21600000 0",
                        "u15", "?: u13 u13 u14",
                        "u16", "+- u15 0 enAng",
                        "u17", "+- u16 21600000 0",
                        "u18", "?: u16 u16 u17",
                        "u19", "+- u18 0 cd2",
                        "u20", "+- u18 0 21600000",
                        "u21", "?: u19 u20 u18",
                        "maxAng", "abs u21",
                        "aAng", "pin 0 adj2 maxAng",
                        "ptAng", "+- enAng aAng 0",
                        "wtA", "sin rw3 ptAng",
                        "htA", "cos rh3 ptAng",
                        "dxA", "cat2 rw3 htA wtA",
                        "dyA", "sat2 rh3 htA wtA",
                        "xA", "+- hc dxA 0",
                        "yA", "+- vc dyA 0",
                        "wtE", "sin rw1 stAng",
                        "htE", "cos rh1 stAng",
                        "dxE", "cat2 rw1 htE wtE",
                        "dyE", "sat2 rh1 htE wtE",
                        "xE", "+- hc dxE 0",
                        "yE", "+- vc dyE 0",
                        "dxG", "cos thh ptAng",
                        "dyG", "sin thh ptAng",
                        "xG", "+- xH dxG 0",
                        "yG", "+- yH dyG 0",
                        "dxB", "cos thh ptAng",
                        "dyB", "sin thh ptAng",
                        "xB", "+- xH 0 dxB 0",
                        "yB", "+- yH 0 dyB 0",
                        "sx1", "+- xB 0 hc",
                        "sy1", "+- yB 0 vc",
                        "sx2", "+- xG 0 hc",
                        "sy2", "+- yG 0 vc",
                        "rO", "min rw1 rh1",
                        "x1O", "*/ sx1 rO rw1",
                        "y1O", "*/ sy1 rO rh1",
                        "x2O", "*/ sx2 rO rw1",
                        "y2O", "*/ sy2 rO rh1",
                        "dxO", "+- x2O 0 x1O",
                        "dyO", "+- y2O 0 y1O",
                        "dO", "mod dxO dyO 0",
                        "q1", "*/ x1O y2O 1",
                        "q2", "*/ x2O y1O 1",
                        "DO", "+- q1 0 q2",
                        "q3", "*/ rO rO 1",
                        "q4", "*/ dO dO 1",
                        "q5", "*/ q3 q4 1",
                        "q6", "*/ DO DO 1",
                        "q7", "+- q5 0 q6",
                        "q8", "max q7 0",
                        "sdelO", "sqrt q8",
                        "ndyO", "*/ dyO -1 1",
                        "sdyO", "?: ndyO -1 1",
                        "q9", "*/ sdyO dxO 1",
                        "q10", "*/ q9 sdelO 1",
                        "q11", "*/ DO dyO 1",
                        "dxF1", "+/ q11 q10 q4",
                        "q12", "+- q11 0 q10",
                        "dxF2", "*/ q12 1 q4",
                        "adyO", "abs dyO",
                        "q13", "*/ adyO sdelO 1",
                        "q14", "*/ DO dxO -1",
                        "dyF1", "+/ q14 q13 q4",
                        "q15", "+- q14 0 q13",
                        "dyF2", "*/ q15 1 q4",
                        "q16", "+- x2O 0 dxF1",
                        "q17", "+- x2O 0 dxF2",
                        "q18", "+- y2O 0 dyF1",
                        "q19", "+- y2O 0 dyF2",
                        "q20", "mod q16 q18 0",
                        "q21", "mod q17 q19 0",
                        "q22", "+- q21 0 q20",
                        "dxF", "?: q22 dxF1 dxF2",
                        "dyF", "?: q22 dyF1 dyF2",
                        "sdxF", "*/ dxF rw1 rO",
                        "sdyF", "*/ dyF rh1 rO",
                        "xF", "+- hc sdxF 0",
                        "yF", "+- vc sdyF 0",
                        "x1I", "*/ sx1 rI rw2",
                        "y1I", "*/ sy1 rI rh2",
                        "x2I", "*/ sx2 rI rw2",
                        "y2I", "*/ sy2 rI rh2",
                        "dxI", "+- x2I 0 x1I",
                        "dyI", "+- y2I 0 y1I",
                        "dI", "mod dxI dyI 0",
                        "v1", "*/ x1I y2I 1",
                        "v2", "*/ x2I y1I 1",
                        "DI", "+- v1 0 v2",
                        "v3", "*/ rI rI 1",
                        "v4", "*/ dI dI 1",
                        "v5", "*/ v3 v4 1",
                        "v6", "*/ DI DI 1",
                        "v7", "+- v5 0 v6",
                        "v8", "max v7 0",
                        "sdelI", "sqrt v8",
                        "v9", "*/ sdyO dxI 1",
                        "v10", "*/ v9 sdelI 1",
                        "v11", "*/ DI dyI 1",
                        "dxC1", "+/ v11 v10 v4",
                        "v12", "+- v11 0 v10",
                        "dxC2", "*/ v12 1 v4",
                        "adyI", "abs dyI",
                        "v13", "*/ adyI sdelI 1",
                        "v14", "*/ DI dxI -1",
                        "dyC1", "+/ v14 v13 v4",
                        "v15", "+- v14 0 v13",
                        "dyC2", "*/ v15 1 v4",
                        "v16", "+- x1I 0 dxC1",
                        "v17", "+- x1I 0 dxC2",
                        "v18", "+- y1I 0 dyC1",
                        "v19", "+- y1I 0 dyC2",
                        "v20", "mod v16 v18 0",
                        "v21", "mod v17 v19 0",
                        "v22", "+- v21 0 v20",
                        "dxC", "?: v22 dxC1 dxC2",
                        "dyC", "?: v22 dyC1 dyC2",
                        "sdxC", "*/ dxC rw2 rI",
                        "sdyC", "*/ dyC rh2 rI",
                        "xC", "+- hc sdxC 0",
                        "yC", "+- vc sdyC 0",
                        "ist0", "at2 sdxC sdyC",
                        "ist1", "+- ist0 21600000 0",
                        "istAng", "?: ist0 ist0 ist1",
                        "isw1", "+- stAng 0 istAng",
                        "isw2", "+- isw1 0 21600000",
                        "iswAng", "?: isw1 isw2 isw1",
                        "p1", "+- xF 0 xC",
                        "p2", "+- yF 0 yC",
                        "p3", "mod p1 p2 0",
                        "p4", "*/ p3 1 2",
                        "p5", "+- p4 0 thh",
                        "xGp", "?: p5 xF xG",
                        "yGp", "?: p5 yF yG",
                        "xBp", "?: p5 xC xB",
                        "yBp", "?: p5 yC yB",
                        "en0", "at2 sdxF sdyF",
                        "en1", "+- en0 21600000 0",
                        "en2", "?: en0 en0 en1",
                        "sw0", "+- en2 0 stAng",
                        "sw1", "+- sw0 21600000 0",
                        "swAng", "?: sw0 sw0 sw1"},
                        "moveTo xE,yE arcTo rw1,rh1,stAng,swAng lnTo xGp,yGp lnTo xA,yA lnTo xBp,yBp lnTo xC,yC arcTo"
                                + " rw2,rh2,istAng,iswAng close", true);
            // This uses the circular arrow's construction with the head turned the other way. a2 =
            // -|adj2| and aAng is pinned between minAng and 0, so the head angle is never
            // positive. The path runs outer start to inner start and along the inner arc, then
            // round the head, then back along the outer arc with stAng0 = stAng + swAng and swAng0
            // = -swAng.
            case ShapeType.LeftCircularArrow:
                return define(new String[] {"adj1", "12500", "adj2", "-1142319", "adj3", "1142319", "adj4", "10800000", "adj5", "12500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "a5", "pin 0 adj5 25000",
                        "maxAdj1", "*/ a5 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "enAng", "pin 1 adj3 21599999",
                        "stAng", "pin 0 adj4 21599999",
                        "th", "*/ ss a1 100000",
                        "thh", "*/ ss a5 100000",
                        "th2", "*/ th 1 2",
                        "rw1", "+- wd2 th2 thh",
                        "rh1", "+- hd2 th2 thh",
                        "rw2", "+- rw1 0 th",
                        "rh2", "+- rh1 0 th",
                        "rw3", "+- rw2 th2 0",
                        "rh3", "+- rh2 th2 0",
                        "wtH", "sin rw3 enAng",
                        "htH", "cos rh3 enAng",
                        "dxH", "cat2 rw3 htH wtH",
                        "dyH", "sat2 rh3 htH wtH",
                        "xH", "+- hc dxH 0",
                        "yH", "+- vc dyH 0",
                        "rI", "min rw2 rh2",
                        "u1", "*/ dxH dxH 1",
                        "u2", "*/ dyH dyH 1",
                        "u3", "*/ rI rI 1",
                        "u4", "+- u1 0 u3",
                        "u5", "+- u2 0 u3",
                        "u6", "*/ u4 u5 u1",
                        "u7", "*/ u6 1 u2",
                        "u8", "+- 1 0 u7",
                        "u9", "sqrt u8",
                        "u10", "*/ u4 1 dxH",
                        "u11", "*/ u10 1 dyH",
                        "u12", "+/ 1 u9 u11",
                        "u13", "at2 1 u12",
                        "u14", "+- u13 21600000 0",
                        "u15", "?: u13 u13 u14",
                        "u16", "+- u15 0 enAng",
                        "u17", "+- u16 21600000 0",
                        "u18", "?: u16 u16 u17",
                        "u19", "+- u18 0 cd2",
                        "u20", "+- u18 0 21600000",
                        "u21", "?: u19 u20 u18",
                        "u22", "abs u21",
                        "minAng", "*/ u22 -1 1",
                        "u23", "abs adj2",
                        "a2", "*/ u23 -1 1",
                        "aAng", "pin minAng a2 0",
                        "ptAng", "+- enAng aAng 0",
                        "wtA", "sin rw3 ptAng",
                        "htA", "cos rh3 ptAng",
                        "dxA", "cat2 rw3 htA wtA",
                        "dyA", "sat2 rh3 htA wtA",
                        "xA", "+- hc dxA 0",
                        "yA", "+- vc dyA 0",
                        "wtE", "sin rw1 stAng",
                        "htE", "cos rh1 stAng",
                        "dxE", "cat2 rw1 htE wtE",
                        "dyE", "sat2 rh1 htE wtE",
                        "xE", "+- hc dxE 0",
                        "yE", "+- vc dyE 0",
                        "wtD", "sin rw2 stAng",
                        "htD", "cos rh2 stAng",
                        "dxD", "cat2 rw2 htD wtD",
                        "dyD", "sat2 rh2 htD wtD",
                        "xD", "+- hc dxD 0",
                        "yD", "+- vc dyD 0",
                        "dxG", "cos thh ptAng",
                        "dyG", "sin thh ptAng",
                        "xG", "+- xH dxG 0",
                        "yG", "+- yH dyG 0",
                        "dxB", "cos thh ptAng",
                        "dyB", "sin thh ptAng",
                        "xB", "+- xH 0 dxB 0",
                        "yB", "+- yH 0 dyB 0",
                        "sx1", "+- xB 0 hc",
                        "sy1", "+- yB 0 vc",
                        "sx2", "+- xG 0 hc",
                        "sy2", "+- yG 0 vc",
                        "rO", "min rw1 rh1",
                        "x1O", "*/ sx1 rO rw1",
                        "y1O", "*/ sy1 rO rh1",
                        "x2O", "*/ sx2 rO rw1",
                        "y2O", "*/ sy2 rO rh1",
                        "dxO", "+- x2O 0 x1O",
                        "dyO", "+- y2O 0 y1O",
                        "dO", "mod dxO dyO 0",
                        "q1", "*/ x1O y2O 1",
                        "q2", "*/ x2O y1O 1",
                        "DO", "+- q1 0 q2",
                        "q3", "*/ rO rO 1",
                        "q4", "*/ dO dO 1",
                        "q5", "*/ q3 q4 1",
                        "q6", "*/ DO DO 1",
                        "q7", "+- q5 0 q6",
                        "q8", "max q7 0",
                        "sdelO", "sqrt q8",
                        "ndyO", "*/ dyO -1 1",
                        "sdyO", "?: ndyO -1 1",
                        "q9", "*/ sdyO dxO 1",
                        "q10", "*/ q9 sdelO 1",
                        "q11", "*/ DO dyO 1",
                        "dxF1", "+/ q11 q10 q4",
                        "q12", "+- q11 0 q10",
                        "dxF2", "*/ q12 1 q4",
                        "adyO", "abs dyO",
                        "q13", "*/ adyO sdelO 1",
                        "q14", "*/ DO dxO -1",
                        "dyF1", "+/ q14 q13 q4",
                        "q15", "+- q14 0 q13",
                        "dyF2", "*/ q15 1 q4",
                        "q16", "+- x2O 0 dxF1",
                        "q17", "+- x2O 0 dxF2",
                        "q18", "+- y2O 0 dyF1",
                        "q19", "+- y2O 0 dyF2",
                        "q20", "mod q16 q18 0",
                        "q21", "mod q17 q19 0",
                        "q22", "+- q21 0 q20",
                        "dxF", "?: q22 dxF1 dxF2",
                        "dyF", "?: q22 dyF1 dyF2",
                        "sdxF", "*/ dxF rw1 rO",
                        "sdyF", "*/ dyF rh1 rO",
                        "xF", "+- hc sdxF 0",
                        "yF", "+- vc sdyF 0",
                        "x1I", "*/ sx1 rI rw2",
                        "y1I", "*/ sy1 rI rh2",
                        "x2I", "*/ sx2 rI rw2",
                        "y2I", "*/ sy2 rI rh2",
                        "dxI", "+- x2I 0 x1I",
                        "dyI", "+- y2I 0 y1I",
                        "dI", "mod dxI dyI 0",
                        "v1", "*/ x1I y2I 1",
                        "v2", "*/ x2I y1I 1",
                        "DI", "+- v1 0 v2",
                        "v3", "*/ rI rI 1",
                        "v4", "*/ dI dI 1",
                        "v5", "*/ v3 v4 1",
                        "v6", "*/ DI DI 1",
                        "v7", "+- v5 0 v6",
                        "v8", "max v7 0",
                        "sdelI", "sqrt v8",
                        "v9", "*/ sdyO dxI 1",
                        "v10", "*/ v9 sdelI 1",
                        "v11", "*/ DI dyI 1",
                        "dxC1", "+/ v11 v10 v4",
                        "v12", "+- v11 0 v10",
                        "dxC2", "*/ v12 1 v4",
                        "adyI", "abs dyI",
                        "v13", "*/ adyI sdelI 1",
                        "v14", "*/ DI dxI -1",
                        "dyC1", "+/ v14 v13 v4",
                        "v15", "+- v14 0 v13",
                        "dyC2", "*/ v15 1 v4",
                        "v16", "+- x1I 0 dxC1",
                        "v17", "+- x1I 0 dxC2",
                        "v18", "+- y1I 0 dyC1",
                        "v19", "+- y1I 0 dyC2",
                        "v20", "mod v16 v18 0",
                        "v21", "mod v17 v19 0",
                        "v22", "+- v21 0 v20",
                        "dxC", "?: v22 dxC1 dxC2",
                        "dyC", "?: v22 dyC1 dyC2",
                        "sdxC", "*/ dxC rw2 rI",
                        "sdyC", "*/ dyC rh2 rI",
                        "xC", "+- hc sdxC 0",
                        "yC", "+- vc sdyC 0",
                        "ist0", "at2 sdxC sdyC",
                        "ist1", "+- ist0 21600000 0",
                        "istAng0", "?: ist0 ist0 ist1",
                        "isw1", "+- stAng 0 istAng0",
                        "isw2", "+- isw1 21600000 0",
                        "iswAng0", "?: isw1 isw1 isw2",
                        "istAng", "+- istAng0 iswAng0 0",
                        "iswAng", "+- 0 0 iswAng0",
                        "p1", "+- xF 0 xC",
                        "p2", "+- yF 0 yC",
                        "p3", "mod p1 p2 0",
                        "p4", "*/ p3 1 2",
                        "p5", "+- p4 0 thh",
                        "xGp", "?: p5 xF xG",
                        "yGp", "?: p5 yF yG",
                        "xBp", "?: p5 xC xB",
                        "yBp", "?: p5 yC yB",
                        "en0", "at2 sdxF sdyF",
                        "en1", "+- en0 21600000 0",
                        "en2", "?: en0 en0 en1",
                        "sw0", "+- en2 0 stAng",
                        "sw1", "+- sw0 0 21600000",
                        "swAng", "?: sw0 sw1 sw0",
                        "stAng0", "+- stAng swAng 0",
                        "swAng0", "+- 0 0 swAng"},
                        "moveTo xE,yE lnTo xD,yD arcTo rw2,rh2,istAng,iswAng lnTo xBp,yBp lnTo xA,yA lnTo xGp,yGp lnTo xF,yF"
                                + " arcTo rw1,rh1,stAng0,swAng0 close", true);
            // This adds a second head at stAng: lptAng = stAng - aAng mirrors the first head's
            // angle, with xI,yI on the band centre and xK/xJ its base corners. od2 shifts the
            // outer start to st2, and id2 shifts the inner end to ien2, so both arcs stop at the
            // second head. As with the first head, xKp and xJp fall back to xE and xD when p5 > 0.
            case ShapeType.LeftRightCircularArrow:
                // the definition names two guides dxI and two dyI; the later ones (and their users) are
                // dxIb and dyIb here
                return define(new String[] {"adj1", "12500", "adj2", "1142319", "adj3", "20457681", "adj4", "11942319", "adj5", "12500"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "a5", "pin 0 adj5 25000",
                        "maxAdj1", "*/ a5 2 1",
                        "a1", "pin 0 adj1 maxAdj1",
                        "enAng", "pin 1 adj3 21599999",
                        "stAng", "pin 0 adj4 21599999",
                        "th", "*/ ss a1 100000",
                        "thh", "*/ ss a5 100000",
                        "th2", "*/ th 1 2",
                        "rw1", "+- wd2 th2 thh",
                        "rh1", "+- hd2 th2 thh",
                        "rw2", "+- rw1 0 th",
                        "rh2", "+- rh1 0 th",
                        "rw3", "+- rw2 th2 0",
                        "rh3", "+- rh2 th2 0",
                        "wtH", "sin rw3 enAng",
                        "htH", "cos rh3 enAng",
                        "dxH", "cat2 rw3 htH wtH",
                        "dyH", "sat2 rh3 htH wtH",
                        "xH", "+- hc dxH 0",
                        "yH", "+- vc dyH 0",
                        "rI", "min rw2 rh2",
                        "u1", "*/ dxH dxH 1",
                        "u2", "*/ dyH dyH 1",
                        "u3", "*/ rI rI 1",
                        "u4", "+- u1 0 u3",
                        "u5", "+- u2 0 u3",
                        "u6", "*/ u4 u5 u1",
                        "u7", "*/ u6 1 u2",
                        "u8", "+- 1 0 u7",
                        "u9", "sqrt u8",
                        "u10", "*/ u4 1 dxH",
                        "u11", "*/ u10 1 dyH",
                        "u12", "+/ 1 u9 u11",
                        "u13", "at2 1 u12",
                        "u14", "+- u13 21600000 0",
                        "u15", "?: u13 u13 u14",
                        "u16", "+- u15 0 enAng",
                        "u17", "+- u16 21600000 0",
                        "u18", "?: u16 u16 u17",
                        "u19", "+- u18 0 cd2",
                        "u20", "+- u18 0 21600000",
                        "u21", "?: u19 u20 u18",
                        "maxAng", "abs u21",
                        "aAng", "pin 0 adj2 maxAng",
                        "ptAng", "+- enAng aAng 0",
                        "wtA", "sin rw3 ptAng",
                        "htA", "cos rh3 ptAng",
                        "dxA", "cat2 rw3 htA wtA",
                        "dyA", "sat2 rh3 htA wtA",
                        "xA", "+- hc dxA 0",
                        "yA", "+- vc dyA 0",
                        "dxG", "cos thh ptAng",
                        "dyG", "sin thh ptAng",
                        "xG", "+- xH dxG 0",
                        "yG", "+- yH dyG 0",
                        "dxB", "cos thh ptAng",
                        "dyB", "sin thh ptAng",
                        "xB", "+- xH 0 dxB 0",
                        "yB", "+- yH 0 dyB 0",
                        "sx1", "+- xB 0 hc",
                        "sy1", "+- yB 0 vc",
                        "sx2", "+- xG 0 hc",
                        "sy2", "+- yG 0 vc",
                        "rO", "min rw1 rh1",
                        "x1O", "*/ sx1 rO rw1",
                        "y1O", "*/ sy1 rO rh1",
                        "x2O", "*/ sx2 rO rw1",
                        "y2O", "*/ sy2 rO rh1",
                        "dxO", "+- x2O 0 x1O",
                        "dyO", "+- y2O 0 y1O",
                        "dO", "mod dxO dyO 0",
                        "q1", "*/ x1O y2O 1",
                        "q2", "*/ x2O y1O 1",
                        "DO", "+- q1 0 q2",
                        "q3", "*/ rO rO 1",
                        "q4", "*/ dO dO 1",
                        "q5", "*/ q3 q4 1",
                        "q6", "*/ DO DO 1",
                        "q7", "+- q5 0 q6",
                        "q8", "max q7 0",
                        "sdelO", "sqrt q8",
                        "ndyO", "*/ dyO -1 1",
                        "sdyO", "?: ndyO -1 1",
                        "q9", "*/ sdyO dxO 1",
                        "q10", "*/ q9 sdelO 1",
                        "q11", "*/ DO dyO 1",
                        "dxF1", "+/ q11 q10 q4",
                        "q12", "+- q11 0 q10",
                        "dxF2", "*/ q12 1 q4",
                        "adyO", "abs dyO",
                        "q13", "*/ adyO sdelO 1",
                        "q14", "*/ DO dxO -1",
                        "dyF1", "+/ q14 q13 q4",
                        "q15", "+- q14 0 q13",
                        "dyF2", "*/ q15 1 q4",
                        "q16", "+- x2O 0 dxF1",
                        "q17", "+- x2O 0 dxF2",
                        "q18", "+- y2O 0 dyF1",
                        "q19", "+- y2O 0 dyF2",
                        "q20", "mod q16 q18 0",
                        "q21", "mod q17 q19 0",
                        "q22", "+- q21 0 q20",
                        "dxF", "?: q22 dxF1 dxF2",
                        "dyF", "?: q22 dyF1 dyF2",
                        "sdxF", "*/ dxF rw1 rO",
                        "sdyF", "*/ dyF rh1 rO",
                        "xF", "+- hc sdxF 0",
                        "yF", "+- vc sdyF 0",
                        "x1I", "*/ sx1 rI rw2",
                        "y1I", "*/ sy1 rI rh2",
                        "x2I", "*/ sx2 rI rw2",
                        "y2I", "*/ sy2 rI rh2",
                        "dxI", "+- x2I 0 x1I",
                        "dyI", "+- y2I 0 y1I",
                        "dI", "mod dxI dyI 0",
                        "v1", "*/ x1I y2I 1",
                        "v2", "*/ x2I y1I 1",
                        "DI", "+- v1 0 v2",
                        "v3", "*/ rI rI 1",
                        "v4", "*/ dI dI 1",
                        "v5", "*/ v3 v4 1",
                        "v6", "*/ DI DI 1",
                        "v7", "+- v5 0 v6",
                        "v8", "max v7 0",
                        "sdelI", "sqrt v8",
                        "v9", "*/ sdyO dxI 1",
                        "v10", "*/ v9 sdelI 1",
                        "v11", "*/ DI dyI 1",
                        "dxC1", "+/ v11 v10 v4",
                        "v12", "+- v11 0 v10",
                        "dxC2", "*/ v12 1 v4",
                        "adyI", "abs dyI",
                        "v13", "*/ adyI sdelI 1",
                        "v14", "*/ DI dxI -1",
                        "dyC1", "+/ v14 v13 v4",
                        "v15", "+- v14 0 v13",
                        "dyC2", "*/ v15 1 v4",
                        "v16", "+- x1I 0 dxC1",
                        "v17", "+- x1I 0 dxC2",
                        "v18", "+- y1I 0 dyC1",
                        "v19", "+- y1I 0 dyC2",
                        "v20", "mod v16 v18 0",
                        "v21", "mod v17 v19 0",
                        "v22", "+- v21 0 v20",
                        "dxC", "?: v22 dxC1 dxC2",
                        "dyC", "?: v22 dyC1 dyC2",
                        "sdxC", "*/ dxC rw2 rI",
                        "sdyC", "*/ dyC rh2 rI",
                        "xC", "+- hc sdxC 0",
                        "yC", "+- vc sdyC 0",
                        "wtI", "sin rw3 stAng",
                        "htI", "cos rh3 stAng",
                        "dxIb", "cat2 rw3 htI wtI",
                        "dyIb", "sat2 rh3 htI wtI",
                        "xI", "+- hc dxIb 0",
                        "yI", "+- vc dyIb 0",
                        "lptAng", "+- stAng 0 aAng",
                        "wtL", "sin rw3 lptAng",
                        "htL", "cos rh3 lptAng",
                        "dxL", "cat2 rw3 htL wtL",
                        "dyL", "sat2 rh3 htL wtL",
                        "xL", "+- hc dxL 0",
                        "yL", "+- vc dyL 0",
                        "dxK", "cos thh lptAng",
                        "dyK", "sin thh lptAng",
                        "xK", "+- xI dxK 0",
                        "yK", "+- yI dyK 0",
                        "dxJ", "cos thh lptAng",
                        "dyJ", "sin thh lptAng",
                        "xJ", "+- xI 0 dxJ 0",
                        "yJ", "+- yI 0 dyJ 0",
                        "p1", "+- xF 0 xC",
                        "p2", "+- yF 0 yC",
                        "p3", "mod p1 p2 0",
                        "p4", "*/ p3 1 2",
                        "p5", "+- p4 0 thh",
                        "xGp", "?: p5 xF xG",
                        "yGp", "?: p5 yF yG",
                        "xBp", "?: p5 xC xB",
                        "yBp", "?: p5 yC yB",
                        "en0", "at2 sdxF sdyF",
                        "en1", "+- en0 21600000 0",
                        "en2", "?: en0 en0 en1",
                        "od0", "+- en2 0 enAng",
                        "od1", "+- od0 21600000 0",
                        "od2", "?: od0 od0 od1",
                        "st0", "+- stAng 0 od2",
                        "st1", "+- st0 21600000 0",
                        "st2", "?: st0 st0 st1",
                        "sw0", "+- en2 0 st2",
                        "sw1", "+- sw0 21600000 0",
                        "swAng", "?: sw0 sw0 sw1",
                        "ist0", "at2 sdxC sdyC",
                        "ist1", "+- ist0 21600000 0",
                        "istAng", "?: ist0 ist0 ist1",
                        "id0", "+- istAng 0 enAng",
                        "id1", "+- id0 0 21600000",
                        "id2", "?: id0 id1 id0",
                        "ien0", "+- stAng 0 id2",
                        "ien1", "+- ien0 0 21600000",
                        "ien2", "?: ien1 ien1 ien0",
                        "isw1", "+- ien2 0 istAng",
                        "isw2", "+- isw1 0 21600000",
                        "iswAng", "?: isw1 isw2 isw1",
                        "wtE", "sin rw1 st2",
                        "htE", "cos rh1 st2",
                        "dxE", "cat2 rw1 htE wtE",
                        "dyE", "sat2 rh1 htE wtE",
                        "xE", "+- hc dxE 0",
                        "yE", "+- vc dyE 0",
                        "wtD", "sin rw2 ien2",
                        "htD", "cos rh2 ien2",
                        "dxD", "cat2 rw2 htD wtD",
                        "dyD", "sat2 rh2 htD wtD",
                        "xD", "+- hc dxD 0",
                        "yD", "+- vc dyD 0",
                        "xKp", "?: p5 xE xK",
                        "yKp", "?: p5 yE yK",
                        "xJp", "?: p5 xD xJ",
                        "yJp", "?: p5 yD yJ"},
                        "moveTo xL,yL lnTo xKp,yKp lnTo xE,yE arcTo rw1,rh1,st2,swAng lnTo xGp,yGp lnTo xA,yA lnTo xBp,yBp"
                                + " lnTo xC,yC arcTo rw2,rh2,istAng,iswAng lnTo xJp,yJp close", true);
            // alfa = cd4/14 is a fixed tilt of about 6.4°, and tan gives the horizontal offsets
            // dx0 and dx1 of the head's edges. a1 is pinned to 1..75000 and sets the stem
            // thickness ad1 at the head; a2 sets the head length ad2. Two quadratic curves with
            // control points (xP1, yP1) and (xP2, yP2) form the stem from the bottom-left corner.
            case ShapeType.SwooshArrow:
                return define(new String[] {"adj1", "25000", "adj2", "16667"}, new String[] {
                        "wd4", "*/ w 1 4",
                        "wd6", "*/ w 1 6",
                        "hd6", "*/ h 1 6",
                        "ssd8", "*/ ss 1 8",
                        "cd4", "val 5400000",
                        "a1", "pin 1 adj1 75000",
                        "maxAdj2", "*/ 70000 w ss",
                        "a2", "pin 0 adj2 maxAdj2",
                        "ad1", "*/ h a1 100000",
                        "ad2", "*/ ss a2 100000",
                        "xB", "+- r 0 ad2",
                        "yB", "+- t ssd8 0",
                        "alfa", "*/ cd4 1 14",
                        "dx0", "tan ssd8 alfa",
                        "xC", "+- xB 0 dx0",
                        "dx1", "tan ad1 alfa",
                        "yF", "+- yB ad1 0",
                        "xF", "+- xB dx1 0",
                        "xE", "+- xF dx0 0",
                        "yE", "+- yF ssd8 0",
                        "dy2", "+- yE 0 t",
                        "dy22", "*/ dy2 1 2",
                        "dy3", "*/ h 1 20",
                        "yD", "+- t dy22 dy3",
                        "dy4", "*/ hd6 1 1",
                        "yP1", "+- hd6 dy4 0",
                        "xP1", "val wd6",
                        "dy5", "*/ hd6 1 2",
                        "yP2", "+- yF dy5 0",
                        "xP2", "val wd4"},
                        "moveTo l,b quadBezTo xP1,yP1 xB,yB lnTo xC,t lnTo r,yD lnTo xE,yE lnTo xF,yF quadBezTo xP2,yP2 l,b"
                                + " close", true);
            // The teeth are centred at 330° (19800000), 30°, 90°, 150°, 210° and 270°. ha is half
            // a tooth's angular width. Only the first tooth and the top tooth are computed in
            // full; the others are mirror images, such as yA2 = h - yD1, xD4 = w - xD1 and yD3 = h
            // - yD6. swAng1 and swAng2 are the arcs between teeth.
            case ShapeType.Gear6:
                // the definition names two guides a1; the later one (and its users) is a1b here
                return define(new String[] {"adj1", "15000", "adj2", "3526"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a1", "pin 0 adj1 20000",
                        "a2", "pin 0 adj2 5358",
                        "th", "*/ ss a1 100000",
                        "lFD", "*/ ss a2 100000",
                        "th2", "*/ th 1 2",
                        "l2", "*/ lFD 1 2",
                        "l3", "+- th2 l2 0",
                        "rh", "+- hd2 0 th",
                        "rw", "+- wd2 0 th",
                        "dr", "+- rw 0 rh",
                        "maxr", "?: dr rh rw",
                        "ha", "at2 maxr l3",
                        "aA1", "+- 19800000 0 ha",
                        "aD1", "+- 19800000 ha 0",
                        "ta11", "cos rw aA1",
                        "ta12", "sin rh aA1",
                        "bA1", "at2 ta11 ta12",
                        "cta1", "cos rh bA1",
                        "sta1", "sin rw bA1",
                        "ma1", "mod cta1 sta1 0",
                        "na1", "*/ rw rh ma1",
                        "dxa1", "cos na1 bA1",
                        "dya1", "sin na1 bA1",
                        "xA1", "+- hc dxa1 0",
                        "yA1", "+- vc dya1 0",
                        "td11", "cos rw aD1",
                        "td12", "sin rh aD1",
                        "bD1", "at2 td11 td12",
                        "ctd1", "cos rh bD1",
                        "std1", "sin rw bD1",
                        "md1", "mod ctd1 std1 0",
                        "nd1", "*/ rw rh md1",
                        "dxd1", "cos nd1 bD1",
                        "dyd1", "sin nd1 bD1",
                        "xD1", "+- hc dxd1 0",
                        "yD1", "+- vc dyd1 0",
                        "xAD1", "+- xA1 0 xD1",
                        "yAD1", "+- yA1 0 yD1",
                        "a1b", "at2 yAD1 xAD1",
                        "dxF1", "sin lFD a1b",
                        "dyF1", "cos lFD a1b",
                        "xF1", "+- xD1 dxF1 0",
                        "yF1", "+- yD1 dyF1 0",
                        "xE1", "+- xA1 0 dxF1",
                        "yE1", "+- yA1 0 dyF1",
                        "yC1t", "sin th a1b",
                        "xC1t", "cos th a1b",
                        "yC1", "+- yF1 yC1t 0",
                        "xC1", "+- xF1 0 xC1t",
                        "yB1", "+- yE1 yC1t 0",
                        "xB1", "+- xE1 0 xC1t",
                        "aD6", "+- 3cd4 ha 0",
                        "td61", "cos rw aD6",
                        "td62", "sin rh aD6",
                        "bD6", "at2 td61 td62",
                        "ctd6", "cos rh bD6",
                        "std6", "sin rw bD6",
                        "md6", "mod ctd6 std6 0",
                        "nd6", "*/ rw rh md6",
                        "dxd6", "cos nd6 bD6",
                        "dyd6", "sin nd6 bD6",
                        "xD6", "+- hc dxd6 0",
                        "yD6", "+- vc dyd6 0",
                        "xA6", "+- hc 0 dxd6",
                        "xF6", "+- xD6 0 lFD",
                        "xE6", "+- xA6 lFD 0",
                        "yC6", "+- yD6 0 th",
                        "swAng1", "+- bA1 0 bD6",
                        "aA2", "+- 1800000 0 ha",
                        "aD2", "+- 1800000 ha 0",
                        "ta21", "cos rw aA2",
                        "ta22", "sin rh aA2",
                        "bA2", "at2 ta21 ta22",
                        "yA2", "+- h 0 yD1",
                        "td21", "cos rw aD2",
                        "td22", "sin rh aD2",
                        "bD2", "at2 td21 td22",
                        "yD2", "+- h 0 yA1",
                        "yC2", "+- h 0 yB1",
                        "yB2", "+- h 0 yC1",
                        "swAng2", "+- bA2 0 bD1",
                        "aD3", "+- cd4 ha 0",
                        "td31", "cos rw aD3",
                        "td32", "sin rh aD3",
                        "bD3", "at2 td31 td32",
                        "yD3", "+- h 0 yD6",
                        "yB3", "+- h 0 yC6",
                        "aD4", "+- 9000000 ha 0",
                        "td41", "cos rw aD4",
                        "td42", "sin rh aD4",
                        "bD4", "at2 td41 td42",
                        "xD4", "+- w 0 xD1",
                        "xC4", "+- w 0 xC1",
                        "xB4", "+- w 0 xB1",
                        "aD5", "+- 12600000 ha 0",
                        "td51", "cos rw aD5",
                        "td52", "sin rh aD5",
                        "bD5", "at2 td51 td52",
                        "xD5", "+- w 0 xA1",
                        "xC5", "+- w 0 xB1",
                        "xB5", "+- w 0 xC1"},
                        "moveTo xA1,yA1 lnTo xB1,yB1 lnTo xC1,yC1 lnTo xD1,yD1 arcTo rw,rh,bD1,swAng2 lnTo xC1,yB2 lnTo"
                                + " xB1,yC2 lnTo xA1,yD2 arcTo rw,rh,bD2,swAng1 lnTo xF6,yB3 lnTo xE6,yB3 lnTo xA6,yD3 arcTo"
                                + " rw,rh,bD3,swAng1 lnTo xB4,yC2 lnTo xC4,yB2 lnTo xD4,yA2 arcTo rw,rh,bD4,swAng2 lnTo xB5,yC1 lnTo"
                                + " xC5,yB1 lnTo xD5,yA1 arcTo rw,rh,bD5,swAng1 lnTo xE6,yC6 lnTo xF6,yC6 lnTo xD6,yD6 arcTo"
                                + " rw,rh,bD6,swAng1 close", true);
            // The teeth are 40° apart, from 310° (18600000) to 270°. The first four are computed
            // in full, the next four are mirrors such as xD5 = w - xA4 and xB8 = w - xC1, and the
            // top tooth is computed alone. The arcs between teeth reuse swAng1 to swAng5 in
            // mirrored order.
            case ShapeType.Gear9:
                // the definition names two guides a1 and two a2; the later ones (and their users) are a1b
                // and a2b here
                return define(new String[] {"adj1", "10000", "adj2", "1763"}, new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "3cd4", "val 16200000",
                        "a1", "pin 0 adj1 20000",
                        "a2", "pin 0 adj2 2679",
                        "th", "*/ ss a1 100000",
                        "lFD", "*/ ss a2 100000",
                        "th2", "*/ th 1 2",
                        "l2", "*/ lFD 1 2",
                        "l3", "+- th2 l2 0",
                        "rh", "+- hd2 0 th",
                        "rw", "+- wd2 0 th",
                        "dr", "+- rw 0 rh",
                        "maxr", "?: dr rh rw",
                        "ha", "at2 maxr l3",
                        "aA1", "+- 18600000 0 ha",
                        "aD1", "+- 18600000 ha 0",
                        "ta11", "cos rw aA1",
                        "ta12", "sin rh aA1",
                        "bA1", "at2 ta11 ta12",
                        "cta1", "cos rh bA1",
                        "sta1", "sin rw bA1",
                        "ma1", "mod cta1 sta1 0",
                        "na1", "*/ rw rh ma1",
                        "dxa1", "cos na1 bA1",
                        "dya1", "sin na1 bA1",
                        "xA1", "+- hc dxa1 0",
                        "yA1", "+- vc dya1 0",
                        "td11", "cos rw aD1",
                        "td12", "sin rh aD1",
                        "bD1", "at2 td11 td12",
                        "ctd1", "cos rh bD1",
                        "std1", "sin rw bD1",
                        "md1", "mod ctd1 std1 0",
                        "nd1", "*/ rw rh md1",
                        "dxd1", "cos nd1 bD1",
                        "dyd1", "sin nd1 bD1",
                        "xD1", "+- hc dxd1 0",
                        "yD1", "+- vc dyd1 0",
                        "xAD1", "+- xA1 0 xD1",
                        "yAD1", "+- yA1 0 yD1",
                        "a1b", "at2 yAD1 xAD1",
                        "dxF1", "sin lFD a1b",
                        "dyF1", "cos lFD a1b",
                        "xF1", "+- xD1 dxF1 0",
                        "yF1", "+- yD1 dyF1 0",
                        "xE1", "+- xA1 0 dxF1",
                        "yE1", "+- yA1 0 dyF1",
                        "yC1t", "sin th a1b",
                        "xC1t", "cos th a1b",
                        "yC1", "+- yF1 yC1t 0",
                        "xC1", "+- xF1 0 xC1t",
                        "yB1", "+- yE1 yC1t 0",
                        "xB1", "+- xE1 0 xC1t",
                        "aA2", "+- 21000000 0 ha",
                        "aD2", "+- 21000000 ha 0",
                        "ta21", "cos rw aA2",
                        "ta22", "sin rh aA2",
                        "bA2", "at2 ta21 ta22",
                        "cta2", "cos rh bA2",
                        "sta2", "sin rw bA2",
                        "ma2", "mod cta2 sta2 0",
                        "na2", "*/ rw rh ma2",
                        "dxa2", "cos na2 bA2",
                        "dya2", "sin na2 bA2",
                        "xA2", "+- hc dxa2 0",
                        "yA2", "+- vc dya2 0",
                        "td21", "cos rw aD2",
                        "td22", "sin rh aD2",
                        "bD2", "at2 td21 td22",
                        "ctd2", "cos rh bD2",
                        "std2", "sin rw bD2",
                        "md2", "mod ctd2 std2 0",
                        "nd2", "*/ rw rh md2",
                        "dxd2", "cos nd2 bD2",
                        "dyd2", "sin nd2 bD2",
                        "xD2", "+- hc dxd2 0",
                        "yD2", "+- vc dyd2 0",
                        "xAD2", "+- xA2 0 xD2",
                        "yAD2", "+- yA2 0 yD2",
                        "a2b", "at2 yAD2 xAD2",
                        "dxF2", "sin lFD a2b",
                        "dyF2", "cos lFD a2b",
                        "xF2", "+- xD2 dxF2 0",
                        "yF2", "+- yD2 dyF2 0",
                        "xE2", "+- xA2 0 dxF2",
                        "yE2", "+- yA2 0 dyF2",
                        "yC2t", "sin th a2b",
                        "xC2t", "cos th a2b",
                        "yC2", "+- yF2 yC2t 0",
                        "xC2", "+- xF2 0 xC2t",
                        "yB2", "+- yE2 yC2t 0",
                        "xB2", "+- xE2 0 xC2t",
                        "swAng1", "+- bA2 0 bD1",
                        "aA3", "+- 1800000 0 ha",
                        "aD3", "+- 1800000 ha 0",
                        "ta31", "cos rw aA3",
                        "ta32", "sin rh aA3",
                        "bA3", "at2 ta31 ta32",
                        "cta3", "cos rh bA3",
                        "sta3", "sin rw bA3",
                        "ma3", "mod cta3 sta3 0",
                        "na3", "*/ rw rh ma3",
                        "dxa3", "cos na3 bA3",
                        "dya3", "sin na3 bA3",
                        "xA3", "+- hc dxa3 0",
                        "yA3", "+- vc dya3 0",
                        "td31", "cos rw aD3",
                        "td32", "sin rh aD3",
                        "bD3", "at2 td31 td32",
                        "ctd3", "cos rh bD3",
                        "std3", "sin rw bD3",
                        "md3", "mod ctd3 std3 0",
                        "nd3", "*/ rw rh md3",
                        "dxd3", "cos nd3 bD3",
                        "dyd3", "sin nd3 bD3",
                        "xD3", "+- hc dxd3 0",
                        "yD3", "+- vc dyd3 0",
                        "xAD3", "+- xA3 0 xD3",
                        "yAD3", "+- yA3 0 yD3",
                        "a3", "at2 yAD3 xAD3",
                        "dxF3", "sin lFD a3",
                        "dyF3", "cos lFD a3",
                        "xF3", "+- xD3 dxF3 0",
                        "yF3", "+- yD3 dyF3 0",
                        "xE3", "+- xA3 0 dxF3",
                        "yE3", "+- yA3 0 dyF3",
                        "yC3t", "sin th a3",
                        "xC3t", "cos th a3",
                        "yC3", "+- yF3 yC3t 0",
                        "xC3", "+- xF3 0 xC3t",
                        "yB3", "+- yE3 yC3t 0",
                        "xB3", "+- xE3 0 xC3t",
                        "swAng2", "+- bA3 0 bD2",
                        "aA4", "+- 4200000 0 ha",
                        "aD4", "+- 4200000 ha 0",
                        "ta41", "cos rw aA4",
                        "ta42", "sin rh aA4",
                        "bA4", "at2 ta41 ta42",
                        "cta4", "cos rh bA4",
                        "sta4", "sin rw bA4",
                        "ma4", "mod cta4 sta4 0",
                        "na4", "*/ rw rh ma4",
                        "dxa4", "cos na4 bA4",
                        "dya4", "sin na4 bA4",
                        "xA4", "+- hc dxa4 0",
                        "yA4", "+- vc dya4 0",
                        "td41", "cos rw aD4",
                        "td42", "sin rh aD4",
                        "bD4", "at2 td41 td42",
                        "ctd4", "cos rh bD4",
                        "std4", "sin rw bD4",
                        "md4", "mod ctd4 std4 0",
                        "nd4", "*/ rw rh md4",
                        "dxd4", "cos nd4 bD4",
                        "dyd4", "sin nd4 bD4",
                        "xD4", "+- hc dxd4 0",
                        "yD4", "+- vc dyd4 0",
                        "xAD4", "+- xA4 0 xD4",
                        "yAD4", "+- yA4 0 yD4",
                        "a4", "at2 yAD4 xAD4",
                        "dxF4", "sin lFD a4",
                        "dyF4", "cos lFD a4",
                        "xF4", "+- xD4 dxF4 0",
                        "yF4", "+- yD4 dyF4 0",
                        "xE4", "+- xA4 0 dxF4",
                        "yE4", "+- yA4 0 dyF4",
                        "yC4t", "sin th a4",
                        "xC4t", "cos th a4",
                        "yC4", "+- yF4 yC4t 0",
                        "xC4", "+- xF4 0 xC4t",
                        "yB4", "+- yE4 yC4t 0",
                        "xB4", "+- xE4 0 xC4t",
                        "swAng3", "+- bA4 0 bD3",
                        "aA5", "+- 6600000 0 ha",
                        "aD5", "+- 6600000 ha 0",
                        "ta51", "cos rw aA5",
                        "ta52", "sin rh aA5",
                        "bA5", "at2 ta51 ta52",
                        "td51", "cos rw aD5",
                        "td52", "sin rh aD5",
                        "bD5", "at2 td51 td52",
                        "xD5", "+- w 0 xA4",
                        "xC5", "+- w 0 xB4",
                        "xB5", "+- w 0 xC4",
                        "swAng4", "+- bA5 0 bD4",
                        "aD6", "+- 9000000 ha 0",
                        "td61", "cos rw aD6",
                        "td62", "sin rh aD6",
                        "bD6", "at2 td61 td62",
                        "xD6", "+- w 0 xA3",
                        "xC6", "+- w 0 xB3",
                        "xB6", "+- w 0 xC3",
                        "aD7", "+- 11400000 ha 0",
                        "td71", "cos rw aD7",
                        "td72", "sin rh aD7",
                        "bD7", "at2 td71 td72",
                        "xD7", "+- w 0 xA2",
                        "xC7", "+- w 0 xB2",
                        "xB7", "+- w 0 xC2",
                        "aD8", "+- 13800000 ha 0",
                        "td81", "cos rw aD8",
                        "td82", "sin rh aD8",
                        "bD8", "at2 td81 td82",
                        "xD8", "+- w 0 xA1",
                        "xC8", "+- w 0 xB1",
                        "xB8", "+- w 0 xC1",
                        "aA9", "+- 3cd4 0 ha",
                        "aD9", "+- 3cd4 ha 0",
                        "td91", "cos rw aD9",
                        "td92", "sin rh aD9",
                        "bD9", "at2 td91 td92",
                        "ctd9", "cos rh bD9",
                        "std9", "sin rw bD9",
                        "md9", "mod ctd9 std9 0",
                        "nd9", "*/ rw rh md9",
                        "dxd9", "cos nd9 bD9",
                        "dyd9", "sin nd9 bD9",
                        "xD9", "+- hc dxd9 0",
                        "yD9", "+- vc dyd9 0",
                        "ta91", "cos rw aA9",
                        "ta92", "sin rh aA9",
                        "bA9", "at2 ta91 ta92",
                        "xA9", "+- hc 0 dxd9",
                        "xF9", "+- xD9 0 lFD",
                        "xE9", "+- xA9 lFD 0",
                        "yC9", "+- yD9 0 th",
                        "swAng5", "+- bA9 0 bD8"},
                        "moveTo xA1,yA1 lnTo xB1,yB1 lnTo xC1,yC1 lnTo xD1,yD1 arcTo rw,rh,bD1,swAng1 lnTo xB2,yB2 lnTo"
                                + " xC2,yC2 lnTo xD2,yD2 arcTo rw,rh,bD2,swAng2 lnTo xB3,yB3 lnTo xC3,yC3 lnTo xD3,yD3 arcTo"
                                + " rw,rh,bD3,swAng3 lnTo xB4,yB4 lnTo xC4,yC4 lnTo xD4,yD4 arcTo rw,rh,bD4,swAng4 lnTo xB5,yC4 lnTo"
                                + " xC5,yB4 lnTo xD5,yA4 arcTo rw,rh,bD5,swAng3 lnTo xB6,yC3 lnTo xC6,yB3 lnTo xD6,yA3 arcTo"
                                + " rw,rh,bD6,swAng2 lnTo xB7,yC2 lnTo xC7,yB2 lnTo xD7,yA2 arcTo rw,rh,bD7,swAng1 lnTo xB8,yC1 lnTo"
                                + " xC8,yB1 lnTo xD8,yA1 arcTo rw,rh,bD8,swAng5 lnTo xE9,yC9 lnTo xF9,yC9 lnTo xD9,yD9 arcTo"
                                + " rw,rh,bD9,swAng5 close", true);
            // @1 (x1) is the radius of every bend. The first path fills the whole outline without
            // stroke, and the second strokes the two braces as open subpaths. The single adjust
            // value is renamed adj.
            case ShapeType.BracePair:
                // guides: @0 a, @1 x1, @2 x2, @3 x3, @4 x4, @5 y2, @6 y3, @7 y4, @8 it, @9 il, @10 ir, @11 ib,
                // @12 3cd4, @13 cd2, @14 cd4
                return withPath(BoxWhiskerFallbackGeometry.createFallbackGeometry(), "adj",
                        "stroke=false extrusionOk=false moveTo @2,b arcTo @1,@1,@14,@14 lnTo @1,@6 arcTo @1,@1,0,-5400000"
                                + " arcTo @1,@1,@14,-5400000 lnTo @1,@1 arcTo @1,@1,@13,@14 lnTo @3,t arcTo @1,@1,@12,@14 lnTo @4,@5"
                                + " arcTo @1,@1,@13,-5400000 arcTo @1,@1,@12,-5400000 lnTo @4,@7 arcTo @1,@1,0,@14 close",
                        "fill=none moveTo @2,b arcTo @1,@1,@14,@14 lnTo @1,@6 arcTo @1,@1,0,-5400000 arcTo @1,@1,@14,-5400000"
                                + " lnTo @1,@1 arcTo @1,@1,@13,@14 moveTo @3,t arcTo @1,@1,@12,@14 lnTo @4,@5 arcTo @1,@1,@13,-5400000"
                                + " arcTo @1,@1,@12,-5400000 lnTo @4,@7 arcTo @1,@1,0,@14");
            // withAdjustNames already names both adjust values adj1 and adj2, so the adjust name
            // passed on is null. Two cubic curves make the top edge and two the bottom, joined by
            // lnTo at @24,@6 and by close.
            case ShapeType.DoubleWave:
                // guides: @0 a1, @1 a2, @2 y1, @3 dy2, @4 y2, @5 y3, @6 y4, @7 y5, @8 y6, @9 dx1, @10 of2,
                // @11 x1, @12 dx2, @13 x2, @14 dx8, @15 x8, @16 dx3, @17 x3, @18 dx4, @19 x4, @20 x5, @21 x6,
                // @22 x7, @23 x9, @24 x15, @25 x10, @26 x11, @27 x12, @28 x13, @29 x14, @30 x16, @31 xAdj,
                // @32 il, @33 ir, @34 it, @35 ib, @36 cd4, @37 cd2, @38 3cd4
                return withPath(withAdjustNames(AltGeometryPresetProvider.createAltPresetGeometry()), null,
                        "moveTo @13,@2 cubicBezTo @17,@4 @19,@5 @20,@2 cubicBezTo @21,@4 @22,@5 @15,@2 lnTo @24,@6 cubicBezTo"
                                + " @29,@8 @28,@7 @27,@6 cubicBezTo @26,@8 @25,@7 @23,@6 close");
            // withAdjustNames gives the table's adjust values the names adj1, adj2 and so on. The
            // box is filled unstroked, then the leader line runs through three points: @1,@0, then
            // @3,@2, then @5,@4.
            case ShapeType.Callout2:
                // guides (callout2 family): @0 y1, @1 x1, @2 y2, @3 x2, @4 y3, @5 x3, @6 cd4, @7 cd2, @8 3cd4
                return withPath(withAdjustNames(GeometryPresets2.create()), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4");
            // This adds the accent bar at @1 between the box fill and the three-point leader.
            case ShapeType.AccentCallout2:
                return withPath(withAdjustNames(GeometryPresets2.create()), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,t close lnTo @1,b",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4");
            // The box keeps its border, and the leader follows as an unfilled path.
            case ShapeType.BorderCallout2:
                return withPath(withAdjustNames(GeometryPresets2.create()), null,
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4");
            // This draws the box with its border, then the accent bar at @1, then the three-point
            // leader.
            case ShapeType.AccentBorderCallout2:
                return withPath(withAdjustNames(GeometryPresets2.create()), null,
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,t close lnTo @1,b",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4");
            // The leader line runs through four points, one more than in the callout2 family.
            // @6,@7 is the last end.
            case ShapeType.Callout3:
                // guides (callout3 family): @0 y1, @1 x1, @2 y2, @3 x2, @4 y3, @5 x3, @6 y4, @7 x4, @8 cd4,
                // @9 cd2, @10 3cd4
                return withPath(withAdjustNames(GeometryPropsFactoryB.createGeometry()), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4 lnTo @7,@6");
            // This uses a different table from callout3. Its guide positions @0 to @7 are the
            // same, so the leader and the accent bar at @1 read alike.
            case ShapeType.AccentCallout3:
                return withPath(withAdjustNames(PresetGeometryFactory2.createPresetGeometry()), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,t close lnTo @1,b",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4 lnTo @7,@6");
            // The box keeps its border, and the four-point leader follows unfilled.
            case ShapeType.BorderCallout3:
                return withPath(withAdjustNames(PresetGeometryFactory2.createPresetGeometry()), null,
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4 lnTo @7,@6");
            // This draws the box with its border, then the accent bar, then the four-point leader.
            case ShapeType.AccentBorderCallout3:
                return withPath(withAdjustNames(PresetGeometryFactory2.createPresetGeometry()), null,
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo @1,t close lnTo @1,b",
                        "fill=none extrusionOk=false moveTo @1,@0 lnTo @3,@2 lnTo @5,@4 lnTo @7,@6");
            // @2 (ch2) and @3 (ch4) are the radii of the large and small curls. The paths are:
            // body with the top curl hole, unstroked; the curl insides shaded darkenLess; and an
            // outline stroking the roll edges. The single adjust value is renamed adj.
            case ShapeType.VerticalScroll:
                // guides: @0 a, @1 ch, @2 ch2, @3 ch4, @4 x3, @5 x4, @6 x6, @7 x7, @8 x5, @9 y3, @10 y4,
                // @11 3cd4, @12 cd4, @13 cd2
                return withPath(VerticalScrollGeometry.createGeometry(), "adj",
                        "stroke=false extrusionOk=false moveTo @2,b arcTo @2,@2,@12,-5400000 lnTo @2,@10 arcTo"
                                + " @3,@3,@12,-10800000 lnTo @1,@9 lnTo @1,@2 arcTo @2,@2,@13,@12 lnTo @7,t arcTo @2,@2,@11,@13 lnTo"
                                + " @6,@1 lnTo @6,@10 arcTo @2,@2,0,@12 close moveTo @5,@2 arcTo @2,@2,0,@12 arcTo @3,@3,@12,@13 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo @5,@2 arcTo @2,@2,0,@12 arcTo @3,@3,@12,@13"
                                + " close moveTo @1,@10 arcTo @2,@2,0,@11 arcTo @3,@3,@11,@13 close",
                        "fill=none extrusionOk=false moveTo @1,@9 lnTo @1,@2 arcTo @2,@2,@13,@12 lnTo @7,t arcTo"
                                + " @2,@2,@11,@13 lnTo @6,@1 lnTo @6,@10 arcTo @2,@2,0,@12 lnTo @2,b arcTo @2,@2,@12,@13 close moveTo"
                                + " @4,t arcTo @2,@2,@11,@13 arcTo @3,@3,@12,@13 lnTo @5,@2 moveTo @6,@1 lnTo @4,@1 moveTo @2,@9 arcTo"
                                + " @3,@3,@11,@13 lnTo @1,@10 moveTo @2,b arcTo @2,@2,@12,-5400000 lnTo @1,@9");
            // This is the vertical scroll turned on its side. @2 and @3 are again the curl radii,
            // the rolls sit at the right top and left bottom, and the single adjust value is
            // renamed adj.
            case ShapeType.HorizontalScroll:
                // guides: @0 a, @1 ch, @2 ch2, @3 ch4, @4 y3, @5 y4, @6 y6, @7 y7, @8 y5, @9 x3, @10 x4,
                // @11 cd4, @12 cd2, @13 3cd4
                return withPath(UnsupportedPropsFactory2.createUnsupportedProps(), "adj",
                        "stroke=false extrusionOk=false moveTo r,@2 arcTo @2,@2,0,@11 lnTo @10,@2 arcTo @3,@3,0,@12 lnTo"
                                + " @9,@1 lnTo @2,@1 arcTo @2,@2,@13,-5400000 lnTo l,@7 arcTo @2,@2,@12,-10800000 lnTo @1,@6 lnTo"
                                + " @10,@6 arcTo @2,@2,@11,-5400000 close moveTo @2,@5 arcTo @2,@2,@11,-5400000 arcTo @3,@3,0,-10800000"
                                + " close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo @2,@5 arcTo @2,@2,@11,-5400000 arcTo"
                                + " @3,@3,0,-10800000 close moveTo @10,@1 arcTo @2,@2,@11,-16200000 arcTo @3,@3,@12,-10800000 close",
                        "fill=none extrusionOk=false moveTo l,@4 arcTo @2,@2,@12,@11 lnTo @9,@1 lnTo @9,@2 arcTo"
                                + " @2,@2,@12,@12 lnTo r,@8 arcTo @2,@2,0,@11 lnTo @1,@6 lnTo @1,@7 arcTo @2,@2,0,@12 close moveTo"
                                + " @9,@1 lnTo @10,@1 arcTo @2,@2,@11,-5400000 moveTo @10,@1 lnTo @10,@2 arcTo @3,@3,0,@12 moveTo @2,@5"
                                + " lnTo @2,@4 arcTo @3,@3,@12,@12 arcTo @2,@2,0,@12 moveTo @1,@4 lnTo @1,@6");
            // A single path outlines the button's rectangle. The table's guides are left unused by
            // the path.
            case ShapeType.ActionButtonBlank:
                // guides: @0 cd4, @1 cd2, @2 3cd4
                return withPath(GeometryDefaults.createDefaults(), null,
                        "moveTo l,t lnTo r,t lnTo r,b lnTo l,b close");
            // The background is filled first, with the symbol's subpaths in the same path. The
            // symbol is drawn again, shaded darken, then stroked unfilled, and last the frame is
            // stroked. The dot is a full-turn arc from (hc, @15).
            case ShapeType.ActionButtonHelp:
                // guides: @0 dx2, @1 g9, @2 g11, @3 g13, @4 g14, @5 g15, @6 g16, @7 g19, @8 g20, @9 g21, @10 g23,
                // @11 g24, @12 g27, @13 g29, @14 g30, @15 g31, @16 g33, @17 g36, @18 g37, @19 g41, @20 g42, @21 cd4,
                // @22 cd2, @23 3cd4
                return withPath(Geometry2DPropsFactory.createUnsupportedProps(), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo @16,@12 arcTo"
                                + " @6,@6,@22,@22 arcTo @4,@5,0,@21 arcTo @19,@20,@23,-5400000 lnTo @18,@14 lnTo @17,@14 lnTo @17,@13"
                                + " arcTo @4,@5,@22,@21 arcTo @19,@20,@21,-5400000 arcTo @4,@4,0,-10800000 close moveTo hc,@15 arcTo"
                                + " @20,@20,@23,21600000 close",
                        "fill=darken stroke=false extrusionOk=false moveTo @16,@12 arcTo @6,@6,@22,@22 arcTo @4,@5,0,@21"
                                + " arcTo @19,@20,@23,-5400000 lnTo @18,@14 lnTo @17,@14 lnTo @17,@13 arcTo @4,@5,@22,@21 arcTo"
                                + " @19,@20,@21,-5400000 arcTo @4,@4,0,-10800000 close moveTo hc,@15 arcTo @20,@20,@23,21600000 close",
                        "fill=none extrusionOk=false moveTo @16,@12 arcTo @6,@6,@22,@22 arcTo @4,@5,0,@21 arcTo"
                                + " @19,@20,@23,-5400000 lnTo @18,@14 lnTo @17,@14 lnTo @17,@13 arcTo @4,@5,@22,@21 arcTo"
                                + " @19,@20,@21,-5400000 arcTo @4,@4,0,-10800000 close moveTo hc,@15 arcTo @20,@20,@23,21600000 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close");
            // The background is filled with the arrow subpath, and the arrow is shaded darken and
            // then outlined. The outline traces the inner edge first, in reverse order to the
            // fill, and the frame comes last.
            case ShapeType.ActionButtonReturn:
                // guides: @0 dx2, @1 g9, @2 g10, @3 g11, @4 g12, @5 g13, @6 g14, @7 g15, @8 g16, @9 g17, @10 g18,
                // @11 g19, @12 g20, @13 g21, @14 g22, @15 g23, @16 g24, @17 g25, @18 g26, @19 g27, @20 cd4, @21 cd2,
                // @22 3cd4
                return withPath(GeometryPresetFactory22.createDefaultGeometry(), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo @4,@13 lnTo @15,@1"
                                + " lnTo hc,@13 lnTo @16,@13 lnTo @16,@12 arcTo @19,@19,0,@20 lnTo @17,@11 arcTo @19,@19,@20,@20 lnTo"
                                + " @18,@13 lnTo @3,@13 lnTo @3,@12 arcTo @9,@9,@21,-5400000 lnTo hc,@2 arcTo @9,@9,@20,-5400000 lnTo"
                                + " @14,@13 close",
                        "fill=darken stroke=false extrusionOk=false moveTo @4,@13 lnTo @15,@1 lnTo hc,@13 lnTo @16,@13 lnTo"
                                + " @16,@12 arcTo @19,@19,0,@20 lnTo @17,@11 arcTo @19,@19,@20,@20 lnTo @18,@13 lnTo @3,@13 lnTo @3,@12"
                                + " arcTo @9,@9,@21,-5400000 lnTo hc,@2 arcTo @9,@9,@20,-5400000 lnTo @14,@13 close",
                        "fill=none extrusionOk=false moveTo @4,@13 lnTo @14,@13 lnTo @14,@12 arcTo @9,@9,0,@20 lnTo @17,@2"
                                + " arcTo @9,@9,@20,@20 lnTo @3,@13 lnTo @18,@13 lnTo @18,@12 arcTo @19,@19,@21,-5400000 lnTo hc,@11"
                                + " arcTo @19,@19,@20,-5400000 lnTo @16,@13 lnTo hc,@13 lnTo @15,@1 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close");
            // The camera symbol is a single closed polygon of guide points. It is filled with the
            // background, shaded darken, outlined and framed.
            case ShapeType.ActionButtonMovie:
                // guides: @0 dx2, @1 g9, @2 g10, @3 g11, @4 g12, @5 g13, @6 g14, @7 g15, @8 g16, @9 g17, @10 g18,
                // @11 g19, @12 g20, @13 g21, @14 g22, @15 g23, @16 g24, @17 g25, @18 g26, @19 g27, @20 g28, @21 g29,
                // @22 g30, @23 g31, @24 g32, @25 g33, @26 g34, @27 g35, @28 g36, @29 g37, @30 g38, @31 g39, @32 g40,
                // @33 g41, @34 g42, @35 g43, @36 g44, @37 g45, @38 g46, @39 g47, @40 g48, @41 cd4, @42 cd2,
                // @43 3cd4
                return withPath(GeometryPresetFactory3.createDefaultGeometry(), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo @3,@31 lnTo @3,@36"
                                + " lnTo @23,@36 lnTo @24,@35 lnTo @25,@35 lnTo @25,@39 lnTo @27,@39 lnTo @27,@37 lnTo @28,@37 lnTo"
                                + " @30,@38 lnTo @4,@38 lnTo @4,@33 lnTo @30,@33 lnTo @29,@34 lnTo @27,@34 lnTo @27,@33 lnTo @26,@32"
                                + " lnTo @24,@32 lnTo @23,@31 close",
                        "fill=darken stroke=false extrusionOk=false moveTo @3,@31 lnTo @3,@36 lnTo @23,@36 lnTo @24,@35 lnTo"
                                + " @25,@35 lnTo @25,@39 lnTo @27,@39 lnTo @27,@37 lnTo @28,@37 lnTo @30,@38 lnTo @4,@38 lnTo @4,@33"
                                + " lnTo @30,@33 lnTo @29,@34 lnTo @27,@34 lnTo @27,@33 lnTo @26,@32 lnTo @24,@32 lnTo @23,@31 close",
                        "fill=none extrusionOk=false moveTo @3,@31 lnTo @23,@31 lnTo @24,@32 lnTo @26,@32 lnTo @27,@33 lnTo"
                                + " @27,@34 lnTo @29,@34 lnTo @30,@33 lnTo @4,@33 lnTo @4,@38 lnTo @30,@38 lnTo @28,@37 lnTo @27,@37"
                                + " lnTo @27,@39 lnTo @25,@39 lnTo @25,@35 lnTo @24,@35 lnTo @23,@36 lnTo @3,@36 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close");
            // The triangle points left to (@9, vc), and the bar spans @8 to @3. Each is drawn with
            // the background, shaded darken, outlined, then framed.
            case ShapeType.ActionButtonBeginning:
                // guides: @0 dx2, @1 g9, @2 g10, @3 g11, @4 g12, @5 g13, @6 g14, @7 g15, @8 g16, @9 g17, @10 cd4,
                // @11 cd2, @12 3cd4
                return withPath(PresetGeometryFactory3.createPresetGeometry(), null,
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo @9,vc lnTo @4,@1"
                                + " lnTo @4,@2 close moveTo @8,@1 lnTo @3,@1 lnTo @3,@2 lnTo @8,@2 close",
                        "fill=darken stroke=false extrusionOk=false moveTo @9,vc lnTo @4,@1 lnTo @4,@2 close moveTo @8,@1"
                                + " lnTo @3,@1 lnTo @3,@2 lnTo @8,@2 close",
                        "fill=none extrusionOk=false moveTo @9,vc lnTo @4,@1 lnTo @4,@2 close moveTo @8,@1 lnTo @8,@2 lnTo"
                                + " @3,@2 lnTo @3,@1 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close");
            // dx2 = 3/8 of ss, so the icon square from g11 to g12 and g9 to g10 is centred and has
            // side g13 = 3/4 of ss. Each icon point is g9 or g11 plus a sixteenth-based fraction
            // of g13. Worked: with ss = 800, dx2 = 300, g13 = 600 and g14 = 37.5. The five paths
            // are: background, walls shaded darkenLess, roof and door shaded darken, outline, and
            // frame.
            case ShapeType.ActionButtonHome:
                return define(new String[0], new String[] {
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g10", "+- vc dx2 0",
                        "g11", "+- hc 0 dx2",
                        "g12", "+- hc dx2 0",
                        "g13", "*/ ss 3 4",
                        "g14", "*/ g13 1 16",
                        "g15", "*/ g13 1 8",
                        "g16", "*/ g13 3 16",
                        "g17", "*/ g13 5 16",
                        "g18", "*/ g13 7 16",
                        "g19", "*/ g13 9 16",
                        "g20", "*/ g13 11 16",
                        "g21", "*/ g13 3 4",
                        "g22", "*/ g13 13 16",
                        "g23", "*/ g13 7 8",
                        "g24", "+- g9 g14 0",
                        "g25", "+- g9 g16 0",
                        "g26", "+- g9 g17 0",
                        "g27", "+- g9 g21 0",
                        "g28", "+- g11 g15 0",
                        "g29", "+- g11 g18 0",
                        "g30", "+- g11 g19 0",
                        "g31", "+- g11 g20 0",
                        "g32", "+- g11 g22 0",
                        "g33", "+- g11 g23 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo hc,g9 lnTo g11,vc"
                                + " lnTo g28,vc lnTo g28,g10 lnTo g33,g10 lnTo g33,vc lnTo g12,vc lnTo g32,g26 lnTo g32,g24 lnTo"
                                + " g31,g24 lnTo g31,g25 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo g32,g26 lnTo g32,g24 lnTo g31,g24 lnTo g31,g25"
                                + " close moveTo g28,vc lnTo g28,g10 lnTo g29,g10 lnTo g29,g27 lnTo g30,g27 lnTo g30,g10 lnTo g33,g10"
                                + " lnTo g33,vc close",
                        "fill=darken stroke=false extrusionOk=false moveTo hc,g9 lnTo g11,vc lnTo g12,vc close moveTo g29,g27"
                                + " lnTo g30,g27 lnTo g30,g10 lnTo g29,g10 close",
                        "fill=none extrusionOk=false moveTo hc,g9 lnTo g31,g25 lnTo g31,g24 lnTo g32,g24 lnTo g32,g26 lnTo"
                                + " g12,vc lnTo g33,vc lnTo g33,g10 lnTo g28,g10 lnTo g28,vc lnTo g11,vc close moveTo g31,g25 lnTo"
                                + " g32,g26 moveTo g33,vc lnTo g28,vc moveTo g29,g10 lnTo g29,g27 lnTo g30,g27 lnTo g30,g10",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The circle has radius dx2 and starts at (hc, g9), the top, sweeping a full turn from
            // 3cd4. The dot is a smaller full-turn arc of radius g38 = 3/32 of g13 starting at
            // (hc, g25). The "i" stem uses thirty-second fractions of g13.
            case ShapeType.ActionButtonInformation:
                return define(new String[0], new String[] {
                        "3cd4", "val 16200000",
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g11", "+- hc 0 dx2",
                        "g13", "*/ ss 3 4",
                        "g14", "*/ g13 1 32",
                        "g17", "*/ g13 5 16",
                        "g18", "*/ g13 3 8",
                        "g19", "*/ g13 13 32",
                        "g20", "*/ g13 19 32",
                        "g22", "*/ g13 11 16",
                        "g23", "*/ g13 13 16",
                        "g24", "*/ g13 7 8",
                        "g25", "+- g9 g14 0",
                        "g28", "+- g9 g17 0",
                        "g29", "+- g9 g18 0",
                        "g30", "+- g9 g23 0",
                        "g31", "+- g9 g24 0",
                        "g32", "+- g11 g17 0",
                        "g34", "+- g11 g19 0",
                        "g35", "+- g11 g20 0",
                        "g37", "+- g11 g22 0",
                        "g38", "*/ g13 3 32"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo hc,g9 arcTo"
                                + " dx2,dx2,3cd4,21600000 close",
                        "fill=darken stroke=false extrusionOk=false moveTo hc,g9 arcTo dx2,dx2,3cd4,21600000 close moveTo"
                                + " hc,g25 arcTo g38,g38,3cd4,21600000 moveTo g32,g28 lnTo g32,g29 lnTo g34,g29 lnTo g34,g30 lnTo"
                                + " g32,g30 lnTo g32,g31 lnTo g37,g31 lnTo g37,g30 lnTo g35,g30 lnTo g35,g28 close",
                        "fill=lighten stroke=false extrusionOk=false moveTo hc,g25 arcTo g38,g38,3cd4,21600000 moveTo g32,g28"
                                + " lnTo g35,g28 lnTo g35,g30 lnTo g37,g30 lnTo g37,g31 lnTo g32,g31 lnTo g32,g30 lnTo g34,g30 lnTo"
                                + " g34,g29 lnTo g32,g29 close",
                        "fill=none extrusionOk=false moveTo hc,g9 arcTo dx2,dx2,3cd4,21600000 close moveTo hc,g25 arcTo"
                                + " g38,g38,3cd4,21600000 moveTo g32,g28 lnTo g35,g28 lnTo g35,g30 lnTo g37,g30 lnTo g37,g31 lnTo"
                                + " g32,g31 lnTo g32,g30 lnTo g34,g30 lnTo g34,g29 lnTo g32,g29 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The triangle points right to (g12, vc) across the centred icon square of side 3/4
            // ss. The outline path lists the same vertices in a different order than the fill.
            case ShapeType.ActionButtonForwardNext:
                return define(new String[0], new String[] {
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g10", "+- vc dx2 0",
                        "g11", "+- hc 0 dx2",
                        "g12", "+- hc dx2 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo g12,vc lnTo g11,g9"
                                + " lnTo g11,g10 close",
                        "fill=darken stroke=false extrusionOk=false moveTo g12,vc lnTo g11,g9 lnTo g11,g10 close",
                        "fill=none extrusionOk=false moveTo g12,vc lnTo g11,g10 lnTo g11,g9 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The triangle points left to (g11, vc), mirroring the forward button.
            case ShapeType.ActionButtonBackPrevious:
                return define(new String[0], new String[] {
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g10", "+- vc dx2 0",
                        "g11", "+- hc 0 dx2",
                        "g12", "+- hc dx2 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo g11,vc lnTo g12,g9"
                                + " lnTo g12,g10 close",
                        "fill=darken stroke=false extrusionOk=false moveTo g11,vc lnTo g12,g9 lnTo g12,g10 close",
                        "fill=none extrusionOk=false moveTo g11,vc lnTo g12,g9 lnTo g12,g10 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The triangle ends at g16, three quarters of the icon, and the bar spans from g17,
            // seven eighths, to g12.
            case ShapeType.ActionButtonEnd:
                return define(new String[0], new String[] {
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g10", "+- vc dx2 0",
                        "g11", "+- hc 0 dx2",
                        "g12", "+- hc dx2 0",
                        "g13", "*/ ss 3 4",
                        "g14", "*/ g13 3 4",
                        "g15", "*/ g13 7 8",
                        "g16", "+- g11 g14 0",
                        "g17", "+- g11 g15 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo g16,vc lnTo g11,g9"
                                + " lnTo g11,g10 close moveTo g17,g9 lnTo g12,g9 lnTo g12,g10 lnTo g17,g10 close",
                        "fill=darken stroke=false extrusionOk=false moveTo g16,vc lnTo g11,g9 lnTo g11,g10 close moveTo"
                                + " g17,g9 lnTo g12,g9 lnTo g12,g10 lnTo g17,g10 close",
                        "fill=none extrusionOk=false moveTo g16,vc lnTo g11,g10 lnTo g11,g9 close moveTo g17,g9 lnTo g12,g9"
                                + " lnTo g12,g10 lnTo g17,g10 close",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The page is narrower than the icon square: dx1 = 9/32 of ss. Its folded corner is
            // g13 = 3/16 of ss, shaded darken, and the page body is shaded darkenLess.
            case ShapeType.ActionButtonDocument:
                return define(new String[0], new String[] {
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g10", "+- vc dx2 0",
                        "dx1", "*/ ss 9 32",
                        "g11", "+- hc 0 dx1",
                        "g12", "+- hc dx1 0",
                        "g13", "*/ ss 3 16",
                        "g14", "+- g12 0 g13",
                        "g15", "+- g9 g13 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo g11,g9 lnTo g14,g9"
                                + " lnTo g12,g15 lnTo g12,g10 lnTo g11,g10 close",
                        "fill=darkenLess stroke=false extrusionOk=false moveTo g11,g9 lnTo g14,g9 lnTo g14,g15 lnTo g12,g15"
                                + " lnTo g12,g10 lnTo g11,g10 close",
                        "fill=darken stroke=false extrusionOk=false moveTo g14,g9 lnTo g14,g15 lnTo g12,g15 close",
                        "fill=none extrusionOk=false moveTo g11,g9 lnTo g14,g9 lnTo g12,g15 lnTo g12,g10 lnTo g11,g10 close"
                                + " moveTo g12,g15 lnTo g14,g15 lnTo g14,g9",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The speaker body spans g11 to g25. The three sound lines run from g26 to the right
            // edge of the icon, at angles set by g20, vc and g23.
            case ShapeType.ActionButtonSound:
                return define(new String[0], new String[] {
                        "dx2", "*/ ss 3 8",
                        "g9", "+- vc 0 dx2",
                        "g10", "+- vc dx2 0",
                        "g11", "+- hc 0 dx2",
                        "g12", "+- hc dx2 0",
                        "g13", "*/ ss 3 4",
                        "g14", "*/ g13 1 8",
                        "g15", "*/ g13 5 16",
                        "g16", "*/ g13 5 8",
                        "g17", "*/ g13 11 16",
                        "g18", "*/ g13 3 4",
                        "g19", "*/ g13 7 8",
                        "g20", "+- g9 g14 0",
                        "g21", "+- g9 g15 0",
                        "g22", "+- g9 g17 0",
                        "g23", "+- g9 g19 0",
                        "g24", "+- g11 g15 0",
                        "g25", "+- g11 g16 0",
                        "g26", "+- g11 g18 0"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close moveTo g11,g21 lnTo"
                                + " g11,g22 lnTo g24,g22 lnTo g25,g10 lnTo g25,g9 lnTo g24,g21 close",
                        "fill=darken stroke=false extrusionOk=false moveTo g11,g21 lnTo g11,g22 lnTo g24,g22 lnTo g25,g10"
                                + " lnTo g25,g9 lnTo g24,g21 close",
                        "fill=none extrusionOk=false moveTo g11,g21 lnTo g24,g21 lnTo g25,g9 lnTo g25,g10 lnTo g24,g22 lnTo"
                                + " g11,g22 close moveTo g26,g21 lnTo g12,g20 moveTo g26,vc lnTo g12,vc moveTo g26,g22 lnTo g12,g23",
                        "fill=none moveTo l,t lnTo r,t lnTo r,b lnTo l,b close"});
            // The four corner triangles share one table and are four separate paths, each filled
            // and stroked, with no frame. @1 is the tab size and @2, @3 are the far edges minus
            // it.
            case ShapeType.CornerTabs:
                // guides (the tab shapes): @0 md, @1 dx, @2 y1, @3 x1, @4 cd2, @5 3cd4, @6 cd4
                return withPath(GeometryPresetFactory2.createPresetGeometry(), null,
                        "moveTo l,t lnTo @1,t lnTo l,@1 close",
                        "moveTo l,@2 lnTo @1,b lnTo l,b close",
                        "moveTo @3,t lnTo r,t lnTo r,@1 close",
                        "moveTo r,@2 lnTo r,b lnTo @3,b close");
            // These are squares of side @1 in each corner, placed like the corner tabs.
            case ShapeType.SquareTabs:
                return withPath(GeometryPresetFactory2.createPresetGeometry(), null,
                        "moveTo l,t lnTo @1,t lnTo @1,@1 lnTo l,@1 close",
                        "moveTo l,@2 lnTo @1,@2 lnTo @1,b lnTo l,b close",
                        "moveTo @3,t lnTo r,t lnTo r,@1 lnTo @3,@1 close",
                        "moveTo @3,@2 lnTo r,@2 lnTo r,b lnTo @3,b close");
            // Each corner piece is a quarter circle of radius @1, using the table's angle guides
            // @4 to @6, and cornered at the box.
            case ShapeType.PlaqueTabs:
                return withPath(GeometryPresetFactory2.createPresetGeometry(), null,
                        "moveTo l,t lnTo @1,t arcTo @1,@1,0,@6 close",
                        "moveTo l,@2 arcTo @1,@1,@5,@6 lnTo l,b close",
                        "moveTo r,t lnTo r,@1 arcTo @1,@1,@6,@6 close",
                        "moveTo @3,b arcTo @1,@1,@4,@6 lnTo r,b close");
            // A number with no case here gives null and builds nothing.
            default:
                return null;
        }
    }

    /**
     * A preset of the given adjust values (name, default pairs), guides (name, formula pairs, in
     * order: a formula names built-in names, adjust values and earlier guides) and one path; an
     * open path (a line) is not filled.
     */
    private static Geometry2DPPTXUnsupportedProps define(String[] adjust, String[] guideFormulas, String path, boolean filled) {
        // When filled is false, "fill=none " is put in front of the path. parsePath reads that
        // attribute and replaces the default fill mode, so the array overload can keep passing
        // true.
        return define(adjust, guideFormulas, new String[] {filled ? path : "fill=none " + path});
    }

    /**
     * A preset of the given adjust values and guides (as above) and paths, each written as
     * parsePath reads it (its attributes first; a path without a fill attribute is filled).
     */
    private static Geometry2DPPTXUnsupportedProps define(String[] adjust, String[] guideFormulas, String[] paths) {
        // Built-in names get negative indexes in the order of ShapeGeometryConverter.guideNames:
        // the first is -1, the second -2. This keeps them apart from adjust values, which get 1
        // upward, and leaves 0 unused by both.
        Dictionary<String, Integer> guideMap = new Dictionary<String, Integer>();
        // The count starts at 1 so that no built-in name gets 0.
        int index = 1;
        for (String name : ShapeGeometryConverter.guideNames) {
            guideMap.set_Item(name, -(index++));
        }
        // adjust holds name and default pairs, so half its length is the number of values. An odd
        // trailing name is dropped by the integer division.
        GeometryAdjustValue[] adjustValues = new GeometryAdjustValue[adjust.length / 2];
        for (int i = 0; i < adjustValues.length; i++) {
            // The default is parsed as a long, so "-20833" gives a negative value. A default that
            // is not a number throws NumberFormatException.
            adjustValues[i] = new GeometryAdjustValue(adjust[2 * i], Long.parseLong(adjust[2 * i + 1]));
            // Adjust value i is entered as i + 1: the first, such as adj1, gets 1.
            guideMap.set_Item(adjust[2 * i], i + 1);
        }
        // The list grows as guides are made, and each new GeometryGuide is handed the list as it
        // stands. So a formula can use only the guides before it.
        List<GeometryGuide> guides = new List<GeometryGuide>();
        // The array is read two at a time, as name then formula. An odd length would make the last
        // read fall past the end and throw.
        for (int i = 0; i < guideFormulas.length; i += 2) {
            guides.addItem(new GeometryGuide(guideFormulas[i], guideFormulas[i + 1], guideMap, guides));
        }
        // The guides are copied to an array once they are all made. The array serves the result
        // and the @n bounds check.
        GeometryGuide[] guideArray = guides.toArray(new GeometryGuide[0]);
        // There is one PathSegmentData for each path string, kept in the order given, which is
        // drawing order.
        PathSegmentData[] segments = new PathSegmentData[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // The same map and guide list are passed, so names in a path resolve as they do in
            // formulas.
            segments[i] = parsePath(paths[i], guideMap, guides, guideArray, true);
        }
        // The other constructor arguments are an empty GeometryPoint array and nulls.
        return new Geometry2DPPTXUnsupportedProps(adjustValues, guideArray, new GeometryPoint[0], null,
                segments, null, null);
    }

    /**
     * Gives a preset table that holds no path (or a path without coordinates) the given paths, and
     * its one unnamed adjust value the definition's name (adjustName, when not null), so an avLst
     * entry of that name sets it.
     */
    private static Geometry2DPPTXUnsupportedProps withPath(Geometry2DPPTXUnsupportedProps table, String adjustName, String... paths) {
        // The rename happens only when the table has exactly one adjust value. A table with none,
        // or with several, keeps its names, and the null check also avoids calling length on a
        // missing array.
        if (adjustName != null && table.getAdjustValues() != null && table.getAdjustValues().length == 1) {
            table.getAdjustValues()[0].setName(adjustName);
        }
        // Each path string becomes one segment, in order.
        PathSegmentData[] segments = new PathSegmentData[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // With a null map, parsePath builds a map of the built-in names only, and no guide
            // list is passed. So these paths reach the table's guides through @n alone, checked
            // against table.getGuides().
            segments[i] = parsePath(paths[i], null, null, table.getGuides(), true);
        }
        // The new segments replace whatever path the table held.
        table.setPathSegments(segments);
        return table;
    }

    /**
     * Gives a preset table's unnamed adjust values the definition's names adj1, adj2 ... in order,
     * so avLst entries of those names set them.
     */
    private static Geometry2DPPTXUnsupportedProps withAdjustNames(Geometry2DPPTXUnsupportedProps table) {
        // The loop needs a non-null array; a table without one would throw NullPointerException
        // here.
        GeometryAdjustValue[] adjustValues = table.getAdjustValues();
        for (int i = 0; i < adjustValues.length; i++) {
            // The names follow position: index 0 becomes adj1 and index 1 becomes adj2.
            adjustValues[i].setName("adj" + (i + 1));
        }
        return table;
    }

    /**
     * Reads a path written as command names (PathSegmentData.commandNames: close, moveTo, lnTo,
     * arcTo, quadBezTo, cubicBezTo) each followed by its comma-separated operands. An operand is a
     * built-in name, an adjust value or guide name, a number, or "@n" for guide n of guideArray.
     * The path's attributes may come first, written as in the definition: w=n and h=n (the path's
     * own coordinate size; without them coordinates are the shape's), fill=mode (a name
     * internal.odf.PathFillMode reads; without it the path is filled when filled is true),
     * stroke=false and extrusionOk=false.
     */
    private static PathSegmentData parsePath(String path, Dictionary<String, Integer> guideMap, List<GeometryGuide> guides, GeometryGuide[] guideArray, boolean filled) {
        // Only withPath passes a null map. It is rebuilt here with the same negative indexes
        // define uses for built-in names.
        if (guideMap == null) {
            guideMap = new Dictionary<String, Integer>();
            int index = 1;
            for (String name : ShapeGeometryConverter.guideNames) {
                guideMap.set_Item(name, -(index++));
            }
        }
        // Trimming first stops split from giving an empty first token. Runs of spaces count as one
        // separator.
        String[] tokens = path.trim().split("\\s+");
        // The commands and coordinates grow in two separate flat lists. Nothing records which
        // coordinates belong to which command, so each command's operand count is what pairs them.
        java.util.ArrayList<Byte> commands = new java.util.ArrayList<Byte>();
        java.util.ArrayList<Long> coordinates = new java.util.ArrayList<Long>();
        // A width or height of 0 means the path has no coordinate size of its own.
        long width = 0L;
        long height = 0L;
        // The default fill mode is 1 when filled is true and 0 otherwise. A fill attribute
        // overrides it.
        byte fillMode = filled ? (byte) 1 : (byte) 0;
        boolean stroke = true;
        boolean extrusionOk = true;
        // Each token is tested as an attribute first, then as a command, then as operands. Because
        // of that an attribute is accepted at any position, though the presets here write them
        // first.
        for (String token : tokens) {
            // Only a '=' after the first character marks an attribute. A token with none, or one
            // beginning with '=', goes on to the command test.
            int equals = token.indexOf('=');
            if (equals > 0) {
                String attribute = token.substring(0, equals);
                String value = token.substring(equals + 1);
                if (attribute.equals("w")) {
                    // The width is parsed as a long, and a value that is not a number throws
                    // NumberFormatException.
                    width = Long.parseLong(value);
                } else if (attribute.equals("h")) {
                    height = Long.parseLong(value);
                } else if (attribute.equals("fill")) {
                    // The fill name, such as none, darken or lightenLess, is turned into its byte
                    // by PathFillMode.parse.
                    fillMode = PathFillMode.parse(value);
                } else if (attribute.equals("stroke")) {
                    // Boolean.parseBoolean gives true only for "true" in any case, so any other
                    // text turns the stroke off.
                    stroke = Boolean.parseBoolean(value);
                } else if (attribute.equals("extrusionOk")) {
                    extrusionOk = Boolean.parseBoolean(value);
                } else {
                    // An unknown attribute name, such as "foo=1", stops parsing with an exception
                    // rather than being ignored.
                    throw new IllegalArgumentException("No path attribute " + attribute);
                }
                // The attribute has been stored, so the token is done.
                continue;
            }
            // The command's position in PathSegmentData.commandNames is used as its byte. A token
            // that matches no name, such as "3cd4" or "l,t", gives -1 and is read as operands.
            int command = PathSegmentData.commandNames.indexOf(token);
            if (command >= 0) {
                // The index is stored as a byte, which assumes commandNames has fewer than 128
                // entries.
                commands.add((byte) command);
                continue;
            }
            // Commas separate the operands, so "l,t" gives two and "3475,10800,3cd4,cd2" gives
            // four.
            for (String operand : token.split(",")) {
                if (operand.startsWith("@")) {
                    // The text after '@' must be a whole number; "@x" throws
                    // NumberFormatException.
                    int guide = Integer.parseInt(operand.substring(1));
                    // An index at or past the table's guide count is rejected here rather than
                    // producing a value for a guide that does not exist.
                    if (guide >= guideArray.length) {
                        throw new IllegalArgumentException("No guide " + operand + " in the preset table");
                    }
                    // A guide reference is stored as the fixed constant minus its index, so @0
                    // gives the constant and @5 gives the constant minus 5. These operands never
                    // pass through evaluateCoordinate.
                    coordinates.add(-27273042329612L - guide);
                } else {
                    // Names and numbers are encoded through the map and the guide list. For
                    // withPath the list is null and the map holds only the built-in names.
                    coordinates.add(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(operand, guideMap, guides));
                }
            }
        }
        // The lists are copied to primitive arrays for PathSegmentData.
        byte[] commandArray = new byte[commands.size()];
        for (int i = 0; i < commandArray.length; i++) {
            commandArray[i] = commands.get(i);
        }
        long[] coordinateArray = new long[coordinates.size()];
        for (int i = 0; i < coordinateArray.length; i++) {
            coordinateArray[i] = coordinates.get(i);
        }
        // The result carries the commands, the coordinates, the path's own size (0 when not
        // given), the fill mode, and the stroke and extrusionOk flags.
        return new PathSegmentData(commandArray, coordinateArray, width, height, fillMode, stroke, extrusionOk);
    }
}
