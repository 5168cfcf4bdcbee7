/*
 * Shows four percentage bars with labels for options A to D, filled six seconds after the view is
 * created. randomePercent draws four shares that sum to 100, and loadMillionaireAndProcess assigns
 * them to the bars using the Millionaire from the arguments and flags read from SessionManager.
 * When getFiftyFifty returns true, the correct answer gets the unique largest share and the other
 * options get the remaining shares in random order. Otherwise the options named by getOption and
 * getOptionOther get no bar, and the two options left split 100. setParentFragment must supply the
 * context before the delayed work runs, because SessionManager is looked up with it.
 */
package evdalin.millionaire.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.library.barchart.BarChart;
import evdalin.millionaire.library.barchart.BarChartModel;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public class OptionAuthorDialog extends DialogFragment {
    @BindView(R.id.tvBarValueA) TextView tvBarValueA;
    @BindView(R.id.answera) BarChart colAnswerA;
    @BindView(R.id.tvBarValueB) TextView tvBarValueB;
    @BindView(R.id.answerb) BarChart colAnswerB;
    @BindView(R.id.tvBarValueC) TextView tvBarValueC;
    @BindView(R.id.answerc)
    BarChart colAnswerC;
    @BindView(R.id.tvBarValueD) TextView tvBarValueD;
    @BindView(R.id.answerd) BarChart colAnswerD;
    private Context mContext;
    private WelcomeActivity mActivity;

    private int result = 0;

    /**
     * OptionAuthorDialog_Factory builds instances through this empty constructor; the context and
     * activity are supplied later through setParentFragment.
     */
    @Inject
    public OptionAuthorDialog() {
    }

    /**
     * Inflates the layout, makes the window background transparent, binds the views and blocks
     * cancelling. Only when arguments exist, it draws the shares at once and posts their
     * assignment to bars six seconds later on a Handler for the current thread's looper.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_option_author, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bind views
        ButterKnife.bind(this, root);
        // With cancelling off, back presses and taps outside the dialog do not dismiss it.
        setCancelable(false);
        // Without arguments no bars are added and the columns stay empty.
        if (getArguments() != null) {
            ArrayList<Integer> arrRandomPercent = randomePercent();
            // max is taken from the full list here, and the retry loops compare against it so that
            // a wrong answer never receives the largest share.
            int max = maxArray(arrRandomPercent);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMillionaireAndProcess(getArguments().getParcelable(GameProtocol.MILLIONAIRE), arrRandomPercent, max);
                }
            }, 6000);
        }

        return root;
    }

    /**
     * Draws four values in 0..100 and rescales each to its share of their sum. Integer division
     * truncates, and the largest share takes what is left, so the four results total 100. Example:
     * draws 30, 50, 10, 40 give a sum of 130 and shares of 23, 38, 7 and 30, which total 98, so 38
     * becomes 40. A later share equal to the largest gives it one point, so the largest is unique
     * and the wrong answers' retries always find another value: 40, 40, 10, 10 become 41, 39, 10, 10.
     */
    private ArrayList<Integer> randomePercent() {
        Random rand = new Random();
        int min = 0;
        int max = 100;
        int sum = 0;
        int count = 0;
        ArrayList<Integer> arrTemp = new ArrayList<>();
        ArrayList<Integer> arrResult = new ArrayList<>();

        do {
            // nextFloat lies in [0, 1), so the rounded draw is an integer from 0 to 100; the
            // String round trip returns the same int that Math.round(float) gives.
            int randomNum = Integer.parseInt(String.valueOf(Math.round(rand.nextFloat() * (max - min) + min)));
            sum += randomNum;
            count++;

            arrTemp.add(randomNum);
        } while (count != 4);

        for (int i=0; i < arrTemp.size(); i++) {
            arrResult.add((arrTemp.get(i) * 100)/sum);
        }
        // indexOf returns the first position holding the maximum, so any equal value sits later in
        // the list, where lastIndexOf finds it.
        int largest = arrResult.indexOf(maxArray(arrResult));
        arrResult.set(largest, arrResult.get(largest) + 100 - (arrResult.get(0) + arrResult.get(1) + arrResult.get(2) + arrResult.get(3)));
        // If no later entry is equal, tie equals largest, the minus one and plus one cancel, and
        // the list is unchanged.
        int tie = arrResult.lastIndexOf(arrResult.get(largest));
        arrResult.set(tie, arrResult.get(tie) - 1);
        arrResult.set(largest, arrResult.get(largest) + 1);

        return arrResult;
    }

    /**
     * Assigns the four shares to bars A to D, matching the result against each answer with equals.
     * In the fifty-fifty branch each option in turn takes a value from a pool that starts as
     * arrPercent and loses each value once it is used, so every share appears on exactly one bar.
     * Example: shares 23, 40, 7, 30 with C correct might give A 7 and B 30 at random, then C 40
     * and D 23.
     */
    private void loadMillionaireAndProcess(Parcelable millionaire, ArrayList<Integer> arrPercent, int max) {
        Millionaire mMillionaire = (Millionaire) millionaire;

        if (SessionManager.getInstance(mContext).getFiftyFifty()) {
            BarChartModel barChartModelA = new BarChartModel();
            if (mMillionaire.getMillionaireResult().equals(mMillionaire.getMillionaireAnswera())) {
                // Nothing has been removed yet, so this equals max.
                barChartModelA.setBarValue(maxArray(arrPercent));
            } else {
                int randomNumberA;
                do {
                    // A wrong answer redraws until it misses max. The pool always still holds a
                    // smaller value, because randomePercent leaves the largest share unique.
                    randomNumberA = arrPercent.get(new Random().nextInt(arrPercent.size()));
                    barChartModelA.setBarValue(randomNumberA);
                } while (randomNumberA == max);
            }

            barChartModelA.setBarColor(Color.WHITE);
            colAnswerA.addBar(barChartModelA);
            tvBarValueA.setText(String.valueOf(barChartModelA.getBarValue()).concat("%"));

            BarChartModel barChartModelB = new BarChartModel();
            // removeValueFromArray edits arrPercent in place and returns it, so arr1B, arr2B and
            // arr3B are one list that shrinks by one entry per option.
            ArrayList<Integer> arr1B = removeValueFromArray(arrPercent, barChartModelA.getBarValue());
            if (mMillionaire.getMillionaireResult().equals(mMillionaire.getMillionaireAnswerb())) {
                barChartModelB.setBarValue(maxArray(arr1B));
            } else {
                int randomNumberB;
                do {
                    randomNumberB = arr1B.get(new Random().nextInt(arr1B.size()));
                    barChartModelB.setBarValue(randomNumberB);
                } while (randomNumberB == max);
            }

            barChartModelB.setBarColor(Color.WHITE);
            colAnswerB.addBar(barChartModelB);
            tvBarValueB.setText(String.valueOf(barChartModelB.getBarValue()).concat("%"));

            BarChartModel barChartModelC = new BarChartModel();
            ArrayList<Integer> arr2B = removeValueFromArray(arr1B, barChartModelB.getBarValue());
            if (mMillionaire.getMillionaireResult().equals(mMillionaire.getMillionaireAnswerc())) {
                barChartModelC.setBarValue(maxArray(arr2B));
            } else {
                int randomNumberC;
                do {
                    randomNumberC = arr2B.get(new Random().nextInt(arr2B.size()));
                    barChartModelC.setBarValue(randomNumberC);
                } while (randomNumberC == max);
            }

            barChartModelC.setBarColor(Color.WHITE);
            colAnswerC.addBar(barChartModelC);
            tvBarValueC.setText(String.valueOf(barChartModelC.getBarValue()).concat("%"));

            BarChartModel barChartModelD = new BarChartModel();
            ArrayList<Integer> arr3B= removeValueFromArray(arr2B, barChartModelC.getBarValue());
            if (mMillionaire.getMillionaireResult().equals(mMillionaire.getMillionaireAnswerd())) {
                barChartModelD.setBarValue(maxArray(arr3B));
            } else {
                // Three values have been removed by now, so the pool holds one entry and the
                // random index is always 0.
                barChartModelD.setBarValue(arr3B.get(new Random().nextInt(arr3B.size())));
            }

            // D would absorb any shortfall so the four bars total exactly 100; the shares from
            // randomePercent already do, so fix is 0.
            int value = barChartModelA.getBarValue() + barChartModelB.getBarValue() + barChartModelC.getBarValue() + barChartModelD.getBarValue();
            int fix = 100 - value;
            barChartModelD.setBarValue(barChartModelD.getBarValue() + fix);

            barChartModelD.setBarColor(Color.WHITE);
            colAnswerD.addBar(barChartModelD);
            tvBarValueD.setText(String.valueOf(barChartModelD.getBarValue()).concat("%"));
        } else {
            // This branch does not consult the correct answer. total is the sum of the first three
            // shares, and value equals the fourth because x is 100 minus a sum that is already
            // 100. Example: shares 23, 40, 7, 30 give total 70, x 0 and value 30.
            int total = arrPercent.get(0) + arrPercent.get(1) + arrPercent.get(2);
            int percentD = arrPercent.get(3);
            int x = 100 - (total + percentD);
            int value = x + percentD;

            // The empty body leaves the column of an option named by getOption or getOptionOther
            // without a bar; TextUtils.equals also accepts null on either side.
            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), "A")
                    || TextUtils.equals(SessionManager.getInstance(mContext).getOptionOther(), "A")) {
            } else {
                BarChartModel barChartModel = new BarChartModel();

                barChartModel.setBarValue(total);
                // Clearing total makes the next option shown take value instead. In each of the
                // six ways to hide two options, the first option shown gets total and the second
                // gets value.
                total = 0;

                barChartModel.setBarColor(Color.WHITE);
                colAnswerA.addBar(barChartModel);
                tvBarValueA.setText(String.valueOf(barChartModel.getBarValue()).concat("%"));
            }

            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), "B")
                    || TextUtils.equals(SessionManager.getInstance(mContext).getOptionOther(), "B")) {
            } else {
                BarChartModel barChartModel = new BarChartModel();

                if (total != 0) {
                    barChartModel.setBarValue(total);
                    total = 0;
                } else {
                    barChartModel.setBarValue(value);
                    value = 0;
                }

                barChartModel.setBarColor(Color.WHITE);
                colAnswerB.addBar(barChartModel);
                tvBarValueB.setText(String.valueOf(barChartModel.getBarValue()).concat("%"));
            }

            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), "C")
                    || TextUtils.equals(SessionManager.getInstance(mContext).getOptionOther(), "C")) {
            } else {
                BarChartModel barChartModel = new BarChartModel();

                // total is not cleared here because D reads only value.
                if(total != 0) {
                    barChartModel.setBarValue(total);
                } else {
                    if (value != 0) {
                        barChartModel.setBarValue(value);
                        value = 0;
                    }
                }
                barChartModel.setBarColor(Color.WHITE);
                colAnswerC.addBar(barChartModel);
                tvBarValueC.setText(String.valueOf(barChartModel.getBarValue()).concat("%"));
            }

            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), "D")
                    || TextUtils.equals(SessionManager.getInstance(mContext).getOptionOther(), "D")) {
            } else {
                BarChartModel barChartModel = new BarChartModel();
                if(value != 0) {
                    barChartModel.setBarValue(value);
                }
                barChartModel.setBarColor(Color.WHITE);
                colAnswerD.addBar(barChartModel);
                tvBarValueD.setText(String.valueOf(barChartModel.getBarValue()).concat("%"));
            }
        }
    }

    /**
     * Removes the first entry equal to value from the caller's list and returns that list.
     * arr.get(i) is unboxed against the int argument, so this compares numbers, not Integer
     * identity.
     */
    private ArrayList<Integer> removeValueFromArray(ArrayList<Integer> arr, int value) {
        for (int i=0; i<arr.size(); i++) {
            if (arr.get(i) == value) {
                arr.remove(i);
                // Stopping after the first match means duplicate shares such as 10 and 10 lose
                // only one copy, which leaves the other for a later option.
                break;
            }
        }
        return arr;
    }

    /**
     * Scans linearly from the first entry. An empty list would make arr.get(0) throw, but every
     * caller here passes a list of one to four entries.
     */
    private int maxArray(ArrayList<Integer> arr) {
        int max = arr.get(0);

        for (int i=1; i<arr.size(); i++) {
            if (max < arr.get(i)) {
                max = arr.get(i);
            }
        }

        return max;
    }

    /**
     * Stores the context that loadMillionaireAndProcess passes to SessionManager, so this must be
     * called before the six-second callback fires.
     */
    public void setParentFragment(Context mContext, WelcomeActivity mActivity) {
        this.mActivity = mActivity;
        this.mContext = mContext;
    }
}
