/*
 * Converts a tint operand into concrete color values through a separation color space. The color
 * space is found under the current state's color space name among the font descriptors of the
 * resource cache on top of the shared stack. The tint transform's output replaces the stroke color
 * context's values. A result of one or three components also becomes the state's ArgbColor, using
 * the fill state's alpha.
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
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosValue;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

public class SetColorOperator2 implements OperatorHandler {

    private final StateStack graphicsState;

    private final Stack<ResourceCache> fontStack;
    public SetColorOperator2(StateStack graphicsState, Stack<ResourceCache> fontStack) {
        this.graphicsState = graphicsState;
        this.fontStack = fontStack;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        if (arguments != null && arguments.size() >= 1) {
            ContentState contentState = graphicsState.getCurrentState();
            // peek uses the innermost resource scope. When no descriptor is found, the whole
            // update is skipped, including the stroke context.
            FontDescriptor fontDescriptor = fontStack.peek().getFontDescriptors().get_Item(contentState.getColorSpaceName());
            ColorSpaceContext colorSpaceContext = contentState.getStrokeColorContext();
            if (fontDescriptor != null) {
                // The cast requires the descriptor to be a SeparationColorSpace; any other
                // descriptor type throws ClassCastException.
                SeparationColorSpace separationColorSpace = (SeparationColorSpace) fontDescriptor;
                separationColorSpace.getAlternateSpace();
                // Only the first operand goes into the tint transform, and any further operands
                // are ignored.
                CosArray arr = separationColorSpace.invokeTintTransform(arguments.get_Item(0));
                colorSpaceContext.setValues(arr.getValues());

                // One output value is read as gray and copied to all three channels, so 0.2 gives
                // 51 for red, green and blue. Three values map to red, green and blue. Any other
                // count, such as four, updates only the context values and leaves the color
                // unchanged.
                if (arr.size() == 1) {
                    int vi = TypeChecker.clamp(MathUtil.round(((CosValue) arr.get(0)).getValue() * 255), 14);
                    ArgbColor color = ArgbColor.fromArgb(contentState.getFillState().getAlphaByte() & 0xff, vi, vi, vi);
                    contentState.setColor(color);
                } else if (arr.size() == 3) {
                    int ri = TypeChecker.clamp(MathUtil.round(((CosValue) arr.get(0)).getValue() * 255), 14);
                    int gi = TypeChecker.clamp(MathUtil.round(((CosValue) arr.get(1)).getValue() * 255), 14);
                    int bi = TypeChecker.clamp(MathUtil.round(((CosValue) arr.get(2)).getValue() * 255), 14);
                    ArgbColor color = ArgbColor.fromArgb(contentState.getFillState().getAlphaByte() & 0xff, ri, gi, bi);
                    contentState.setColor(color);
                }

                // The context and the state are stored back only inside the descriptor branch.
                contentState.setStrokeColorContext(colorSpaceContext);
                graphicsState.setCurrentState(contentState);
            }
        }
    }
}
