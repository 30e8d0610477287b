/*
 * Renders a reference record's two parts inside a new segment. The segment is attached to the
 * current container and made current while renderPair runs, and then the previous container is
 * restored.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.model.Operand;
import com.aspose.slides.internal.model.ReferenceRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;

public class ReferenceOperandHandler extends TextRenderer {
    public ReferenceOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    public void renderNode(Operand part, RenderContext context) {
        ContainerNode oldContainer = (ContainerNode) context.getCurrentNode();

        ReferenceRecord rec = (ReferenceRecord)part;
        Segment segment = new Segment();
        // The segment is attached before it becomes current, so everything renderPair adds lands
        // inside it.
        oldContainer.addChild(segment);
        context.setCurrentNode(segment);
        renderPair(rec.getFirst(), rec.getSecond(), context);

        // Restoring the old container makes later records write beside the segment, not inside it.
        context.setCurrentNode(oldContainer);
    }
}
