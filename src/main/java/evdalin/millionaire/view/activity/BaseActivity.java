package evdalin.millionaire.view.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views, then lets the subclass inject itself before it reads the
 * injected fields in initAttributes and initViews.
 */
abstract public class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        distributedDaggerComponents();
        initAttributes();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the bound view fields to null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    public abstract void distributedDaggerComponents();

    protected abstract void initAttributes();

    protected abstract void initViews();
}
