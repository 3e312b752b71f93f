/*
 * Gives fragments one view-creation path: the layout from getLayoutId is inflated without
 * attaching it to the container, its annotated views are bound, then initView and initData run in
 * that order before the view is returned. Subclasses supply the layout id and a presenter.
 */
package com.belnero.merchant.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the tab and detail fragments: inflates getLayoutId(), binds its views, then runs
 * initView and initData.
 */
public abstract class BaseFragment<P extends BaseFragmentPresenter> extends RxFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // initView runs before initData, so data loading can rely on views that initView has set
        // up.
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract P getmPresenter();

    protected void initView(View view) {
    }

    protected void initData() {
    }
}
