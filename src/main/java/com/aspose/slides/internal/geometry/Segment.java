package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.AffineMatrix;

/**
 * A container with its own transform. BoundsCalculator pushes the transform on enter and pops it
 * on leave, so children are measured in this frame.
 */
public class Segment extends ContainerNode implements ClipElement, Cloneable
{
	/**
	 * Null is treated as identity.
	 */
	private AffineMatrix paragraph;
	private Color anchor;
	private GlyphKey bounds;
	private TextShape origin;

	public final Color getAnchor() 
	{
		return this.anchor;
	}

	public final void setParagraph(AffineMatrix value)
	{ 
		this.paragraph = value; 
	}

	public final void setOrigin(TextShape value)
	{ 
		this.origin = value;
	}

	public final void setBounds(GlyphKey value) 
	{ 
		this.bounds = value;
	}

	public final void setAnchor(Color value) 
	{ 
		this.anchor = value;
	}

	@Override
	public final AffineMatrix getParagraph() 
	{ 
		return this.paragraph;
	}

	@Override
	public final TextShape getOrigin() 
	{
		return this.origin;
	}

	public final GlyphKey getBounds() 
	{ 
		return this.bounds;
	}

	/** The segment's transform (its paragraph matrix). */
	public final AffineMatrix getTransform()
	{
		return this.paragraph;
	}

	public final AffineMatrix getMatrix()
	{
		return this.paragraph;
	}

	public final void setTransform(AffineMatrix value)
	{
		this.paragraph = value;
	}

	/** The shape that clips the segment's content (its origin shape). */
	public final TextShape getClip()
	{
		return this.origin;
	}

	public final void setClip(TextShape value)
	{
		this.origin = value;
	}

	/** The node linked to this one and visited with it: its origin shape. */
	public final TextShape getNext()
	{
		return getOrigin();
	}

	public final TextShape getNode()
	{
		return getOrigin();
	}

	/** The segment's transform, as placed content sees it: its paragraph matrix. */
	public final AffineMatrix anchor()
	{
		return this.paragraph;
	}

	public final AffineMatrix getAnchorTransform()
	{
		return this.paragraph;
	}

	public final void setAnchorTransform(AffineMatrix value)
	{
		this.paragraph = value;
	}

	/** Makes node the segment's only content. */
	public final void setGeometry(Node2 node)
	{
		clearChildren();
		if (node != null)
		{
			addChild(node);
		}
	}

	public final void setContent(Segment content)
	{
		setGeometry(content);
	}

	/** The shape the segment's content is clipped to (its origin shape). */
	@Override
	public final TextShape getClipPath()
	{
		return this.origin;
	}

	/** The shape the segment's content is clipped to. */
	public final void setClipPath(TextShape value)
	{
		this.origin = value;
	}

	/** Sets the link key of the segment (its bounds key), as a text line's style holds it. */
	public final void setStyle(GlyphKey value)
	{
		setBounds(value);
	}
}
