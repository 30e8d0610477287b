package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * Walks the descendants of a context node in document order and stops on the elements with a
 * given local name. The cursor returned by {@link #getNavigator()} moves along.
 */
public abstract class NamedNodeIterator extends XPathNodeIterator
{
	private final DocumentNavigator navigator;
	private final String name;
	private int depth;
	private boolean finished;
	private int position;

	protected NamedNodeIterator(DocumentNavigator contextModel, String elementName)
	{
		navigator = (DocumentNavigator)contextModel.copy();
		name = elementName;
	}

	protected NamedNodeIterator(NamedNodeIterator other)
	{
		navigator = (DocumentNavigator)other.navigator.copy();
		name = other.name;
		depth = other.depth;
		finished = other.finished;
		position = other.position;
	}

	public abstract XPathNodeIterator cloneIterator();

	public Object deepClone()
	{
		return cloneIterator();
	}

	/** The cursor on the current node. */
	public XPathNode getNavigator()
	{
		return navigator;
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	protected void setPosition(int value)
	{
		position = value;
	}

	/** Whether the node is an element with the wanted local name. */
	protected boolean matches(DocumentNode node)
	{
		return node.getNodeType() == XmlReader.ELEMENT && name.equals(node.getLocalName());
	}

	/** Moves to the next matching descendant; false (and no move) once there is none. */
	public boolean moveNext()
	{
		if (finished)
		{
			return false;
		}
		DocumentNavigator walker = (DocumentNavigator)navigator.copy();
		int level = depth;
		while (true)
		{
			if (walker.moveToFirstChild())
			{
				level++;
			}
			else
			{
				while (true)
				{
					if (level == 0)
					{
						finished = true;
						return false;
					}
					if (walker.moveToNext())
					{
						break;
					}
					walker.moveToParent();
					level--;
				}
			}
			if (matches(walker.getCurrentNode()))
			{
				navigator.moveTo(walker);
				depth = level;
				position++;
				return true;
			}
		}
	}

	@Override
	public boolean hasNode()
	{
		return moveNext();
	}

	@Override
	public XPathNode getNode()
	{
		return position > 0 && !finished ? navigator : null;
	}

	@Override
	public XPathNodeIterator copy()
	{
		return cloneIterator();
	}
}
