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
 * (UnsupportedGeometryPresets3 to 9, in that order).</li>
 * <li>line, triangle, parallelogram, trapezoid, pentagon, hexagon, heptagon, octagon, decagon,
 * rightArrow, leftArrow, upArrow, upDownArrow, quadArrow, bentArrow, uturnArrow,
 * curvedRightArrow, star4, star5, star6, star8, heart, sun, moon, cloud, wave, ribbon2,
 * wedgeRectCallout, wedgeRoundRectCallout, wedgeEllipseCallout, cloudCallout, cube, bevel,
 * foldedCorner, blockArc, smileyFace, arc, snip1Rect, round1Rect, round2SameRect and
 * flowChartProcess, flowChartTerminator, flowChartConnector, flowChartAlternateProcess,
 * flowChartPredefinedProcess: the tree
 * holds no table for them; adjust values, guides and paths are the published definition's
 * (connection sites and text rectangle, and the guides only they use, are left out: only the
 * paths are drawn). Constants the definition has built in (wd2, hd2, hd3, hd4, wd8, wd32, ssd6,
 * cd2, cd4, 3cd4) are written as guides first.</li>
 * </ul>
 * A path's attributes (w, h, fill, stroke, extrusionOk) are written before its commands, as the
 * definition gives them (cloud, can, cube, smileyFace, arc and others have several paths: shaded
 * (lighten, darkenLess ...), unfilled or unstroked parts).
 * Other preset tables of the tree hold guides (some also path commands) but no path coordinates,
 * and are left unused (their presets draw no geometry): bracePair
 * BoxWhiskerFallbackGeometry, doubleWave AltGeometryPresetProvider, verticalScroll awp,
 * horizontalScroll UnsupportedPropsFactory2,
 * actionButtonBlank GeometryDefaults and other action buttons (Geometry2DPropsFactory,
 * GeometryPresetFactory22, GeometryPresetFactory3, PresetGeometryFactory3), the callout2 and
 * callout3 families (GeometryPresets2, GeometryPropsFactoryA; GeometryPropsFactoryB,
 * PresetGeometryFactory2) and the tab shapes (PptxGeometryDefaults, GeometryPresetFactory2).
 */
final class PresetPathDefinitions {
    private PresetPathDefinitions() {
    }

    /**
     * The definition of the given preset (a ShapeType number), or null when this class holds none.
     */
    static Geometry2DPPTXUnsupportedProps create(int preset) {
        switch (preset) {
            case ShapeType.RoundRect:
                // guides: @0 a, @1 x1, @2 x2, @3 y2, @4 il, @5 ir, @6 ib, @7 3cd4, @8 cd2, @9 cd4
                return withPath(GeometryPresetDefaults.defaultGeometry(), "adj",
                        "moveTo l,@1 arcTo @1,@1,@8,@9 lnTo @2,t arcTo @1,@1,@7,@9 lnTo r,@3 arcTo @1,@1,0,@9 lnTo @1,b arcTo @1,@1,@9,@9 close");
            case ShapeType.Diamond:
                // guides: @0 ir, @1 ib, @2 3cd4, @3 cd2, @4 cd4, @5 wd4, @6 hd4
                return withPath(ShapeGeometryDefaults.createDefaults(), null,
                        "moveTo l,vc lnTo hc,t lnTo r,vc lnTo hc,b close");
            case ShapeType.Chevron:
                // guides: @0 maxAdj, @1 a, @2 x1, @3 x2, @4 x3, @5 dx, @6 il, @7 ir
                return withPath(ShapeGeometryFactory.createShapeGeometry(), "adj",
                        "moveTo l,t lnTo @3,t lnTo r,vc lnTo @3,b lnTo l,b lnTo @2,vc close");
            case ShapeType.Line:
            case ShapeType.StraightConnector1:
                // the definition gives straightConnector1 the line's path
                return define(new String[0], new String[0],
                        "moveTo l,t lnTo r,b", false);
            case ShapeType.Triangle:
                return define(new String[] {"adj", "50000"}, new String[] {
                        "x1", "*/ w adj 200000",
                        "x2", "*/ w adj 100000"},
                        "moveTo l,b lnTo x2,t lnTo r,b close", true);
            case ShapeType.Parallelogram:
                return define(new String[] {"adj", "25000"}, new String[] {
                        "maxAdj", "*/ 100000 w ss",
                        "a", "pin 0 adj maxAdj",
                        "x2", "*/ ss a 100000",
                        "x5", "+- r 0 x2"},
                        "moveTo l,b lnTo x2,t lnTo r,t lnTo x5,b close", true);
            case ShapeType.Trapezoid:
                return define(new String[] {"adj", "25000"}, new String[] {
                        "maxAdj", "*/ 50000 w ss",
                        "a", "pin 0 adj maxAdj",
                        "x2", "*/ ss a 100000",
                        "x3", "+- r 0 x2"},
                        "moveTo l,b lnTo x2,t lnTo x3,t lnTo r,b close", true);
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
            case ShapeType.Octagon:
                return define(new String[] {"adj", "29289"}, new String[] {
                        "a", "pin 0 adj 50000",
                        "x1", "*/ ss a 100000",
                        "x2", "+- r 0 x1",
                        "y2", "+- b 0 x1"},
                        "moveTo l,x1 lnTo x1,t lnTo x2,t lnTo r,x1 lnTo r,y2 lnTo x2,b lnTo x1,b lnTo l,y2 close", true);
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
            case ShapeType.FlowChartDecision:
                // guides: @0 ir, @1 ib, @2 3cd4, @3 cd2, @4 cd4, @5 wd4, @6 hd4
                return withPath(UnsupportedGeometryPresets2.createPresetGeometry(), null,
                        "w=2 h=2 moveTo 0,1 lnTo 1,0 lnTo 2,1 lnTo 1,2 close");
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
            case ShapeType.Can:
                // guides: @0 maxAdj, @1 a, @2 y1, @3 y2, @4 y3, @5 3cd4, @6 cd2, @7 cd4, @8 wd2
                return withPath(Geometry2DPPTXUnsupportedPropsFactory.create(), "adj",
                        "stroke=false extrusionOk=false moveTo l,@2 arcTo @8,@2,@6,-10800000 lnTo r,@4 arcTo @8,@2,0,@6 close",
                        "stroke=false fill=lighten extrusionOk=false moveTo l,@2 arcTo @8,@2,@6,@6 arcTo @8,@2,0,@6 close",
                        "fill=none extrusionOk=false moveTo r,@2 arcTo @8,@2,0,@6 arcTo @8,@2,@6,@6 lnTo r,@4 arcTo @8,@2,0,@6 lnTo l,@2");
            case ShapeType.Donut:
                // guides: @0 a, @1 dr, @2 iwd2, @3 ihd2, @4 idx, @5 idy, @6 il, @7 ir, @8 it, @9 ib,
                // @10 wd2, @11 hd2, @12 3cd4, @13 cd2, @14 cd4
                return withPath(GeometryPresetProvider.createPresetGeometry(), "adj",
                        "moveTo l,vc arcTo @10,@11,@13,@14 arcTo @10,@11,@12,@14 arcTo @10,@11,0,@14 arcTo @10,@11,@14,@14 close"
                                + " moveTo @1,vc arcTo @2,@3,@13,-5400000 arcTo @2,@3,@14,-5400000 arcTo @2,@3,0,-5400000"
                                + " arcTo @2,@3,@12,-5400000 close");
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
            case ShapeType.FlowChartProcess:
                return define(new String[0], new String[0], new String[] {
                        "w=1 h=1 moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close"});
            case ShapeType.FlowChartTerminator:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "w=21600 h=21600 moveTo 3475,0 lnTo 18125,0 arcTo 3475,10800,3cd4,cd2 lnTo 3475,21600 arcTo"
                                + " 3475,10800,cd4,cd2 close"});
            case ShapeType.FlowChartConnector:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2",
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"},
                        "moveTo l,vc arcTo wd2,hd2,cd2,cd4 arcTo wd2,hd2,3cd4,cd4 arcTo wd2,hd2,0,cd4 arcTo wd2,hd2,cd4,cd4"
                                + " close", true);
            case ShapeType.FlowChartDocument:
                // guides: @0 y1, @1 y2, @2 3cd4, @3 cd2, @4 cd4
                return withPath(UnsupportedGeometryPresets5.createPresetGeometry(), null,
                        "w=21600 h=21600 moveTo 0,0 lnTo 21600,0 lnTo 21600,17322 cubicBezTo 10800,17322 10800,23922 0,20172 close");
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
            case ShapeType.FlowChartPredefinedProcess:
                return define(new String[0], new String[0], new String[] {
                        "w=1 h=1 stroke=false extrusionOk=false moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close",
                        "w=8 h=8 fill=none extrusionOk=false moveTo 1,0 lnTo 1,8 moveTo 7,0 lnTo 7,8",
                        "w=1 h=1 fill=none moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close"});
            case ShapeType.FlowChartDelay:
                // guides: @0 idx, @1 idy, @2 ir, @3 it, @4 ib, @5 wd2, @6 hd2, @7 3cd4, @8 cd2, @9 cd4
                return withPath(UnsupportedGeometryPresets3.createPresetGeometry(), null,
                        "moveTo l,t lnTo hc,t arcTo @5,@6,@7,@8 lnTo l,b close");
            case ShapeType.FlowChartDisplay:
                // guides: @0 x2, @1 3cd4, @2 cd2, @3 cd4, @4 wd6
                return withPath(UnsupportedGeometryPresets4.createPresetGeometry(), null,
                        "w=6 h=6 moveTo 0,3 lnTo 1,0 lnTo 5,0 arcTo 1,3,@1,@2 lnTo 1,6 close");
            case ShapeType.FlowChartExtract:
                // guides: @0 x2, @1 3cd4, @2 wd4, @3 cd2, @4 cd4
                return withPath(UnsupportedGeometryPresets6.createPresetGeometry(), null,
                        "w=2 h=2 moveTo 0,2 lnTo 1,0 lnTo 2,2 close");
            case ShapeType.FlowChartInputOutput:
                // guides: @0 x3, @1 x4, @2 x5, @3 x6, @4 3cd4, @5 wd10, @6 cd2, @7 cd4, @8 wd5
                return withPath(UnsupportedGeometryPresets7.createPresetGeometry(), null,
                        "w=5 h=5 moveTo 0,5 lnTo 1,0 lnTo 5,0 lnTo 4,5 close");
            case ShapeType.FlowChartInternalStorage:
                // guides: @0 3cd4, @1 cd2, @2 cd4, @3 wd8, @4 hd8
                return withPath(UnsupportedGeometryPresets8.createPresetGeometry(), null,
                        "w=1 h=1 stroke=false extrusionOk=false moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close",
                        "w=8 h=8 fill=none extrusionOk=false moveTo 1,0 lnTo 1,8 moveTo 0,1 lnTo 8,1",
                        "w=1 h=1 fill=none moveTo 0,0 lnTo 1,0 lnTo 1,1 lnTo 0,1 close");
            case ShapeType.FlowChartMagneticDisk:
                // guides: @0 y3, @1 hd3, @2 3cd4, @3 cd2, @4 cd4
                return withPath(UnsupportedGeometryPresets9.createPresetGeometry(), null,
                        "w=6 h=6 stroke=false extrusionOk=false moveTo 0,1 arcTo 3,1,@3,@3 lnTo 6,5 arcTo 3,1,0,@3 close",
                        "w=6 h=6 fill=none extrusionOk=false moveTo 6,1 arcTo 3,1,0,@3",
                        "w=6 h=6 fill=none moveTo 0,1 arcTo 3,1,@3,@3 lnTo 6,5 arcTo 3,1,0,@3 close");
            case ShapeType.Snip1Rect:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "a", "pin 0 adj 50000",
                        "dx1", "*/ ss a 100000",
                        "x1", "+- r 0 dx1"},
                        "moveTo l,t lnTo x1,t lnTo r,dx1 lnTo r,b lnTo l,b close", true);
            case ShapeType.Round1Rect:
                return define(new String[] {"adj", "16667"}, new String[] {
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000",
                        "a", "pin 0 adj 50000",
                        "dx1", "*/ ss a 100000",
                        "x1", "+- r 0 dx1"},
                        "moveTo l,t lnTo x1,t arcTo dx1,dx1,3cd4,cd4 lnTo r,b lnTo l,b close", true);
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
            case ShapeType.Plus:
                // guides: @0 a, @1 x1, @2 x2, @3 y2, @4 d, @5 il, @6 ir, @7 it, @8 ib, @9 3cd4, @10 cd2, @11 cd4
                return withPath(GeometryPreset2Factory.createPresetGeometry(), "adj",
                        "moveTo l,@1 lnTo @1,@1 lnTo @1,t lnTo @2,t lnTo @2,@1 lnTo r,@1 lnTo r,@3 lnTo @2,@3 lnTo @2,b lnTo @1,b"
                                + " lnTo @1,@3 lnTo l,@3 close");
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
            case ShapeType.BentConnector2:
                return define(new String[0], new String[0], new String[] {
                        "fill=none moveTo l,t lnTo r,t lnTo r,b"});
            case ShapeType.BentConnector3:
                return define(new String[] {"adj1", "50000"}, new String[] {
                        "x1", "*/ w adj1 100000"}, new String[] {
                        "fill=none moveTo l,t lnTo x1,t lnTo x1,b lnTo r,b"});
            case ShapeType.BentConnector4:
                return define(new String[] {"adj1", "50000", "adj2", "50000"}, new String[] {
                        "x1", "*/ w adj1 100000",
                        "y2", "*/ h adj2 100000"}, new String[] {
                        "fill=none moveTo l,t lnTo x1,t lnTo x1,y2 lnTo r,y2 lnTo r,b"});
            case ShapeType.BentConnector5:
                return define(new String[] {"adj1", "50000", "adj2", "50000", "adj3", "50000"}, new String[] {
                        "x1", "*/ w adj1 100000",
                        "x3", "*/ w adj3 100000",
                        "y2", "*/ h adj2 100000"}, new String[] {
                        "fill=none moveTo l,t lnTo x1,t lnTo x1,y2 lnTo x3,y2 lnTo x3,b lnTo r,b"});
            case ShapeType.CurvedConnector2:
                return define(new String[0], new String[] {
                        "wd2", "*/ w 1 2",
                        "hd2", "*/ h 1 2"}, new String[] {
                        "fill=none moveTo l,t cubicBezTo wd2,t r,hd2 r,b"});
            case ShapeType.CurvedConnector3:
                return define(new String[] {"adj1", "50000"}, new String[] {
                        "hd4", "*/ h 1 4",
                        "x2", "*/ w adj1 100000",
                        "x1", "+/ l x2 2",
                        "x3", "+/ r x2 2",
                        "y3", "*/ h 3 4"}, new String[] {
                        "fill=none moveTo l,t cubicBezTo x1,t x2,hd4 x2,vc cubicBezTo x2,y3 x3,b r,b"});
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
            case ShapeType.LeftBracket:
                return define(new String[] {"adj", "8333"}, new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "maxAdj", "*/ 50000 h ss",
                        "a", "pin 0 adj maxAdj",
                        "y1", "*/ ss a 100000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo r,b arcTo w,y1,cd4,cd4 lnTo l,y1 arcTo w,y1,cd2,cd4 close",
                        "fill=none moveTo r,b arcTo w,y1,cd4,cd4 lnTo l,y1 arcTo w,y1,cd2,cd4"});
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
            case ShapeType.FlowChartPreparation:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 moveTo 0,5 lnTo 2,0 lnTo 8,0 lnTo 10,5 lnTo 8,10 lnTo 2,10 close"});
            case ShapeType.FlowChartManualInput:
                return define(new String[0], new String[0], new String[] {
                        "w=5 h=5 moveTo 0,1 lnTo 5,0 lnTo 5,5 lnTo 0,5 close"});
            case ShapeType.FlowChartManualOperation:
                return define(new String[0], new String[0], new String[] {
                        "w=5 h=5 moveTo 0,0 lnTo 5,0 lnTo 4,5 lnTo 1,5 close"});
            case ShapeType.FlowChartPunchedCard:
                return define(new String[0], new String[0], new String[] {
                        "w=5 h=5 moveTo 0,1 lnTo 1,0 lnTo 5,0 lnTo 5,5 lnTo 0,5 close"});
            case ShapeType.FlowChartPunchedTape:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000"}, new String[] {
                        "w=20 h=20 moveTo 0,2 arcTo 5,2,cd2,-10800000 arcTo 5,2,cd2,cd2 lnTo 20,18 arcTo 5,2,0,-10800000"
                                + " arcTo 5,2,0,cd2 close"});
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
            case ShapeType.FlowChartCollate:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 moveTo 0,0 lnTo 2,0 lnTo 1,1 lnTo 2,2 lnTo 0,2 lnTo 1,1 close"});
            case ShapeType.FlowChartSort:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 stroke=false extrusionOk=false moveTo 0,1 lnTo 1,0 lnTo 2,1 lnTo 1,2 close",
                        "w=2 h=2 fill=none extrusionOk=false moveTo 0,1 lnTo 2,1",
                        "w=2 h=2 fill=none moveTo 0,1 lnTo 1,0 lnTo 2,1 lnTo 1,2 close"});
            case ShapeType.FlowChartMerge:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 moveTo 0,0 lnTo 2,0 lnTo 1,2 close"});
            case ShapeType.FlowChartOfflineStorage:
                return define(new String[0], new String[0], new String[] {
                        "w=2 h=2 stroke=false extrusionOk=false moveTo 0,0 lnTo 2,0 lnTo 1,2 close",
                        "w=5 h=5 fill=none extrusionOk=false moveTo 2,4 lnTo 3,4",
                        "w=2 h=2 fill=none moveTo 0,0 lnTo 2,0 lnTo 1,2 close"});
            case ShapeType.FlowChartOnlineStorage:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "w=6 h=6 moveTo 1,0 lnTo 6,0 arcTo 1,3,3cd4,-10800000 lnTo 1,6 arcTo 1,3,cd4,cd2 close"});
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
            case ShapeType.FlowChartMagneticDrum:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000",
                        "3cd4", "val 16200000"}, new String[] {
                        "w=6 h=6 stroke=false extrusionOk=false moveTo 1,0 lnTo 5,0 arcTo 1,3,3cd4,cd2 lnTo 1,6 arcTo"
                                + " 1,3,cd4,cd2 close",
                        "w=6 h=6 fill=none extrusionOk=false moveTo 5,6 arcTo 1,3,cd4,cd2",
                        "w=6 h=6 fill=none moveTo 1,0 lnTo 5,0 arcTo 1,3,3cd4,cd2 lnTo 1,6 arcTo 1,3,cd4,cd2 close"});
            case ShapeType.FlowChartOffpageConnector:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 moveTo 0,0 lnTo 10,0 lnTo 10,8 lnTo 5,10 lnTo 0,8 close"});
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
            case ShapeType.PieWedge:
                return define(new String[0], new String[] {
                        "cd2", "val 10800000",
                        "cd4", "val 5400000"},
                        "moveTo l,b arcTo w,h,cd2,cd4 lnTo r,b close", true);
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
            case ShapeType.LineInv:
                return define(new String[0], new String[0],
                        "moveTo l,b lnTo r,t", false);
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
            case ShapeType.Callout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            case ShapeType.AccentCallout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "stroke=false extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,t close lnTo x1,b",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            case ShapeType.BorderCallout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            case ShapeType.AccentBorderCallout1:
                return define(new String[] {"adj1", "18750", "adj2", "-8333", "adj3", "112500", "adj4", "-38333"}, new String[] {
                        "y1", "*/ h adj1 100000",
                        "x1", "*/ w adj2 100000",
                        "y2", "*/ h adj3 100000",
                        "x2", "*/ w adj4 100000"}, new String[] {
                        "extrusionOk=false moveTo l,t lnTo r,t lnTo r,b lnTo l,b close",
                        "fill=none extrusionOk=false moveTo x1,t close lnTo x1,b",
                        "fill=none extrusionOk=false moveTo x1,y1 lnTo x2,y2"});
            case ShapeType.ChartX:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 fill=none extrusionOk=false moveTo 0,0 lnTo 10,10 moveTo 0,10 lnTo 10,0",
                        "w=10 h=10 stroke=false moveTo 0,0 lnTo 0,10 lnTo 10,10 lnTo 10,0 close"});
            case ShapeType.ChartStar:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 fill=none extrusionOk=false moveTo 0,0 lnTo 10,10 moveTo 0,10 lnTo 10,0 moveTo 5,0 lnTo"
                                + " 5,10",
                        "w=10 h=10 stroke=false moveTo 0,0 lnTo 0,10 lnTo 10,10 lnTo 10,0 close"});
            case ShapeType.ChartPlus:
                return define(new String[0], new String[0], new String[] {
                        "w=10 h=10 fill=none extrusionOk=false moveTo 5,0 lnTo 5,10 moveTo 0,5 lnTo 10,5",
                        "w=10 h=10 stroke=false moveTo 0,0 lnTo 0,10 lnTo 10,10 lnTo 10,0 close"});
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
        return define(adjust, guideFormulas, new String[] {filled ? path : "fill=none " + path});
    }

    /**
     * A preset of the given adjust values and guides (as above) and paths, each written as
     * parsePath reads it (its attributes first; a path without a fill attribute is filled).
     */
    private static Geometry2DPPTXUnsupportedProps define(String[] adjust, String[] guideFormulas, String[] paths) {
        Dictionary<String, Integer> guideMap = new Dictionary<String, Integer>();
        int index = 1;
        for (String name : ShapeGeometryConverter.guideNames) {
            guideMap.set_Item(name, -(index++));
        }
        GeometryAdjustValue[] adjustValues = new GeometryAdjustValue[adjust.length / 2];
        for (int i = 0; i < adjustValues.length; i++) {
            adjustValues[i] = new GeometryAdjustValue(adjust[2 * i], Long.parseLong(adjust[2 * i + 1]));
            guideMap.set_Item(adjust[2 * i], i + 1);
        }
        List<GeometryGuide> guides = new List<GeometryGuide>();
        for (int i = 0; i < guideFormulas.length; i += 2) {
            guides.addItem(new GeometryGuide(guideFormulas[i], guideFormulas[i + 1], guideMap, guides));
        }
        GeometryGuide[] guideArray = guides.toArray(new GeometryGuide[0]);
        PathSegmentData[] segments = new PathSegmentData[paths.length];
        for (int i = 0; i < paths.length; i++) {
            segments[i] = parsePath(paths[i], guideMap, guides, guideArray, true);
        }
        return new Geometry2DPPTXUnsupportedProps(adjustValues, guideArray, new GeometryPoint[0], null,
                segments, null, null);
    }

    /**
     * Gives a preset table that holds no path (or a path without coordinates) the given paths, and
     * its one unnamed adjust value the definition's name (adjustName, when not null), so an avLst
     * entry of that name sets it.
     */
    private static Geometry2DPPTXUnsupportedProps withPath(Geometry2DPPTXUnsupportedProps table, String adjustName, String... paths) {
        if (adjustName != null && table.getAdjustValues() != null && table.getAdjustValues().length == 1) {
            table.getAdjustValues()[0].setName(adjustName);
        }
        PathSegmentData[] segments = new PathSegmentData[paths.length];
        for (int i = 0; i < paths.length; i++) {
            segments[i] = parsePath(paths[i], null, null, table.getGuides(), true);
        }
        table.setPathSegments(segments);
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
        if (guideMap == null) {
            guideMap = new Dictionary<String, Integer>();
            int index = 1;
            for (String name : ShapeGeometryConverter.guideNames) {
                guideMap.set_Item(name, -(index++));
            }
        }
        String[] tokens = path.trim().split("\\s+");
        java.util.ArrayList<Byte> commands = new java.util.ArrayList<Byte>();
        java.util.ArrayList<Long> coordinates = new java.util.ArrayList<Long>();
        long width = 0L;
        long height = 0L;
        byte fillMode = filled ? (byte) 1 : (byte) 0;
        boolean stroke = true;
        boolean extrusionOk = true;
        for (String token : tokens) {
            int equals = token.indexOf('=');
            if (equals > 0) {
                String attribute = token.substring(0, equals);
                String value = token.substring(equals + 1);
                if (attribute.equals("w")) {
                    width = Long.parseLong(value);
                } else if (attribute.equals("h")) {
                    height = Long.parseLong(value);
                } else if (attribute.equals("fill")) {
                    fillMode = PathFillMode.parse(value);
                } else if (attribute.equals("stroke")) {
                    stroke = Boolean.parseBoolean(value);
                } else if (attribute.equals("extrusionOk")) {
                    extrusionOk = Boolean.parseBoolean(value);
                } else {
                    throw new IllegalArgumentException("No path attribute " + attribute);
                }
                continue;
            }
            int command = PathSegmentData.commandNames.indexOf(token);
            if (command >= 0) {
                commands.add((byte) command);
                continue;
            }
            for (String operand : token.split(",")) {
                if (operand.startsWith("@")) {
                    int guide = Integer.parseInt(operand.substring(1));
                    if (guide >= guideArray.length) {
                        throw new IllegalArgumentException("No guide " + operand + " in the preset table");
                    }
                    coordinates.add(-27273042329612L - guide);
                } else {
                    coordinates.add(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(operand, guideMap, guides));
                }
            }
        }
        byte[] commandArray = new byte[commands.size()];
        for (int i = 0; i < commandArray.length; i++) {
            commandArray[i] = commands.get(i);
        }
        long[] coordinateArray = new long[coordinates.size()];
        for (int i = 0; i < coordinateArray.length; i++) {
            coordinateArray[i] = coordinates.get(i);
        }
        return new PathSegmentData(commandArray, coordinateArray, width, height, fillMode, stroke, extrusionOk);
    }
}
