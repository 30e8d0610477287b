/*
 * Base for XSLT pattern steps. filter checks whether a node matches, then offers it or its
 * ancestors to the inner expression and returns the first non-null result. An invalid pattern
 * throws only when filter receives a non-null node.
 */
package com.aspose.slides.internal.xpath;

public abstract class PatternExpression extends BaseExpression
{
	public PatternExpression(PatternExpression copy)
	{
		super(copy);
		ancestorFirst = copy.ancestorFirst;
		isValidPattern = copy.isValidPattern;
	}

	protected boolean ancestorFirst;
	protected boolean isValidPattern;

	public PatternExpression(Expression qyInput, String name, String prefix, int axe, boolean ancestorFirst, boolean isValidPattern)
	{
		super(qyInput, name, prefix, axe);
		this.ancestorFirst = ancestorFirst;
		this.isValidPattern = isValidPattern;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode filter(com.aspose.slides.internal.navigation.XPathNode n)
	{
		if (n != null)
		{
			if (!isValidPattern)
			{
				throw com.aspose.slides.exceptions.XPathException.create("\'{0}\' is an invalid XSLT pattern.");
			}
			if (matches(n))
			{
				// With ancestorFirst the node itself is offered to the inner expression first;
				// then its ancestors are tried from the parent upward.
				if (ancestorFirst)
				{
					com.aspose.slides.internal.navigation.XPathNode result;
					result = inner.filter(n);
					if (result != null)
					{
						return result;
					}
				}
				com.aspose.slides.internal.navigation.XPathNode clone = n.copy();
				while (clone.moveToParent())
				{
					com.aspose.slides.internal.navigation.XPathNode result;
					result = inner.filter(clone);
					if (result != null)
					{
						return result;
					}
				}
			}
		}
		return null;
	}
}
