/*
 * Reads a master slide's sldMaster XML into an IMasterSlide and writes one back out, using the
 * part, reader, writer and theme context that the base class provides. On load, loadMasterSlide
 * scans for the sldMaster element and fills the background, theme, transition, text styles and
 * properties. loadLayouts then loads each referenced layout part with its own LayoutSlideLoader
 * and records it in the shared MathReadContext. On save, the master is added to the serialization
 * context's slide handles, and each layout is written as an entry naming the relationship to its
 * already registered part. Reads sit between beginRead and endRead, and writes sit between
 * beginWrite and endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.ooxml.LayoutEntry;
import com.aspose.slides.internal.ooxml.LayoutListElement;
import com.aspose.slides.internal.ooxml.MasterSlideElement;
import com.aspose.slides.internal.ooxml.MasterStylesElement;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 Reads and writes the sldMaster part of a master slide.
*/
class MasterSlideLoader extends SlideThemeApplier {
	/**
	 * Constructor for loading; loadLayouts and loadMasterSlide cast getHolder() to
	 * MathReadContext, so that is the context they expect.
	 */
	public MasterSlideLoader(RelatedPart masterPart, MathReadContext readContext) {
		super(masterPart, readContext);
	}

	/**
	 * Constructor for saving; saveMasterSlide casts getContainerPart() to
	 * PptxSerializationContext.
	 */
	public MasterSlideLoader(RelatedPart masterPart, PptxSerializationContext pptxContext, IBaseSlide master) {
		super(masterPart, pptxContext, master);
	}

	/**
	 * Loads the layouts named in the master element's layout list, in list order, gives each a
	 * sequence id according to the read stage and records it in the context; nothing happens when
	 * the element has no layout list.
	 */
	private void loadLayouts(final IMasterSlide master, final MasterSlideElement element) {
		SortedList firstTableList = null;
		{
			// tryGetValue fills this one-element array as an out parameter; when the master's part
			// name has no entry, firstTableList stays null and the removal at the end of each
			// iteration is skipped.
			SortedList[] firstTableListRef = {firstTableList};
			((MathReadContext) getHolder()).getSortedHyperlinks().tryGetValue(getPart().getPartName(), firstTableListRef);
			firstTableList = firstTableListRef[0];
		}

		LayoutSlide layout = null;

		ILayoutSlide[] layoutRef = {layout};
		if (element.getLayoutList() != null) {
			for (LayoutEntry entry : element.getLayoutList().getEntries()) {
				// The entry names its layout by the id of the master part's relationship to it.
				RelatedPart layoutPart = getPart().getRelationshipById(entry.getRelationId()).getTargetPart();
				LayoutSlideLoader layoutLoader = new LayoutSlideLoader(layoutPart, ((MathReadContext) getHolder()));
				// Cleared before each load so that the layout from the previous entry is never
				// taken for this one.
				layoutRef[0] = null;
				layoutLoader.loadMasterSlide(master, layoutRef);
				layout = (LayoutSlide) layoutRef[0];

				// Stage 0 keeps the id stored in the file, stage 1 takes a fresh layout id from
				// the registry, stages 2 and 3 leave the sequence id untouched, and any other
				// stage throws ArgumentOutOfRangeException; after the switch, the file's id is
				// registered and the layout is indexed by part name in every stage.
				switch (((MathReadContext) getHolder()).getStage()) {
					case 0:
						layout.getLayoutState().setSequenceId(entry.getId());
						break;
					case 1:
						layout.getLayoutState().setSequenceId(((Presentation) master.getPresentation()).getIdRegistry().getNextLayoutId());
						break;
					case 2:
					case 3:
						break;
					default:
						throw new ArgumentOutOfRangeException();
				}

				((Presentation) master.getPresentation()).getIdRegistry().registerId(entry.getId());
				((MathReadContext) getHolder()).getSlidesByName().addItem(layoutPart.getPartName(), layout);
				// Keeps the id of the master-to-layout relationship that the entry used.
				layout.getLayoutState().setRelationId(entry.getRelationId());

				// Drops each loaded layout's part name from the master's sorted list, so that
				// after the loop the list keeps only names that were not loaded here as layouts.
				if (firstTableList != null) {
					firstTableList.removeItemByKey(layoutPart.getPartName());
				}
			}
		}
	}

	/**
	 * Copies master data that has no object model of its own into the unsupported-props holder:
	 * the raw timeline (which is also parsed into master.getTimeline()), the color map, the
	 * secondary extension list and, only when masterStyles exists, its primary properties.
	 */
	private void loadMasterProperties(final IMasterSlide master, final MasterSlideElement element) {
		MasterSlidePPTXUnsupportedProps props = ((MasterSlide) master).getUnsupportedProps();
		props.setTimelineData(element.getTimeline());
		AnimationTimeLineHelper.readTimeLine(master.getTimeline(), element.getTimeline(), new PptxReadContext(getShapeLayout().getLayoutNodes(), getShapeLayout().getReadContext()));
		ColorMapSerializer.readColorMap(props.getPropsContainer(), element.getColorMap());
		props.setSecondaryProps(element.getSecondaryExtLst());
		MasterStylesElement masterStyles = element.getMasterStyles();
		if (masterStyles != null) {
			props.setPrimaryProps(masterStyles.getPrimaryProps());
		}
	}

	/**
	 * Loads every sldMaster element that the reader meets, applying the steps in a fixed order
	 * that ends with loadLayouts and then applyThemeOverride on the master's theme manager.
	 */
	final void loadMasterSlide(IMasterSlide master) {
		beginRead();

		while (getReader().read()) {
			// Only a node of type 1 with local name sldMaster is handled; every other node is read
			// past.
			if (getReader().getNodeType() == 1 && "sldMaster".equals(getReader().getLocalName())) {
				MasterSlideElement masterSlideElement = new MasterSlideElement(getReader());
				BackgroundSerializer.readBackground(master, masterSlideElement.getBackground(), getShapeLayout());
				ThemeSerializer.readTheme(master.getThemeManager(), masterSlideElement.getThemeData());

				SlideTransitionSerializer.readTransition(master.getSlideShowTransition(), masterSlideElement.getTransitionElement(), ((MathReadContext) getHolder()));
				MasterStylesElement masterStylesNode = masterSlideElement.getMasterStyles();
				// The title, body and other styles are left as they are when the file has no
				// masterStyles element.
				if (masterStylesNode != null) {
					TextStyleHelper.applyDefaultFormats(master.getTitleStyle(), masterStylesNode.getTitleStyleElement(), ((MathReadContext) getHolder()));
					TextStyleHelper.applyDefaultFormats(master.getBodyStyle(), masterStylesNode.getBodyStyleElement(), ((MathReadContext) getHolder()));
					TextStyleHelper.applyDefaultFormats(master.getOtherStyle(), masterStylesNode.getOtherStyleElement(), ((MathReadContext) getHolder()));
				}

				master.setPreserve(masterSlideElement.isPreserve());
				loadMasterProperties(master, masterSlideElement);
				loadLayouts(master, masterSlideElement);
				applyThemeOverride(master.getThemeManager());
			}
		}

		endRead();
	}

	/**
	 * Builds a new MasterSlideElement from the master and writes it as sldMaster; layout entries
	 * are written only when loadLayout is true and the master has at least one layout.
	 */
	final void saveMasterSlide(IMasterSlide master, boolean loadLayout) {
		beginWrite();

		MasterSlideElement masterSlide = new MasterSlideElement();

		MasterSlidePPTXUnsupportedProps props = ((MasterSlide) master).getUnsupportedProps();

		((PptxSerializationContext) getContainerPart()).getSlideHandles().addItem(master, getPart());

		// Once the master is registered with this part in the slide handles, the theme is applied
		// to its shapes before anything is serialized.
		applyThemeToShapes(master.getShapes(), getThemeContext());

		// Ensures that a timeline element exists for writeTimeLine to fill.
		if (masterSlide.getTimeline() == null) {
			masterSlide.getTimelineFactory().createInstance();
		}

		AnimationTimeLineHelper.writeTimeLine(master.getTimeline(), master.getShapes(), masterSlide.getTimeline(), new PptxWriteContext(getThemeContext().getFlags(), getThemeContext().getSerializationContext()));
		BackgroundSerializer.writeBackground(master, masterSlide.getBackground(), getThemeContext());
		ThemeSerializer.writeTheme(master.getThemeManager(), masterSlide.getThemeData());
		// Each entry finds its relationship through slideHandles.get_Item(layout), so every
		// layout's part must already be registered there before the master is saved.
		if (master.getLayoutSlides().size() > 0 && loadLayout) {
			LayoutListElement layoutList = masterSlide.getLayoutListFactory().createLayoutList();
			Iterator iterator = master.getLayoutSlides().iterator();
			try {
				while (iterator.hasNext()) {
					LayoutSlide layout = (LayoutSlide) iterator.next();
					LayoutEntry entry = layoutList.getEntryFactory().createEntry();
					// The entry takes the layout's sequence as its order and the layout's lock
					// settings as its properties.
					entry.setLayoutOrder(layout.getLayoutState().getSequence());
					entry.setRelationship(getPart().getSourcePart().getRelationshipTo((((PptxSerializationContext) getContainerPart()).getSlideHandles().get_Item(layout))).getId());
					entry.getProperties().setValue(layout.getLayoutState().getLockSettings());
				}
			} finally {
				// The finally block disposes the iterator only when it implements IDisposable, and
				// it does so even if writing an entry throws.
				if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}

		SlideTransitionSerializer.writeTransition(master.getSlideShowTransition(), masterSlide.getTransitionFactory(), ((PptxSerializationContext) getContainerPart()));
		// The primary properties stored further down go through getMasterStyles(), which relies on
		// the styles element created here.
		MasterStylesElement masterStyles = masterSlide.getMasterStylesFactory().createMasterStyles();
		TextStyleHelper.applyLevelFormats(master.getTitleStyle(), masterStyles.createTitleStyle(), ((PptxSerializationContext) getContainerPart()));
		TextStyleHelper.applyLevelFormats(master.getBodyStyle(), masterStyles.createBodyStyle(), ((PptxSerializationContext) getContainerPart()));
		TextStyleHelper.applyLevelFormats(master.getOtherStyle(), masterStyles.createOtherStyle(), ((PptxSerializationContext) getContainerPart()));

		masterSlide.setPreserve(master.getPreserve());
		ColorMapSerializer.writeColorMap(props.getPropsContainer(), masterSlide.getColorMapElement());
		masterSlide.getSecondaryPropsElement().setValue(props.getSecondaryProps());
		masterSlide.getMasterStyles().getPrimaryPropsElement().setValue(props.getPrimaryProps());
		// Writes the whole built element tree through the base writer under the sldMaster local
		// name.
		masterSlide.writeElements(null, getWriter(), "sldMaster");

		endWrite();
	}
}
