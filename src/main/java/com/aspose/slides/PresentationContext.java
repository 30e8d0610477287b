package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.AnimationRecord;
import com.aspose.slides.internal.textmaster.ContainerRecord;
import com.aspose.slides.internal.textmaster.Frame;

/**
 * What the writing of one slide-like record of a PPT document (slide, master, layout written as
 * a master, notes) shares: the slide written, its container record and its entry in the slide
 * list, the contexts it refers to (its master at 0) and the layouts written under a master.
 */
class PresentationContext
{
	private final BaseSlide slide;
	private final IBaseSlide sourceSlide;
	private final int slideKind;
	private final ContainerRecord record;
	private final Frame frame;
	private final boolean layouts;
	private final Dictionary<Integer, PresentationContext> related = new Dictionary<Integer, PresentationContext>();
	private final List<PresentationContext> children = new List<PresentationContext>();
	/** The group converters (groups, tables, legacy diagrams) registered in the slide's drawing. */
	private final List<Object> converters = new List<Object>();
	private boolean layoutResolved;
	private ExportLog log;

	/**
	 * @param slide the slide written
	 * @param sourceSlide the slide its content comes from (the layout, when a layout is written as
	 *        a master)
	 * @param slideKind the kind of record written
	 * @param record the slide-like container record written
	 * @param frame the record's entry in the slide list
	 * @param layouts whether the document writes layouts under its masters
	 */
	PresentationContext(BaseSlide slide, IBaseSlide sourceSlide, int slideKind, ContainerRecord record, Frame frame,
			boolean layouts)
	{
		this.slide = slide;
		this.sourceSlide = sourceSlide;
		this.slideKind = slideKind;
		this.record = record;
		this.frame = frame;
		this.layouts = layouts;
	}

	/** The slide written. */
	final BaseSlide getDomObject()
	{
		return slide;
	}

	/** The same slide as getDomObject, under the name the background writer uses. */
	final BaseSlide getSlide()
	{
		return slide;
	}

	/** The same slide as getDomObject, under the name the group converters use. */
	final BaseSlide getCurrentSlide()
	{
		return slide;
	}

	/** The slide written, whose theme gives the effective style of its shapes. */
	final IThemeable getThemeAccess()
	{
		return slide;
	}

	final IBaseSlide getSourceSlide()
	{
		return sourceSlide;
	}

	final int getSlideKind()
	{
		return slideKind;
	}

	final ContainerRecord getRecord()
	{
		return record;
	}

	final Frame getFrame()
	{
		return frame;
	}

	/** The persist id of the record, from its entry in the slide list. */
	final long getPersistId()
	{
		return frame.getPersistId();
	}

	/**
	 * The place of a layout among those written under its master (related context 0); -1 when it
	 * is none of them.
	 */
	final int getPersistIndex()
	{
		PresentationContext master = getRelated(0);
		return master != null ? master.getChildren().indexOfItem(this) : -1;
	}

	/** The context related under the given key (0: the master), or null. */
	final PresentationContext getRelated(int key)
	{
		PresentationContext[] found = { null };
		related.tryGetValue(key, found);
		return found[0];
	}

	final void setRelated(int key, PresentationContext context)
	{
		if (related.containsKey(key))
			related.set_Item(key, context);
		else
			related.addItem(key, context);
	}

	/** The contexts of the layouts written under this master. */
	final List<PresentationContext> getChildren()
	{
		return children;
	}

	final boolean hasLayouts()
	{
		return layouts;
	}

	final void setLayoutResolved(boolean layoutResolved)
	{
		this.layoutResolved = layoutResolved;
	}

	/**
	 * Registers a converter that writes a group (or a table or legacy diagram written as one) in
	 * the slide's drawing; converters register in the order they are made, a group before the
	 * groups nested in it.
	 */
	final void addConverter(Object converter)
	{
		converters.addItem(converter);
	}

	/**
	 * The drawing record (type 1036) of the slide written, created in the slide's record when it
	 * has none yet; its root group container takes the shapes of the slide's root group.
	 */
	final AnimationRecord getRoot()
	{
		AnimationRecord drawing = record.getAnimation();
		if (drawing == null)
		{
			drawing = new AnimationRecord();
			record.addChild(drawing);
		}

		return drawing;
	}

	/**
	 * The warnings of the save, sent to the warning callback of the slide's presentation; built on
	 * first use.
	 */
	final ExportLog getLog()
	{
		if (log == null)
		{
			Presentation presentation = slide.getPresentation();
			log = new ExportLog(presentation != null ? presentation.getWarningNotifier().getWarningCallback() : null);
		}

		return log;
	}
}
