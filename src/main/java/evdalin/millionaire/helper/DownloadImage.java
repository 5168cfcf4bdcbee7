package evdalin.millionaire.helper;

/**
 * Provided app-wide by AppModule; no screen calls a member of it yet.
 */
public class DownloadImage {

    public DownloadImage() {
    }
}
