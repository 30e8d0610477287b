/*
 * Base for geometry nodes, holding a parent link, a name that starts empty, and attributes built
 * with a reference to this node. setParent only stores the link, and ContainerNode calls it when
 * its children change.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.StringUtil;

abstract public class Node2 {
    private Node2 parent;
    private String name = StringUtil.EMPTY;
    private NodeAttributes attributes = new NodeAttributes(this);

    protected Node2() {
    }

    public final void setParent(Node2 parentIn) {
        parent = parentIn;
    }

    public final void setName(String nameIn) {
        name = nameIn;
    }

    public String getName() {
        return name;
    }

    public final Node2 getParent() {
        return parent;
    }

}
