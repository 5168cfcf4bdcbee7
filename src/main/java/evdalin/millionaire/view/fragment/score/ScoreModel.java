/*
 * Declares the score screen's data operations: loading levels and ranked results from the server,
 * registering and logging in, and reading or writing the player profile both locally and on the
 * server. Outcomes go back through the presenter given to attachPresenter.
 */
package evdalin.millionaire.view.fragment.score;

import evdalin.millionaire.data.storage.entities.User;

public interface ScoreModel {

    void addProfile(User user);

    void loadLevelGameOfCurrentPlayer();

    void attachPresenter(ScorePresenterImpl scorePresenterImpl);

    void register(String email, String password);

    void login(String email, String password);

    void updateProfile(User userEntity);

    void getPlayerInfo();

    void updateProfile(String email, String fullname, String address, String image, String birday, String gender, String deviceID);

    void initLuckyPoint(int playerID, String luckyPoint);

    void loadResult();

}
