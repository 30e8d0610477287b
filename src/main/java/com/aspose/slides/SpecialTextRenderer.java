/*
 * Routes text-effect and shape-effect drawing to specialised renderers, all sharing one static
 * scale and one on/off switch. Both entry points return false when the switch is off. Both also
 * catch runtime exceptions, pass them to ExceptionHandler and return false.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.ExceptionHandler;

class SpecialTextRenderer {
    private static float scale = 1f;
    /**
     * Because the field is static, one setting covers every caller, and turning it off makes both
     * render paths return false.
     */
    private static boolean enabled = true;

    /**
     * Multiplies the static scale by the context's DPI over 96, and treats a DPI of zero or below
     * as 96. For example, 144 DPI with scale 1 gives 1.5.
     */
    private static float computeScale(FormatContext fc) {
        float docScale = fc.getDpi() > 0
                ? fc.getDpi() / 96f
                : 1f;
        return scale * docScale;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static boolean render(RenderGraphics context, FormatContext fc, GeometryShape autoShape, TextFrame tf) {
        try {
            // A frame flagged by BaseRenderer.shouldSkip is not drawn here and yields false.
            if (getEnabled() && !BaseRenderer.shouldSkip(tf)) {
                // The checks run in order: shadow support first, then front bevel. Any other frame
                // still goes to a Bevel3DRenderer with the DPI-based scale.
                if (ShadowTextRenderer.supports(tf)) {
                    ShadowTextRenderer shadowTextRenderer = new ShadowTextRenderer(computeScale(fc));
                    return shadowTextRenderer.renderShadowed(context, fc, autoShape, tf);
                }

                if (Bevel3DRenderer.hasFrontBevel(tf)) {
                    // A front bevel uses twice the static scale, with no DPI factor.
                    Bevel3DRenderer bevel3DRenderer = new Bevel3DRenderer(2 * scale);
                    return bevel3DRenderer.renderBevel(context, fc, autoShape, tf);
                }

                Bevel3DRenderer bevel3DRenderer = new Bevel3DRenderer(computeScale(fc));
                return bevel3DRenderer.renderBevel(context, fc, autoShape, tf);
            }
            return false;
        } catch (RuntimeException ce) {
            ExceptionHandler.handle(ce);
            return false;
        }
    }

    public static boolean renderShapes(RenderGraphics context, FormatContext fc, GeometryShape autoShape, ShapeElement[] geometryPath, ShapeFrame sf, IFillParamSource fillParams, Shape[] groupChildShapes) {
        // Delegates with drawText set to false, so only GroupShapeRenderer.canRender decides
        // between the group and extrusion renderers.
        return renderShapesFlagged(context, fc, autoShape, geometryPath, sf, fillParams, groupChildShapes, false);
    }

    public static boolean renderShapesFlagged(RenderGraphics context, FormatContext fc, GeometryShape autoShape, ShapeElement[] geometryPath, ShapeFrame sf, IFillParamSource fillParams, Shape[] groupChildShapes, boolean drawText) {
        if (getEnabled()) {
            try {
                // The group renderer is chosen when drawText is set or the shape qualifies, and
                // every other shape goes to the extrusion renderer.
                if (drawText || GroupShapeRenderer.canRender(autoShape)) {
                    GroupShapeRenderer groupShapeRenderer = new GroupShapeRenderer(computeScale(fc));
                    return groupShapeRenderer.renderElements(context, fc, autoShape, geometryPath, sf, fillParams, groupChildShapes);
                }

                ExtrusionRenderer extrusionRenderer = new ExtrusionRenderer(computeScale(fc));
                return extrusionRenderer.renderElements(context, fc, autoShape, geometryPath, sf, fillParams, groupChildShapes);
            } catch (RuntimeException ce) {
                ExceptionHandler.handle(ce);
                return false;
            }
        } else {
            return false;
        }
    }
}
