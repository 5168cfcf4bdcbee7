/*
 * Declares two public static string constants, PREFIX_APP and PREFIX_QUESTION.
 */
package evdalin.millionaire.service.firebase;

public class FCMTree {

  public static final String PREFIX_APP = "Millionaire";

  public static final String PREFIX_QUESTION = "Question";

}
