/*
 * Handles an operator taking a name and a number. It copies the current graphics state and stores
 * the number through setAlpha. It sets the clip path to the resource entry registered under that
 * name in the innermost page resources, or to a default entry when none is found. The changed copy
 * is then written back as the current state.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.fonts.ResourceEntryFactory;

public class FontOperation implements OperatorHandler
{

    private final StateStack context;
    private final Stack<ResourceCache> stack;

    public FontOperation(StateStack stateStack, Stack<ResourceCache> pageResourcesStack)
    {
        context = stateStack;
        stack = pageResourcesStack;
    }

    @Override
    public final void apply(Operator operator, List<CosObject> operands)
    {

        // Fewer than two operands leaves the state unchanged; operands past the second are
        // ignored.
        if (operands == null || operands.size() < 2)
        {
            return;
        }

        // The first operand must be a CosName and the second a CosNumber, or the casts throw.
        CosName fontName = (CosName)operands.get_Item(0);
        float fontSize = ((CosNumber)operands.get_Item(1)).floatValue();

        ContentState el = context.getCurrentState();
        // Working on a copy leaves the previous graphics state object as it was until the new one
        // is installed.
        GraphicsState gs = el.getGraphicsState().copy();
        gs.setAlpha(fontSize);

        // peek reads the top of the resources stack without removing it, so a resource cache must
        // already have been pushed.
        ResourceCache resources = stack.peek();
        String key = fontName.getName();

        if (resources.getGraphicStates().containsKey(key))
        {
            gs.setClipPath(resources.getGraphicStates().get_Item(key));
        }
        else
        {
            gs.setClipPath(ResourceEntryFactory.createDefault());
        }

        el.setGraphicsState(gs.copy());
        context.setCurrentState(el);
    }
}
