/*
 * Declares a named table of data nodes in a document context, giving cells by position,
 * rectangular ranges and collections for a reference.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

interface DataNodeTable {
    IGenericList<DataNode> getRange(int rowIndex, int columnIndex, int rowCount, int columnCount);

    DataNode getNodeAt(int rowIndex, int columnIndex);

    DataNodeCollection getCollection(NodeResolver key);

    DocumentContext getContext();

    String getName();
}
