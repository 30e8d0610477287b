package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Where a data label stands relative to its data point (int constants, registered by name);
 * NotDefined (-1) leaves the choice to the chart type. Which positions a series accepts depends on
 * its chart type (see DataLabel.unsupportedPositionMessage).
 */
public final class LegendDataLabelPosition {
    public static final int NotDefined = -1;
    public static final int Bottom = 0;
    public static final int BestFit = 1;
    public static final int Center = 2;
    public static final int InsideBase = 3;
    public static final int InsideEnd = 4;
    public static final int Left = 5;
    public static final int OutsideEnd = 6;
    public static final int Right = 7;
    public static final int Top = 8;

    static {
        EnumNames.register(new Names());
    }

    private LegendDataLabelPosition() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(LegendDataLabelPosition.class, Integer.class);
            addConstant("NotDefined", NotDefined);
            addConstant("Bottom", Bottom);
            addConstant("BestFit", BestFit);
            addConstant("Center", Center);
            addConstant("InsideBase", InsideBase);
            addConstant("InsideEnd", InsideEnd);
            addConstant("Left", Left);
            addConstant("OutsideEnd", OutsideEnd);
            addConstant("Right", Right);
            addConstant("Top", Top);
        }
    }
}
