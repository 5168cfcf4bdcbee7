/*
 * Declares an empty interface in this package with no methods.
 */
package evdalin.millionaire.service.connect;

public interface DataApiService {
}
