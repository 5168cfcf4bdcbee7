package evdalin.millionaire.view.fragment.play;

import evdalin.millionaire.data.storage.entities.Device;

/**
 * Model contract for the play screen. It saves device and game data, updates the lucky point and
 * loads questions. attachPresenter takes the concrete PlayPresenterImpl, not an interface.
 */
public interface PlayModel {
    /**
     * Function attach presenter to model
     *
     * @param playPresenter presenter of PlayFragment
     */
    void attachPresenter(PlayPresenterImpl playPresenter);

    /**
     * Function save current device
     *
     * @param device device of playing game
     */
    void saveCurrentDevice(Device device);

    /**
     * Function save playing game of player
     *
     * @param score    score of the game type integer
     * @param time     time the game was played type string
     * @param question ids of the questions answered by string type
     */
    void saveGamePlayer(int score, String time, String question);

    /**
     * Function update lucky point
     *
     * @param luckyPoint lucky point left
     */
    void updateLuckyPoint(String luckyPoint);

    /**
     * Function get current user is playing game
     */
    void getCurrentUserPlaying();

    /**
     * Function get question package
     *
     * @param question question type
     */
    void getQuestionPackage(PlayFragment.QUESTION question);
}
