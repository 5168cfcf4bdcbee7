/*
 * Displays game levels in a RecyclerView, each cell showing a logo loaded with Glide, a level name
 * and a money label. Each cell is sized to a third of the screen width when it is created. Its
 * views are bound through ButterKnife annotations on the holder. The level list given to the
 * constructor is kept and later refilled in place by updateLevelsList.
 */
package evdalin.millionaire.view.fragment.score.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.entities.Level;
import evdalin.millionaire.helper.Utils;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.MyViewHolder> {

    private Context mContext;
    private List<Level> mLevels;
    private Bitmap mBitmap;

    public ScoreAdapter(Context context, List<Level> levels){
        mLevels = levels;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level, parent, false);
        int screenWidth = Utils.getScreenWidth();
        // Fixes each cell's width at one third of the screen, e.g. a 1080 px wide screen gives 360
        // px cells, three across.
        view.getLayoutParams().width = screenWidth / 3;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind reads the Level at this position from the current list, so a refilled list
        // shows up on the next bind.
        Glide.with(mContext).load(mLevels.get(position).getLevelLogo()).into(holder.imgLevelLogo);
        holder.tvPlayerName.setText(mLevels.get(position).getLevelName());
        holder.tvPlayerMoney.setText(mLevels.get(position).getLevelMoney());
    }

    /**
     * Empties and refills the same list object the constructor received, so the caller's list
     * changes too; rows already on screen redraw only once the adapter is notified.
     */
    public void updateLevelsList(List<Level> levels) {
        mLevels.clear();
        mLevels.addAll(levels);
    }

    @Override
    public int getItemCount() {
        return mLevels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgLevelLogo)
        ImageView imgLevelLogo;

        @BindView(R.id.tvPlayerName)
        TextView tvPlayerName;

        @BindView(R.id.tvPlayerMoney)
        TextView tvPlayerMoney;

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view;
            // ScoreAdapter$MyViewHolder_ViewBinding does the lookups.
            ButterKnife.bind(this, view);
        }
    }
}
