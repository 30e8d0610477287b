/*
 * Converts the operands through the DeviceN color space already set on the current fill color
 * space and stores the component names of the result as that space's values. When no color space
 * is set, nothing changes.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.colorspace.DeviceNColorSpace;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;

/// <summary>
/// Sets the fill color values from the tint components of the DeviceN color space.
/// </summary>
public class SetPatternOperator implements OperatorHandler {
    private final StateStack states;
    public SetPatternOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        final ContentState state = states.getCurrentState();
        final ColorSpaceContext colorSpace = state.getFillColorSpace();
        final FontDescriptor colorSpaceDescriptor = colorSpace.getColorSpace();

        if (colorSpaceDescriptor != null) {
            // A non-null descriptor that is not a DeviceNColorSpace makes this cast throw
            // ClassCastException.
            DeviceNColorSpace cs = (DeviceNColorSpace) colorSpaceDescriptor;
            cs.getAlternateSpace();

            // The operands are passed in without any check, so null or empty input reaches
            // convertTintComponents unchanged.
            colorSpace.setValues(cs.convertTintComponents(operands).getComponentNames());

            state.setFillColorSpace(colorSpace);
            states.setCurrentState(state);
        }
    }
}
