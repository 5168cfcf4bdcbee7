/*
 * Callbacks that DisposableManager invokes for data, HTTP status, failure and completion.
 */
package evdalin.millionaire.service.connect.rx;

public interface IDisposableListener<T> {
  void onComplete();

  void onRequestWrongData(int status);

  void onHandleData(T data);

  void onApiFailure(Throwable throwable);
}
