/*
 * Turns each reported tree-building problem into one formatted line of text and appends it to a
 * single list, which callers read back through getEvents in report order. Every report method
 * fills a fixed pattern with the element name and the details, and puts the locator last in
 * parentheses.
 */
package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Collects the problems found while a formatting-object tree is built, one message each, in the
 * order they were reported.
 */
public class FoEventProducer {
    /**
     * Only ever appended to in this class, never cleared; getEvents returns this same list, not a
     * copy.
     */
    private final List<String> events = new List<String>();

    public final List<String> getEvents() {
        return events;
    }

    private void add(String format, Object... args) {
        events.addItem(StringUtil.format(format, args));
    }

    public void reportDuplicateFlowName(FoNode source, String elementName, String flowName, String locator) {
        add("{0}: duplicate flow-name \"{1}\" ({2})", elementName, flowName, locator);
    }

    public void reportUnmappedFlowName(FoNode source, String elementName, String flowName, String locator) {
        add("{0}: flow-name \"{1}\" names no region of the page masters ({2})", elementName, flowName, locator);
    }

    public void reportMasterNotFound(FoNode source, String elementName, String masterReference, String locator) {
        add("{0}: no page master named \"{1}\" ({2})", elementName, masterReference, locator);
    }

    public void reportRegionBodyConflict(FoNode source, String elementName, String locator) {
        add("{0}: more than one column together with overflow scroll ({1})", elementName, locator);
    }

    public void reportMissingChildElement(FoNode source, String elementName, String contentModel, String locator) {
        add("{0}: missing child elements, required: {1} ({2})", elementName, contentModel, locator);
    }

    public void reportTooManyNodes(FoNode source, String elementName, String offending, String locator) {
        add("{0}: only one {1} is allowed ({2})", elementName, offending, locator);
    }

    /**
     * The message names tooLate as the element that must come first and tooEarly as the one after
     * it.
     */
    public void reportNodesOutOfOrder(FoNode source, String elementName, String tooLate, String tooEarly, String locator) {
        add("{0}: {1} must come before {2} ({3})", elementName, tooLate, tooEarly, locator);
    }

    public void reportInvalidChild(FoNode source, String elementName, String namespaceUri, String localName, String locator) {
        // The local name comes before the namespace URI in the message, the reverse of the
        // parameter order.
        add("{0}: {1} ({2}) is not a valid child ({3})", elementName, localName, namespaceUri, locator);
    }

    public void reportMissingProperty(FoNode source, String elementName, String propertyName, String locator) {
        add("{0}: missing property {1} ({2})", elementName, propertyName, locator);
    }
}
