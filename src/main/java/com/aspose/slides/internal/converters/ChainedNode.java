/*
 * Binary tree node whose left child is required and whose right child is optional; both are
 * visited left first, then right. accept recurses through both children. visitChain gives the same
 * visiting order for a left-leaning chain of LiteralNode or GroupNode children, but uses an
 * explicit stack instead of recursion. Each child is handed the node that holds it as its parent.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.runtime.Operators;

public abstract class ChainedNode extends Node
    implements Cloneable
{
    private Node left;
    private Node right;

    @Override
    public void accept(ChainedNode parent, Visitor visitor, VisitState state)
    {
        // left is dereferenced without a null check, so a node must have its left child set before
        // it is visited.
        left.accept(this, visitor, state);
        if (right != null)
            right.accept(this, visitor, state);
    }

    public final void setLeft(Node value)
    {
        left = value;
    }

    public final void setRight(Node value)
    {
        right = value;
    }

    public final Node getLeft()
    {
        return left;
    }

    public final Node getRight()
    {
        return right;
    }

    protected final void visitChain(ChainedNode parent, Visitor visitor, VisitState state)
    {
        // Walk down the left chain without recursion, then visit the right children on the way back up
        Stack stack = new Stack();
        ChainedNode current = this;
        while (Operators.isInstanceOf(current.left, LiteralNode.class) ||
            Operators.isInstanceOf(current.left, GroupNode.class))
        {
            stack.push(current);
            current = (ChainedNode)current.left;
        }

        // For the chain A(left B(left x, right y), right w), A is stacked, then x is visited with
        // B as its parent, then y, and after popping A, w. That is the same x, y, w order the
        // recursive accept produces.
        current.left.accept(current, visitor, state);
        while (true)
        {
            if (current.right != null)
                current.right.accept(current, visitor, state);

            if (stack.size() == 0)
                break;
            current = (ChainedNode)stack.pop();
        }
    }
}
