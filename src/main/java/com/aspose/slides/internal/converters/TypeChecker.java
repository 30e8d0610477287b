package com.aspose.slides.internal.converters;

/** Tests on tree nodes of a schema. */
final class TypeChecker {
    private TypeChecker() {
    }

    /** True for a node without children. */
    static boolean isSimple(TreeNode node) {
        return node != null && node.getChildCount() == 0;
    }

    /** True for a node without a parent. */
    static boolean isRootNode(TreeNode node) {
        return node != null && node.getParent() == null;
    }
}
