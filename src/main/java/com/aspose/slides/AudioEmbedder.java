/*
 * Embeds an audio clip's bytes into the presentation's document record: addAudio finds or creates
 * the Timeline collection, and addAudioItem appends an AudioRecord with the clip's name, an
 * extension tag, its data and an id drawn from the collection's seed, which a new collection
 * starts at 0, so its ids run 1, 2 and on.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.records.AudioRecord;
import com.aspose.slides.internal.textmaster.DocumentRecord;
import com.aspose.slides.internal.textmaster.Timeline;

class AudioEmbedder {
	private static int addAudioItem(Audio audio, Timeline audiosCollection) {
		int audioId = nextItemId(audiosCollection);
		AudioRecord audioItem = new AudioRecord();
		audiosCollection.getItems().addItem(audioItem);
		String name = audio.getDescriptor().getName();
		if (name == null) {
			name = com.aspose.slides.ms.System.StringUtil.EMPTY;
		}
		audioItem.getNameAtom().setValue(name);

		String audioFileExtension = PathUtil.getExtension(audio.getDescriptor().getName());
		if (audioFileExtension == null) {
			audioFileExtension = com.aspose.slides.ms.System.StringUtil.EMPTY;
		}

		// An extension ending in .wav or .aif is kept as given; anything else, such as .mp3 or an
		// empty string from a name without one, is stored as wave.
		if (com.aspose.slides.ms.System.StringUtil.endsWith(audioFileExtension, ".wav", (short) 5)
				|| com.aspose.slides.ms.System.StringUtil.endsWith(audioFileExtension, ".aif", (short) 5)) {
			audioItem.getExtensionAtom().setValue(audioFileExtension);
		} else {
			audioItem.getExtensionAtom().setValue("wave");
		}
		audioItem.setId(audioId);
		audioItem.getDataAtom().setValue(audio.getBinaryData());
		return audioId;
	}

	// add audio as binary data into document
	public static int addAudio(IAudio audio, DocumentContext document) {
		Timeline collection = getAudioCollection(document);
		return addAudioItem((Audio) audio, collection);
	}

	private static int nextItemId(Timeline collection) {
		// The seed is advanced and stored before the id is returned, so it always holds the last
		// id handed out.
		int id = collection.getIdSeed().getValue() + 1;
		collection.getIdSeed().setValue(id);
		return id;
	}

	private static Timeline getAudioCollection(DocumentContext retrieve) {
		DocumentRecord dr = retrieve.getPresentation().getContainer().getDocumentRecord();
		Timeline someObj = dr.getDictionary();
		if (someObj == null) {
			someObj = new Timeline();
			someObj.getIdSeed().setValue(0);
			dr.setTimeline(someObj);
		}
		return someObj;
	}
}
