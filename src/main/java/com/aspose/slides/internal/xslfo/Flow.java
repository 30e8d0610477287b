package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.areatree.AreaNode;
import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.parser.ParseContext;

/**
 * fo:flow: the content of a page sequence that flows into the region named by flow-name.
 */
public class Flow extends FoElement {
    private String flowName;

    public Flow(FoNode parent) {
        super(parent);
    }

    @Override
    public String getLocalName() {
        return "flow";
    }

    @Override
    public int getNameId() {
        return 16;
    }

    public final String getFlowName() {
        return flowName;
    }

    @Override
    public void bind(PropertyList properties) {
        super.bind(properties);
        flowName = properties.getProperty("flow-name").getString();
        if (flowName == null || flowName.length() == 0) {
            reportMissingProperty("flow-name");
        }
    }

    /** Block-level content only; the page structure elements are not allowed here. */
    @Override
    public void validateChildNode(ParseContext context, String namespaceUri, String localName) {
        if (FO_NAMESPACE.equals(namespaceUri) && (localName.equals("flow") || localName.equals("static-content")
            || localName.equals("title") || localName.startsWith("region-") || localName.equals("page-sequence"))) {
            reportInvalidChild(context, namespaceUri, localName);
        }
    }

    /** Pushes the areas of this flow and its content onto the queue. */
    public final Stack<AreaNode> addLayoutItems(Stack<AreaNode> queue) {
        return collectLayoutItems(queue, null);
    }
}
