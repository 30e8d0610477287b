package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.gzip.ZipArchiveEntry;

import java.util.Arrays;

/**
 * The video clips embedded in a presentation. Their data is kept through the presentation's blob
 * store; adding data equal to that of a clip already here gives back that clip.
 */
public class VideoCollection implements IVideoCollection, IParentComponent {
    private final Presentation presentation;
    private final List<IVideo> items = new List<IVideo>();

    VideoCollection(Presentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return presentation;
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final IVideo get_Item(int index) {
        return items.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IVideo> iterator() {
        return items.iterator();
    }

    /**
     * Adds the clip of the data (the collection keeps its own copy), or gives back the clip that
     * already holds equal data. Null content type and extension are taken from each other or
     * left unknown.
     */
    final IVideo addVideo(byte[] data, String contentType, String fileExtension) {
        for (IVideo item : items) {
            Video video = (Video) item;
            if (Arrays.equals(video.getSource().getBytes(), data)) {
                return video;
            }
        }
        Video video = new Video(presentation.getBlobStore().createFromBytes(data.clone()), contentType, fileExtension, this);
        items.addItem(video);
        return video;
    }

    /**
     * Adds the clip a package entry holds, its data staying in the package while the package is
     * kept locked. Without a given extension the entry's name gives it.
     */
    final Video addFromSource(ZipArchiveEntry entry, String contentType, String fileExtension) {
        boolean lockPackage = presentation.getLoadOptions().getBlobManagementOptions().getPresentationLockingBehavior() == 1;
        Video video = new Video(presentation.getBlobStore().createFromStorage(entry, lockPackage), contentType,
                fileExtension != null ? fileExtension : Video.extensionOfName(entry.getPath()), this);
        items.addItem(video);
        return video;
    }

    /**
     * Adds the clip of the file the URI links to. A file that cannot be read gives a clip without
     * data, so the frame that plays it keeps its link.
     */
    final Video addFromUri(String uri, String contentType, String fileExtension) {
        byte[] data = ImageCollection.readFile(uri);
        Video video = new Video(presentation.getBlobStore().createFromBytes(data != null ? data : new byte[0]), contentType,
                fileExtension != null ? fileExtension : Video.extensionOfName(uri), this);
        items.addItem(video);
        return video;
    }
}
