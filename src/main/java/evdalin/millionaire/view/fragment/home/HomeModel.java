/*
 * Model contract: accepts a presenter, then requests all millionaires with no return value.
 */
package evdalin.millionaire.view.fragment.home;

public interface HomeModel {
    void attachPresenter(HomePresenter homePresenter);
    void getAllMillionaires();
}
