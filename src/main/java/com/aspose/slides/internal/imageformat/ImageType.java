package com.aspose.slides.internal.imageformat;

import com.aspose.slides.ms.System.EnumNames;

/** The kinds of image data an image record holds (int constants, registered by name). */
public final class ImageType {
    /** No header; the data is skipped. */
    public static final int None = 0;
    /** Data described by a type 1 header. */
    public static final int Type1 = 1;
    /** Data described by a type 2 header. */
    public static final int Type2 = 2;

    static {
        EnumNames.register(new Names());
    }

    private ImageType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(ImageType.class, Integer.class);
            addConstant("None", None);
            addConstant("Type1", Type1);
            addConstant("Type2", Type2);
        }
    }
}
