package com.aspose.slides;

/**
 * What a formula is evaluated against: the cell whose formula it is, and through it the
 * worksheet that references are resolved in.
 */
class EvaluationContext
{
    private final DataNode root;

    EvaluationContext(DataNode root)
    {
        this.root = root;
    }

    /**
     * The cell whose formula is being evaluated.
     */
    final DataNode getRoot()
    {
        return root;
    }

    /**
     * The same cell as getRoot.
     */
    final DataNode getRootNode()
    {
        return root;
    }

    /**
     * The same cell as getRoot.
     */
    final DataNode getCurrentCell()
    {
        return root;
    }

    /**
     * The worksheet of the cell.
     */
    final DataNodeTable getWorksheet()
    {
        return root.getTable();
    }
}
