package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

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
 * names them by position: "@n" is the table's guide n.</li>
 * <li>line, triangle, parallelogram, trapezoid, pentagon, hexagon, octagon, rightArrow,
 * leftArrow, upArrow, star5: the tree holds no table for them; adjust values, guides and path are
 * the published definition's (connection sites and text rectangle are left out: only the paths
 * are drawn).</li>
 * </ul>
 * Other preset tables of the tree hold guides (some also path commands) but no path coordinates,
 * and are left unused (their presets draw no geometry): plus GeometryPreset2Factory, can
 * Geometry2DPPTXUnsupportedPropsFactory, donut GeometryPresetProvider, bracePair
 * BoxWhiskerFallbackGeometry, doubleWave AltGeometryPresetProvider, verticalScroll awp,
 * horizontalScroll UnsupportedPropsFactory2, flowChartDecision / Delay / Display / Document /
 * Extract / ManualOperation / InternalStorage / MagneticDisk UnsupportedGeometryPresets2 to 9,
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
        PathSegmentData segments = parsePath(path, guideMap, guides, guideArray, filled);
        return new Geometry2DPPTXUnsupportedProps(adjustValues, guideArray, new GeometryPoint[0], null,
                new PathSegmentData[] {segments}, null, null);
    }

    /**
     * Gives a preset table that holds no path (or a path without coordinates) the given path, and
     * its one unnamed adjust value the definition's name (adjustName, when not null), so an avLst
     * entry of that name sets it.
     */
    private static Geometry2DPPTXUnsupportedProps withPath(Geometry2DPPTXUnsupportedProps table, String adjustName, String path) {
        if (adjustName != null && table.getAdjustValues() != null && table.getAdjustValues().length == 1) {
            table.getAdjustValues()[0].setName(adjustName);
        }
        table.setPathSegments(new PathSegmentData[] {parsePath(path, null, null, table.getGuides(), true)});
        return table;
    }

    /**
     * Reads a path written as command names (PathSegmentData.commandNames: close, moveTo, lnTo,
     * arcTo, quadBezTo, cubicBezTo) each followed by its comma-separated operands. An operand is a
     * built-in name, an adjust value or guide name, a number, or "@n" for guide n of guideArray.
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
        for (String token : tokens) {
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
        return new PathSegmentData(commandArray, coordinateArray, 0L, 0L, filled ? (byte) 1 : (byte) 0, true, true);
    }
}
