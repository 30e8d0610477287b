/*
 * Base for SmartArt layout algorithms. createAlgorithm maps an algorithm element's type code to a
 * concrete subclass and attaches a style read from the same element. Subclasses implement
 * applyLayout and may override hooks that default to doing nothing or to fixed answers (hasOption,
 * adjustSize, onLayoutStart, isFlowBased, isAutoSized, isSymmetric). applyConstraints,
 * solveRelations and propagate each walk one list of a node's rule set: constraints, relations and
 * dependencies respectively. Each compares scaled reference values with their initial values and
 * writes constraint values back onto nodes; the latter two also return a flag.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AlgorithmElement;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

abstract class LayoutAlgorithm extends LayoutAlgorithmBase {
    /**
     * Stays null until getChildren first asks for it.
     */
    private List<LayoutNode> children;

    /**
     * A fixed-size node is always layoutable. Any other node needs at least one child. It is also
     * rejected when one axis is collapsed: a zero X scale passes only if constraint 61 is nonzero,
     * and a zero Y scale only if constraint 15 is nonzero. These are the same codes scaleChildren
     * pairs with the X and Y factors.
     */
    protected static boolean isLayoutable(LayoutNode node) {
        if (node.isFixedSize())
            return true;

        if (node.getChildNodes().size() <= 0)
            return false;

        if (node.getMetrics().getScaleX() == 0 && node.getConstraintValue(61) == 0)
            return false;

        if (node.getMetrics().getScaleY() == 0 && node.getConstraintValue(15) == 0)
            return false;

        return true;
    }


    /**
     * Computes, per axis, the offset that aligns a node of metrics width and height inside its
     * available area. Align 2 centres the node, align 3 moves it to the far edge, and any other
     * code gives 0. An axis is aligned only when the available size is at least the children's
     * size. Example: available width 100, node width 60: xAlign 2 gives dx 20 and xAlign 3 gives
     * 40.
     */
    protected static DoubleVector2 computeSpacing(LayoutNode node, int xAlign, int yAlign) {
        final LayoutMetrics metrics = node.getMetrics();
        final LayoutBounds bounds = new LayoutBounds(metrics.getWidth(), metrics.getHeight());

        final LayoutBounds child = new LayoutBounds(metrics.getChildrenWidth(), metrics.getChildrenHeight());
        final LayoutBounds availableBounds = new LayoutBounds(metrics.getAvailableWidth(), metrics.getAvailableHeight());

        double dx = 0;
        double dy = 0;

        if (availableBounds.getWidth() >= child.getWidth()) {
            if (xAlign == 2)
                dx = (availableBounds.getWidth() - bounds.getWidth()) / 2;
            else if (xAlign == 3)
                dx = availableBounds.getWidth() - bounds.getWidth();
        }

        if (availableBounds.getHeight() >= child.getHeight()) {
            if (yAlign == 2)
                dy = (availableBounds.getHeight() - bounds.getHeight()) / 2;
            else if (yAlign == 3)
                dy = availableBounds.getHeight() - bounds.getHeight();
        }

        return new DoubleVector2(dx, dy);
    }


    /**
     * Type codes 0 to 9 each map to one concrete algorithm, and any other code throws
     * PptxException. The style is assigned after the switch, so every algorithm created here
     * carries a style derived from its element.
     */
    public static LayoutAlgorithm createAlgorithm(AlgorithmElement algorithmType) {

        LayoutAlgorithm algorithm;

        switch (algorithmType.getType()) {
            case 0:
                algorithm = new CycleLayout();
                break;
            case 1:
                algorithm = new HierarchyLayout();
                break;
            case 2:
                algorithm = new RadialLayout();
                break;
            case 3:
                algorithm = new Type3Layout();
                break;
            case 4:
                algorithm = new Type4Layout();
                break;
            case 5:
                algorithm = new Type5Layout();
                break;
            case 6:
                algorithm = new Type6Layout();
                break;
            case 7:
                algorithm = new Type7Layout();
                break;
            case 8:
                algorithm = new IntersectionFinder();
                break;
            case 9:
                algorithm = new LineShape();
                break;
            default:
                throw new PptxException("Unsuppotred SmartArt layout algorithm");
        }

        algorithm.style = LayoutStyle.fromAlgorithm(algorithmType);

        return algorithm;
    }

    /**
     * With this default, propagate never writes a dependency value, because it requires hasOption
     * to accept the rule's type.
     */
    public boolean hasOption(int option) {
        return false;
    }

    public abstract boolean applyLayout(LayoutNode node);

    /**
     * The threshold is 0.9999 rather than 1, so factors that differ from 1 only by rounding do not
     * trigger scaling.
     */
    protected static boolean isBelowOne(double scale) {
        return scale < 0.9999;
    }

    protected static boolean nearlyEqual(double a, double b) {
        return SmartArtMath.areClose(a, b);
    }

    /**
     * Scales the node's children so that they fit into the node's bounds.
     *
     * @param node
     *            {@link LayoutNode}.
     * @param bounds
     *            The bounds into which to fit the node's children.
     * @return {@code true} if any of the children were scaled.
     */
    public boolean scaleChildren(LayoutNode node, LayoutBounds bounds) {

        // Each factor is the target size divided by the current children size. Example: bounds
        // width 80 with children width 100 gives sx 0.8, so each child is scaled by 0.8 under code
        // 61. A factor of 1.2 would leave that axis alone, because this method only shrinks and
        // never enlarges. A 0/0 gives NaN, which is not below one.
        double sx = bounds.getWidth() / node.getMetrics().getChildrenWidth();
        double sy = bounds.getHeight() / node.getMetrics().getChildrenHeight();

        Iterator iterator = node.getChildNodes().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode child = (LayoutNode) iterator.next();
                if (isBelowOne(sx)) {
                    child.scale(sx, 61);
                }

                if (isBelowOne(sy)) {
                    child.scale(sy, 15);
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The result comes from the factors alone, so a node with no children still reports true
        // when a factor is below one.
        return isBelowOne(sx) || isBelowOne(sy);
    }

    public void adjustSize(LayoutNode node, double factor) {
    }

    /**
     * True when one of node's relation rules has the given type and lists other among its targets
     * as resolved from node.
     */
    private static boolean isRelatedWithType(int type, LayoutNode node, LayoutNode other) {
        // check if other exists in node.type relations list
        if (node.getRuleSet() != null) {
            for (LayoutRule rule : node.getRuleSet().getRelations()) {
                if (rule.getType() == type)
                    if (rule.getTargetNodes(node).containsItem(other))
                        return true;
            }
        }

        return false;
    }

    /**
     * Position types are never treated as declared above. For any other type, this walks parent by
     * parent up to the root and reports whether some ancestor has a relation of that type
     * targeting declarer; applyConstraints skips the constraint in that case.
     */
    private static boolean hasAncestorRelation(LayoutNode declarer, int type) {
        if (SmartArtMath.isPositionType(type))
            return false;

        LayoutNode ancestor = declarer.getParentNode();
        while (ancestor != null) {
            if (isRelatedWithType(type, ancestor, declarer))
                return true;

            ancestor = ancestor.getParentNode();
        }

        return false;
    }

    /**
     * Align 0 on an axis keeps the node's current offset on that axis. Any other code takes
     * computeSpacing's value, which is 0 for codes other than 2 and 3, or when the children are
     * larger than the available area.
     */
    protected static void shiftNode(LayoutNode node, int xAlign, int yAlign) {
        DoubleVector2 offset = LayoutAlgorithm.computeSpacing(node, xAlign, yAlign).copy();
        DoubleVector2 delta = new DoubleVector2((xAlign == 0 ? node.getMetrics().getOffsetX() : offset.getDx()),
                (yAlign == 0 ? node.getMetrics().getOffsetY() : offset.getDy()));

        node.getMetrics().setOffset(delta.copy());
    }

    public boolean isFlowBased() {
        return false;
    }

    /**
     * Returns content size plus margins, multiplied per axis by the node's scale. Example: content
     * 100×40, margins 10×10 and scale 0.5×1 give 55×50.
     */
    public DoubleVector2 measureNode(LayoutNode node) {
        DoubleVector2 measuredSize = DoubleVector2.add(node.getContentSize(), node.getMargins());

        measuredSize = measuredSize.copy();

        return new DoubleVector2(measuredSize.getDx() * node.getMetrics().getScaleX(),
                measuredSize.getDy() * node.getMetrics().getScaleY());
    }


    public boolean isAutoSized() {
        return true;
    }

    public void onLayoutStart(LayoutNode node) {
    }

    private LayoutStyle style;

    public final LayoutStyle getStyle() {
        return this.style;
    }

    /**
     * The list is created on the first call and reused afterwards, so every caller shares and
     * fills the same list.
     */
    public final List<LayoutNode> getChildren() {
        if (children == null) {
            children = new List<>();
        }
        return children;
    }

    private LayoutDefinition node;

    /**
     * The result of findAncestor is cached once found. A null result is looked up again on the
     * next call, because null also marks the unresolved state.
     */
    public final LayoutDefinition getNode() {
        if (node == null) {
            node = findAncestor(LayoutDefinition.class);
        }

        return node;
    }


    @Override
    public String toString() {
        // Falls back to an empty type name when no enclosing LayoutDefinition is found.
        String type = getNode() != null ? getNode().getTypeName() : StringUtil.EMPTY;
        return StringUtil.concat(ObjectComparer.getType(this).getName(), " - ", type);
    }

    /**
     * For each constraint, the node's current reference value scaled by the rule factor is
     * compared with its initial reference value scaled the same way. The constraint is applied
     * only when the two are nearly equal and no ancestor declares a relation of the constraint's
     * type.
     */
    public void applyConstraints(LayoutNode node) {
        if (node.getRuleSet() != null) {
            RuleFactory factory = new RuleFactory();

            for (LayoutRule constraint : node.getRuleSet().getConstraints()) {
                double factor = node.getRuleFactor(constraint);

                double relatedSize = node.getConstraintValue(constraint.getReferenceType()) * factor;
                double nodeSize = node.getInitialConstraintValue(constraint.getReferenceType()) * factor;
                if (!nearlyEqual(relatedSize, nodeSize) || hasAncestorRelation(node, constraint.getType()))
                    continue;

                // The factory wraps the node's value for the constraint type. Operator 2 calls
                // setEqual, 3 calls setAtLeast and 4 calls setAtMost, each against relatedSize;
                // any other operator falls back to setEqual.
                NodeRuleValue rule = factory.create(node, constraint.getType());

                switch (constraint.getOperator()) {
                    case 2:
                        rule.setEqual(relatedSize);
                        break;
                    case 3:
                        rule.setAtLeast(relatedSize);
                        break;
                    case 4:
                        rule.setAtMost(relatedSize);
                        break;
                    default:
                        rule.setEqual(relatedSize);
                        break;
                }

                double newRuleValue = rule.getValue();

                // The wrapped value is written back after the operator, even when it is unchanged.
                node.setConstraintValue(constraint.getType(), newRuleValue);
            }
        }
    }

    /**
     * Determines the node's layout algorithm is symmetric.
     *
     * @return {@code true} if symmetrical.
     */
    public boolean isSymmetric() {
        return false;
    }

    /**
     * Defined as the negation of isSymmetric, so overriding isSymmetric changes both answers.
     */
    public boolean isAsymmetric() {
        return !isSymmetric();
    }

    /**
     * A relation is skipped when its reference node is missing or not layoutable. Otherwise each
     * target node is compared with the reference node's scaled value and moved toward it through
     * the rule's operator.
     */
    public boolean solveRelations(LayoutNode node) {
        boolean converged = true;

        if (node.getRuleSet() != null) {
            RuleFactory factory = new RuleFactory();

            for (LayoutRule rule : node.getRuleSet().getRelations()) {
                LayoutNode ifNode = rule.getReferenceNode(node);

                if (ifNode == null)
                    continue;

                if (!isLayoutable(ifNode))
                    continue;

                IGenericList<LayoutNode> affected = rule.getTargetNodes(node);

                Iterator iterator = affected.iterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutNode r = (LayoutNode) iterator.next();
                        // The factor depends on node and rule, not on the target, so relatedSize
                        // is the same for every target of one rule.
                        double intendedSize = node.getRuleFactor(rule);

                        double relatedSize = ifNode.getConstraintValue(rule.getReferenceType()) * intendedSize;
                        double otherNodeSize = ifNode.getInitialConstraintValue(rule.getReferenceType()) * intendedSize;

                        // When the reference value has moved away from its initial value, the
                        // target is skipped, except under operator 4, which is applied regardless.
                        if (!nearlyEqual(relatedSize, otherNodeSize) && rule.getOperator() != 4)
                            continue;

                        double nodeSize = r.getConstraintValue(rule.getType());
                        // Targets already nearly at the reference value are left unchanged.
                        if (nearlyEqual(relatedSize, nodeSize))
                            continue;

                        NodeRuleValue nodeRule = factory.create(r, rule.getType());

                        switch (rule.getOperator()) {
                            case 2:
                                nodeRule.setEqual(relatedSize);
                                break;
                            case 3:
                                nodeRule.setAtLeast(relatedSize);
                                break;
                            case 4:
                                nodeRule.setAtMost(relatedSize);
                                break;
                            default:
                                // Under any other operator, nothing changes for
                                // position-to-position rules with target kind 3, or for rules with
                                // reference kind 1. Otherwise the target is set equal only when
                                // its magnitude exceeds the reference's or it is zero. Example: a
                                // target of 120 against 80 becomes 80, while a target of 50 stays
                                // 50.
                                if ((rule.getTargetKind() == 3 && SmartArtMath.isPositionType(rule.getType())
                                        && SmartArtMath.isPositionType(rule.getReferenceType()))
                                        || rule.getReferenceKind() == 1)
                                    break;

                                if (MathUtil.abs(nodeSize) > MathUtil.abs(relatedSize) || nodeSize == 0)
                                    nodeRule.setEqual(relatedSize);

                                break;
                        }

                        if (!nearlyEqual(nodeRule.getValue(), relatedSize)) {
                            r.setConstraintValue(rule.getType(), nodeRule.getValue());
                            converged &= r.getConstraintValue(rule.getType()) != relatedSize;
                        }
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        return converged;
    }

    /**
     * Adjusts option values of the node.
     *
     * @param node
     *            The {@link LayoutNode}
     */
    public boolean propagate(LayoutNode node) {
        // For each dependency, the reference node must exist and be layoutable, and its effective
        // value times the factor must still nearly equal its scaled initial value. Then, only for
        // operator 2, when the node's value already nearly matches and hasOption accepts the type,
        // the node's value is overwritten with relatedSize.
        boolean converged = true;

        if (node.getRuleSet() != null) {
            for (LayoutRule rule : node.getRuleSet().getDependencies()) {
                LayoutNode dependent = rule.getReferenceNode(node);

                if (dependent == null || !isLayoutable(dependent))
                    continue;

                double factor = node.getRuleFactor(rule);
                double relatedSize = dependent.getEffectiveConstraintValue(rule.getReferenceType()) * factor;

                if (!nearlyEqual(relatedSize, dependent.getInitialConstraintValue(rule.getReferenceType()) * factor))
                    continue;

                double nodeSize = node.getConstraintValue(rule.getType());

                if (rule.getOperator() == 2 && nearlyEqual(relatedSize, nodeSize) && hasOption(rule.getType())) {
                    node.setConstraintValue(rule.getType(), relatedSize);

                    converged &= node.getConstraintValue(rule.getType()) != relatedSize;
                }
            }
        }

        return converged;
    }
}
