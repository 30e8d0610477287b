/*
 * Lays out and matches lists of layout elements by splitting them into consecutive runs that share
 * one owner node at the next nesting level, then handing each run to that owner one level deeper.
 * Items that come back get their methods wrapped, through createMethod, in a Callback naming this
 * node. Later, applyTo and describe peel off one layer with getOwner and pass the call to the
 * holder underneath. Subclasses supply the source, createMethod and the break, split and lock
 * hooks. They also keep a context, a target and a size constraint for their own use.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.model.Callback;
import com.aspose.slides.internal.model.LayoutBase;
import com.aspose.slides.internal.model.LayoutContext;
import com.aspose.slides.internal.model.LayoutItem;
import com.aspose.slides.internal.model.LayoutMethod;
import com.aspose.slides.internal.model.NodeSource;
import com.aspose.slides.internal.cursor.Cursor;
import com.aspose.slides.internal.cursor.LayoutElement;
import com.aspose.slides.internal.cursor.ListCursor;
import com.aspose.slides.internal.sizing.SizeConstraint;
import com.aspose.slides.internal.util.ListUtil;
import com.aspose.slides.internal.style.LayoutOptions;
import com.aspose.slides.internal.render.LayoutTarget;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.common.Lock;
import com.aspose.slides.internal.measure.Spacing;

public abstract class CompositeNode extends LayoutBase implements LayoutNode {
    protected LayoutContext context;

    private LayoutTarget target;

    /**
     * Starts as NONE rather than null, so readers see a value even before anything assigns one.
     */
    protected SizeConstraint sizeConstraint = SizeConstraint.NONE;

    protected CompositeNode(LayoutOptions options)
    {
        super(options);
    }

    @Override
    public int getCount()
	{
		// A node without a source reports zero children instead of failing.
		NodeSource source = getSource();
		return source != null ? source.getCount() : 0;
	}

	@Override
    public final List<LayoutElement> layoutAll(List<LayoutElement> elements)
	{
		// Starts resolution at level 0; resolve itself looks one level deeper for the enclosing
		// node.
		return resolve(elements, 0);
	}

	@Override
	public List<LayoutElement> layout(List<LayoutElement> elements, int index)
	{
		return layoutSegments(elements, index, 0);
	}

	@Override
	public List<LayoutElement> layoutSegments(List<LayoutElement> elements, int index, int level)
	{
        // previousOwner is the owner of the run being collected and startIndex is where that run
        // began; a run is flushed when the owner changes or the cursor reaches the last element.
        LayoutNode previousOwner = null;
        LayoutNode currentOwner = null;
        List<LayoutElement> segments = new List<>();
        List<LayoutElement> result = new List<>();
        Cursor cursor = new ListCursor<>(elements);
        int startIndex = 0;
        // Each run of consecutive elements sharing an owner at the next level is laid out by that owner
        while (cursor.hasNext())
		{
			LayoutElement currElem = (LayoutElement)cursor.next();
			LayoutItem currItem = (LayoutItem)currElem.getValue();
			LayoutMethod meth = currItem.getMethod();
			// An item with no method has no owner at the next level, which counts as an owner
			// change against a run with a non-null owner.
			currentOwner = meth != null ? (LayoutNode)meth.getNode(level + 1) : null;
			// On the first element the run adopts the current owner, so that element alone never
			// triggers a flush unless it is also the last one.
			previousOwner = previousOwner == null ? currentOwner : previousOwner;
			if (currentOwner != previousOwner || !cursor.hasNext())
			{
				// On an owner change mid-list, the range from startIndex up to the cursor index
				// goes to the old owner one level down, and the new run starts at the cursor
				// index.
				if (cursor.hasNext())
				{
					ListUtil.addRange(segments, previousOwner.layoutSegments(elements.getRange(startIndex, cursor.getIndex() - startIndex + 1), index, level + 1));
					startIndex = cursor.getIndex();
					previousOwner = currentOwner;
				}
				else
				{
					// At the last element, if it still shares the run's owner the whole tail goes
					// to that owner. Otherwise the run goes to the old owner, and the final
					// element goes separately to its own owner when it has one.
					if (currentOwner == previousOwner)
						ListUtil.addRange(segments, previousOwner.layoutSegments(elements.getRange(startIndex, elements.size() - startIndex), index, level + 1));
					else
					{
						ListUtil.addRange(segments, previousOwner.layoutSegments(elements.getRange(startIndex, cursor.getIndex() - startIndex + 1), index, level + 1));
						if (currentOwner != null)
							ListUtil.addRange(segments, currentOwner.layoutSegments(elements.getRange(cursor.getIndex(), elements.size() - cursor.getIndex()), index, level + 1));
					}
				}
			}
		}

        // Wrap every laid out item's method so that it is routed back through this node
        cursor = new ListCursor<>(segments);
		while (cursor.hasNext())
		{
			LayoutItem item = (LayoutItem)((LayoutElement)cursor.next()).getValue();
			// Each returned item's method is wrapped in a Callback tied to this node; applyTo and
			// describe later peel this layer off again.
			item.setMethod(createMethod(new Callback(this, item.getMethod())));
			result.addItem(item);
		}

		return result;
	}

	@Override
    public final void applyTo(LayoutMethod method, LayoutOffset offset)
	{
		// Unwraps one layer: the holder node of the inner method receives the call with that inner
		// method, and each CompositeNode in the chain repeats this.
		LayoutMethod owner = method.getOwner();
		LayoutNode holder = (LayoutNode)owner.getHolder();
		holder.applyTo(owner, offset);
	}

    protected final void setContext(LayoutContext context)
	{
		this.context = context;
	}

	protected final void applySpacing(LayoutTarget target, SizeConstraint constraint, double modifier)
	{
		if (constraint != null)
		{
			// Starts from the constraint's base and adds the positive amount scaled by a positive
			// modifier, or the negative amount scaled by a negative one. With base 10, positive
			// amount 4 and modifier 0.5 the size is 10 + 2 = 12; modifier 0 leaves the base.
			int size = constraint.getBase();
			if (modifier > 0)
				size += TypeChecker.toInt(constraint.getPositiveAmount() * modifier, 14);
			else if (modifier < 0)
				size += TypeChecker.toInt(constraint.getNegativeAmount() * modifier, 14);
			// A zero size appends nothing; otherwise the spacing takes the target's position only
			// when that position is non-negative.
			if (size != 0)
			{
                Spacing spacing = new Spacing();
				spacing.setAmount(size);
				int pos = target.getPosition();
				if (pos >= 0)
					spacing.setPosition(pos);
				target.append(spacing);
			}
		}
	}

    /**
     * Empty in the base class; subclasses override it to react to enabled and selected changes.
     */
    protected void onStateChanged(boolean enabled, boolean selected)
	{

	}

    protected final LayoutTarget getTarget()
	{
		return target;
	}

    protected final void setTarget(LayoutTarget value)
	{
		target = value;
	}

	@Override
    public final boolean hasMatch(List<LayoutElement> elements, int index)
	{
		// Groups elements by owner at level index + 1 as layoutSegments does, but combines the
		// owners' answers with OR, so once any run matches the result stays true.
		LayoutNode currentOwner = null;
		LayoutNode previousOwner = null;
		Cursor cursor = new ListCursor<>(elements);
		int startIndex = 0;
		boolean result = false;
		while (cursor.hasNext())
		{
			LayoutItem currentItem = (LayoutItem)cursor.next();
			LayoutMethod method = currentItem.getMethod();
			currentOwner = method != null ? (LayoutNode)method.getNode(index + 1) : null;
			previousOwner = previousOwner == null ? currentOwner : previousOwner;
			if (currentOwner != previousOwner || !cursor.hasNext())
			{
				// A run owned by this node is not asked again, which keeps the check from calling
				// itself; collection just moves on to the current owner.
				if (previousOwner == this || currentOwner == this)
					previousOwner = currentOwner;
				else
				{
					if (cursor.hasNext())
					{
						if (previousOwner.hasMatch(elements.getRange(startIndex, cursor.getIndex()), index + 1) || result)
							result = true;
						else
							result = false;
						startIndex = cursor.getIndex();
						previousOwner = currentOwner;
					}
					else if (currentOwner == previousOwner)
					{
						if ((previousOwner != null && previousOwner.hasMatch(elements.getRange(startIndex, elements.size() - startIndex), index + 1)) || result)
							result = true;
						else
							result = false;
					}
					else
					{
						if (previousOwner.hasMatch(elements.getRange(startIndex, cursor.getIndex()), index + 1) || result)
							result = true;
						else
							result = false;
						if (currentOwner != null)
						{
							if (currentOwner.hasMatch(elements.getRange(cursor.getIndex(), elements.size() - cursor.getIndex()), index + 1) || result)
								result = true;
							else
								result = false;
						}
					}
				}
			}
		}
		return result;
	}

	@Override
    public final List<LayoutElement> resolve(List<LayoutElement> elements, int index)
	{
		// The enclosing node is read from the last element's method one level deeper; with no
		// method or no node there, the list comes back unchanged.
		Cursor cursor = new ListCursor<>(elements, elements.size());
		LayoutItem item = (LayoutItem)cursor.previous();
		LayoutMethod meth = item.getMethod();
		LayoutNode enclosingNode = meth != null ? (LayoutNode)meth.getNode(index + 1) : null;
		if (enclosingNode == null)
			return elements;
		// After the enclosing node resolves the list, each item not already owned by this node at
		// the current level gets its method wrapped with a Callback to this node, so items already
		// routed here are not wrapped again.
		List<LayoutElement> result = enclosingNode.resolve(elements, index + 1);
		cursor = new ListCursor<>(result);
		while (cursor.hasNext())
		{
			LayoutItem currItem = (LayoutItem)cursor.next();
			LayoutMethod currMeth = currItem.getMethod();
			LayoutNode currNode = currMeth != null ? (LayoutNode)currMeth.getNode(index) : null;
			if (currNode == this)
				continue;
			currItem.setMethod(createMethod(new Callback(this, currItem.getMethod())));
		}
		return result;
	}

	@Override
    public final boolean matches(List<LayoutElement> elements)
	{
		return hasMatch(elements, 0);
	}

	@Override
    public final String describe(LayoutMethod method)
	{
		// Unwraps one layer as applyTo does and lets the inner method's holder produce the text.
		LayoutMethod owner = method.getOwner();
		return ((LayoutNode)owner.getHolder()).describe(owner);
	}

    /**
     * The base version refuses a break whether explicit or not; subclasses may override it.
     */
    protected boolean canBreak(boolean explicit)
	{
		return false;
	}

    protected final LayoutContext getContext()
	{
		return context;
	}

    /**
     * Both lock accessors return null in the base class; subclasses that need locking override
     * them.
     */
    protected Lock getSyncRoot()
	{
		return null;
	}

    protected Lock getWriteLock()
	{
		return null;
	}

    protected boolean canSplit(boolean explicit)
	{
		return false;
	}
}
