/*
 * Shows a four-column grid of 28 people, each with an image URL and an empty name, and hands the
 * list to the adapter three seconds later. When arguments hold a Millionaire, three randomly
 * chosen people are first labelled with the letter of the option whose answer equals the result.
 * setParentFragment must run before the view is created, because the adapter and grid layout
 * manager are built with mContext.
 */
package evdalin.millionaire.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.data.storage.entities.People;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.adapter.MyItemDecoration;
import evdalin.millionaire.view.dialog.adapter.RecyclerViewAdapter;

public class OptionPeopleDialog extends DialogFragment implements RecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.rcvPeople) RecyclerView rcvPeople;
    private RecyclerViewAdapter mAdapter;
    private WelcomeActivity mActivity;
    private Context mContext;

    @Inject
    public OptionPeopleDialog() {
    }

    /**
     * Inflates and binds the view, blocks cancelling, and wires the adapter with this dialog as
     * its click listener. It then builds the people list, labels it when arguments exist, and
     * schedules the list update.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_option_people, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bind views
        ButterKnife.bind(this, root);
        setCancelable(false);
        mAdapter = new RecyclerViewAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        rcvPeople.setAdapter(mAdapter);
        // GridLayoutManager inherits VERTICAL from LinearLayoutManager, so the four columns fill
        // row by row from top to bottom.
        rcvPeople.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        rcvPeople.addItemDecoration(new MyItemDecoration());

        // Ids run from 1 to 28 and every name starts empty; an empty name is what marks a person
        // as still free to be labelled below.
        ArrayList<People> people = new ArrayList<>();
        people.add(new People(1, "", "https://cdn.example/images/beckam.png", 0));
        people.add(new People(2, "", "https://cdn.example/images/billgates.png", 0));
        people.add(new People(3, "", "https://cdn.example/images/jackma.png", 0));
        people.add(new People(4, "", "https://cdn.example/images/jeffbezos.png", 0));
        people.add(new People(5, "", "https://cdn.example/images/lamborghini.png", 0));
        people.add(new People(6, "", "https://cdn.example/images/leebyungchul.png", 0));
        people.add(new People(7, "", "https://cdn.example/images/lyhienlong.png", 0));
        people.add(new People(8, "", "https://cdn.example/images/markzuckerberg.png", 0));
        people.add(new People(9, "", "https://cdn.example/images/nguyenbathanh.png", 0));
        people.add(new People(10, "", "https://cdn.example/images/nhatvuong.png", 0));
        people.add(new People(11, "", "https://cdn.example/images/obama.png", 0));
        people.add(new People(12, "", "https://cdn.example/images/sharkhung.png", 0));
        people.add(new People(13, "", "https://cdn.example/images/soichirohonda.png", 0));
        people.add(new People(14, "", "https://cdn.example/images/stevejob.png", 0));
        people.add(new People(15, "", "https://cdn.example/images/timcook.png", 0));
        people.add(new People(16, "", "https://cdn.example/images/trump.png", 0));
        people.add(new People(17, "", "https://cdn.example/images/warrenbuffett.png", 0));
        people.add(new People(18, "", "https://cdn.example/images/zhangzhidong.png", 0));
        people.add(new People(19, "", "https://cdn.example/images/elonmusk.png", 0));
        people.add(new People(20, "", "https://cdn.example/images/paulallen.png", 0));
        people.add(new People(21, "", "https://cdn.example/images/michaeldell.png", 0));
        people.add(new People(22, "", "https://cdn.example/images/masayoshison.png", 0));
        people.add(new People(23, "", "https://cdn.example/images/timbernerslee.png", 0));
        people.add(new People(24, "", "https://cdn.example/images/zhang.png", 0));
        people.add(new People(25, "", "https://cdn.example/images/gabenewell.png", 0));
        people.add(new People(26, "", "https://cdn.example/images/tomhardy.png", 0));
        people.add(new People(27, "", "https://cdn.example/images/stanshin.png", 0));
        people.add(new People(28, "", "https://cdn.example/images/simoncowell.png", 0));

        if (getArguments() != null) {
            int count = 0;
            Millionaire millionaire = getArguments().getParcelable(GameProtocol.MILLIONAIRE);

            // Each pass picks a random person and labels them with the letter of the option whose
            // text equals the result, but only while their name is still empty. After labelling,
            // the name is no longer empty, so a pass adds at most one label and count rises one
            // step at a time, stopping at exactly three. Passes that land on an already labelled
            // person add nothing.
            do {
                int rand = new Random().nextInt(people.size());
                if (TextUtils.equals(millionaire.getMillionaireResult(), millionaire.getMillionaireAnswera()) && TextUtils.equals(people.get(rand).getPeopleName(), "")) {
                    people.get(rand).setPeopleName("A");
                    count++;
                }
                if (TextUtils.equals(millionaire.getMillionaireResult(), millionaire.getMillionaireAnswerb()) && TextUtils.equals(people.get(rand).getPeopleName(), "")) {
                    people.get(rand).setPeopleName("B");
                    count++;
                }
                if (TextUtils.equals(millionaire.getMillionaireResult(), millionaire.getMillionaireAnswerc()) && TextUtils.equals(people.get(rand).getPeopleName(), "")) {
                    people.get(rand).setPeopleName("C");
                    count++;
                }
                if (TextUtils.equals(millionaire.getMillionaireResult(), millionaire.getMillionaireAnswerd()) && TextUtils.equals(people.get(rand).getPeopleName(), "")) {
                    people.get(rand).setPeopleName("D");
                    count++;
                }
            } while (count != 3);
        }

        // The list reaches the adapter three seconds later whether or not any labels were set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.updateListPeople(people);
            }
        }, 3000);

        return root;
    }

    /**
     * Stores the context that onCreateView hands to the adapter and layout manager, so this must
     * be called before the dialog's view is created.
     */
    public void setParentFragment(Context mContext, WelcomeActivity mActivity) {
        this.mActivity = mActivity;
        this.mContext = mContext;
    }

    @Override
    public void onItemClick(RecyclerViewAdapter.ItemHolder itemHolder, int position) {

    }
}
