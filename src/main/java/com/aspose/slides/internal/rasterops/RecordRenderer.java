/*
 * Renders a poly entry record part by part: each entry of its counts array goes to renderPart
 * along with the record's shared point array.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.PolyEntryRecord;

public class RecordRenderer extends EffectRenderer {

    public RecordRenderer(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }

    @Override
    public void renderNode(MetafileRecord block, com.aspose.slides.internal.context.RenderContext recordState) {
        PolyEntryRecord item = (PolyEntryRecord) block;
        // Masking with 0xffffffffL reads the count as unsigned, so a value with the top bit set is
        // not treated as negative.
        for (int i = 0; i < (item.getCount() & 0xffffffffL); ++i) {
            renderPart(item.getPoints(), item.getCounts()[i], recordState);
        }
    }
}
