/*
 * Converts shape geometry in both directions between custGeom or prstGeom property elements and
 * the shape's Geometry2DPPTXUnsupportedProps. Reading starts in applyGeometryElement. It calls
 * buildAdjustValues, which creates a name-to-index dictionary. parseGuides extends that dictionary
 * with built-in and guide names, and the same dictionary and guide list are then passed to the
 * connection site, adjust handle, rect and path builders. Writing starts in writeGeometry, whose
 * write helpers turn numeric operands back into names or numbers through resolveOperand. Adjust
 * values must be built before guides, because that step creates the dictionary.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AdjustHandleList;
import com.aspose.slides.internal.odf.ConnectionSiteElement;
import com.aspose.slides.internal.odf.ConnectionSiteList;
import com.aspose.slides.internal.odf.CustomGeometry;
import com.aspose.slides.internal.odf.GeometryGuideList;
import com.aspose.slides.internal.odf.GuideElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.Path2DData;
import com.aspose.slides.internal.odf.PathList;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PolarAdjustHandle;
import com.aspose.slides.internal.odf.PresetGeometry2D;
import com.aspose.slides.internal.odf.GeomRect;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.XYAdjustHandle;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class ShapeGeometryConverter {
    /**
     * The eleven built-in guide names. parseGuidesFiltered maps them to -1 through -11 in this
     * order, and resolveOperandOrNull indexes this array directly, so the order must not change:
     * "c" is index 0 and "b" is index 10.
     */
    static final String[] guideNames = new String[] { "c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b" };
    /**
     * The switch in applyGeometryElement casts cases 0 and 1 to custom and preset geometry. The
     * switch in buildAdjustHandles casts cases 2 and 3 to XY and polar handles. Any other lookup
     * result throws.
     */
    private static final FormatNameTable geomKinds = new FormatNameTable("custGeom", "prstGeom", "ahXY", "ahPolar");

    /**
     * Parses every guide, including ones whose formula is a plain "val" literal.
     */
    static List<GeometryGuide> parseGuides(GeometryGuideList geometryGuideList, Dictionary<String, Integer> guideMap) {
        return parseGuidesFiltered(geometryGuideList, guideMap, false);
    }

    static List<GeometryGuide> parseGuidesFiltered(GeometryGuideList geometryGuideList, Dictionary<String, Integer> guideMap, boolean literalOnly) {
        // The built-in names go into guideMap before the null check, so callers get them even when
        // there is no guide list.
        int index = 1;
        for (String name : guideNames) {
            guideMap.set_Item(name, -(index++));
        }

        if (geometryGuideList == null) {
            // A missing guide list yields an empty list, not null.
            return new List<GeometryGuide>();
        }

        GuideElement[] guideElementArray = geometryGuideList.getGuides();
        List<GuideElement> distinctGuides = new List<GuideElement>(guideElementArray.length);
        // Maps each guide name to its slot in distinctGuides.
        Dictionary<String, Integer> guideNameSet = new Dictionary<String, Integer>();

        for (GuideElement guideElement : guideElementArray) {
            if (!guideNameSet.containsKey(guideElement.getName())) {
                guideNameSet.addItem(guideElement.getName(), distinctGuides.size());
                distinctGuides.addItem(guideElement);
            }
            else {
                // A repeated name replaces the element in its first slot, so the last definition
                // wins but keeps the first position. For example, a, b, a' gives [a', b].
                distinctGuides.set_Item(guideNameSet.get_Item(guideElement.getName()), guideElement);
            }
        }

        List<GeometryGuide> geometryGuideArrayList = new List<GeometryGuide>(guideElementArray.length);
        int guideCount = 0;

        Iterator iterator = distinctGuides.iterator();
        try {
            while (iterator.hasNext()) {
                GuideElement guideElement = (GuideElement) iterator.next();
                // In literalOnly mode, guides whose formula starts with "val " are skipped and get
                // no map entry. buildAdjustValues uses this to parse only its computed entries.
                if (literalOnly && guideElement.getFormula() != null && StringUtil.startsWith(guideElement.getFormula(), "val ")) {
                    continue;
                }

                String guideName = guideElement.getName();
                // The list under construction is passed in, and a missing formula becomes "val 0".
                // The guide's own name is added to guideMap only afterwards, so at construction
                // time the map holds the built-ins, any names the caller put there, and earlier
                // guides.
                geometryGuideArrayList.addItem(new GeometryGuide(guideName, guideElement.getFormula() != null ? guideElement.getFormula() : "val 0", guideMap, geometryGuideArrayList));
                ++guideCount;
                // indices of parsed guides follow the eleven built-in names
                guideMap.set_Item(guideName, -(guideCount + 11));
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if parsing throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return geometryGuideArrayList;
    }

    /**
     * An absent operand comes back as StringUtil.NULL_STRING rather than null.
     */
    static String resolveOperand(long coordOperand, GeometryGuide[] guideArray, GeometryAdjustValue[] adjustHandlePoints) {
        return resolveOperandOrNull(coordOperand, guideArray, adjustHandlePoints, false);
    }

    // The operand range selects a parsed guide, a built-in name, a literal value, an absent value or an adjust value.
    static String resolveOperandOrNull(long coordOperand, GeometryGuide[] guideArray, GeometryAdjustValue[] adjustHandlePoints, boolean nullAsValue) {
        // Operands at or below -27273042329612 index the guide array: -27273042329612 gives
        // guideArray[0] and -27273042329613 gives guideArray[1].
        if (coordOperand < -27273042329600L) {
            if (coordOperand <= -27273042329612L) {
                return guideArray[(int) (-27273042329612L - coordOperand)].getName();
            } else {
                // Operands from -27273042329611 to -27273042329601 select built-ins:
                // -27273042329601 gives "c" and -27273042329611 gives "b". The value
                // -27273042329600 itself falls through to the literal branch.
                return guideNames[(int) ((-27273042329601L) - coordOperand)];
            }
        } else if (coordOperand <= 27273042316900L) {
            // Any operand from -27273042329600 up to 27273042316900 is written as a plain number,
            // so 5000 becomes "5000".
            return XmlValueConverter.toXmlString(coordOperand);
        } else if (coordOperand == 9223372036854775807L) {
            // Long.MAX_VALUE marks an absent operand, and nullAsValue chooses between null and
            // StringUtil.NULL_STRING.
            return nullAsValue ? null : StringUtil.NULL_STRING;
        }
        // Larger operands select an adjust value by offset, so 27273042316901 gives
        // adjustHandlePoints[0].
        return adjustHandlePoints[(int) (coordOperand - 27273042316900L - 1L)].getName();
    }

    public static void applyGeometryElement(IGeometryShape shapeGeometry, ShapeProperties props) {
        // Without a geometry element, the shape's geometry info is left untouched.
        if (props.getGeometry() == null) {
            return;
        }
        GeometryShape shapeProperty = (GeometryShape) shapeGeometry;
        Geometry2DPPTXUnsupportedProps geometryOpts = shapeProperty.getGeometryInfo();

        switch (geomKinds.lookup(props.getGeometry().getName())) {
            case 0: {
                CustomGeometry geometryElement = ((CustomGeometry) props.getGeometry().getValueAsParsableElement());
                // A one-element array that serves as an out parameter for the adjust name
                // dictionary.
                Dictionary<String, Integer>[] guideMapRef = new Dictionary[] {null};
                // Custom geometry has no preset defaults, so every adjust value comes from avLst
                // and the names map to slots 1..n.
                geometryOpts.setAdjustValues(buildAdjustValues(geometryElement.getAvLst(), null, geometryOpts, shapeProperty.getShapeGeometry(), guideMapRef));

                Dictionary<String, Integer> guideMap = guideMapRef[0];
                geometryOpts.setPreset(0);
                // Guides are appended to the same dictionary with indices of -12 and below. Every
                // builder below receives this dictionary and list, so names resolve to adjust
                // values, built-ins or guides.
                List<GeometryGuide> geometryGuides = parseGuides(geometryElement.getGdLst(), guideMap);
                geometryOpts.setConnectionSites(buildConnectionSites(geometryElement.getCxnLst(), guideMap, geometryGuides));
                geometryOpts.setAdjustHandles(buildAdjustHandles(geometryElement.getAhLst(), guideMap, geometryGuides));
                GeomRect textBounds = geometryElement.getRect();
                // The rect is kept as two single-element arrays, with left/top first and
                // right/bottom second. Without a rect they are not set here, and writeGeometry
                // then falls back to l, t, r, b.
                if (textBounds != null) {
                    geometryOpts.setRectFirst(new ConnectionSite[1]);
                    geometryOpts.getRectFirst()[0] = new ConnectionSite(textBounds.getL(), textBounds.getT(), guideMap, geometryGuides);
                    geometryOpts.setRectSecond(new ConnectionSite[1]);
                    geometryOpts.getRectSecond()[0] = new ConnectionSite(textBounds.getR(), textBounds.getB(), guideMap, geometryGuides);
                }

                PathList pathList = geometryElement.getPathList();
                if (pathList != null) {
                    List<PathSegmentData> pathData = new List<PathSegmentData>();

                    for (Path2DData path : pathList.getPaths()) {
                        pathData.addItem(new PathSegmentData(path, guideMap, geometryGuides));
                    }

                    geometryOpts.setPathSegments(pathData.toArray(new PathSegmentData[0]));
                }

                // Guides are stored last, after every builder that needed the list.
                geometryOpts.setGuides(geometryGuides.toArray(new GeometryGuide[0]));
                break;
            }
            case 1: {
                PresetGeometry2D shapeGeom = (PresetGeometry2D) props.getGeometry().getValue();
                geometryOpts.setPreset(shapeGeom.getPreset());
                geometryOpts.setPresetType(ShapeUtil.toPresetType(shapeGeom.getPreset()));
                // Without preset properties, adjust values are not touched here.
                if (geometryOpts.getPresetProps() == null) {
                    break;
                }

                Dictionary<String, Integer>[] guideMapRef = new Dictionary[] {null};
                // Passing the preset's default adjust values lets avLst entries override them by
                // name and append new names. The shape geometry serves as the measurer, so
                // computed entries get evaluated.
                geometryOpts.setAdjustValues(buildAdjustValues(shapeGeom.getAvLst(), geometryOpts.getPresetProps().getAdjustValues(), geometryOpts, shapeProperty.getShapeGeometry(), guideMapRef));
                Dictionary<String, Integer> guideMap = guideMapRef[0];
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", props.getGeometry().getName(), "\""));
        }
    }

    /**
     * The avLst element is created through the factory only when there is at least one adjust
     * value.
     */
    static void writeAdjustValues(GeometryAdjustValue[] adjPoints, GeometryGuideList.Factory avListFactory) {
        if (adjPoints == null || adjPoints.length == 0) {
            return;
        }

        GeometryGuideList avList = avListFactory.create();
        writeAdjustValuesTo(adjPoints, avList);
    }

    static void writeAdjustValuesTo(GeometryAdjustValue[] adjPoints, GeometryGuideList avList) {
        if (adjPoints == null || adjPoints.length == 0) {
            return;
        }

        for (GeometryAdjustValue p : adjPoints) {
            // Null or empty entries are skipped, and each remaining value is written as "val "
            // followed by the number.
            if (p != null && !p.isEmpty()) {
                GuideElement guide = avList.getGuideAdder().createGuide();
                guide.setName(p.getName());
                guide.setFormula(StringUtil.concat("val ", XmlValueConverter.toXmlString(p.getValue())));
            }
        }
    }

    /**
     * Writes each point's x, y and angle as strings, and creates the list only when there are
     * points.
     */
    static void writeConnectionSites(GeometryPoint[] points, GeometryGuide[] guideArray, GeometryAdjustValue[] adjustHandlePoints, ConnectionSiteList.Factory cxnListFactory) {
        if (points == null || points.length == 0) {
            return;
        }

        ConnectionSiteList cxnList = cxnListFactory.create();

        for (GeometryPoint point : points) {
            ConnectionSiteElement cxnSite = cxnList.getAddConnectionSiteDelegate().createConnectionSite();
            cxnSite.getPosition().setX(resolveOperand(point.getPosition().getX(), guideArray, adjustHandlePoints));
            cxnSite.getPosition().setY(resolveOperand(point.getPosition().getY(), guideArray, adjustHandlePoints));
            cxnSite.setAngle(resolveOperand(point.getAngle(), guideArray, adjustHandlePoints));
        }
    }

    /**
     * Counts non-literal guides first, so the gdLst factory is called only when at least one guide
     * will be written.
     */
    static void writeGuideFormulas(GeometryGuide[] computedGuides, GeometryAdjustValue[] adjustHandlePoints, GeometryGuideList.Factory gdListFactory) {
        int nonLiteralCount = 0;
        if (computedGuides != null) {
            for (int i = 0; i < computedGuides.length; ++i) {
                // Literal guides are left out of gdLst.
                if (!computedGuides[i].isLiteral()) {
                    ++nonLiteralCount;
                }
            }
        }

        if (nonLiteralCount != 0) {
            GeometryGuideList gdList = gdListFactory.create();

            for (int i = 0; i < computedGuides.length; ++i) {
                GeometryGuide guide = computedGuides[i];
                if (!guide.isLiteral()) {
                    GuideElement gd = gdList.getGuideAdder().createGuide();
                    gd.setName(guide.getName());
                    // The formula text is rebuilt by GuideResolver.resolve from the guide, the
                    // guide array and the adjust values.
                    gd.setFormula(GuideResolver.resolve(guide, computedGuides, adjustHandlePoints));
                }
            }
        }
    }

    /**
     * Each handle's operands are resolved with nullAsValue set to true, so an absent operand gives
     * null instead of StringUtil.NULL_STRING.
     */
    static void writeAdjustHandles(AdjustHandle[] adjHandles, GeometryGuide[] computedGuides, GeometryAdjustValue[] adjustHandlePoints, AdjustHandleList.Factory ahListFactory) {
        if (adjHandles == null || adjHandles.length == 0) {
            return;
        }

        AdjustHandleList ahList = ahListFactory.create();

        for (AdjustHandle handle : adjHandles) {
            NamedValue item;
            Object value;
            if (handle.isPolar) {
                // For polar handles, refA, minA and maxA go to the radius attributes, and refB,
                // minB and maxB go to the angle attributes.
                item = ahList.getAddAdjustHandleDelegate().createAdjustHandle("ahPolar");
                value = item.getValueAsParsableElement();
                ((PolarAdjustHandle) value).setGdRefR(resolveOperandOrNull(handle.refA, computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).setMinR(resolveOperandOrNull(handle.minA, computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).setMaxR(resolveOperandOrNull(handle.maxA, computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).setGdRefAng(resolveOperandOrNull(handle.refB, computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).setMinAng(resolveOperandOrNull(handle.minB, computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).setMaxAng(resolveOperandOrNull(handle.maxB, computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).getPosition().setX(resolveOperandOrNull(handle.pos.getX(), computedGuides, adjustHandlePoints, true));
                ((PolarAdjustHandle) value).getPosition().setY(resolveOperandOrNull(handle.pos.getY(), computedGuides, adjustHandlePoints, true));
            } else {
                // For XY handles, the A operands go to the X attributes and the B operands to the
                // Y attributes.
                item = ahList.getAddAdjustHandleDelegate().createAdjustHandle("ahXY");
                value = item.getValueAsParsableElement();
                ((XYAdjustHandle) value).setGdRefX(resolveOperandOrNull(handle.refA, computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).setMinX(resolveOperandOrNull(handle.minA, computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).setMaxX(resolveOperandOrNull(handle.maxA, computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).setGdRefY(resolveOperandOrNull(handle.refB, computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).setMinY(resolveOperandOrNull(handle.minB, computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).setMaxY(resolveOperandOrNull(handle.maxB, computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).getPosition().setX(resolveOperandOrNull(handle.pos.getX(), computedGuides, adjustHandlePoints, true));
                ((XYAdjustHandle) value).getPosition().setY(resolveOperandOrNull(handle.pos.getY(), computedGuides, adjustHandlePoints, true));
            }
        }
    }

    /**
     * Returns the merged adjust values. outGuideMap[0] is always replaced by a new dictionary that
     * maps each adjust name to its 1-based slot.
     */
    static GeometryAdjustValue[] buildAdjustValues(GeometryGuideList avList, GeometryAdjustValue[] presetAdjPoints, Geometry2DPPTXUnsupportedProps shapeOpts, GeometryMeasurer measurer, Dictionary<String, Integer>[] outGuideMap) {
        outGuideMap[0] = new Dictionary<String, Integer>();
        if (avList == null) {
            // Without avList, the preset array is returned as the same reference, and the
            // dictionary stays empty.
            return presetAdjPoints != null ? presetAdjPoints : new GeometryAdjustValue[0];
        }

        GuideElement[] guideElementArray = avList.getGuides();
        GeometryAdjustValue[] adjPoints;
        int i;
        if (presetAdjPoints == null) {
            adjPoints = new GeometryAdjustValue[guideElementArray.length];
            i = 0;

            for (GuideElement guide : guideElementArray) {
                // Slots follow avList order, so entries a and b map to 1 and 2.
                outGuideMap[0].set_Item(guide.getName(), ++i);
            }
        } else {
            i = 0;

            while (i < presetAdjPoints.length) {
                GeometryAdjustValue p = presetAdjPoints[i];
                // Preset names take the first slots and new avList names are appended. For
                // example, preset adj1, adj2 plus avList adj2, adj3 gives adj1 1, adj2 2, adj3 3
                // and an array of 3.
                outGuideMap[0].set_Item(p.getName(), ++i);
            }

            for (GuideElement guide : guideElementArray) {
                if (!outGuideMap[0].containsKey(guide.getName())) {
                    outGuideMap[0].set_Item(guide.getName(), ++i);
                }
            }

            adjPoints = new GeometryAdjustValue[i];

            // Preset entries are copied through the GeometryAdjustValue constructor rather than shared,
            // before any slot is overwritten from avList.
            for (i = 0; i < presetAdjPoints.length; ++i) {
                adjPoints[i] = new GeometryAdjustValue(presetAdjPoints[i]);
            }
        }

        Dictionary<String, Integer> avMap = new Dictionary<String, Integer>();
        List<GeometryGuide> geometryGuideList = null;
        byte[] passArrayCopy = null;
        double[] adjPointsCopy = null;
        // Only with a measurer: non-"val" entries are parsed as guides into avMap, with built-ins
        // at -1..-11 and the first computed entry at -12. They are then measured on a 100000 by
        // 100000 frame, which fills passK and avValues.
        if (measurer != null && (geometryGuideList = parseGuidesFiltered(avList, avMap, true)).size() > 0) {
            byte[][] passK = new byte[][] {null};
            double[][] avValues = new double[][] {null};
            measurer.measure(100000.0F, 100000.0F, geometryGuideList.toArray(new GeometryGuide[0]), passK, avValues);
            passArrayCopy = passK[0];
            adjPointsCopy = avValues[0];
        }

        for (GuideElement guidex : guideElementArray) {
            if (guidex.getFormula() != null && !StringUtil.startsWith(guidex.getFormula(), "val ")) {
                // A computed entry is evaluated only when its name is non-empty and parsed and the
                // measure outputs exist. Otherwise its slot keeps the preset copy, or stays null.
                if (!StringUtil.isEmpty(guidex.getName()) && avMap.containsKey(guidex.getName()) && adjPointsCopy != null && passArrayCopy != null) {
                    // The operand is -27273042329600 plus the avMap index, so the first computed
                    // entry (-12) gives -27273042329612, the first guide slot in
                    // resolveOperandOrNull's ranges. The result is rounded by TypeChecker.roundTo
                    // with 13.
                    adjPoints[outGuideMap[0].get_Item(guidex.getName()) - 1] = new GeometryAdjustValue(guidex.getName(), TypeChecker.roundTo(shapeOpts.computeValue(adjPointsCopy, passArrayCopy, -27273042329600L + avMap.get_Item(guidex.getName())), 13));
                }
            } else {
                // A literal entry, or one without a formula, is stored as its formula text or "val
                // 0", replacing any preset slot with the same name.
                adjPoints[outGuideMap[0].get_Item(guidex.getName()) - 1] = new GeometryAdjustValue(guidex.getName(), guidex.getFormula() != null ? guidex.getFormula() : "val 0");
            }
        }

        return adjPoints;
    }

    /**
     * With no measurer or shape options, computed avList entries are never evaluated.
     */
    static GeometryAdjustValue[] buildAdjustValuesSimple(GeometryGuideList avList, GeometryAdjustValue[] presetAdjPoints, Dictionary<String, Integer>[] outGuideMap) {
        return buildAdjustValues(avList, presetAdjPoints, null, null, outGuideMap);
    }

    static GeometryPoint[] buildConnectionSites(ConnectionSiteList cxnList, Dictionary<String, Integer> guideMap, List<GeometryGuide> geometryGuides) {
        // A missing list yields null, unlike buildAdjustValues, which returns an empty array.
        if (cxnList == null) {
            return null;
        }

        ConnectionSiteElement[] connectionSites = cxnList.getConnectionSites();
        GeometryPoint[] cxns = new GeometryPoint[connectionSites.length];
        int k = 0;

        for (ConnectionSiteElement cxn : connectionSites) {
            PointElement pos = cxn.getPosition();
            String x = pos.getX();
            String y = pos.getY();
            String angle = cxn.getAngle();
            // The strings are resolved against the dictionary and guides inside GeometryPoint.
            cxns[k++] = new GeometryPoint(x, y, angle, guideMap, geometryGuides);
        }

        return cxns;
    }

    static AdjustHandle[] buildAdjustHandles(AdjustHandleList ahList, Dictionary<String, Integer> guideMap, List<GeometryGuide> geometryGuides) {
        if (ahList == null) {
            return null;
        }

        // One handle per element, in list order.
        AdjustHandle[] handles = new AdjustHandle[ahList.getAdjustHandles().length];

        for (int k = 0; k < ahList.getAdjustHandles().length; ++k) {
            NamedValue namedValue = ahList.getAdjustHandles()[k];
            PolarAdjustHandle ah;
            String x;
            String y;
            String refA;
            String refB;
            String minA;
            String minB;
            String maxA;
            String maxB;
            switch (geomKinds.lookup(namedValue.getName())) {
                case 2:
                    XYAdjustHandle ah2 = (XYAdjustHandle) namedValue.getValueAsParsableElement();
                    x = ah2.getPosition().getX();
                    y = ah2.getPosition().getY();
                    refA = ah2.getGdRefX();
                    refB = ah2.getGdRefY();
                    minA = ah2.getMinX();
                    minB = ah2.getMinY();
                    maxA = ah2.getMaxX();
                    maxB = ah2.getMaxY();
                    // XY handles are flagged false, with X values in the A operands and Y values
                    // in the B operands.
                    handles[k] = new AdjustHandle(false, refA, minA, maxA, refB, minB, maxB, x, y, guideMap, geometryGuides);
                    break;
                case 3:
                    ah = (PolarAdjustHandle) namedValue.getValueAsParsableElement();
                    x = ah.getPosition().getX();
                    y = ah.getPosition().getY();
                    refA = ah.getGdRefR();
                    refB = ah.getGdRefAng();
                    minA = ah.getMinR();
                    minB = ah.getMinAng();
                    maxA = ah.getMaxR();
                    maxB = ah.getMaxAng();
                    // Polar handles are flagged true, with radius values in the A operands and
                    // angle values in the B operands.
                    handles[k] = new AdjustHandle(true, refA, minA, maxA, refB, minB, maxB, x, y, guideMap, geometryGuides);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", namedValue.getName(), "\""));
            }
        }

        return handles;
    }

    public static void writeGeometry(IGeometryShape shapeGeometry, ShapeProperties outProps) {
        // Shape type -1 writes nothing, any nonzero type writes prstGeom, and zero writes
        // custGeom.
        if (shapeGeometry.getShapeType() == -1) {
            return;
        }

        Geometry2DPPTXUnsupportedProps geometryOpts = ((GeometryShape) shapeGeometry).getGeometryInfo();
        GeometryGuide[] propProps = geometryOpts.getGuides();
        GeometryAdjustValue[] adjustValues = geometryOpts.getAdjustValues();
        AdjustHandle[] adjustHandles = geometryOpts.getAdjustHandles();
        GeometryPoint[] connectionSites = geometryOpts.getConnectionSites();
        if (shapeGeometry.getShapeType() != 0) {
            PresetGeometry2D geom = (PresetGeometry2D) outProps.getGeometryFactory().createElement("prstGeom").getValue();
            // Here avLst is created even when there are no adjust values, unlike the custom
            // branch, which goes through writeAdjustValues.
            writeAdjustValuesTo(adjustValues, geom.getAvLstFactory().create());
            geom.setPreset(geometryOpts.getPreset());
        } else {
            CustomGeometry geom = (CustomGeometry) outProps.getGeometryFactory().createElement("custGeom").getValueAsParsableElement();
            // The write order avLst, gdLst, ahLst, cxnLst, rect, path follows the child order that
            // Office Open XML gives custGeom.
            writeAdjustValues(adjustValues, geom.getAvLstFactory());
            writeGuideFormulas(propProps, adjustValues, geom.getGdLstFactory());
            writeAdjustHandles(adjustHandles, propProps, adjustValues, geom.getAhLstFactory());
            writeConnectionSites(connectionSites, propProps, adjustValues, geom.getCxnLstFactory());
            ConnectionSite[] rectFirst = geometryOpts.getRectFirst();
            // Not used until the path loop, which starts it at 0.
            int i = 0;
            if (rectFirst != null) {
                GeomRect rect = geom.getRectFactory().create();
                // rectSecond is read whenever rectFirst is set, and applyGeometryElement always
                // sets the two together.
                rect.setL(resolveOperand(rectFirst[0].getX(), propProps, adjustValues));
                rect.setT(resolveOperand(rectFirst[0].getY(), propProps, adjustValues));
                rect.setR(resolveOperand(geometryOpts.getRectSecond()[0].getX(), propProps, adjustValues));
                rect.setB(resolveOperand(geometryOpts.getRectSecond()[0].getY(), propProps, adjustValues));
            } else {
                GeomRect rect = geom.getRectFactory().create();
                // The default rect spans the built-in edges l, t, r and b.
                rect.setL("l");
                rect.setT("t");
                rect.setR("r");
                rect.setB("b");
            }

            if (geometryOpts.getPathSegments() != null) {
                PathSegmentData[] segments = geometryOpts.getPathSegments();
                int segmentCount = segments.length;

                for (; i < segmentCount; ++i) {
                    // Each stored segment is appended to the output path list, with operands
                    // resolved against the same guides and adjust values.
                    PathCommandApplier.applyPath(segments[i], geom.getPathList(), propProps, adjustValues);
                }
            }
        }
    }

}
