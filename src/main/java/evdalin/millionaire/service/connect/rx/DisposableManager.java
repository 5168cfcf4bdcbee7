/*
 * Turns observables of Retrofit responses into calls on an IDisposableListener. Each public method
 * subscribes a DisposableObserver to the observable it is given. A successful response's body goes
 * to onHandleData, a non-successful response's HTTP status goes to onRequestWrongData, a thrown
 * error goes to onApiFailure, and completion goes to onComplete. The method then returns the
 * subscription's Disposable. The first five methods move the work onto the io scheduler and
 * deliver callbacks on the Android main thread; the rest apply no schedulers. All of them write
 * the same disposable field, so it refers only to the latest subscription.
 */
package evdalin.millionaire.service.connect.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import evdalin.millionaire.service.response.configure.ConfigureResponse;
import evdalin.millionaire.service.response.device.DeviceResponse;
import evdalin.millionaire.service.response.game.GameResponse;
import evdalin.millionaire.service.response.lucky.LuckyResponse;
import evdalin.millionaire.service.response.millionaire.MillionaireResponse;
import evdalin.millionaire.service.response.result.ResultResponse;
import evdalin.millionaire.service.response.user.UserResponse;

import retrofit2.Response;

public class DisposableManager {
  /**
   * Every subscribing method overwrites this field and reads it only in its own return, so after
   * two requests it refers only to the second. The Disposable each method returns is the handle
   * for that method's own request.
   */
  private Disposable disposable;

  /**
   * The constructor takes no dependencies, so Dagger can build the class through
   * DisposableManager_Factory, whose get() calls this constructor.
   */
  @Inject
  public DisposableManager() {
  }

  /**
   * Disposing the returned Disposable cancels the subscription, after which the observer passes
   * nothing more to the listener.
   */
  public Disposable getAllConfigurations(Observable<Response<ConfigureResponse>> observable, final IDisposableListener<ConfigureResponse> listener) {
    // subscribeOn(Schedulers.io()) runs the subscription, and so the request, on an io thread.
    // observeOn(mainThread()) then moves each event to the Android main thread before it reaches
    // the listener, so listener code can touch views.
    disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Response<ConfigureResponse>>() {
              @Override
              public void onComplete() {
                // This callback is terminal: RxJava calls at most one of it and onError, so a
                // listener gets onComplete or onApiFailure as the end, never both.
                listener.onComplete();
              }

              @Override
              public void onNext(Response<ConfigureResponse> response) {
                // isSuccessful is true for HTTP codes 200 through 299. A 200 passes the converted
                // body, which can be null when the server sends no content. A 404 skips the body
                // and calls onRequestWrongData(404). In both cases the stream still ends with
                // onComplete, because an HTTP error status arrives as an ordinary response, not as
                // an error.
                if (response.isSuccessful()) listener.onHandleData(response.body());
                else listener.onRequestWrongData(response.code());
              }

              @Override
              public void onError(Throwable e) {
                // This is reached when no usable response arrives at all, such as on a network
                // IOException or a body that fails to convert.
                listener.onApiFailure(e);
              }
            });
    return disposable;
  }

  /**
   * Follows the same io and main-thread pattern as getAllConfigurations, typed for
   * MillionaireResponse.
   */
  public Disposable getAllMillionaire(Observable<Response<MillionaireResponse>> observable, final IDisposableListener<MillionaireResponse> listener) {
    disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Response<MillionaireResponse>>() {
              @Override
              public void onComplete() {
                listener.onComplete();
              }

              @Override
              public void onNext(Response<MillionaireResponse> response) {
                if (response.isSuccessful()) listener.onHandleData(response.body());
                else listener.onRequestWrongData(response.code());
              }

              @Override
              public void onError(Throwable e) {
                listener.onApiFailure(e);
              }
            });
    return disposable;
  }

  /**
   * Takes and reports MillionaireResponse, like getAllMillionaire, with the same thread switching.
   */
  public Disposable updateDeviceID(Observable<Response<MillionaireResponse>> observable, final IDisposableListener<MillionaireResponse> listener) {
    disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Response<MillionaireResponse>>() {
              @Override
              public void onComplete() {
                listener.onComplete();
              }

              @Override
              public void onNext(Response<MillionaireResponse> response) {
                if (response.isSuccessful()) listener.onHandleData(response.body());
                else listener.onRequestWrongData(response.code());
              }

              @Override
              public void onError(Throwable e) {
                listener.onApiFailure(e);
              }
            });
    return disposable;
  }

  /**
   * Uses the io and main-thread pattern, typed for DeviceResponse.
   */
  public Disposable updateDataUserPlaying(Observable<Response<DeviceResponse>> observable, final IDisposableListener<DeviceResponse> listener) {
    disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Response<DeviceResponse>>() {
              @Override
              public void onComplete() {
                listener.onComplete();
              }

              @Override
              public void onNext(Response<DeviceResponse> response) {
                if (response.isSuccessful()) listener.onHandleData(response.body());
                else listener.onRequestWrongData(response.code());
              }

              @Override
              public void onError(Throwable e) {
                listener.onApiFailure(e);
              }
            });
    return disposable;
  }

  /**
   * Same as updateDataUserPlaying: DeviceResponse with io and main-thread scheduling.
   */
  public Disposable getDataDeviceID(Observable<Response<DeviceResponse>> observable, final IDisposableListener<DeviceResponse> listener) {
    disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Response<DeviceResponse>>() {
              @Override
              public void onComplete() {
                listener.onComplete();
              }

              @Override
              public void onNext(Response<DeviceResponse> response) {
                if (response.isSuccessful()) listener.onHandleData(response.body());
                else listener.onRequestWrongData(response.code());
              }

              @Override
              public void onError(Throwable e) {
                listener.onApiFailure(e);
              }
            });
    return disposable;
  }

  /**
   * There is no subscribeOn or observeOn here. The subscription happens on the calling thread, and
   * the listener runs on whatever thread the given observable emits on. A caller that needs
   * background work or main-thread callbacks must set schedulers on the observable first.
   */
  public Disposable savePlayer(Observable<Response<UserResponse>> observable, final IDisposableListener<UserResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<UserResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<UserResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }


  /**
   * Like savePlayer: no scheduler switch, with the same UserResponse routing.
   */
  public Disposable loginPlayer(Observable<Response<UserResponse>> observable, final IDisposableListener<UserResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<UserResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<UserResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }


  /**
   * Unscheduled like savePlayer, routing GameResponse results.
   */
  public Disposable updateGame(Observable<Response<GameResponse>> observable, final IDisposableListener<GameResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<GameResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<GameResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }

  /**
   * Unscheduled, routing LuckyResponse results to the listener.
   */
  public Disposable updateLuckyPoint(Observable<Response<LuckyResponse>> observable, final IDisposableListener<LuckyResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<LuckyResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<LuckyResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }

  /**
   * Same unscheduled LuckyResponse routing as updateLuckyPoint.
   */
  public Disposable updateLuckyFirst(Observable<Response<LuckyResponse>> observable, final IDisposableListener<LuckyResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<LuckyResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<LuckyResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }

  /**
   * Unscheduled, routing ResultResponse results.
   */
  public Disposable getResult(Observable<Response<ResultResponse>> observable, final IDisposableListener<ResultResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<ResultResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<ResultResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }

  /**
   * Unscheduled LuckyResponse routing, matching updateLuckyPoint.
   */
  public Disposable getLucky(Observable<Response<LuckyResponse>> observable, final IDisposableListener<LuckyResponse> listener) {
    disposable = observable.subscribeWith(new DisposableObserver<Response<LuckyResponse>>() {
      @Override
      public void onComplete() {
        listener.onComplete();
      }

      @Override
      public void onNext(Response<LuckyResponse> response) {
        if (response.isSuccessful()) listener.onHandleData(response.body());
        else listener.onRequestWrongData(response.code());
      }

      @Override
      public void onError(Throwable e) {
        listener.onApiFailure(e);
      }
    });
    return disposable;
  }
}
