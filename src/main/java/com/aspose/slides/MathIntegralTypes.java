package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kinds of integral (int constants, registered by name): single, double and triple integrals and
 * single, surface and volume contour integrals.
 */
public final class MathIntegralTypes {
    public static final int Simple = 0;
    public static final int Double = 1;
    public static final int Triple = 2;
    public static final int Contour = 3;
    public static final int SurfaceContour = 4;
    public static final int VolumeContour = 5;

    static {
        EnumNames.register(new Names());
    }

    private MathIntegralTypes() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(MathIntegralTypes.class, Integer.class);
            addConstant("Simple", Simple);
            addConstant("Double", Double);
            addConstant("Triple", Triple);
            addConstant("Contour", Contour);
            addConstant("SurfaceContour", SurfaceContour);
            addConstant("VolumeContour", VolumeContour);
        }
    }
}
