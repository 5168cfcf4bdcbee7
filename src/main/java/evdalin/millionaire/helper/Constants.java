package evdalin.millionaire.helper;

public class Constants {

    /**
     * Folder on the external storage that holds the profile pictures taken, picked or downloaded.
     */
    public static final String IMAGE_FOLDER = "MillionaireImages";

    /**
     * Tags the dialog fragments are shown under.
     */
    public static class FRG_DIALOG_TAG {
        public static final String DIALOG_GAME_OVER = "DIALOG_GAME_OVER";
        public static final String DIALOG_OPTION_AUTHOR = "DIALOG_OPTION_AUTHOR";
        public static final String DIALOG_OPTION_PEOPLE = "DIALOG_OPTION_PEOPLE";
        public static final String DIALOG_PROFILE = "DIALOG_PROFILE";
    }
}
