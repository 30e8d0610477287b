/*
 * Converts a legacy diagram as a group. The diagram is the written shape and its sketch group
 * fills contentGroup. With useRenderer set, prepareCommit calls render, which hands this converter
 * to Renderer.renderDiagram.
 */
package com.aspose.slides;

class LegacyDiagramConverter extends GroupShapeConverter {
    LegacyDiagramConverter(LegacyDiagram legacyDiagram, GroupShapeConverter parent) {
        super(parent);

        sourceShape = legacyDiagram;
        contentGroup = legacyDiagram.findSketchSource();
        getItems().addConverter(this);

        useRenderer = true;
    }

    final LegacyDiagram getDiagram() {
        return (LegacyDiagram) sourceShape;
    }

    @Override
    Shape getShape() {
        return getDiagram();
    }

    @Override
    void render() {
        Renderer.renderDiagram(this);
    }
}
