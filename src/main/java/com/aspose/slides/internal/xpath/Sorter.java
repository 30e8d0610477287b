package com.aspose.slides.internal.xpath;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * Caches nodes in document order without duplicates and yields them from the cache. Subclasses
 * fill the cache through {@link #addNode} when bound.
 */
public abstract class Sorter extends Expression
{
	protected Expression inner;
	/** The cached nodes, in document order. */
	protected List<XPathNode> node = new List<XPathNode>();
	private int position;

	protected Sorter(Expression input)
	{
		inner = input;
	}

	protected Sorter(Sorter copy)
	{
		super(copy);
		inner = cloneExpression(copy.inner);
		for (int i = 0; i < copy.node.size(); i++)
		{
			node.addItem(copy.node.get_Item(i));
		}
		position = copy.position;
	}

	@Override
	public Object bind(XPathNodeIterator qyInput)
	{
		node.clear();
		position = 0;
		inner.bind(qyInput);
		return this;
	}

	@Override
	public XPathNode nextNode()
	{
		if (position < node.size())
		{
			return node.get_Item(position++);
		}
		return null;
	}

	@Override
	public XPathNode getNode()
	{
		return position == 0 ? null : node.get_Item(position - 1);
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public int count()
	{
		return node.size();
	}

	@Override
	public void reset()
	{
		position = 0;
	}

	@Override
	public int getKind()
	{
		// Position-aware, counted and cached.
		return 1 | 2 | 4;
	}

	@Override
	public void setContext(com.aspose.slides.internal.xslt.XsltContext context)
	{
		inner.setContext(context);
	}

	/**
	 * Inserts a copy of nav into buffer at its place in document order, unless the same node is
	 * already there. Nodes mostly arrive in order, so the search starts at the end.
	 */
	protected static void addNode(List<XPathNode> buffer, XPathNode nav)
	{
		int[] key = orderKey(nav);
		int i = buffer.size();
		while (i > 0)
		{
			XPathNode prev = buffer.get_Item(i - 1);
			int c = compareKeys(orderKey(prev), key);
			if (c == 0 && prev.isSameNode(nav))
			{
				return;
			}
			if (c < 0)
			{
				break;
			}
			i--;
		}
		buffer.insertItem(i, nav.copy());
	}

	/**
	 * The path from the root to the node: for each level the index among the parent's children,
	 * or, for an attribute, -(index + 1) among the owner's attributes so attributes sort before
	 * the children.
	 */
	private static int[] orderKey(XPathNode nav)
	{
		java.util.ArrayList<Integer> path = new java.util.ArrayList<Integer>();
		XPathNode cur = nav.copy();
		while (true)
		{
			XPathNode parent = cur.copy();
			if (!parent.moveToParent())
			{
				break;
			}
			XPathNode sib = parent.copy();
			int index = 0;
			if (cur.nodeType() == XPathNode.ATTRIBUTE)
			{
				if (sib.moveToFirstAttribute())
				{
					while (!sib.isSameNode(cur) && sib.moveToNextAttribute())
					{
						index++;
					}
				}
				path.add(-(index + 1));
			}
			else
			{
				if (sib.moveToFirstChild())
				{
					while (!sib.isSameNode(cur) && sib.moveToNext())
					{
						index++;
					}
				}
				path.add(index);
			}
			cur = parent;
		}
		int[] key = new int[path.size()];
		for (int i = 0; i < key.length; i++)
		{
			key[i] = path.get(path.size() - 1 - i);
		}
		return key;
	}

	private static int compareKeys(int[] a, int[] b)
	{
		int n = Math.min(a.length, b.length);
		for (int i = 0; i < n; i++)
		{
			if (a[i] != b[i])
			{
				return a[i] < b[i] ? -1 : 1;
			}
		}
		return Integer.compare(a.length, b.length);
	}
}
