package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.model.ColorChoice;
import com.aspose.slides.internal.model.Operand;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;

public class ElseOperandHandler extends TextRenderer {
    public ElseOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    public void renderNode(Operand _property, RenderContext context) {
        // The operand must be a ColorChoice, or the cast throws. Its first and second are rendered
        // as a pair.
        ColorChoice colorChoice = (ColorChoice)_property;
        renderPair(colorChoice.getFirst(), colorChoice.getSecond(), context);
    }
}
