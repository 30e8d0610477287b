package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.VerbatimElement;

/**
 * The connections of a diagram (its cxnLst), one Connection for each cxn element, in order. The
 * data model keeps the list as read, so the connections read from it and are written back with
 * it unchanged.
 */
class ConnectionList implements IGenericEnumerable<Connection> {
    private final List<Connection> connections;

    public ConnectionList(VerbatimElement connectionSource) {
        VerbatimElement[] cxnArray = connectionSource.getChildrenByLocalName("cxn");
        connections = new List<Connection>(cxnArray.length);
        for (VerbatimElement cxn : cxnArray) {
            connections.addItem(new Connection(cxn));
        }
    }

    @Override
    public IGenericEnumerator<Connection> iterator() {
        return connections.iterator();
    }
}
