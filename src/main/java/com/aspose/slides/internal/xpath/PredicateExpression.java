/*
 * Keeps the nodes from the inner expression for which a predicate holds. In forward iteration,
 * matchesPredicate binds the predicate to the inner expression and judges the result. A node
 * iterator holds if it yields a node, a string if it is non-empty, a number if it equals the inner
 * position, and a boolean by its value. filter instead tests a single node, choosing its strategy
 * by the predicate's priority.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.runtime.TypeChecker;

public final class PredicateExpression extends BaseExpression
{
	private PredicateExpression(PredicateExpression copy)
	{
		super(copy);
		predicate = cloneExpression(copy.predicate);
		positional = copy.positional;
	}

	private Expression predicate;
	/**
	 * Whether the predicate depends on position; filter reads it for priority 1 and 2 predicates,
	 * and setContext reads it to decide whether to unwrap the inner expression.
	 */
	private boolean positional;

	public PredicateExpression(Expression qyInput, Expression pred, boolean isPositional)
	{
		super(qyInput);
		predicate = pred;
		positional = isPositional;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		while ((node = inner.nextNode()) != null)
		{
			if (matchesPredicate())
			{
				position++;
				return node;
			}
		}
		return null;
	}

	@Override
	public int getKind()
	{
		return inner.getKind() & 0x18 | 1;
	}

	public final Expression getPredicate()
	{
		return predicate;
	}

	@Override
	public void reset()
	{
		predicate.reset();
		super.reset();
	}

	public final boolean matchesPredicate()
	{
		Object obj;
		obj = predicate.bind(inner);
		if (TypeChecker.isInstanceOf(obj, com.aspose.slides.internal.navigation.XPathNodeIterator.class))
		{
			return predicate.nextNode() != null;
		}
		if (TypeChecker.isInstanceOf(obj, String.class))
		{
			return ((String)obj).length() != 0;
		}
		// A numeric result is positional: for example, [2] keeps a node only when
		// inner.getPosition() is 2.
		if (TypeChecker.isInstanceOf(obj, Double.class))
		{
			return TypeChecker.unbox(obj, double.class).doubleValue() == inner.getPosition();
		}
		if (TypeChecker.isInstanceOf(obj, Boolean.class))
		{
			return TypeChecker.unbox(obj, boolean.class).booleanValue();
		}
		// Any other result type lets the node through.
		return true;
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNodeIterator copy()
	{
		return new PredicateExpression(this);
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode filter(com.aspose.slides.internal.navigation.XPathNode n)
	{
		if (n == null)
		{
			return null;
		}
		com.aspose.slides.internal.navigation.XPathNode m = inner.filter(n);
		if (m != null)
		{
			// Each case either returns at once or breaks to the general test below, which re-runs
			// this expression and looks for n among its results.
			switch (predicate.getPriority())
			{
				case 4:
					return m;
				case 3:
					// Binds the predicate to n alone and keeps m if that yields any node.
					predicate.bind(new SingleNodeIterator(n, true));
					return predicate.nextNode() != null ? m : null;
				case 2:
					if (positional)
					{
						return TypeChecker.unbox(predicate.bind(new SingleNodeIterator(n, true)), boolean.class).booleanValue() ? m : null;
					}
					break;
				case 1:
					if (positional)
					{
						return ((String)predicate.bind(new SingleNodeIterator(n, true))).length() != 0 ? m : null;
					}
					break;
				case 0:
					NumberExpression expr;
					expr = TypeChecker.tryCast(predicate, NumberExpression.class);
					if (expr != null)
					{
						com.aspose.slides.internal.navigation.XPathNode nav;
						double val = TypeChecker.unbox(expr.value, double.class).doubleValue();
						int pos;
						PathStep pathStep;
						pathStep = TypeChecker.tryCast(inner, PathStep.class);

						// A constant number predicate is resolved by counting matching siblings.
						// For [2], the children of n's parent are walked, and the second child
						// that matches the step must be n itself.
						if (pathStep != null)
						{
							pos = 0;
							nav = n.copy();
							nav.moveToParent(); // Now we're on parent node
							nav.moveToFirstChild(); // Now we're on first child
							do
							{
								if (pathStep.matches(nav))
								{
									pos++;
									if (n.isSameNode(nav))
									{
										return val == pos ? m : null;
									}
								}
							}
							while (nav.moveToNext());
							return null;
						}
						AttributeStep stp;
						stp = TypeChecker.tryCast(inner, AttributeStep.class);
						// For attribute steps the same count runs over the parent's attributes.
						if (stp != null)
						{
							pos = 0;
							nav = n.copy();
							nav.moveToParent();
							nav.moveToFirstAttribute();
							do
							{
								if (stp.matches(nav))
								{
									pos++;
									if (n.isSameNode(nav))
									{
										return val == pos ? m : null;
									}
								}
							}
							while (nav.moveToNextAttribute());
							return null;
						}
					}
					break;
				default:
					return null;
			}
			// General test: evaluates this expression with m as its only context node and accepts
			// only if n appears among the results.
			bind(new SingleNodeIterator(m, true));
			while (true)
			{
				com.aspose.slides.internal.navigation.XPathNode x;
				x = nextNode();
				if (x == null)
				{
					return null; // Ran out of nodes without reaching n, so it never matches.
				}
				if (x.isSameNode(n))
				{
					break;
				}
			}
			return m;
		}
		return null;
	}

	@Override
	public void setContext(com.aspose.slides.internal.xslt.XsltContext context)
	{
		super.setContext(context);
		predicate.setContext(context);
		// For a positional predicate whose priority is neither 0 nor 5, an inner SchemeClr is
		// replaced by its wrapped expression.
		if (predicate.getPriority() != 0 && predicate.getPriority() != 5)
		{
			if (positional)
			{
				SchemeClr schemeClr;
				schemeClr = TypeChecker.tryCast(inner, SchemeClr.class);
				if (schemeClr != null)
				{
					inner = schemeClr.expression;
				}
			}
		}
	}
}
