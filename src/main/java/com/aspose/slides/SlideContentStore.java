/*
 * Keeps per-id text builders, animation contexts and shape collections for masters, layouts,
 * notes, slides and diagrams, in dictionaries that the constructor creates empty and the getters
 * hand out directly. The element and animation add methods merge repeated ids: the first value is
 * stored, and later ones are appended onto its builder. The ...Parts methods then set paragraphs
 * on an animation already added under the same number.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.odf.SequenceDeclsElement;

class SlideContentStore
{
	private Dictionary<Integer, SequenceDeclsElement> layoutShapes;

	public final Dictionary<Integer, SequenceDeclsElement> getMasterShapes()
	{
		return masterShapes;
	}

	public final Dictionary<Integer, TextBuilder> getLayoutElements()
	{
		return layoutElements;
	}

	public final Dictionary<Integer, SequenceDeclsElement> getLayoutShapes()
	{
		return layoutShapes;
	}

	private final Dictionary<Integer, TextBuilder> masterElements;

	public final void addMasterAnimationParts(int slideNumber, List<TextParagraph> textParts)
	{
		// Requires an earlier addMasterAnimation under slideNumber, as nothing here creates the
		// entry.
		masterAnimations.get_Item(slideNumber).setParagraphs(textParts);
	}

	public final void addLayoutAnimation(int id, TextLayoutContext animation)
	{
		// The first context for an id becomes the entry; a later context only contributes its text
		// builder, appended to the stored one, and is not kept itself.
		if (!layoutAnimations.containsKey(id))
		{
			layoutAnimations.addItem(id, animation);
		}
		else
		{
			layoutAnimations.get_Item(id).getTextResult().getBuilder().append(animation.getTextResult().getBuilder());
		}
	}

	public final void addMasterElement(int id, TextBuilder textResult)
	{
		// Builders for the same id accumulate in call order: adding A and then B under id 5 leaves
		// A in place with B's text appended, while B itself is not stored.
		if (!masterElements.containsKey(id))
		{
			masterElements.addItem(id, textResult);
		}
		else
		{
			masterElements.get_Item(id).append(textResult);
		}
	}

	private Dictionary<Integer, SequenceDeclsElement> slideShapes;

	private final Dictionary<Integer, TextBuilder> notesElements;

	private Dictionary<Integer, SequenceDeclsElement> notesShapes;

	public final Dictionary<Integer, SequenceDeclsElement> getNotesShapes()
	{
		return notesShapes;
	}

	private final Dictionary<Integer, TextLayoutContext> layoutAnimations;

	public final void addLayoutElement(int id, TextBuilder textResult)
	{
		// Same merge as addMasterElement, into layoutElements.
		if (!layoutElements.containsKey(id))
		{
			layoutElements.addItem(id, textResult);
		}
		else
		{
			layoutElements.get_Item(id).append(textResult);
		}
	}

	private Dictionary<Integer, SequenceDeclsElement> diagramShapes;

	public final Dictionary<Integer, TextBuilder> getMasterElements()
	{
		return masterElements;
	}

	private final Dictionary<Integer, TextLayoutContext> masterAnimations;

	public final void addLayoutAnimationParts(int slideNumber, List<TextParagraph> textParts)
	{
		// Needs addLayoutAnimation to have stored this number first.
		layoutAnimations.get_Item(slideNumber).setParagraphs(textParts);
	}

	private Dictionary<Integer, SequenceDeclsElement> masterShapes;

	public final void addMasterAnimation(int slideNumber, TextLayoutContext animation)
	{
		// Same merge as addLayoutAnimation, keyed by slide number.
		if (!masterAnimations.containsKey(slideNumber))
		{
			masterAnimations.addItem(slideNumber, animation);
		}
		else
		{
			masterAnimations.get_Item(slideNumber).getTextResult().getBuilder().append(animation.getTextResult().getBuilder());
		}
	}

	public final void addNotesElement(int id, TextBuilder textResult)
	{
		// Same merge as addMasterElement, into notesElements.
		if (!notesElements.containsKey(id))
		{
			notesElements.addItem(id, textResult);
		}
		else
		{
			notesElements.get_Item(id).append(textResult);
		}
	}

	private final Dictionary<Integer, TextBuilder> layoutElements;

	public final Dictionary<Integer, TextLayoutContext> getLayoutAnimations()
	{
		return layoutAnimations;
	}

	public final Dictionary<Integer, SequenceDeclsElement> getDiagramShapes()
	{
		return diagramShapes;
	}

	public final Dictionary<Integer, TextLayoutContext> getMasterAnimations()
	{
		return masterAnimations;
	}

	public SlideContentStore()
	{
		// Every dictionary starts empty here, and the fields are assigned nowhere else, so the
		// getters never return null.
		layoutShapes = new Dictionary<Integer, SequenceDeclsElement>();
		masterElements = new Dictionary<Integer, TextBuilder>();
		slideShapes = new Dictionary<Integer, SequenceDeclsElement>();
		notesElements = new Dictionary<Integer, TextBuilder>();
		notesShapes = new Dictionary<Integer, SequenceDeclsElement>();
		layoutAnimations = new Dictionary<Integer, TextLayoutContext>();
		diagramShapes = new Dictionary<Integer, SequenceDeclsElement>();
		masterAnimations = new Dictionary<Integer, TextLayoutContext>();
		masterShapes = new Dictionary<Integer, SequenceDeclsElement>();
		layoutElements = new Dictionary<Integer, TextBuilder>();
	}
}
