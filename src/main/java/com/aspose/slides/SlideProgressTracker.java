/*
 * Turns slide drawing into percentage reports for an IProgressCallback. trackSlides must run
 * first: it counts one step plus the shapes and controls of each in-range slide, and installs a
 * draw action on each such slide. Each call of that action reports completed steps over total
 * steps as a percentage, and reportComplete reports 100.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.runtime.TypeChecker;

class SlideProgressTracker implements ProgressListener {
	private final IProgressCallback progressCallback;
	private int totalSteps;
	private int completedSteps;
	
	public SlideProgressTracker(IProgressCallback progressCallback) {
		if (progressCallback == null) throw new NullReferenceException("progressCallback");
		this.progressCallback = progressCallback;
	}

	private void reportStep() {
		completedSteps++;
		// For example, with tracked slides holding 3 shapes and controls in all, totalSteps is 4,
		// so the first step reports 25.
		double percentage = completedSteps * 100.0 / (double) totalSteps;
		progressCallback.reporting(percentage);
	}
	
	@Override
	public final void reportComplete() {
		completedSteps++;
		
		progressCallback.reporting(100.0);
	}
	
	@Override
	public final void trackSlides(IPresentation presentation, int[] slideIndexes) {
		if (presentation == null) throw new NullReferenceException("presentation");
		if (slideIndexes == null) throw new NullReferenceException("slideIndices");
		
		completedSteps = 0;
		// Starting at one keeps the divisor above zero even when no slide is in range.
		totalSteps = 1;
		
		for (int slideIndex : slideIndexes) {
			// slide indexes are 1-based
			if (slideIndex < 1 || slideIndex > presentation.getSlides().size()) {
				// Out-of-range indexes are skipped silently rather than rejected.
				continue;
			}
			
			Slide slide = TypeChecker.castTo(presentation.getSlides().get_Item(slideIndex - 1), Slide.class);
			
			totalSteps += slide.countShapesAndControls();
			
			slide.setDrawAction(new Slide.DrawAction() {
				public void execute() {
					reportStep();
				}
				
				public String getDelegateId() {
					return "Aspose.Slides.Export.DrawingProgressNotifier.NotifyProgress()";
				}
			});
		}
		
		progressCallback.reporting(0.0);
	}
}
