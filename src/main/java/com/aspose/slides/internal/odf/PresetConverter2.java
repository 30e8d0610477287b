/*
 * Converts the prst text of a preset geometry to a shape number and back, both ways going through
 * one shared, static StringEnumMap. The two static methods are independent, keep no state of their
 * own and need no call order. Numbers come from positions in the list, so parse and format agree
 * only while the list itself stays as it is.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the prst attribute of a preset geometry (a:prstGeom) to numbers from 1 in
 * the order listed (the preset shape types in schema order, so that rect is 5; the curved
 * connectors before the bent ones, 97 to 100 and 101 to 104, as Connector and ShapeType number
 * them), and back.
 */
public class PresetConverter2 {
    /**
     * The position in this array fixes each number, base 1 plus the index: "line" at index 0 is 1
     * and "triangle" at index 2 is 3. Inserting, removing or reordering a name shifts every later
     * number, which would change what existing shape numbers read back as and break the match with
     * the connector numbering noted above.
     */
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "line", "lineInv", "triangle", "rtTriangle", "rect", "diamond", "parallelogram", "trapezoid",
            "nonIsoscelesTrapezoid", "pentagon", "hexagon", "heptagon", "octagon", "decagon", "dodecagon",
            "star4", "star5", "star6", "star7", "star8", "star10", "star12", "star16", "star24", "star32",
            "roundRect", "round1Rect", "round2SameRect", "round2DiagRect", "snipRoundRect", "snip1Rect",
            "snip2SameRect", "snip2DiagRect", "plaque", "ellipse", "teardrop", "homePlate", "chevron",
            "pieWedge", "pie", "blockArc", "donut", "noSmoking", "rightArrow", "leftArrow", "upArrow",
            "downArrow", "stripedRightArrow", "notchedRightArrow", "bentUpArrow", "leftRightArrow",
            "upDownArrow", "leftUpArrow", "leftRightUpArrow", "quadArrow", "leftArrowCallout",
            "rightArrowCallout", "upArrowCallout", "downArrowCallout", "leftRightArrowCallout",
            "upDownArrowCallout", "quadArrowCallout", "bentArrow", "uturnArrow", "circularArrow",
            "leftCircularArrow", "leftRightCircularArrow", "curvedRightArrow", "curvedLeftArrow",
            "curvedUpArrow", "curvedDownArrow", "swooshArrow", "cube", "can", "lightningBolt", "heart",
            "sun", "moon", "smileyFace", "irregularSeal1", "irregularSeal2", "foldedCorner", "bevel",
            "frame", "halfFrame", "corner", "diagStripe", "chord", "arc", "leftBracket", "rightBracket",
            "leftBrace", "rightBrace", "bracketPair", "bracePair", "straightConnector1", "curvedConnector2",
            "curvedConnector3", "curvedConnector4", "curvedConnector5", "bentConnector2", "bentConnector3",
            "bentConnector4", "bentConnector5", "callout1", "callout2", "callout3", "accentCallout1",
            "accentCallout2", "accentCallout3", "borderCallout1", "borderCallout2", "borderCallout3",
            "accentBorderCallout1", "accentBorderCallout2", "accentBorderCallout3", "wedgeRectCallout",
            "wedgeRoundRectCallout", "wedgeEllipseCallout", "cloudCallout", "cloud", "ribbon", "ribbon2",
            "ellipseRibbon", "ellipseRibbon2", "leftRightRibbon", "verticalScroll", "horizontalScroll",
            "wave", "doubleWave", "plus", "flowChartProcess", "flowChartDecision", "flowChartInputOutput",
            "flowChartPredefinedProcess", "flowChartInternalStorage", "flowChartDocument",
            "flowChartMultidocument", "flowChartTerminator", "flowChartPreparation", "flowChartManualInput",
            "flowChartManualOperation", "flowChartConnector", "flowChartPunchedCard", "flowChartPunchedTape",
            "flowChartSummingJunction", "flowChartOr", "flowChartCollate", "flowChartSort",
            "flowChartExtract", "flowChartMerge", "flowChartOfflineStorage", "flowChartOnlineStorage",
            "flowChartMagneticTape", "flowChartMagneticDisk", "flowChartMagneticDrum", "flowChartDisplay",
            "flowChartDelay", "flowChartAlternateProcess", "flowChartOffpageConnector", "actionButtonBlank",
            "actionButtonHome", "actionButtonHelp", "actionButtonInformation", "actionButtonForwardNext",
            "actionButtonBackPrevious", "actionButtonEnd", "actionButtonBeginning", "actionButtonReturn",
            "actionButtonDocument", "actionButtonSound", "actionButtonMovie", "gear6", "gear9", "funnel",
            "mathPlus", "mathMinus", "mathMultiply", "mathDivide", "mathEqual", "mathNotEqual", "cornerTabs",
            "squareTabs", "plaqueTabs", "chartX", "chartStar", "chartPlus"
    });

    /**
     * A value missing from the list gives 0, so 0 also stands for any unrecognised value.
     */
    public static int parse(String value) {
        // contains is checked first so indexOf is only asked for a listed name, and anything else
        // falls back to 0. For example, "ellipse" is at index 34 and parses as 35, while a name
        // not in the list parses as 0, the same as any other unknown.
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    /**
     * Reverses parse for the numbers 1 to the list's length, so format(35) gives "ellipse". The 0
     * that parse returns has no name in the list, so an unrecognised prst value cannot be rebuilt
     * from its number; its original text is lost.
     */
    public static String format(int value) {
        // The name comes from the same shared table that parse reads, so for every listed name,
        // parse followed by format brings back the same text.
        return NAMES.nameOf(value);
    }
}
