/*
 * Iterates over elements that match a name. On its first step it also yields the navigator's
 * current node itself when that node is a matching element, and it leaves every later step to
 * NamedNodeIterator. Cloning goes through the copy constructor.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.navigation.XPathNodeIterator;

public final class ElementNavigator extends NamedNodeIterator
{
	public ElementNavigator(DocumentNavigator contextModel, String elementName)
	{
		super(contextModel, elementName);
	}

	public ElementNavigator(ElementNavigator navigator)
	{
		super(navigator);
	}

	@Override
	public Object deepClone()
	{
		return cloneIterator();
	}

	@Override
	public XPathNodeIterator cloneIterator()
	{
		return new ElementNavigator(this);
	}

	@Override
	public boolean moveNext()
	{
		if (getPosition() == 0)
		{
			DocumentNavigator selfProvider = (DocumentNavigator)getNavigator();
			DocumentNode contextNode = (DocumentNode)selfProvider.getCurrentNode();
			// Checks for node type 1 before matching. Setting position to 1 keeps this self-check
			// from running again.
			if ((contextNode.getNodeType() == 1) && matches(contextNode))
			{
				setPosition(1);
				return true;
			}
		}

		return super.moveNext();
	}
}
