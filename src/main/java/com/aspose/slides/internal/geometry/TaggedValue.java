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
	 * A copy of this tag: the same name, label and payload, holding the same child nodes (the
	 * nodes are not copied, and their parent stays this value).
	 */
	public final Object cloneTag()
	{
		TaggedValue copy = new TaggedValue();
		copy.setName(getName());
		copy.label = this.label;
		copy.payload = this.payload;
		copy.getChildren().addRange(getChildren());
		return copy;
	}
}
