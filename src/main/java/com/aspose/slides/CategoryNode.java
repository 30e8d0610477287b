/*
 * Builds a tree from a multi-level chart category collection. The recursive constructor splits an
 * index range of categories into child nodes, one per run of consecutive categories that share a
 * grouping item at the current level. At level 0 it makes one child per category, created at level
 * -1, where recursion stops. Each node's value is the grouping item one level above the level it
 * splits on, read from the first category of its range. The second constructor makes a node with a
 * given value and no children. The remaining members are flags and text that callers set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

class CategoryNode {
    private List<CategoryNode> children;
    private CategoryNode parent;

    public final List<CategoryNode> getChildren() {
        return children;
    }

    public final CategoryNode getParent() {
        return parent;
    }

    public final void setChildren(List<CategoryNode> value) {
        children = value;
    }

    public final void setParent(CategoryNode value) {
        parent = value;
    }

    /**
     * The range runs from start inclusive to end exclusive. A missing grouping item gives the node
     * an empty value.
     */
    CategoryNode(ChartCategoryCollection collection, CategoryNode parent, int level, int start, int end) {
        setChildren(new List<CategoryNode>());
        setParent(parent);
        GroupingLevels levels = ((ChartCategory) collection.get_Item(start)).getLevels();
        setValue(levels.getGroupingItem(level + 1) == null ? StringExtensions.Empty :
                ((ChartCategory) collection.get_Item(start)).getLevels().getGroupingItem(level + 1).toString());
        // Level -1 stops recursion, so these nodes keep an empty child list.
        if (level == -1) {
            return;
        }

        if (level == 0) {
            for (int index = start; index < end; index++) {
                CategoryNode child = new CategoryNode(collection, this, level - 1, index,
                        index);
                getChildren().addItem(child);
            }

            return;
        }

        // Consecutive categories sharing the same grouping item at this level form one child node.
        Object previousValue = ((ChartCategory) collection.get_Item(start)).getLevels().getGroupingItem(level);
        int startIndex = start;
        for (int index = start; index < end; index++) {
            Object currentValue = ((ChartCategory) collection.get_Item(index)).getLevels().getGroupingItem(level);


            // Null items on either side never split a run. An empty current item also starts no
            // new child, so it joins the run before it. For example, items "A", "A", "", "B" give
            // the children [0,3) and [3,4).
            if (previousValue != null && currentValue != null &&
                    !StringExtensions.equals(previousValue.toString(), currentValue.toString())) {
                if (!StringExtensions.equals(StringExtensions.Empty, currentValue.toString())) {
                    CategoryNode child =
                            new CategoryNode(collection, this, level - 1, startIndex, index);
                    getChildren().addItem(child);
                    previousValue = currentValue;
                    startIndex = index;
                }

            }

        }
        // The last open run becomes a child unless its item is null or empty.
        if (previousValue != null &&
                !StringExtensions.equals(StringExtensions.Empty, previousValue.toString())) {
            CategoryNode child = new CategoryNode(collection, this, level - 1, startIndex, end);
            getChildren().addItem(child);
        }
    }

    CategoryNode(CategoryNode parent, Object value) {
        setParent(parent);
        setValue(value);
        setChildren(new List<CategoryNode>());
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final void setExpanded(boolean value) {
        expanded = value;
    }

    private boolean leaf;

    public final boolean isLeaf() {
        return leaf;
    }

    private Object value;

    public final Object getValue() {
        return value;
    }

    private boolean visible;

    public final void setVisible(boolean value) {
        visible = value;
    }

    private boolean expanded;

    public final boolean isExpanded() {
        return expanded;
    }

    public final boolean isVisible() {
        return visible;
    }


    public final void setValue(Object value) {
        this.value = value;
    }

    private String label;

    public final String getLabel() {
        return label;
    }

    /**
     * The number format code of the node's value, or null when none was given.
     */
    private String formatCode;

    /**
     * True once a format code has been set on the node, so its value is formatted with it rather
     * than with the axis format.
     */
    private boolean numberFormatUpdated;

    public final String getFormatCode() {
        return formatCode;
    }

    /**
     * Any call, including one with null, marks the format as updated.
     */
    public final void setFormatCode(String value) {
        formatCode = value;
        numberFormatUpdated = true;
    }

    public final boolean isNumberFormatUpdated() {
        return numberFormatUpdated;
    }
}
