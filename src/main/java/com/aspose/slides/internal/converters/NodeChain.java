/*
 * Records the first and last node of a singly linked chain reached through getNext. It also
 * records three flags fixed at construction. All state is set in the constructor and only read
 * afterwards.
 */
package com.aspose.slides.internal.converters;

public class NodeChain
{
    private boolean isNested;
    private boolean hasNext;
    private TreeNode first;
    private TreeNode current;
    private boolean isRoot;

    public NodeChain(TreeNode node, boolean isNested)
    {
        this.isNested = isNested;
        // hasNext comes from TypeChecker.isSimple on the first node, not from whether a following
        // node exists.
        this.hasNext = TypeChecker.isSimple(node);
        this.first = node;
        // Follow the chain to its last node
        while (true)
        {
            // When the first node has no next node, current ends equal to first. The chain must
            // end in a null getNext, or this loop never returns.
            current = node;
            if (current.getNext() == null)
                break;
            node = current.getNext();
        }
        isRoot = TypeChecker.isRootNode(this.first);
    }

    public final TreeNode getCurrent()
    {
        return this.current;
    }

    public final boolean hasNext()
    {
        return hasNext;
    }

    public final TreeNode getFirst()
    {
        return this.first;
    }

    public final boolean isNested()
    {
        return this.isNested;
    }

    public final boolean isRoot()
    {
        return this.isRoot;
    }

}
