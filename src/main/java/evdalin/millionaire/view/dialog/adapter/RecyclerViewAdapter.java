/*
 * Shows a list of People in a RecyclerView. Each row is inflated from a people item layout that
 * has a name label, a background container and a logo loaded through Glide. updateListPeople swaps
 * the whole list and rebinds every row. A click on a row reaches whatever OnItemClickListener is
 * set on the adapter at the moment of the click, through the holder's reference back to its
 * adapter.
 */
package evdalin.millionaire.view.dialog.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.entities.People;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ItemHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before the first update.
     */
    private List<People> arrPeople = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_people_item, parent, false);

        // The holder keeps this adapter so that onClick reads the current listener, not one
        // captured when the holder was created.
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // TextUtils.equals(null, "") is false, so a null name takes the else branch and sets null
        // text. Each branch also clears what the other sets, since holders are reused.
        if (TextUtils.equals(arrPeople.get(position).getPeopleName(), "")) {
           holder.layoutItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_people));
           holder.tvanswer.setVisibility(View.GONE);
        } else {
            holder.layoutItem.setBackground(null);
            holder.tvanswer.setVisibility(View.VISIBLE);
            holder.tvanswer.setText(arrPeople.get(position).getPeopleName());
        }
        // Runs for both branches, so every row gets its own logo, including rows shown as an empty
        // circle.
        Glide.with(mContext).load(arrPeople.get(position).getPeopleLogo()).into(holder.imvPeople);
    }

    @Override
    public int getItemCount() {
        return arrPeople.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show only after
     * another notify call. The argument must not be null, or getItemCount fails.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateListPeople(ArrayList<People> peoples) {
        this.arrPeople = peoples;
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        RecyclerViewAdapter parent;

        ConstraintLayout layoutItem;
        TextView tvanswer;
        ImageView imvPeople;

        ItemHolder(View itemView, RecyclerViewAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.parent = parent;
            layoutItem = itemView.findViewById(R.id.layoutItem);
            tvanswer = itemView.findViewById(R.id.tvanswer);
            imvPeople = itemView.findViewById(R.id.imvPeople);
        }

        @Override
        public void onClick(View v) {
            OnItemClickListener onItemClickListener = parent.getOnItemClickListener();
            // With no listener set, the click is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder item, int position);
    }
}
