package evdalin.millionaire.view.fragment.home;

import io.reactivex.disposables.Disposable;

import java.util.List;

import evdalin.millionaire.data.storage.entities.Millionaire;

/**
 * Home screen view contract. It receives the request Disposable and the outcome of loading the
 * millionaire list.
 */
public interface HomeView {
    /**
     * Init all function for UI component
     */
    void initComponents();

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
