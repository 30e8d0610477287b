/*
 * Sets the fill color through a Separation color space. The current color space name is looked up
 * among the font descriptors of the resource cache on top of the stack, and the first operand is
 * run through that space's tint transform. The resulting components become the fill color space
 * values, and also the fill color when there are one or three of them. A name with no descriptor
 * leaves the state untouched.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.colorspace.SeparationColorSpace;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

public class SetColorSpaceOperator implements OperatorHandler {
    private final StateStack states;
    private final Stack<ResourceCache> stateStack;

    public SetColorSpaceOperator(final StateStack states, final Stack<ResourceCache> stateStack) {
        this.states = states;
        this.stateStack = stateStack;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        if (operands == null || operands.size() < 1) {
            return;
        }

        final ContentState state = states.getCurrentState();
        // The descriptor is chosen by the state's color space name, not by an operand, and a null
        // result skips all the work below.
        final FontDescriptor colorSpace = stateStack.peek().getFontDescriptors()
                .get_Item(state.getColorSpaceName());

        final ColorSpaceContext colorSpaceContext = state.getFillColorSpace();
        if (colorSpace != null) {
            // Any descriptor that is not a SeparationColorSpace makes this cast throw
            // ClassCastException.
            final SeparationColorSpace separation = (SeparationColorSpace) colorSpace;
            separation.getAlternateSpace();

            // Only the first operand is the tint input, and any further operands are ignored.
            final CosArray color = separation.invokeTintTransform(operands.get_Item(0));
            // The transformed values are stored whatever their count, so a four-component result
            // updates the color space values but leaves the fill color as it was.
            colorSpaceContext.setValues(color.toFloatArray());

            ArgbColor rgb;
            if (color.size() == 1) {
                int g = MathUtil.round(((CosNumber) color.get(0)).floatValue() * 255);
                g = TypeChecker.clamp(g, 14);
                rgb = ArgbColor.fromArgb(state.getFillColor().getAlpha() & 255, g, g, g);
                state.setFillColor(rgb.toArgb());
            } else if (color.size() == 3) {
                int r = MathUtil.round(((CosNumber) color.get(0)).floatValue() * 255);
                int g = MathUtil.round(((CosNumber) color.get(1)).floatValue() * 255);
                int b = MathUtil.round(((CosNumber) color.get(2)).floatValue() * 255);
                r = TypeChecker.clamp(r, 14);
                g = TypeChecker.clamp(g, 14);
                b = TypeChecker.clamp(b, 14);

                rgb = ArgbColor.fromArgb(state.getFillColor().getAlpha() & 255, r, g, b);
                state.setFillColor(rgb.toArgb());
            }

            state.setFillColorSpace(colorSpaceContext);
            states.setCurrentState(state);
        }
    }
}
