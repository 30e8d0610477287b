/*
 * Handles a color-setting operator in two steps. When the current color space name is "Pattern"
 * and the last operand is a name, the pattern is looked up in the resource cache on top of
 * stateStack and installed, with its matrix, as the current state's fill pattern. The color space
 * name is then looked up among that cache's font descriptors, and for a few color space types the
 * same operator and operands are forwarded to a newly built handler. Other types, unknown names
 * and a null map end the call with no further change.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspace.CalGrayColorSpace;
import com.aspose.slides.internal.colorspace.CalRgbColorSpace;
import com.aspose.slides.internal.colorspace.DeviceCmykColorSpace;
import com.aspose.slides.internal.colorspace.DeviceGrayColorSpace;
import com.aspose.slides.internal.colorspace.DeviceNColorSpace;
import com.aspose.slides.internal.colorspace.DeviceRgbColorSpace;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.colorspaces.IndexedColorSpace;
import com.aspose.slides.internal.colorspace.LabColorSpace;
import com.aspose.slides.internal.colorspace.PatternColorSpace;
import com.aspose.slides.internal.colorspace.SeparationColorSpace;
import com.aspose.slides.internal.codepage.EncodingHelper;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.FontResources;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.contentstream.TransformMatrixUtil;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.patterns.Pattern;
import com.aspose.slides.internal.patterns.ShadingPattern;
import com.aspose.slides.internal.patterns.TilingPattern;
import com.aspose.slides.internal.codepage.PatternType;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.runtime.TypeChecker;

/// <summary>
/// Applies a named pattern, or delegates to the handler of the current color space.
/// </summary>
public class PaintResourceOperator implements OperatorHandler {
    private final StateStack states;
    /**
     * apply only reads the top cache with peek and never pushes or pops, so the caller must keep a
     * cache on this stack.
     */
    private final Stack<ResourceCache> stateStack;
    /**
     * Its id is used as the page height for the vertical flip in applyFont.
     */
    private final FontResources fontResources;

    public PaintResourceOperator(final StateStack states, final Stack<ResourceCache> stateStack,
                                 final FontResources fontResources) {
        this.states = states;
        this.stateStack = stateStack;
        this.fontResources = fontResources;
    }

    /**
     * Makes the pattern the fill. Pattern space is the default space of the page: the pattern
     * matrix acts first, then the flip by the page height (the font resources id) that puts the
     * origin at the top.
     */
    private void applyFont(final ContentState state, final Pattern pattern) {
        Matrix patternSpace = EncodingHelper.buildPatternMatrix(pattern);
        patternSpace.multiply(TransformMatrixUtil.createVerticalFlip(this.fontResources.getId()), Matrix.APPEND);

        // Pattern type 2 maps to SHADING, and any other type value maps to TILING.
        state.setFillPattern(pattern.getPatternType() == 2 ? PatternType.SHADING : PatternType.TILING);

        state.setPattern(pattern, patternSpace);
    }

    @Override
    public final void apply(final Operator op, final List<CosObject> operands) {
        final ContentState state = states.getCurrentState();

        // Read once and used by both the pattern lookup and the color-space lookup below.
        final ResourceCache cache = stateStack.peek();
        if ("Pattern".equals(state.getColorSpaceName())) {
            // resolve the pattern named by the last operand
            if (TypeChecker.isInstance(operands.get_Item(operands.size() - 1), CosName.class)) {
                final String patternName = ((CosName) operands.get_Item(operands.size() - 1)).getValue();

                // A pattern that is neither a ShadingPattern nor a TilingPattern leaves the fill
                // unchanged.
                Pattern pattern = cache.getPatterns().get_Item(patternName);
                if (TypeChecker.isInstance(pattern, ShadingPattern.class)) {
                    applyFont(state, TypeChecker.cast(pattern, ShadingPattern.class));
                } else if (TypeChecker.isInstance(pattern, TilingPattern.class)) {
                    applyFont(state,
                            TypeChecker.cast(pattern, TilingPattern.class));
                }
            }

            // Runs only inside the Pattern branch, and it runs there even when no pattern was
            // applied.
            states.setCurrentState(state);
        }

        // Both checks are needed before get_Item: a null descriptor map or a name the map lacks
        // returns here, and a stored null value returns at the next check.
        if (cache.getFontDescriptors() == null
                || !cache.getFontDescriptors().containsKey(state.getColorSpaceName())) {
            return;
        }

        final FontDescriptor colorSpace = cache.getFontDescriptors().get_Item(state.getColorSpaceName());
        if (colorSpace == null) {
            return;
        }

        // handler stays null for pattern, DeviceRGB, DeviceCMYK, CalRGB, DeviceN, indexed, Lab and
        // any unlisted type, so those spaces get no further processing here.
        OperatorHandler handler = null;
        if (TypeChecker.isInstance(colorSpace, PatternColorSpace.class)) {
            // no handler
        } else if (TypeChecker.isInstance(colorSpace, CalGrayColorSpace.class)) {
            handler = new SetColorOperator(states);
        } else if (TypeChecker.isInstance(colorSpace, DeviceGrayColorSpace.class)) {
            handler = new GrayColorOperator(states);
        } else if (TypeChecker.isInstance(colorSpace, DeviceRgbColorSpace.class) ||
                TypeChecker.isInstance(colorSpace, DeviceCmykColorSpace.class) ||
                TypeChecker.isInstance(colorSpace, CalRgbColorSpace.class)) {
            // no handler
        } else if (TypeChecker.isInstance(colorSpace, SeparationColorSpace.class)) {
            // Unlike the CalGray and DeviceGray handlers, this one also receives the resource
            // stack.
            handler = new SetColorOperator2(states, stateStack);
        } else if (TypeChecker.isInstance(colorSpace, DeviceNColorSpace.class) ||
                TypeChecker.isInstance(colorSpace, IndexedColorSpace.class)) {
            // no handler
        } else if (TypeChecker.isInstance(colorSpace, LabColorSpace.class)) {
            // no handler
        }

        // The handler gets the original op and operands and reads the current state again, so it
        // sees any pattern the first step just set.
        if (handler != null) {
            handler.apply(op, operands);
        }
    }
}
