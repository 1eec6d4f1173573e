/*
 * Immutable holder: the constructor sets the three strings once and they are only read after. WVAA
 * fills them with a file's name, path and file URI.
 */
package videoto.getdollar.song.NEW;

/**
 * A video file in the app's video folder.
 */
public class ModelVideo {
    private final String videoID, videoPath, thumbImage;

    public ModelVideo(String videoID, String videoPath, String thumbImage) {
        this.videoID = videoID;
        this.videoPath = videoPath;
        this.thumbImage = thumbImage;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
