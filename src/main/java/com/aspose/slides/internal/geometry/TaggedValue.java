package com.aspose.slides.internal.geometry;

/**
 * A labelled container with an arbitrary payload. BoundsCalculator.shouldVisit returns true for
 * every instance.
 */
public class TaggedValue extends ContainerNode
{
	private String label;
	private Object payload;

	public final Object getPayload() 
	{ 
		return this.payload; 
	}
	
	public final void setPayload(Object value) 
	{
		this.payload = value;
	}
	
	public final void setLabel(String value) 
	{
		this.label = value;
	}
	
	public final String getLabel() 
	{
		return this.label; 
	}

	/**
	 * The node this tag stands in: where the nodes drawn after the tagged run go once it ends
	 * (PortionRenderer.onInit; an enclosing tag, else the canvas).
	 */
	public final Object cloneTag()
	{
		return getParent();
	}
}
