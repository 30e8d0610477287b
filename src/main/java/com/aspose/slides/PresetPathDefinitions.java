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
 * (Geometry2DPPTXUnsupportedPropsFactory), donut (GeometryPresetProvider) and flowChartDecision
 * (UnsupportedGeometryPresets2, whose empty path has the definition's size 2 by 2).</li>
 * <li>line, triangle, parallelogram, trapezoid, pentagon, hexagon, octagon, rightArrow,
 * leftArrow, upArrow, star5, heart, cloud, wedgeRectCallout, cube, smileyFace, arc: the tree
 * holds no table for them; adjust values, guides and paths are the published definition's
 * (connection sites and text rectangle, and the guides only they use, are left out: only the
 * paths are drawn). Constants the definition has built in (wd2, hd2, hd3, hd4, cd2) are written
 * as guides first.</li>
 * </ul>
 * A path's attributes (w, h, fill, stroke, extrusionOk) are written before its commands, as the
 * definition gives them (cloud, can, cube, smileyFace and arc have several paths: shaded
 * (lighten, darkenLess ...), unfilled or unstroked parts).
 * Other preset tables of the tree hold guides (some also path commands) but no path coordinates,
 * and are left unused (their presets draw no geometry): plus GeometryPreset2Factory, bracePair
 * BoxWhiskerFallbackGeometry, doubleWave AltGeometryPresetProvider, verticalScroll awp,
 * horizontalScroll UnsupportedPropsFactory2, flowChartDelay / Display / Document /
 * Extract / ManualOperation / InternalStorage / MagneticDisk UnsupportedGeometryPresets3 to 9,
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
