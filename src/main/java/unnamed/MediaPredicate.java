/*
 * A Predicate2 whose selector picks the test that apply runs on its argument. Most selectors cast
 * the argument to a media3 type and return the result of a static method on DefaultPreloadManager,
 * GaplessInfoHolder, Mp3Extractor, Mp4Extractor or Transformer. Selector 3 instead checks a string
 * itself.
 */
package unnamed;

import android.text.TextUtils;

import androidx.media3.common.Metadata;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;
import androidx.media3.transformer.Transformer;

public final class MediaPredicate implements Predicate2 {
    /**
     * Values 0 to 11 are matched explicitly; any other value, negatives included, runs
     * Transformer.d on an EditedMediaItem.
     */
    public final int selector;

    public MediaPredicate(int i) {
        this.selector = i;
    }

    @Override
    public final boolean apply(Object object) {
        switch (this.selector) {
            case 0:
                return DefaultPreloadManager.l((DefaultPreloadManager.PreloadStatus) object);
            case 1:
                return GaplessInfoHolder.a((CommentFrame) object);
            case 2:
                return GaplessInfoHolder.b((InternalFrame) object);
            case 3:
                // A null string returns false before ComposeUtilsKt.invertAsciiUpper is called.
                String str = (String) object;
                if (str != null) {
                    String invertAsciiUpper = ComposeUtilsKt.invertAsciiUpper(str);
                    // Tests the transformed string. Empty fails; containing "text" fails unless it
                    // also contains "text/vtt"; any "html" or "xml" fails. So if the transformed
                    // value is "text/vtt" it passes, "text/plain" fails, and "text/vtt+xml" fails
                    // on the xml rule.
                    if (!TextUtils.isEmpty(invertAsciiUpper) && (!invertAsciiUpper.contains("text") || invertAsciiUpper.contains("text/vtt")) && !invertAsciiUpper.contains("html") && !invertAsciiUpper.contains("xml")) {
                        return true;
                    }
                }
                return false;
            case 4:
                return Mp3Extractor.a((TextInformationFrame) object);
            case 5:
                return Mp4Extractor.b((Metadata.Entry) object);
            case 6:
                return Mp4Extractor.g((MdtaMetadataEntry) object);
            case 7:
                return Mp4Extractor.c((MdtaMetadataEntry) object);
            case 8:
                return Mp4Extractor.f((MdtaMetadataEntry) object);
            case 9:
                return Transformer.c((EditedMediaItem) object);
            case 10:
                return Transformer.e((EditedMediaItemSequence) object);
            case 11:
                return Transformer.a((EditedMediaItemSequence) object);
            default:
                return Transformer.d((EditedMediaItem) object);
        }
    }
}
