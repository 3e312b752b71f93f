package com.belnero.merchant.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Base of the activity presenters: keeps the activity's lifecycle so each request can be bound
 * to its DESTROY event.
 */
public class BasePresenter {

    private final LifecycleProvider<ActivityEvent> provider;

    public BasePresenter(LifecycleProvider<ActivityEvent> provider) {
        this.provider = provider;
    }

    protected LifecycleProvider<ActivityEvent> getProvider() {
        return provider;
    }
}
