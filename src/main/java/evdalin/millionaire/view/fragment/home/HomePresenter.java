package evdalin.millionaire.view.fragment.home;

import io.reactivex.disposables.Disposable;

import java.util.List;

import evdalin.millionaire.data.storage.entities.Millionaire;

/**
 * Presenter contract for the home screen. The model reports results through it, and it relays them
 * to the view.
 */
public interface HomePresenter {
    /**
     * Function get all millionaire
     */
    void getAllMillionaires();

    /**
     * Function set Disposable
     *
     * @param disposable disposable of the request
     */
    void setDisposable(Disposable disposable);

    /**
     * Function notify that has fault with getting all millionaire
     *
     * @param messageError string type
     */
    void hasFaultWithGettingAllMillionaires(String messageError);

    /**
     * Function notify that has success with getting all millionaire
     *
     * @param allMillionaires list millionaire
     */
    void hasSuccessWithGettingAllMillionaires(List<Millionaire> allMillionaires);
}
