package videoto.getdollar.song.model;

/**
 * One item of the server's "data" list. Offers use title, thumbImage and package (the app's
 * package name); payouts use title (name), package (amount), tags (mobile) and videoPath
 * (transaction ID).
 */
public class ModelVideoMOreApp {
    private final String title, thumbImage, mPackage, tags, videoPath;

    public ModelVideoMOreApp(String title, String thumbImage, String mPackage, String tags, String videoPath) {
        this.title = title;
        this.thumbImage = thumbImage;
        this.mPackage = mPackage;
        this.tags = tags;
        this.videoPath = videoPath;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getTags() {
        return tags;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
