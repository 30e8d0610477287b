package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Node in a data tree that holds text, kind, style, value and child nodes, with a settable parent.
 */
interface DataNode {
    String getText();

    byte getKind();

    CellAddress getStyle();

    DataNodeTable getTable();

    String getStringAt(int index);

    String getFormattedString(int index, boolean upperCase);

    void setParent(DataNode nodeList);

    void clear();

    int getCount();

    IGenericEnumerable<DataNode> getChildNodes();

    int getIndex();

    void insertChild(DataNode item);

    Object getValue();

    Boolean getFlag();

    Double getWeight();

    /**
     * The address of the node's cell, the same as getStyle.
     */
    default CellAddress getAddress()
    {
        return getStyle();
    }

    /**
     * The reference to the node's own cell, as a cell range gives for a single cell.
     */
    default NodeResolver getDefinition()
    {
        return getStyle();
    }
}
