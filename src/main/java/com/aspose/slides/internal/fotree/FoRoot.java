package com.aspose.slides.internal.fotree;

import com.aspose.slides.internal.xslfo.LayoutMasterSet;

/**
 * fo:root: the top of the tree. It owns the event producer, the handler that receives the page
 * sequences, and the layout master set.
 */
public class FoRoot extends FoNode {
    private final FoEventProducer eventProducer = new FoEventProducer();
    private final FoEventHandler handler;
    private final LayoutMasterSet layoutMasterSet = new LayoutMasterSet();

    public FoRoot(FoEventHandler handler) {
        super(null);
        this.handler = handler;
    }

    @Override
    public String getLocalName() {
        return "root";
    }

    @Override
    public int getNameId() {
        return 66;
    }

    @Override
    public FoRoot getRoot() {
        return this;
    }

    @Override
    public FoEventProducer getEventProducer() {
        return eventProducer;
    }

    @Override
    public FoEventHandler getHandler() {
        return handler;
    }

    public final LayoutMasterSet getLayoutMasterSet() {
        return layoutMasterSet;
    }
}
