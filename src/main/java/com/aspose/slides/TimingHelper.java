package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CommonMediaNode;
import com.aspose.slides.internal.odf.MediaNode;
import com.aspose.slides.internal.odf.MediaNodeData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TargetShapeData;
import com.aspose.slides.internal.odf.TimeNodeListElement;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Finds the media timing nodes of a time node list that play a media frame.
 */
final class TimingHelper
{
    private TimingHelper()
    {
    }

    /**
     * The audio and video nodes directly in the list whose target is the frame's shape (its spid
     * the frame's shape id), in list order; empty when none is.
     */
    static NamedValue[] findMediaNodes(TimeNodeListElement list, IShape frame)
    {
        String shapeId = com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(((Shape) frame).getShapeId());
        List<NamedValue> found = new List<NamedValue>();
        for (NamedValue item : list.getItems())
        {
            CommonMediaNode mediaNode = null;
            if (item.getValue() instanceof MediaNode)
                mediaNode = ((MediaNode) item.getValue()).getMediaNode();
            else if (item.getValue() instanceof MediaNodeData)
                mediaNode = ((MediaNodeData) item.getValue()).getCommonNode();

            if (mediaNode == null || mediaNode.getTarget() == null || mediaNode.getTarget().getChoice() == null)
                continue;

            TargetShapeData target = TypeChecker.as(mediaNode.getTarget().getChoice().getValue(), TargetShapeData.class);
            if (target != null && com.aspose.slides.ms.System.StringUtil.areEqual(target.getShapeId(), shapeId))
                found.addItem(item);
        }

        return found.toArray(new NamedValue[0]);
    }
}
