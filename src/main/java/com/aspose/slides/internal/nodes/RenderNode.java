package com.aspose.slides.internal.nodes;

/**
 * Base of the nodes that the context renderers draw; each renderer casts it to the node kind it
 * handles.
 */
public abstract class RenderNode {
}
