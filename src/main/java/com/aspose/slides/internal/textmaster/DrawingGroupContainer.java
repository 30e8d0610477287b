/*
 * Holds a drawing group's header (highest shape id, saved shape and drawing counts, cluster count)
 * followed by a list of id clusters. Reading fills the header first, because its cluster count
 * decides how many clusters follow. Writing first sets that count from the list's current size, so
 * the stored count always matches. The content length is the header's byte count plus the size of
 * each cluster. The count accessors read and write the header's fields directly.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textencoding.TextBuilder;

public class DrawingGroupContainer extends Record {
	public DrawingGroupContainer() {
		super(61446, (byte) 0);
	}

	private DrawingGroupHeader idHeader = new DrawingGroupHeader();


	private final List<IdCluster> idClusters = new List<IdCluster>();
	
	@Override
	public int getContentLength() {
		// With three clusters of 8 bytes each, this returns the header's byte count plus 24.
		int size = idHeader.getByteCount();
		for (int i = 0; i < idClusters.size(); i++) {
			size += idClusters.get_Item(i).getSize();
		}
		return size;
	}	
	
	
	public final void setMaxSpid(long value) {
		idHeader.setMaxShapeId(value);
	}
	
	@Override
	protected void readContent(ImageDataReader reader) {
		// A stored count of 0 or 1 reads no clusters, and a count of 3 reads two.
		idHeader.readFrom(reader);
		// The stored cluster count is one more than the number of clusters that follow
		for (int i = 1; i < (idHeader.getClusterCount() & 0xffffffffL); i++) {
			idClusters.addItem(new IdCluster(reader));
		}
	}
	
	@Override
	public void writeContent(ImageWriter writer) {
		// Two clusters give a stored count of 3, which is the count the read loop expects for two
		// clusters.
		idHeader.setClusterCount((idClusters.size() & 0xffffffffL) + 1L & 0xffffffffL);
		idHeader.writeTo(writer);
		for (int i = 0; i < idClusters.size(); i++) {
			idClusters.get_Item(i).write(writer);
		}
	}	

	public final long getCdgSaved() {
		return idHeader.getSavedDrawingCount();
	}

	public final void setCdgSaved(long value) {
		idHeader.setSavedDrawingCount(value);
	}

	public final long getCspSaved() {
		return idHeader.getSavedShapeCount();
	}

	public final void setCspSaved(long value) {
		idHeader.setSavedShapeCount(value);
	}

	/**
	 * Returns the live list, so adding or removing clusters changes the content length and the
	 * count written next.
	 */
	public final List<IdCluster> getIdClusters() {
		return idClusters;
	}

	@Override
	public String toString() {
		TextBuilder sb = new TextBuilder();
		sb.appendFormat("{0}\n", super.toString());
		// FidclCount shows the size of the list, not the count stored in the header.
		sb.appendFormat("SpidMax:{0}, FidclCount:{1}, CspSaved:{2}, CdgSaved:{3}\n", idHeader.getMaxShapeId(), idClusters.size(), idHeader.getSavedShapeCount(), idHeader.getSavedDrawingCount());
		for (int i = 0; i < idClusters.size(); i++) {
			sb.appendFormat("{0}\n", idClusters.get_Item(i));
		}
		return sb.toString();
	}
}
