/*
 * Builds a conditional layout rule from a choose element: each when element becomes a test paired
 * with a list of child algorithms, and the else element becomes a fallback list. At layout time,
 * the first test that matches the current point and parent node picks its list, and every
 * algorithm in that list is applied in order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class SmartArtChooseRule extends LayoutAlgorithmBase {
    /**
     * Kept parallel to choiceBranches, so entry i is the test for branch i.
     */
    private List<ChooseCase> choices = new List<ChooseCase>();
    private List<RuleList> choiceBranches = new List<RuleList>();
    private RuleList defaultBranch;

    public SmartArtChooseRule(SmartArtLayout owner, com.aspose.slides.internal.odf.ChooseElementData source) {
        for (com.aspose.slides.internal.odf.WhenElement when : source.getIfElements()) {
            choices.addItem(new ChooseCase(when, this));

            RuleList branch = new RuleList();
            for (com.aspose.slides.internal.odf.NamedValue child : when.getChildren()) {
                // Children for which createAlgorithm returns null are dropped, so a branch can end
                // up empty.
                LayoutAlgorithmBase algorithm = createAlgorithm(owner, child.getValueAsParsableElement(), this);
                if (algorithm != null)
                    branch.addRule(algorithm);

            }

            choiceBranches.addItem(branch);
        }

        defaultBranch = new RuleList();
        for (com.aspose.slides.internal.odf.NamedValue child : source.getElseElement().getChildren()) {
            LayoutAlgorithmBase algorithm = createAlgorithm(owner, child.getValueAsParsableElement(), this);
            if (algorithm != null)
                defaultBranch.addRule(algorithm);

        }

    }

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    public RuleList selectBranch(PresentationPoint currentPoint, LayoutNode parentNode) {
        // Cases are tried in document order and the first match wins; with no when elements, or
        // none matching, the else list is returned.
        for (int i = 0; i < choiceBranches.size(); i++) {
            if (choices.get_Item(i).matches(currentPoint, parentNode))
                return choiceBranches.get_Item(i);
        }

        return defaultBranch;
    }

    @Override
    public String getName() {
        return ((com.aspose.slides.internal.odf.ChooseElementData) getElementData()).getName();
    }

    @Override
    public void applyBranch(LayoutNode parentNode, PresentationPoint currentPoint) {
        RuleList selectedBranch = selectBranch(currentPoint, parentNode);
        if (selectedBranch != null) {
            for (LayoutAlgorithmBase algorithm : selectedBranch) {
                algorithm.applyBranch(parentNode, currentPoint);
            }
        }
    }
}
