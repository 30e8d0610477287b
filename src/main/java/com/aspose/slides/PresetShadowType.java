/*
 * Defines twenty int constants, 0 through 19, each naming one preset shadow kind, and registers a
 * table with EnumNames that pairs each value with its name as a string. The class only holds
 * constants and cannot be instantiated.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kinds of preset shadow (int constants, registered by name), in the order of the preset
 * shadow values shdw1 to shdw20 of the file format.
 */
public final class PresetShadowType {
    /**
     * Values run consecutively from 0 with no gaps, and each one is listed again in Names below. A
     * new constant needs a matching addConstant line, or it will have no registered name.
     */
    public static final int TopLeftDropShadow = 0;
    public static final int TopLeftLargeDropShadow = 1;
    public static final int BackLeftLongPerspectiveShadow = 2;
    public static final int BackRightLongPerspectiveShadow = 3;
    public static final int TopLeftDoubleDropShadow = 4;
    public static final int BottomRightSmallDropShadow = 5;
    public static final int FrontLeftLongPerspectiveShadow = 6;
    public static final int FrontRightLongPerspectiveShadow = 7;
    public static final int OuterBoxShadow3D = 8;
    public static final int InnerBoxShadow3D = 9;
    public static final int BackCenterPerspectiveShadow = 10;
    public static final int TopRightDropShadow = 11;
    public static final int FrontBottomShadow = 12;
    public static final int BackLeftPerspectiveShadow = 13;
    public static final int BackRightPerspectiveShadow = 14;
    public static final int BottomLeftDropShadow = 15;
    public static final int BottomRightDropShadow = 16;
    public static final int FrontLeftPerspectiveShadow = 17;
    public static final int FrontRightPerspectiveShadow = 18;
    public static final int TopLeftSmallDropShadow = 19;

    static {
        // Java inlines compile-time constants, so reading one of the fields above does not by
        // itself run this block. The table is registered only when the class is initialized in
        // some other way.
        EnumNames.register(new Names());
    }

    /**
     * The private constructor keeps the class a pure holder of constants with no instances.
     */
    private PresetShadowType() {
    }

    /**
     * Name table bound to this class. Its constructor adds every name-value pair in the same order
     * as the fields are declared.
     */
    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            // Binds the table to PresetShadowType and declares its values as Integer, which
            // matches the int constants passed below.
            super(PresetShadowType.class, Integer.class);
            addConstant("TopLeftDropShadow", TopLeftDropShadow);
            addConstant("TopLeftLargeDropShadow", TopLeftLargeDropShadow);
            addConstant("BackLeftLongPerspectiveShadow", BackLeftLongPerspectiveShadow);
            addConstant("BackRightLongPerspectiveShadow", BackRightLongPerspectiveShadow);
            addConstant("TopLeftDoubleDropShadow", TopLeftDoubleDropShadow);
            addConstant("BottomRightSmallDropShadow", BottomRightSmallDropShadow);
            addConstant("FrontLeftLongPerspectiveShadow", FrontLeftLongPerspectiveShadow);
            addConstant("FrontRightLongPerspectiveShadow", FrontRightLongPerspectiveShadow);
            addConstant("OuterBoxShadow3D", OuterBoxShadow3D);
            addConstant("InnerBoxShadow3D", InnerBoxShadow3D);
            addConstant("BackCenterPerspectiveShadow", BackCenterPerspectiveShadow);
            addConstant("TopRightDropShadow", TopRightDropShadow);
            addConstant("FrontBottomShadow", FrontBottomShadow);
            addConstant("BackLeftPerspectiveShadow", BackLeftPerspectiveShadow);
            addConstant("BackRightPerspectiveShadow", BackRightPerspectiveShadow);
            addConstant("BottomLeftDropShadow", BottomLeftDropShadow);
            addConstant("BottomRightDropShadow", BottomRightDropShadow);
            addConstant("FrontLeftPerspectiveShadow", FrontLeftPerspectiveShadow);
            addConstant("FrontRightPerspectiveShadow", FrontRightPerspectiveShadow);
            // This is the last entry, value 19, which makes twenty entries in all.
            addConstant("TopLeftSmallDropShadow", TopLeftSmallDropShadow);
        }
    }
}
