/*
 * Declares a collection of data nodes, enumerable and addressable by flat index or by row and
 * column, exposing its owning table, reference definition, size, offset and derived
 * sub-collections.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

interface DataNodeCollection extends IGenericEnumerable<DataNode> {
    int getRowCount();

    int getColumnCount();

    NodeResolver getDefinition();

    DataNode getNodeAt(int index);

    DataNode getNodeAt(int rowIndex, int columnIndex);

    DataNodeTable getTable();

    int getLength();

    DataNodeCollection subCollection(int blockStride);

    int getOffset();

    DataNodeCollection getRange(int nodeIndex);

    boolean isEmpty();

    boolean isReadOnly();

    int getMaxDepth();
}
