/*
 * Base for shape serializers: it keeps the object being written, the group converter it belongs to
 * and a lazily built record container. A new instance starts detached with no owning state. It is
 * appended to its converter's children unless the converter is a PptTableConverter or null.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;

class ShapeSerializationBase
{
	private boolean detached;
	protected Object state;
	protected GroupShapeConverter presentation;
	protected com.aspose.slides.internal.textmaster.BaseRecord container;
	private SerializationContext owningState;

	ShapeSerializationBase(GroupShapeConverter presentation)
	{
		setDetached(true);
		this.presentation = presentation;
		setOwningState(null);

		if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this.presentation, PptTableConverter.class))
		{
			return;
		}

		if (this.presentation != null)
		{
			this.presentation.getChildren().addItem(this);
		}
	}

	final boolean isDetached()
	{
		return detached;
	}

	void createContainer()
	{
	}

	final void setOwningState(SerializationContext owningState)
	{
		this.owningState = owningState;
	}

	final void setDetached(boolean detached)
	{
		this.detached = detached;
	}

	PresentationContext findParentNode()
	{
		return presentation != null ? presentation.getPresentationContext() : null;
	}

	final com.aspose.slides.internal.textmaster.BaseRecord getContainer()
	{
		// Subclasses build the container in createContainer; the base version does nothing, so a
		// subclass that never sets container makes this throw.
		if (container == null)
		{
			createContainer();
		}

		if (container == null)
		{
			throw new NullReferenceException("TargetConteiner for shape serialization is not created!");
		}

		return container;
	}

	final GroupShapeConverter getPresentation()
	{
		return presentation;
	}

	final PresentationContext getParentNode()
	{
		return findParentNode();
	}

	final boolean isTopLevel()
	{
		// Having no converter counts as top level.
		return presentation == null ? true : presentation.isRootLevel();
	}
}
