/*
 * Names EMF record types by their numeric id. NAMES is indexed by the record id, and null entries
 * such as 0 and 69 mark ids with no name. The static block registers each non-null name with its
 * index as an EnumNames constant, and nameOf reads the same array directly. Header, Eof and
 * GdiComment give code a symbolic id for the three records it refers to by name, and each matches
 * its position in NAMES.
 */
package com.aspose.slides.internal.kinds;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Kinds of metafile players, numbered by the EMF record type that each player handles
 * (1 header ... 14 end of file ... 122 colour match to target). The names are registered with
 * {@link EnumNames} so that messages can name a kind.
 */
public final class PlayerKind extends EnumNames {
    public static final int Header = 1;
    public static final int Eof = 14;
    public static final int GdiComment = 70;

    /**
     * Position equals record id, so inserting or removing an entry shifts every later id and
     * breaks the registered constants and the three int constants above.
     */
    private static final String[] NAMES = {
        null, "Header", "PolyBezier", "Polygon", "Polyline", "PolyBezierTo", "PolyLineTo", "PolyPolyline",
        "PolyPolygon", "SetWindowExtEx", "SetWindowOrgEx", "SetViewportExtEx", "SetViewportOrgEx",
        "SetBrushOrgEx", "Eof", "SetPixelV", "SetMapperFlags", "SetMapMode", "SetBkMode", "SetPolyFillMode",
        "SetRop2", "SetStretchBltMode", "SetTextAlign", "SetColorAdjustment", "SetTextColor", "SetBkColor",
        "OffsetClipRgn", "MoveToEx", "SetMetaRgn", "ExcludeClipRect", "IntersectClipRect",
        "ScaleViewportExtEx", "ScaleWindowExtEx", "SaveDc", "RestoreDc", "SetWorldTransform",
        "ModifyWorldTransform", "SelectObject", "CreatePen", "CreateBrushIndirect", "DeleteObject",
        "AngleArc", "Ellipse", "Rectangle", "RoundRect", "Arc", "Chord", "Pie", "SelectPalette",
        "CreatePalette", "SetPaletteEntries", "ResizePalette", "RealizePalette", "ExtFloodFill", "LineTo",
        "ArcTo", "PolyDraw", "SetArcDirection", "SetMiterLimit", "BeginPath", "EndPath", "CloseFigure",
        "FillPath", "StrokeAndFillPath", "StrokePath", "FlattenPath", "WidenPath", "SelectClipPath",
        "AbortPath", null, "GdiComment", "FillRgn", "FrameRgn", "InvertRgn", "PaintRgn", "ExtSelectClipRgn",
        "BitBlt", "StretchBlt", "MaskBlt", "PlgBlt", "SetDiBitsToDevice", "StretchDiBits",
        "ExtCreateFontIndirectW", "ExtTextOutA", "ExtTextOutW", "PolyBezier16", "Polygon16", "Polyline16",
        "PolyBezierTo16", "PolylineTo16", "PolyPolyline16", "PolyPolygon16", "PolyDraw16",
        "CreateMonoBrush", "CreateDibPatternBrushPt", "ExtCreatePen", "PolyTextOutA", "PolyTextOutW",
        "SetIcmMode", "CreateColorSpace", "SetColorSpace", "DeleteColorSpace", "GlsRecord",
        "GlsBoundedRecord", "PixelFormat", "DrawEscape", "ExtEscape", null, "SmallTextOut",
        "ForceUfiMapping", "NamedEscape", "ColorCorrectPalette", "SetIcmProfileA", "SetIcmProfileW",
        "AlphaBlend", "SetLayout", "TransparentBlt", null, "GradientFill", "SetLinkedUfis",
        "SetTextJustification", "ColorMatchToTargetW", "CreateColorSpaceW"
    };

    static {
        // Static initializers run in textual order, so NAMES must be declared above this block or
        // the loop would read null. The anonymous Definition subclass adds its constants in an
        // instance initializer, before register receives it.
        register(new Definition(PlayerKind.class, Integer.class) {
            {
                for (int id = 0; id < NAMES.length; id++) {
                    if (NAMES[id] != null) {
                        addConstant(NAMES[id], id);
                    }
                }
            }
        });
    }

    /**
     * Not instantiable; everything is static.
     */
    private PlayerKind() {
    }

    /** The name of a kind, or null when the id is not a known record type. */
    public static String nameOf(int id) {
        // The bounds check keeps out-of-range ids from throwing, so nameOf(70) gives "GdiComment"
        // and both nameOf(69) and nameOf(500) give null.
        return id > 0 && id < NAMES.length ? NAMES[id] : null;
    }
}
