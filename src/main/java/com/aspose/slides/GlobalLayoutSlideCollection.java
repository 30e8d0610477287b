/*
 * Adds layout slides to masters of one presentation. add creates a layout through the factory for
 * the given master and layout type, then keeps its name unique among the master's other layouts.
 * An explicit duplicate name is rejected, while a default name gets a numeric prefix. addClone
 * copies a layout onto a master, first cloning the source master into this presentation when the
 * source comes from elsewhere.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Int32Formatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public final class GlobalLayoutSlideCollection extends LayoutSlideCollection implements IGlobalLayoutSlideCollection
{
	GlobalLayoutSlideCollection(Presentation presentation)
	{
		super(presentation);
	}

	@Override
	public final ILayoutSlide add(IMasterSlide master, byte slideLayoutType, String name)
	{
		if (master == null)
		{
			throw new ArgumentNullException("master");
		}

		if (master.getPresentation() != getPresentation())
		{
			throw new ArgumentException("Master slide must be from the same presentation.");
		}

		LayoutSlide layoutSlide = LayoutSlideFactory.create(master, slideLayoutType);
		if (name != null)
		{
			// Collects the names of the master's layouts, skipping the new layout itself so that
			// its own name is not counted as a clash.
			IMasterSlide mSlide = layoutSlide.getMasterSlide();
			List<String> layoutNames = new List<String>();
			Iterator iterator = mSlide.getLayoutSlides().iterator();
			try
			{
				while (iterator.hasNext())
				{
					ILayoutSlide item = (ILayoutSlide)iterator.next();
					if (item != layoutSlide)
					{
						layoutNames.addItem(item.getName());
					}
				}
			}
			finally
			{
				// Runs even when the loop throws; the iterator is disposed only if it implements
				// IDisposable.
				if (TypeChecker.canCast(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// An explicit name that matches any other layout of the same master is refused, not
			// altered.
			if (layoutNames.containsItem(name))
			{
				throw new ArgumentException(StringUtil.concat("The layout name \"", name, "\" is already in use. Please modify the name."));
			}

			layoutSlide.setName(name);
		}
		else
		{
			IMasterSlide mSlide = layoutSlide.getMasterSlide();
			List<String> layoutNames = new List<String>();
			Iterator iterator = mSlide.getLayoutSlides().iterator();
			try
			{
				while (iterator.hasNext())
				{
					ILayoutSlide item = (ILayoutSlide)iterator.next();
					if (item != layoutSlide)
					{
						layoutNames.addItem(item.getName());
					}
				}
			}
			finally
			{
				if (TypeChecker.canCast(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// Builds each candidate from the original default name, not the previous candidate.
			// For example, with base "Title" and existing layouts "Title" and "1_Title", the loop
			// tries "1_Title", which clashes, then settles on "2_Title".
			name = layoutSlide.getName();
			int i = 1;
			while (layoutNames.containsItem(layoutSlide.getName()))
			{
				layoutSlide.setName(StringUtil.concat(Int32Formatter.toString(i), "_", name));
				i++;
			}
		}

		return layoutSlide;
	}

	@Override
	public final ILayoutSlide addClone(ILayoutSlide sourceSlide)
	{
		LayoutSlide sourceSlideIntl = (LayoutSlide)sourceSlide;
		ILayoutSlide newSlide;
		// Both branches run under a lock on the presentation object.
		synchronized (getPresentation())
		{
			if (sourceSlideIntl.getPresentation() == getPresentation())
			{
				newSlide = LayoutSlideCloner.cloneLayout(sourceSlideIntl.getMasterSlide(), sourceSlideIntl);
			}
			else
			{
				// For a foreign source, its master is cloned into this presentation's masters
				// through cloneSlideCached, and the layout is then cloned onto that copy through
				// the two-argument overload.
				IMasterSlide newMaster = ((MasterSlideCollection)getPresentation().getMasters()).cloneSlideCached(sourceSlideIntl.getMasterSlide(), false);
				newSlide = addClone(sourceSlideIntl, newMaster);
			}
		}

		return newSlide;
	}

	@Override
	public final ILayoutSlide addClone(ILayoutSlide sourceSlide, IMasterSlide targetMasterSlide)
	{
		LayoutSlide sourceSlideIntl = (LayoutSlide)sourceSlide;
		// The target master must belong to this collection's presentation, or PptxEditException is
		// thrown before any cloning.
		if (targetMasterSlide.getPresentation() != getPresentation())
		{
			throw new PptxEditException("Master must belong to the target presentation.");
		}

		LayoutSlide newLayout;
		if (sourceSlideIntl.getPresentation() == getPresentation())
		{
			newLayout = LayoutSlideCloner.cloneLayout(targetMasterSlide, sourceSlideIntl);
		}
		else
		{
			newLayout = LayoutSlideCloner.cloneLayout(targetMasterSlide, sourceSlideIntl);
			// A foreign layout also takes the source presentation's default text style. It is
			// scaled by the target-to-source ratio of slide width and of slide height, so a
			// 960-wide target and a 720-wide source give an x factor of about 1.333.
			newLayout.setDefaultTextStyle(sourceSlideIntl.getPresentation().getDefaultTextStyle());
			newLayout.scale(((SlideSize)((Presentation)parent).getSlideSize()).getSizeF().getWidth() / ((SlideSize)sourceSlide.getPresentation().getSlideSize()).getSizeF().getWidth(), ((SlideSize)((Presentation)parent).getSlideSize()).getSizeF().getHeight() / ((SlideSize)sourceSlide.getPresentation().getSlideSize()).getSizeF().getHeight());
		}

		return newLayout;
	}
}
