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

class NodeList2 implements IGenericEnumerable<SmartArtNode> {
    private final PtListElement nodeSource;
    private final List<SmartArtNode> nodes;

    public NodeList2(PtListElement nodeSource, SmartArt art, MathReadContext context) {
        this.nodeSource = nodeSource;
        PtElement[] ptArray = nodeSource.getPtArray();
        nodes = new List<SmartArtNode>(ptArray.length);
        for (PtElement pt : ptArray) {
            nodes.addItem(new SmartArtNode(pt, art, context));
        }
    }

    SmartArtNode findNode(String name, int modelId) {
        Iterator iterator = this.nodes.iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtNode node = (SmartArtNode) iterator.next();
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

    SmartArtNode findNodeByKeys(String srcId, String cxnId) {
        Iterator iterator = this.nodes.iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtNode node = (SmartArtNode) iterator.next();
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

    public void addNode(SmartArtNode node) {
        nodes.addItem(node);
        nodeSource.getPtList().add(SmartArtNode.getPtElement(node));
    }

    @Override
    public IGenericEnumerator<SmartArtNode> iterator() {
        return nodes.iterator();
    }
}
