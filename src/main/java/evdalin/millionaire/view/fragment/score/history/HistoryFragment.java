package evdalin.millionaire.view.fragment.score.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.NumberFormat;
import java.util.Locale;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.di.module.welcome.HistoryModule;
import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.ScoreModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.BaseFragment;

/**
 * Detail of one game result, opened from the score list inside ScoreFragment. The result comes in
 * the arguments under GameProtocol.RESULT; back returns to the list.
 */
public class HistoryFragment extends BaseFragment {

    @BindView(R.id.imvAvatar)
    ImageView imvAvatar;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvPlayerScore)
    TextView tvPlayerScore;
    @BindView(R.id.tvGameTime)
    TextView tvGameTime;
    @BindView(R.id.tvGameQuestion)
    TextView tvGameQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        distributedDaggerComponents();
        bindView(view);
        // Without arguments the fields stay empty.
        if (getArguments() != null) {
            Result result = getArguments().getParcelable(GameProtocol.RESULT);
            showResult(result);
        }
        return view;
    }

    /**
     * The activity is cast directly, so this fragment must be hosted by WelcomeActivity.
     */
    private void distributedDaggerComponents() {
        WelcomeActivity activity = (WelcomeActivity) getActivity();
        Application.getInstance().getAppComponent()
                .plus(new WelcomeModule(activity))
                .plus(new HomeModule())
                .plus(new ScoreModule(activity))
                .plus(new HistoryModule(activity, this))
                .inject(this);
    }

    /**
     * The score is stored in thousands of VND, as the score list shows it: "2000" is shown as
     * "2.000.000 VND".
     */
    private void showResult(Result result) {
        tvPlayerName.setText(result.getPlayerName());
        long score = Long.parseLong(result.getPlayerScore());
        tvPlayerScore.setText(getString(R.string.history_score,
                NumberFormat.getInstance(Locale.GERMANY).format(score * 1000)));
        tvGameTime.setText(getString(R.string.history_game_time, result.getGameTime()));
        tvGameQuestion.setText(getString(R.string.history_game_question, result.getGameQuestion()));
        Glide.with(this)
                .load(result.getPlayerAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(imvAvatar);
    }
}
