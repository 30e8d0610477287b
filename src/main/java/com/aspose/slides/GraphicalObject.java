/*
 * A shape built on graphical-object state, data and lock types, with plain ShapeBounds as its
 * geometry. The two overrides route the base accessors through typed getters that cast the base
 * results to those subtypes.
 */
package com.aspose.slides;

/**
*Represents a graphical object.
*/
public class GraphicalObject extends Shape implements IGraphicalObject
{
	GraphicalObject(IParentComponent parent)
	{
		this(parent, new GraphicalObjectState(), new GraphicalObjectData());
	}

	GraphicalObject(IParentComponent parent, GraphicalObjectState state)
	{
		this(parent, state, new GraphicalObjectData());
	}

	GraphicalObject(IParentComponent parent, GraphicalObjectState state, GraphicalObjectData data)
	{
		super(parent, state, data, new GraphicalObjectLock());
		setRawGeometry(new ShapeBounds());
	}

	@Override
	TableStyleFormat getTransformCache()
	{
		return getGraphicalData();
	}

	@Override
	ShapeState getIdAllocator()
	{
		return getGraphicalState();
	}

	GraphicalObjectState getGraphicalState()
	{
		// The cast assumes the base returns the state object handed to its constructor; any other
		// type would throw ClassCastException.
		return (GraphicalObjectState)super.getIdAllocator();
	}
	GraphicalObjectData getGraphicalData()
	{
		return (GraphicalObjectData)super.getTransformCache();
	}

	@Override
	public final IGraphicalObjectLock getGraphicalObjectLock()
	{
		return (IGraphicalObjectLock)super.getShapeLock();
	}

	@Override
	boolean hasVisualEffects()
	{
		// Always true for this type, whatever effects are actually set.
		return true;
	}
}
