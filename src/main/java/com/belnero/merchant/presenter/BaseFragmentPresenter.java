package com.belnero.merchant.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Base of the fragment presenters: requests are bound to the fragment's DESTROY event.
 */
public class BaseFragmentPresenter {

    private final LifecycleProvider<FragmentEvent> provider;

    public BaseFragmentPresenter(LifecycleProvider<FragmentEvent> provider) {
        this.provider = provider;
    }

    protected LifecycleProvider<FragmentEvent> getProvider() {
        return provider;
    }
}
