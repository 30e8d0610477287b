/*
 * Keeps SmartArtDataPoint wrappers in step with the point list of a diagram element. The wrappers
 * are built once, one per array entry. addNode appends to both the wrapper list and the element's
 * list, so the two keep the same order. The two find methods scan the wrappers in order and return
 * the first match, or null.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.PtElement;
import com.aspose.slides.internal.dom.PtListElement;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * The data points of a diagram (its ptLst), one SmartArtDataPoint for each point element, in order.
 */
class NodeList2 implements IGenericEnumerable<SmartArtDataPoint> {
    private final PtListElement nodeSource;
    private final List<SmartArtDataPoint> nodes;

    public NodeList2(PtListElement nodeSource, SmartArt art, MathReadContext context) {
        this.nodeSource = nodeSource;
        PtElement[] ptArray = nodeSource.getPtArray();
        // The list is sized to the array up front; later addNode calls can grow it.
        nodes = new List<SmartArtDataPoint>(ptArray.length);
        for (PtElement pt : ptArray) {
            nodes.addItem(new SmartArtDataPoint(pt, art, context));
        }
    }

    SmartArtDataPoint findNode(String name, int modelId) {
        Iterator iterator = this.nodes.iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtDataPoint node = (SmartArtDataPoint) iterator.next();
                // A modelId of 0 matches any id and a null name matches any name; for example,
                // findNode(null, 0) returns the first node, or null if the list is empty.
                if ((node.getModelId() == modelId || modelId == 0) && (name == null || StringUtil.areEqual(node.getName(), name))) {
                    return node;
                }
            }
            return null;
        } finally {
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    SmartArtDataPoint findNodeByKeys(String srcId, String cxnId) {
        Iterator iterator = this.nodes.iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtDataPoint node = (SmartArtDataPoint) iterator.next();
                // Both the source id and the connection id of a node's connection must equal the
                // given values for a match.
                if (StringUtil.areEqual(node.getConnection().getSrcId(), srcId) && StringUtil.areEqual(node.getConnection().getCxnId(), cxnId)) {
                    return node;
                }
            }
            return null;
        } finally {
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public void addNode(SmartArtDataPoint node) {
        nodes.addItem(node);
        // The wrapper is added first, then its element goes to the underlying list, keeping both
        // lists the same length and order.
        nodeSource.getPtList().add(SmartArtDataPoint.getPtElement(node));
    }

    @Override
    public IGenericEnumerator<SmartArtDataPoint> iterator() {
        // Iterates the wrappers, including any added through addNode.
        return nodes.iterator();
    }
}
