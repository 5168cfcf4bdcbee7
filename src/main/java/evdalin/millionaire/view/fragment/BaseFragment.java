/*
 * Base fragment that binds ButterKnife views and releases them when the fragment's view is
 * destroyed.
 */
package evdalin.millionaire.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

abstract public class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Subclasses call this once their layout is inflated. The returned Unbinder is kept for
     * onDestroyView.
     */
    public void bindView(View rootFrgView) {
        mUnbinder = ButterKnife.bind(this, rootFrgView);
    }

    private Unbinder mUnbinder;

    @Override
    public void onDestroyView() {
        // Null when bindView was never called, so destroying a view that was never bound skips the
        // unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
