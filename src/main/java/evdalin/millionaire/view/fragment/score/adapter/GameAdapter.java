/*
 * Shows game results as rows with an order number, player name, avatar and formatted score, and
 * passes a tapped row's Result to an IResultAdapter listener. The Activity and the list come in
 * through the constructor. The listener has to be set with attachInterface before any tap arrives.
 * updateResults swaps in a new list and redraws every row. Each bound row keeps its own Result, so
 * a tap reports the item shown when the row was bound.
 */
package evdalin.millionaire.view.fragment.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.score.ScoreFragment;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.MyViewHolder> {

    /**
     * Rows are read from this list by position; it is replaced as a whole by updateResults and
     * never changed here.
     */
    private List<Result> mGroupResults;
    private IResultAdapter mIResultAdapter;
    private Context mContext;
    private ScoreFragment mFragment;
    private WelcomeActivity mActivity;

    /**
     * Must be called before any row is tapped, since the click handler calls mIResultAdapter
     * without a null check.
     */
    public void attachInterface(IResultAdapter iResultAdapter) {
        mIResultAdapter = iResultAdapter;
    }

    public GameAdapter(Context context, WelcomeActivity activity, ScoreFragment fragment, List<Result> results) {
        mContext = context;
        mFragment = fragment;
        mActivity = activity;
        mGroupResults = results;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Result result = mGroupResults.get(position);
        holder.tvIndex.setText(String.valueOf(result.getOrderID()));
        holder.tvTopic.setText(result.getPlayerName());
        Glide.with(mContext).load(result.getPlayerAvatar()).into(holder.imvUser);
        // The score is stored as text; Long.parseLong throws NumberFormatException on an empty or
        // non-numeric value, which makes the bind fail.
        holder.tvPlayerScore.setText(formatVND(Long.parseLong(result.getPlayerScore())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Utils.isDoubleClick reports as a double click is ignored.
                if (Utils.isDoubleClick())
                    return;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIResultAdapter.openDetailResult(result);
                    }
                });
            }
        });
    }

    // Formats a score given in thousands of VND, e.g. 500 -> "500.000 VND".
    private String formatVND(long vnd) {
        String money = "";
        long result = vnd/1000;
        // Below 1000 the value keeps its digits and gains a ".000" suffix, e.g. 999 -> "999.000
        // VND", while exactly zero gives "0 VND".
        if(result == 0) {
            if(vnd == 0) {
                money += String.valueOf(0).concat(" ").concat("VND");
            } else {
                money += String.valueOf(vnd).concat(".000 ").concat("VND");
            }
        } else {
            // From 1000 up, only the thousands part is kept and two ".000" groups follow, e.g.
            // 2000 -> "2.000.000 VND"; negative values of -1000 or less match neither branch and
            // return an empty string.
            if(result > 0) {
                money += String.valueOf(result).concat(".000").concat(".").concat("000 ").concat("VND");
            }
        }

        return money;
    }

    @Override
    public int getItemCount() {
        return mGroupResults.size();
    }

    /**
     * Stores the given list reference instead of copying it, so the caller's later edits to
     * updatedResults appear at the next redraw; notifyDataSetChanged rebinds every visible row.
     */
    public void updateResults(List<Result> updatedResults) {
        mGroupResults = updatedResults;
        notifyDataSetChanged();
    }

    public interface IResultAdapter {
        void openDetailResult(Result result);
    }

    /**
     * Looks up the row's four views once per inflated row, so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTopic;
        TextView tvIndex;
        TextView tvPlayerScore;
        ImageView imvUser;

        MyViewHolder(View view) {
            super(view);
            tvTopic = view.findViewById(R.id.tvTopic);
            tvIndex = view.findViewById(R.id.tvIndex);
            tvPlayerScore = view.findViewById(R.id.tvPlayerScore);
            imvUser = view.findViewById(R.id.imvUser);
        }
    }
}
