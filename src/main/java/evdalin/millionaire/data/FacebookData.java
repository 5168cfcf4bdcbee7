/*
 * Two static but non-final strings, email and fields, shared as request keys.
 */
package evdalin.millionaire.data;

public class FacebookData {
    public static String EMAIL = "email";
    public static String FIELD = "fields";
}
