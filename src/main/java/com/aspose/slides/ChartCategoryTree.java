package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.IdentityHashMap;

/**
 * The points of a hierarchical chart's series (treemap, sunburst) arranged by the tree of their
 * categories: a node per category grouping, the points as leaves, each node weighing the sum of
 * its points' values without sign (empty points weigh nothing). The leaf categories of the chart
 * layout stand for the points in order; without as many leaf categories as points, the points are
 * the tree's roots, side by side.
 */
final class ChartCategoryTree
{
    /** A category grouping, or a point (a leaf). */
    static final class Node
    {
        private final int pointIndex;
        private final String label;
        private final List<Node> children = new List<Node>();
        private double weight;

        private Node(int pointIndex, String label)
        {
            this.pointIndex = pointIndex;
            this.label = label;
        }

        /** The index of the point a leaf stands for; -1 for a grouping. */
        int getPointIndex()
        {
            return pointIndex;
        }

        boolean isLeaf()
        {
            return pointIndex >= 0;
        }

        /** The category text of the node. */
        String getLabel()
        {
            return label;
        }

        List<Node> getChildren()
        {
            return children;
        }

        /** The sum of the values, without sign, of the points under the node (its own, for a leaf). */
        double getWeight()
        {
            return weight;
        }

        /** The index of the first point under the node. */
        int getFirstPointIndex()
        {
            return isLeaf() ? pointIndex : children.get_Item(0).getFirstPointIndex();
        }

        /** The number of node levels from this node down to its deepest leaf, itself counted. */
        int getDepth()
        {
            int depth = 0;
            for (int i = 0; i < children.size(); i++)
            {
                depth = Math.max(depth, children.get_Item(i).getDepth());
            }
            return depth + 1;
        }
    }

    private ChartCategoryTree()
    {
    }

    /**
     * The roots of the tree of the series' points, in category order.
     */
    static List<Node> build(ChartSeriesAdapter2 seriesAdapter)
    {
        List<DataPoint2> points = seriesAdapter.getPoints();
        List<CategoryNode> leaves = seriesAdapter.getChart().getPrimaryCategories();
        List<Node> roots = new List<Node>();
        boolean byCategory = leaves != null && leaves.size() == points.size();
        IdentityHashMap<CategoryNode, Node> groups = new IdentityHashMap<CategoryNode, Node>();

        for (int i = 0; i < points.size(); i++)
        {
            DataPoint2 point = points.get_Item(i);
            CategoryNode category = byCategory ? leaves.get_Item(i) : null;
            Node node = new Node(i, category == null ? "" : category.getLabel());
            node.weight = point.isEmpty() ? 0 : Math.abs(point.getValue());

            // Walk up the category groupings, making each the first time one of its points is met;
            // the first one met that exists already takes the chain, and it and the groupings
            // above it weigh the point too.
            double weight = node.weight;
            CategoryNode parent = category == null ? null : category.getParent();
            while (parent != null)
            {
                Node group = groups.get(parent);
                if (group != null)
                {
                    group.children.addItem(node);
                    for (CategoryNode above = parent; above != null; above = above.getParent())
                    {
                        groups.get(above).weight += weight;
                    }
                    node = null;
                    break;
                }
                group = new Node(-1, parent.getLabel());
                groups.put(parent, group);
                group.children.addItem(node);
                group.weight = weight;
                node = group;
                parent = parent.getParent();
            }
            if (node != null)
            {
                roots.addItem(node);
            }
        }
        return roots;
    }
}
