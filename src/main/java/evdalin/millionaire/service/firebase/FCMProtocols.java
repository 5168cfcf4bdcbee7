/*
 * An empty class in the firebase package that declares no members.
 */
package evdalin.millionaire.service.firebase;

public class FCMProtocols {
}
