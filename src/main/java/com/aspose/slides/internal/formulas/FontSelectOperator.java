/*
 * Looks up a pattern by name in the resource cache on top of the shared stack and installs it as
 * the profile of the current fill color context. The updated state is then written back to the
 * state stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.patterns.Pattern;

public class FontSelectOperator implements OperatorHandler {

    private final StateStack graphicsState;

    private final Stack<ResourceCache> fontStack;

    public FontSelectOperator(StateStack graphicsState, Stack<ResourceCache> fontStack) {
        this.graphicsState = graphicsState;
        this.fontStack = fontStack;
    }

    @Override
    public void apply(Operator op, List<CosObject> arguments) {
        CosObject fontName;
        // Whatever the operand count, the last operand is the one used as the name.
        if (arguments.size() == 1) {
            fontName = arguments.get_Item(0);
        } else {
            CosArray c = new CosArray();
            for (int i = 0; i < arguments.size() - 1; i++) {
                c.add(arguments.get_Item(i));
            }
            fontName = arguments.get_Item(arguments.size() - 1);
        }

        // The chosen operand must be a CosName or the cast throws. peek reads the innermost
        // resource scope without removing it, so the lookup uses the resources in effect right
        // now.
        CosName name = (CosName) fontName;
        ResourceCache resources = fontStack.peek();
        Pattern ps = resources.getPatterns().get_Item(name.getName());

        ContentState state = graphicsState.getCurrentState();
        ColorSpaceContext context = state.getFillColorContext();
        // The context is changed in place and then set back on the state, so the new profile is
        // visible through the state stack.
        context.setProfile(ps);
        state.setFillColorContext(context);
        graphicsState.setCurrentState(state);
    }
}
