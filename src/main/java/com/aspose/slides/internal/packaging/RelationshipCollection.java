package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The relationships of one source part, keyed by id in the order they were added. Internal
 * targets are held as absolute part names and written relative to the source part's folder.
 */
public class RelationshipCollection implements Iterable<Relationship> {
    /** The namespace of a relationships part. */
    public static final String NAMESPACE = "http://schemas.openxmlformats.org/package/2006/relationships";

    private final OpcPackage owner;
    private final Map<String, PackageRelationship> byId = new LinkedHashMap<String, PackageRelationship>();
    private int nextId = 1;

    public RelationshipCollection(OpcPackage owner) {
        this.owner = owner;
    }

    /** The package whose parts the internal targets name. */
    public final OpcPackage getPackage() {
        return owner;
    }

    public final int size() {
        return byId.size();
    }

    @Override
    public final Iterator<Relationship> iterator() {
        return new ArrayList<Relationship>(byId.values()).iterator();
    }

    /** The relationship with the given id, or null. */
    public final PackageRelationship getById(String id) {
        return byId.get(id);
    }

    /** Same as getById, under the name the worksheet reader uses. */
    public final PackageRelationship get(String id) {
        return byId.get(id);
    }

    /** Same as getById. */
    public final PackageRelationship getRelationship(String id) {
        return byId.get(id);
    }

    /** Same as getById. */
    public final PackageRelationship getRelationshipById(String id) {
        return byId.get(id);
    }

    /** The relationship to a part of the package, as addRelationship(RelatedPart) gives it. */
    public final PackageRelationship addRelatedPart(RelatedPart target) {
        return addRelationship(target);
    }

    /** The relationships of the given type, in the order they were added. */
    public final PackageRelationship[] getRelationshipsByType(RelationshipType type) {
        List<PackageRelationship> result = new ArrayList<PackageRelationship>();
        for (PackageRelationship r : byId.values()) {
            if (r.getType().equals(type)) {
                result.add(r);
            }
        }
        return result.toArray(new PackageRelationship[0]);
    }

    /** Same as getRelationshipsByType. */
    public final PackageRelationship[] getRelationships(RelationshipType type) {
        return getRelationshipsByType(type);
    }

    /**
     * Adds a relationship to a part of the package, typed by the part's own relationship type. An
     * existing relationship of that type to the same part is returned instead of a second one.
     */
    public final PackageRelationship addRelationship(RelatedPart target) {
        RelationshipType type = target.ensureData().getRelationshipType();
        for (PackageRelationship r : byId.values()) {
            if (r.getTargetMode() == Relationship.INTERNAL && r.getType().equals(type)
                    && r.getTarget().equals(target.getName())) {
                return r;
            }
        }
        return add(newId(), type, target.getName(), Relationship.INTERNAL);
    }

    /** Same as addRelationship(RelatedPart). */
    public final PackageRelationship add(RelatedPart target) {
        return addRelationship(target);
    }

    /** Same as addRelationship(RelatedPart). */
    public final PackageRelationship addPart(RelatedPart target) {
        return addRelationship(target);
    }

    /** Same as addRelationship(RelatedPart). */
    public final PackageRelationship addPartRelationship(RelatedPart target) {
        return addRelationship(target);
    }

    /**
     * The relationship to a part of the package, as addRelationship(RelatedPart) gives it: the
     * existing one of the part's type, else a new one.
     */
    public final PackageRelationship getRelationshipTo(RelatedPart target) {
        return addRelationship(target);
    }

    /** Adds a relationship of the given type URI to a target outside the package or inside it (mode 0). */
    public final PackageRelationship addExternalRelationship(String type, String target, byte targetMode) {
        return add(newId(), new RelationshipType(type), target, targetMode);
    }

    /** Adds a relationship with a new id; an internal target must be an absolute part name. */
    public final PackageRelationship addRelationship(RelationshipType type, String target, int targetMode) {
        return add(newId(), type, target, targetMode);
    }

    /** Adds a relationship under the given id, replacing one with the same id. */
    public final PackageRelationship add(String id, RelationshipType type, String target, int targetMode) {
        if (id == null || type == null || target == null) {
            throw new IllegalArgumentException("A relationship needs an id, a type and a target.");
        }
        PackageRelationship r = new PackageRelationship(this, id, type, target, targetMode);
        byId.put(id, r);
        return r;
    }

    /** The first free id of the form rIdN. */
    private String newId() {
        String id;
        do {
            id = "rId" + nextId++;
        } while (byId.containsKey(id));
        return id;
    }

    /**
     * Writes the Relationships element. Internal targets are written relative to the folder of
     * the source part that the relationships part name stands for ("/ppt/slides/_rels/slide1.xml.rels"
     * belongs to "/ppt/slides/slide1.xml", so "/ppt/media/image1.png" becomes "../media/image1.png").
     */
    public final void saveRelationships(ImageStream stream, String relsPartName) {
        String sourceFolder = sourceFolderOf(relsPartName);
        XmlTextWriter writer = new XmlTextWriter(stream, Encoding.getUtf8());
        writer.setFormatting(owner != null && owner.isIndented() ? 1 : 0);
        writer.setIndentation(4);
        writer.writeStartDocument(true);
        writer.writeStartElement("Relationships");
        writer.writeAttributeString("xmlns", NAMESPACE);
        for (Relationship r : byId.values()) {
            writer.writeStartElement("Relationship");
            writer.writeAttributeString("Id", r.getId());
            writer.writeAttributeString("Type", r.getType().getUri());
            if (r.getTargetMode() == Relationship.EXTERNAL) {
                writer.writeAttributeString("Target", r.getTarget());
                writer.writeAttributeString("TargetMode", "External");
            } else {
                writer.writeAttributeString("Target", relativeTarget(sourceFolder, r.getTarget()));
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.flush();
    }

    /**
     * The folder of the source part of a relationships part, with a trailing slash:
     * "/ppt/slides/_rels/slide1.xml.rels" gives "/ppt/slides/", "/_rels/.rels" gives "/".
     */
    static String sourceFolderOf(String relsPartName) {
        int slash = relsPartName.lastIndexOf('/');
        String folder = slash >= 0 ? relsPartName.substring(0, slash) : "";
        if (folder.endsWith("/_rels")) {
            folder = folder.substring(0, folder.length() - 5);
        } else if (folder.equals("_rels")) {
            folder = "";
        }
        return folder.endsWith("/") ? folder : folder + "/";
    }

    /** The path from a folder ("/a/b/") to an absolute part name ("/a/c/d.xml" gives "../c/d.xml"). */
    static String relativeTarget(String folder, String partName) {
        if (!partName.startsWith("/")) {
            return partName;
        }
        String[] from = folder.split("/");
        String[] to = partName.split("/");
        int common = 0;
        // the last element of "to" is the file name and never matches a folder
        while (common < from.length && common < to.length - 1 && from[common].equals(to[common])) {
            common++;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = common; i < from.length; i++) {
            if (from[i].length() > 0) {
                sb.append("../");
            }
        }
        for (int i = common; i < to.length; i++) {
            if (to[i].length() == 0) {
                continue;
            }
            sb.append(to[i]);
            if (i < to.length - 1) {
                sb.append('/');
            }
        }
        return sb.toString();
    }

    /**
     * The absolute part name of a target read from a relationships part: a relative target is
     * resolved against the source folder ("/ppt/slides" or "" for the package), "." and ".."
     * segments are removed, and percent-escapes are kept as they are.
     */
    static String resolveTarget(String sourceFolder, String target) {
        String path = target.startsWith("/") ? target : sourceFolder + "/" + target;
        List<String> segments = new ArrayList<String>();
        for (String s : path.split("/")) {
            if (s.length() == 0 || s.equals(".")) {
                continue;
            }
            if (s.equals("..")) {
                if (!segments.isEmpty()) {
                    segments.remove(segments.size() - 1);
                }
                continue;
            }
            segments.add(s);
        }
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            sb.append('/').append(s);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
