/*
 * Picks an operator handler from the runtime type of a resource entry and forwards the same
 * operator and operands to it. The entry is looked up in the font descriptor map of the resource
 * cache on top of the resource stack, keyed by the current content state's font name. A new
 * handler is built on each call from the shared state stack, and two of the handler types also
 * receive the resource stack. A missing map, key or entry, an IndexedColorSpace entry, or a type
 * outside the chain leads to no call.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspace.CalRgbColorSpace;
import com.aspose.slides.internal.colorspace.DeviceCmykColorSpace;
import com.aspose.slides.internal.colorspace.DeviceGrayColorSpace;
import com.aspose.slides.internal.colorspace.DeviceNColorSpace;
import com.aspose.slides.internal.colorspace.DeviceRgbColorSpace;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.colorspace.IccBasedColorSpace;
import com.aspose.slides.internal.colorspaces.IndexedColorSpace;
import com.aspose.slides.internal.colorspace.LabColorSpace;
import com.aspose.slides.internal.colorspace.PatternColorSpace;
import com.aspose.slides.internal.colorspace.SeparationColorSpace;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.ResourceCache;

public class XObjectOperator implements OperatorHandler {

    private final StateStack state;
    /**
     * Resource caches by nesting level. Only the top entry is read here, and the stack is passed
     * unchanged to the handlers that take it.
     */
    private final Stack<ResourceCache> stateStack;


    public XObjectOperator(StateStack state, Stack<ResourceCache> stateStack) {
        this.state = state;
        this.stateStack = stateStack;
    }

    @Override
    public final void apply(Operator operator, List<CosObject> arg) {
        // dispatch to the handler matching the current color space
        ContentState state = this.state.getCurrentState();

        // The stack must hold at least one cache when this runs. peek leaves it in place.
        ResourceCache resources = this.stateStack.peek();
        if (resources.getFontDescriptors() == null
                || !resources.getFontDescriptors().containsKey(state.getFontName()))
            return;


        FontDescriptor colorSpace = resources.getFontDescriptors().get_Item(state.getFontName());
        // A key present with a null value is skipped as well.
        if (colorSpace == null)
            return;


        OperatorHandler handler = null;
        // The type tests run in order and the first match wins, so an entry matching more than one
        // test goes to the earlier handler.
        if (TypeUtils.isInstance(colorSpace, DeviceGrayColorSpace.class))
            handler = new GrayColorOperator2(this.state);
        else if (TypeUtils.isInstance(colorSpace, DeviceRgbColorSpace.class))
            handler = new RgbFillColorOperator(this.state);
        else if (TypeUtils.isInstance(colorSpace, DeviceCmykColorSpace.class))
            handler = new ColorOperation(this.state);
        else if (TypeUtils.isInstance(colorSpace, IccBasedColorSpace.class))
            handler = new SetColorOperator3(this.state);
        else if (TypeUtils.isInstance(colorSpace, CalRgbColorSpace.class))
            handler = new SetColorComponentsOperator(this.state);
        else if (TypeUtils.isInstance(colorSpace, SeparationColorSpace.class))
            handler = new SetColorSpaceOperator(this.state, this.stateStack);
        else if (TypeUtils.isInstance(colorSpace, DeviceNColorSpace.class))
            handler = new SetPatternOperator(this.state);
        else if (TypeUtils.isInstance(colorSpace, PatternColorSpace.class))
            handler = new FontSelectOperator(this.state, this.stateStack);
        else if (TypeUtils.isInstance(colorSpace, IndexedColorSpace.class)) {
            // indexed color spaces have no handler
        } else if (TypeUtils.isInstance(colorSpace, LabColorSpace.class))
            handler = new SetNonStrokeColorOperator(this.state);


        // When no branch sets a handler, the operands are ignored without error.
        if (handler != null)
            handler.apply(operator, arg);
    }

}
