package evdalin.millionaire.helper;

/**
 * State shared by the screens for the running process only.
 */
public class GlobalVariables {

    /**
     * True once the current question's answers are shown, so the lifelines may be used.
     */
    private static boolean OPTION = false;
    /**
     * "LOGIN" or "REGISTER": the tab the login dialog is on.
     */
    private static String MODE_LOGIN_REGISTER = "LOGIN";
    /**
     * "VALID" or "INVALID": the result of the login dialog's last field check.
     */
    private static String VERIFY = "VALID";

    public static boolean getOPTION() {
        return OPTION;
    }

    public static void setOPTION(boolean OPTION) {
        GlobalVariables.OPTION = OPTION;
    }

    public static String getMODE_LOGIN_REGISTER() {
        return MODE_LOGIN_REGISTER;
    }

    public static void setMODE_LOGIN_REGISTER(String MODE_LOGIN_REGISTER) {
        GlobalVariables.MODE_LOGIN_REGISTER = MODE_LOGIN_REGISTER;
    }

    public static String getVERIFY() {
        return VERIFY;
    }

    public static void setVERIFY(String VERIFY) {
        GlobalVariables.VERIFY = VERIFY;
    }
}
