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
     * @param playerID    player id type integer
     * @param playerName  player name type string
     * @param playingRule playing rule by string type
     */
    void saveGamePlayer(int playerID, String playerName, String playingRule);

    /**
     * Function update lucky point
     *
     * @param currentDevice current device
     */
    void updateLuckyPoint(String currentDevice);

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
