/*
 * Builds and writes the structure tree of a tagged PDF. Callers take a key for each page from
 * nextStructParentId, get that page's /Part node from getPageNode, and record marked content
 * through addMarkedContent or reserve ids through the parent tree. writeTo emits the root
 * dictionary, walks the node tree depth first writing one /StructElem object per node, then writes
 * the /ParentTree object. Node object ids come lazily from the shared writer context, while the
 * parent tree's id is reserved at construction.
 */
package com.aspose.slides.internal.structure;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pagelabels.StructureNode;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The structure tree of a tagged document (/StructTreeRoot): a /Document node with one /Part per
 * page, the nodes pages add under it, and the parent tree that maps each page's marked-content
 * ids back to their nodes. Node objects get their ids when first referenced.
 */
public class StructTreeRef extends PdfElement {
    /** Marked-content ids of each page (struct parent) and the node each one belongs to. */
    public final class ParentTree {
        /**
         * The key is the struct-parent id of a page; the list index is the marked-content id and
         * the value is the owning node id, or -1 for a reserved slot.
         */
        private final Map<Integer, java.util.List<Integer>> pages = new HashMap<Integer, java.util.List<Integer>>();

        private java.util.List<Integer> page(int structParentId) {
            java.util.List<Integer> ids = pages.get(structParentId);
            if (ids == null) {
                ids = new ArrayList<Integer>();
                pages.put(structParentId, ids);
            }
            return ids;
        }

        /** Reserves the next id of the page for content whose node is added later (-1 until then). */
        public int nextMarkedContentId(int structParentId) {
            java.util.List<Integer> ids = page(structParentId);
            // On a page with no entries, the first call stores -1 at index 0 and returns 0; the
            // next call returns 1.
            ids.add(-1);
            return ids.size() - 1;
        }

        int add(int structParentId, int nodeId) {
            java.util.List<Integer> ids = page(structParentId);
            ids.add(nodeId);
            return ids.size() - 1;
        }
    }

    private final StructureNode documentNode = new StructureNode("/Document");
    private final Map<Integer, StructureNode> pageNodes = new HashMap<Integer, StructureNode>();
    private final Map<Integer, Integer> objectIds = new HashMap<Integer, Integer>();
    private final ParentTree parentTree = new ParentTree();
    private final int parentTreeObjectId;
    private String pageReference;
    private int structParentCount;

    public StructTreeRef(WriterContext context) {
        super(context);
        // Reserved up front so the root dictionary can reference the parent tree before that
        // object is written at the end of writeTo.
        parentTreeObjectId = context.nextObjectId();
    }

    public final StructureNode getDocumentNode() {
        return documentNode;
    }

    /** The /Part node of a page, made on first request. */
    public final StructureNode getPageNode(int pageObjectId) {
        StructureNode node = pageNodes.get(pageObjectId);
        if (node == null) {
            node = documentNode.addChild("/Part", null);
            pageNodes.put(pageObjectId, node);
        }
        return node;
    }

    public final ParentTree getParentTree() {
        return parentTree;
    }

    /** The /StructParents key of the next page. */
    public final int nextStructParentId() {
        // Post-increment, so the first page gets 0; the count left afterwards is what writeTo
        // emits as /ParentTreeNextKey.
        return structParentCount++;
    }

    /** Records content of a page that belongs to a node; gives its marked-content id. */
    public final int addMarkedContent(int structParentId, int nodeId) {
        return parentTree.add(structParentId, nodeId);
    }

    /** "n 0 R" of a node's object. */
    public final String getNodeReference(int nodeId) {
        return objectIdOf(nodeId) + " 0 R";
    }

    private int objectIdOf(int nodeId) {
        Integer id = objectIds.get(nodeId);
        if (id == null) {
            // Allocated on first reference, so a child named in its parent's /K array gets the
            // same id when its own object is written later.
            id = context.nextObjectId();
            objectIds.put(nodeId, id);
        }
        return id;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/StructTreeRoot");
        writer.writeNamedRaw("/K", getNodeReference(documentNode.getId()));
        writer.writeNamedRaw("/ParentTree", parentTreeObjectId + " 0 R");
        writer.writeNamedInt("/ParentTreeNextKey", structParentCount);
        writer.endDict();
        writer.endObject();
        // Cleared before the walk so the document node gets no /Pg; writeNode sets it on reaching
        // a /Part node, and nodes written after keep that value until the next /Part.
        pageReference = null;
        writeNode(writer, documentNode, getReference());
        writeParentTree(writer);
    }

    private void writeNode(PdfObjectWriter writer, StructureNode node, String parentReference) {
        int id = objectIdOf(node.getId());
        // The map key is the page's object id, so the /Pg of a /Part node refers to its page
        // object.
        for (Map.Entry<Integer, StructureNode> part : pageNodes.entrySet()) {
            if (part.getValue() == node) {
                pageReference = part.getKey() + " 0 R";
            }
        }
        StringBuilder kids = new StringBuilder("[");
        List<StructureNode> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            kids.append(getNodeReference(children.get_Item(i).getId())).append(' ');
        }
        // Each marked-content id whose parent tree entry names this node becomes an integer kid;
        // if page 0 holds [5, -1, 5] and this node's id is 5, the kids gain 0 and 2.
        for (Map.Entry<Integer, java.util.List<Integer>> page : parentTree.pages.entrySet()) {
            java.util.List<Integer> ids = page.getValue();
            for (int mcid = 0; mcid < ids.size(); mcid++) {
                if (ids.get(mcid) == node.getId()) {
                    kids.append(mcid).append(' ');
                }
            }
        }
        // A non-negative object id adds an object reference (/OBJR) kid; a negative one adds
        // nothing.
        if (node.getObjectId() >= 0) {
            kids.append("<</Type /OBJR /Obj ").append(node.getObjectId()).append(" 0 R>> ");
        }
        kids.append(']');
        writer.beginObject(id);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/StructElem");
        writer.writeNamedRaw("/S", node.getName());
        writer.writeNamedRaw("/P", parentReference);
        if (pageReference != null) {
            writer.writeNamedRaw("/Pg", pageReference);
        }
        writer.writeNamedRaw("/K", kids.toString());
        writer.writeNamedString("/Alt", node.getAltText(), true);
        writer.writeNamedString("/ActualText", node.getText(), true);
        writer.writeNamedString("/Lang", node.getAttribute(), true);
        writer.endDict();
        writer.endObject();
        // Children are written after their parent, each with this node's reference as its /P.
        String self = id + " 0 R";
        for (int i = 0; i < children.size(); i++) {
            writeNode(writer, children.get_Item(i), self);
        }
    }

    private void writeParentTree(PdfObjectWriter writer) {
        StringBuilder nums = new StringBuilder("[");
        // Each key from 0 up to the count gets an entry, left empty when the page recorded no
        // content; reserved -1 slots are written as null.
        for (int key = 0; key < structParentCount; key++) {
            nums.append(key).append(" [");
            java.util.List<Integer> ids = parentTree.pages.get(key);
            if (ids != null) {
                for (Integer nodeId : ids) {
                    nums.append(nodeId >= 0 ? getNodeReference(nodeId) : "null").append(' ');
                }
            }
            nums.append("] ");
        }
        nums.append(']');
        writer.beginObject(parentTreeObjectId);
        writer.beginDict();
        writer.writeNamedRaw("/Nums", nums.toString());
        writer.endDict();
        writer.endObject();
    }
}
