/*
 * A shape node whose shape is created on first request and returned as a legacy diagram.
 */
package com.aspose.slides;

class DiagramNode extends ShapeNode {
    DiagramNode(ChildEntry parentEntry) {
        super(parentEntry);
    }

    final LegacyDiagram getDiagram() {
        if (shape == null) {
            createShape();
        }

        return (LegacyDiagram) shape;
    }
}
