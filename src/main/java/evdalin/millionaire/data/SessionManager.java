/*
 * Wraps one private SharedPreferences file with a typed getter and setter for each key. The keys
 * cover a token, a lucky point and id, avatar, email, two version strings, an upgrade date, a base
 * URL, fifteen per-level question-id lists, and option strings and flags. When a key is absent,
 * each getter returns a default: an empty string, 0, or true for the Boolean flags. Each setter
 * writes through the one shared editor and then calls apply, which updates the in-memory values at
 * once and writes to disk in the background.
 */
package evdalin.millionaire.data;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class SessionManager {
    /**
     * Android gives every opener of the same file name within one process the same
     * SharedPreferences object. So an injected SessionManager and the one cached by getInstance
     * read and write the same values.
     */
    private static final String PREF_NAME = "millionaire_sharedPref";
    private static SessionManager instance;
    @Inject
    public SessionManager(Context context) {
        // MODE_PRIVATE limits the preferences file to this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // This one editor is created here and reused by every setter. Each apply commits only the
        // values put since the previous apply.
        editor = pref.edit();
        editor.apply();
    }

    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    private static final String TOKEN = "token";
    private static final String LUCKY_POINT = "lucky_point";
    private static final String LUCKY_ID = "lucky_id";
    private static final String AVATAR = "avatar";
    private static final String EMAIL = "email";
    /**
     * Several stored keys contain spaces, for example "latest version". That works as a
     * SharedPreferences key, but reading the value back requires the exact string.
     */
    private static final String LATEST_VERSION = "latest version";
    private static final String MINIMUM_VERSION = "minimum version";
    private static final String DATE_UPGRADE_APP = "date upgrade app";
    private static final String BASE_URL = "baseUrl";

    /**
     * The key strings are zero-padded, so LEVEL_01 here is a different key from
     * GameProtocol.LEVEL_1.
     */
    private static final String LEVEL_01 = "LEVEL_01";
    private static final String LEVEL_02 = "LEVEL_02";
    private static final String LEVEL_03 = "LEVEL_03";
    private static final String LEVEL_04 = "LEVEL_04";
    private static final String LEVEL_05 = "LEVEL_05";
    private static final String LEVEL_06 = "LEVEL_06";
    private static final String LEVEL_07 = "LEVEL_07";
    private static final String LEVEL_08 = "LEVEL_08";
    private static final String LEVEL_09 = "LEVEL_09";
    private static final String LEVEL_10 = "LEVEL_10";
    private static final String LEVEL_11 = "LEVEL_11";
    private static final String LEVEL_12 = "LEVEL_12";
    private static final String LEVEL_13 = "LEVEL_13";
    private static final String LEVEL_14 = "LEVEL_14";
    private static final String LEVEL_15 = "LEVEL_15";

    /**
     * The stored strings differ from the constant names: OPTION_FIFTY_OPTION writes under
     * "OPTION". Renaming a constant keeps saved data, but changing one of these strings leaves the
     * earlier value under the old key, where it can no longer be read.
     */
    private static final String OPTION_FIFTY_OPTION = "OPTION";
    private static final String OPTION_FIFTY_OPTION_OTHER = "OPTION_OTHER";
    private static final String OPTION_PEOPLE = "OPTION_PEOPLE";
    private static final String OPTION_AUTHOR = "OPTION_AUTHOR";
    private static final String FIFTY_FIFTY= "FIFTY_FIFTY";

    /**
     * Only the Context from the first call is used. If getInstance(a) is called and then
     * getInstance(b), the second call returns the object that was built with a.
     */
    public static SessionManager getInstance(Context context){
        if(instance == null){
            instance = new SessionManager(context);
        }
        return instance;
    }

    public String getToken(){
        // Returns "" when no token has been saved.
        return pref.getString(TOKEN, "");
    }

    public void setToken(String token){
        editor.putString(TOKEN, token);
        editor.apply();
    }

    public String getLuckyPoint(){
        return pref.getString(LUCKY_POINT, "");
    }

    public int getLuckyId(){
        // Returns 0 when no id has been saved. SharedPreferences throws ClassCastException when a
        // key is read with a getter of a different type from the one it was stored with, so
        // LUCKY_ID must always be written with putInt.
        return pref.getInt(LUCKY_ID, 0);
    }

    public void setLuckyId(int id){
        editor.putInt(LUCKY_ID, id);
        editor.apply();
    }

    /**
     * The lucky point is stored as a string, while the lucky id is an int, so the two need
     * different getter types.
     */
    public void setLuckyPoint(String point){
        editor.putString(LUCKY_POINT, point);
        editor.apply();
    }

    public String getAvatar(){
        return pref.getString(AVATAR, "");
    }

    public void setAvatar(String avatar){
        editor.putString(AVATAR, avatar);
        editor.apply();
    }

    public String getEmail(){
        return pref.getString(EMAIL, "");
    }

    public void setEmail(String email){
        editor.putString(EMAIL,email);
        editor.apply();
    }

    public String getLatestVersion(){
        return pref.getString(LATEST_VERSION, "");
    }

    public void setLatestVersion(String version){
        editor.putString(LATEST_VERSION, version);
        editor.apply();
    }

    public String getMinimumVersion(){
        return pref.getString(MINIMUM_VERSION, "");
    }

    public void setMinimumVersion(String version){
        editor.putString(MINIMUM_VERSION, version);
        editor.apply();
    }

    /**
     * Returns 0 until setDateUpgradeApp has been called.
     */
    public long getDateUpgradeApp(){
        return pref.getLong(DATE_UPGRADE_APP, 0);
    }

    public void setDateUpgradeApp(long dateUpgradeApp){
        editor.putLong(DATE_UPGRADE_APP, dateUpgradeApp);
        editor.apply();
    }

    public String getBaseUrl(){
        return pref.getString(BASE_URL, "");
    }

    public void setBaseUrl(String url){
        editor.putString(BASE_URL,url);
        editor.apply();
    }

    /**
     * Returns "" before setLevel01 is first called. In Java, "".split(",") gives one empty element
     * rather than none, so code reading the ids has to treat the empty string as an empty list.
     */
    public String getLevel01(){
        return pref.getString(LEVEL_01, "");
    }

    /**
     * Stores the comma-separated ids of the level's questions already asked; LEVEL_01 to LEVEL_15
     * each have their own pair of methods.
     */
    public void setLevel01(String questionIds){
        editor.putString(LEVEL_01,questionIds);
        editor.apply();
    }

    public String getLevel02(){
        return pref.getString(LEVEL_02, "");
    }

    public void setLevel02(String questionIds){
        editor.putString(LEVEL_02,questionIds);
        editor.apply();
    }

    public String getLevel03(){
        return pref.getString(LEVEL_03, "");
    }

    public void setLevel03(String questionIds){
        editor.putString(LEVEL_03,questionIds);
        editor.apply();
    }

    public String getLevel04(){
        return pref.getString(LEVEL_04, "");
    }

    public void setLevel04(String questionIds){
        editor.putString(LEVEL_04,questionIds);
        editor.apply();
    }

    public String getLevel05(){
        return pref.getString(LEVEL_05, "");
    }

    public void setLevel05(String questionIds){
        editor.putString(LEVEL_05,questionIds);
        editor.apply();
    }

    public String getLevel06(){
        return pref.getString(LEVEL_06, "");
    }

    public void setLevel06(String questionIds){
        editor.putString(LEVEL_06,questionIds);
        editor.apply();
    }

    public String getLevel07(){
        return pref.getString(LEVEL_07, "");
    }

    public void setLevel07(String questionIds){
        editor.putString(LEVEL_07,questionIds);
        editor.apply();
    }

    public String getLevel08(){
        return pref.getString(LEVEL_08, "");
    }

    public void setLevel08(String questionIds){
        editor.putString(LEVEL_08,questionIds);
        editor.apply();
    }

    public String getLevel09(){
        return pref.getString(LEVEL_09, "");
    }

    public void setLevel09(String questionIds){
        editor.putString(LEVEL_09,questionIds);
        editor.apply();
    }

    public String getLevel10(){
        return pref.getString(LEVEL_10, "");
    }

    public void setLevel10(String questionIds){
        editor.putString(LEVEL_10,questionIds);
        editor.apply();
    }

    public String getLevel11(){
        return pref.getString(LEVEL_11, "");
    }

    public void setLevel11(String questionIds){
        editor.putString(LEVEL_11,questionIds);
        editor.apply();
    }
    public String getLevel12(){
        return pref.getString(LEVEL_12, "");
    }

    public void setLevel12(String questionIds){
        editor.putString(LEVEL_12,questionIds);
        editor.apply();
    }

    public String getLevel13(){
        return pref.getString(LEVEL_13, "");
    }

    public void setLevel13(String questionIds){
        editor.putString(LEVEL_13,questionIds);
        editor.apply();
    }

    public String getLevel14(){
        return pref.getString(LEVEL_14, "");
    }

    public void setLevel14(String questionIds){
        editor.putString(LEVEL_14,questionIds);
        editor.apply();
    }

    /**
     * This is the last of the fifteen level pairs. Every pair has the same shape and differs only
     * in its key.
     */
    public String getLevel15(){
        return pref.getString(LEVEL_15, "");
    }

    public void setLevel15(String questionIds){
        editor.putString(LEVEL_15,questionIds);
        editor.apply();
    }

    public String getOption(){
        return pref.getString(OPTION_FIFTY_OPTION, "");
    }

    public void setOption(String option){
        editor.putString(OPTION_FIFTY_OPTION, option);
        editor.apply();
    }
    public String getOptionOther(){
        return pref.getString(OPTION_FIFTY_OPTION_OTHER, "");
    }

    public void setOptionOther(String optionOther){
        editor.putString(OPTION_FIFTY_OPTION_OTHER, optionOther);
        editor.apply();
    }

    /**
     * Returns true until setOptionAuthor(false) is stored, so a fresh install reads this flag as
     * true. The result is boxed from a primitive, so it is never null.
     */
    public Boolean getOptionAuthor(){
        return pref.getBoolean(OPTION_AUTHOR, true);
    }

    /**
     * optionAuthor must not be null. putBoolean takes a primitive boolean, so passing a null
     * Boolean throws NullPointerException during unboxing, and the same applies to setOptionPeople
     * and setFiftyFifty.
     */
    public void setOptionAuthor(Boolean optionAuthor){
        editor.putBoolean(OPTION_AUTHOR, optionAuthor);
        editor.apply();
    }

    /**
     * Like the other two flags, this one defaults to true when nothing has been stored.
     */
    public Boolean getFiftyFifty(){
        return pref.getBoolean(FIFTY_FIFTY, true);
    }

    public Boolean getOptionPeople(){
        return pref.getBoolean(OPTION_PEOPLE, true);
    }

    public void setOptionPeople(Boolean optionPeople){
        editor.putBoolean(OPTION_PEOPLE, optionPeople);
        editor.apply();
    }

    public void setFiftyFifty(Boolean fiftyFifty){
        editor.putBoolean(FIFTY_FIFTY, fiftyFifty);
        editor.apply();
    }

    /**
     * Removes only the token, email and avatar. The lucky values, version strings, upgrade date,
     * base URL, level id lists and option values all remain stored after this call.
     */
    public void clear(){
        editor.remove(TOKEN);
        editor.remove(EMAIL);
        editor.remove(AVATAR);
        editor.apply();
    }
}
