package com.belnero.merchant.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.belnero.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Required-field check for a form. Fields are checked in the order they were added, and the first
 * empty one shows its message.
 */
public class SimVation {

    private Activity activity;
    private List<TextView> views = new ArrayList<>();
    private List<String> messages = new ArrayList<>();

    public SimVation(Activity activity) {
        this.activity = activity;
    }

    public void addEdit(TextView view, String message) {
        views.add(view);
        messages.add(message);
    }

    /**
     * A field counts as empty when its trimmed text is empty or is only the money symbol that
     * Utils.addMoneySymbol puts in front.
     */
    public boolean matchs() {
        String moneySymbol = activity.getResources().getString(R.string.money_symbol);
        for (int i = 0; i < views.size(); i++) {
            String text = views.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(text) || text.equals(moneySymbol)) {
                ToastUtils.showShort(messages.get(i));
                return false;
            }
        }
        return true;
    }
}
