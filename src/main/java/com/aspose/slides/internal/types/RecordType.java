package com.aspose.slides.internal.types;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Types of the EMF+ records carried in metafile comments, numbered from 0x4001 (header) to
 * 0x403A (terminal-server clip). The names are registered with {@link EnumNames} so that
 * messages can name a record.
 */
public final class RecordType extends EnumNames {
    public static final int Header = 0x4001;
    public static final int EndOfFile = 0x4002;
    public static final int Comment = 0x4003;
    /** GDI records follow; the EMF+ part of the comment ends here. */
    public static final int GetDC = 0x4004;

    private static final String[] NAMES = {
        "Header", "EndOfFile", "Comment", "GetDC", "MultiFormatStart", "MultiFormatSection",
        "MultiFormatEnd", "Object", "Clear", "FillRects", "DrawRects", "FillPolygon", "DrawLines",
        "FillEllipse", "DrawEllipse", "FillPie", "DrawPie", "DrawArc", "FillRegion", "FillPath",
        "DrawPath", "FillClosedCurve", "DrawClosedCurve", "DrawCurve", "DrawBeziers", "DrawImage",
        "DrawImagePoints", "DrawString", "SetRenderingOrigin", "SetAntiAliasMode",
        "SetTextRenderingHint", "SetTextContrast", "SetInterpolationMode", "SetPixelOffsetMode",
        "SetCompositingMode", "SetCompositingQuality", "Save", "Restore", "BeginContainer",
        "BeginContainerNoParams", "EndContainer", "SetWorldTransform", "ResetWorldTransform",
        "MultiplyWorldTransform", "TranslateWorldTransform", "ScaleWorldTransform",
        "RotateWorldTransform", "SetPageTransform", "ResetClip", "SetClipRect", "SetClipPath",
        "SetClipRegion", "OffsetClip", "DrawDriverString", "StrokeFillPath", "SerializableObject",
        "SetTSGraphics", "SetTSClip"
    };

    static {
        register(new Definition(RecordType.class, Integer.class) {
            {
                for (int i = 0; i < NAMES.length; i++) {
                    addConstant(NAMES[i], Header + i);
                }
            }
        });
    }

    private RecordType() {
    }

    /** The name of a record type, or null when it is not an EMF+ record type. */
    public static String nameOf(int type) {
        int i = type - Header;
        return i >= 0 && i < NAMES.length ? NAMES[i] : null;
    }
}
