/*
 * Each public method builds a parameter map that starts with the language and passes the service's
 * observable to one of three helpers. Login calls go through loginCall, which runs a save step and
 * then hands the result to the view. Code, registration and reset calls go through stringCall,
 * which calls one callback for code 0 and another for any other code or a network error. Requests
 * run on the io scheduler, results arrive on the main thread, and results stop at the activity's
 * DESTROY event.
 */
package com.belnero.merchant.ui.login;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Login, SMS code, registration and password-reset calls of the login screens. Accounts have the
 * form "<area code>-<phone>" (staff may use a plain account name). A successful login is stored
 * for the next start: login type 0 keeps account and password, type 1 the token for /login/token.
 */
public class LoginPresenter extends BasePresenter {
    private LoginView loginView;
    private DataManager dataManager;

    public LoginPresenter(LifecycleProvider<ActivityEvent> provider, LoginView loginView) {
        super(provider);
        this.loginView = loginView;
        // The shared DataManager instance is used for every request this presenter makes.
        dataManager = DataManager.getInstance();
    }

    /**
     * 账号密码登录
     */
    public void login(final String account, final String password) {
        Map<String, String> map = params();
        // Null account or password are sent as empty strings. The other methods put their values
        // in the map unchanged.
        map.put("userName", account == null ? "" : account);
        map.put("password", password == null ? "" : password);
        loginCall(dataManager.login(map), new LoginSaver() {
            @Override
            public void save(JsonObject data) {
                Constants.loginOKCaseInfo(account, password, data, 0, "");
            }
        });
    }

    /**
     * token登录，token取自上次登录
     */
    public void loginByToken() {
        // The token and, on success, the user name are both read from the "fileUser" preferences
        // written by earlier logins. A missing token is sent as an empty string.
        final SPHelper helper = new SPHelper(MyApplication.getMyApplication(), "fileUser");
        String token = helper.getString("token");
        Map<String, String> map = params();
        map.put("token", token == null ? "" : token);
        loginCall(dataManager.loginByToken(map), new LoginSaver() {
            @Override
            public void save(JsonObject data) {
                // No password is known on a token login, so null is stored with login type 1 and
                // the fresh token from the response.
                Constants.loginOKCaseInfo(helper.getString("userName"), null, data, 1, sessionToken(data));
            }
        });
    }

    /**
     * 验证码登录
     */
    public void loginByCode(final String account, String code) {
        Map<String, String> map = params();
        map.put("mobile", account);
        map.put("code", code);
        loginCall(dataManager.loginByCode(map), new LoginSaver() {
            @Override
            public void save(JsonObject data) {
                // The phone account entered is stored as the user name for later token logins.
                Constants.loginOKCaseInfo(account, null, data, 1, sessionToken(data));
            }
        });
    }

    /**
     * 登录验证码
     */
    public void getLoginCode(String account) {
        Map<String, String> map = params();
        map.put("mobile", account);
        codeCall(dataManager.getLoginCode(map), new CodeSent() {
            @Override
            public void sent(String msg) {
                // Login codes go to loginCode, while registration and reset codes both go to
                // senCode.
                loginView.loginCode(msg);
            }
        });
    }

    /**
     * 注册验证码
     */
    public void getRegisteCode(String account) {
        Map<String, String> map = params();
        map.put("mobile", account);
        codeCall(dataManager.getRegistCode(map), new CodeSent() {
            @Override
            public void sent(String msg) {
                loginView.senCode(msg);
            }
        });
    }

    /**
     * 找回密码验证码
     */
    public void findPawCode(String account) {
        Map<String, String> map = params();
        map.put("mobile", account);
        codeCall(dataManager.findPassword(map), new CodeSent() {
            @Override
            public void sent(String msg) {
                loginView.senCode(msg);
            }
        });
    }

    /**
     * 注册
     */
    public void regist(String account, String code, String password) {
        Map<String, String> map = params();
        map.put("mobile", account);
        map.put("code", code);
        map.put("password", password);
        resultCall(dataManager.regis(map), new CodeSent() {
            @Override
            public void sent(String msg) {
                // A successful registration ignores the server message and only signals the view.
                loginView.regisOk();
            }
        });
    }

    /**
     * 找回密码
     */
    public void findPaw(String account, String password, String code) {
        Map<String, String> map = params();
        map.put("mobile", account);
        map.put("password", password);
        map.put("code", code);
        resultCall(dataManager.backPwd(map), new CodeSent() {
            @Override
            public void sent(String msg) {
                loginView.findPaw(msg);
            }
        });
    }

    /**
     * The token that /login/token takes on the next start.
     */
    private String sessionToken(JsonObject data) {
        // Only called from a save step, which loginCall runs after checking that getJsonObject is
        // not null.
        return data.getJsonObject().getToken();
    }

    private Map<String, String> params() {
        // A new map is made for every request, so parameters never carry over between calls.
        Map<String, String> map = new HashMap<>();
        map.put("lan", MyApplication.language);
        return map;
    }

    private interface LoginSaver {
        void save(JsonObject data);
    }

    private interface CodeSent {
        void sent(String msg);
    }

    /**
     * On code 0 the session is stored and kept in memory before the view hears of it.
     */
    private void loginCall(Observable<ModelResponse<JsonObject>> call, final LoginSaver saver) {
        // The dialog is shown before subscribing, and every outcome (onNext, onError, onComplete)
        // hides it.
        loginView.showProgressDialog();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<JsonObject>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<JsonObject>>() {
                    @Override
                    public void onNext(ModelResponse<JsonObject> response) {
                        loginView.hideProgressDialog();
                        // All three checks must pass before the save step runs. For example, code
                        // 0 with null data goes to showError with the server's message.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getJsonObject() != null) {
                            saver.save(response.getData());
                            MyApplication.setLoginEntit(response.getData());
                            loginView.login(response.getData());
                        } else {
                            loginView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("", "onError: " + e.getMessage());
                        loginView.hideProgressDialog();
                        // The user sees the app's network error text, not the exception message,
                        // which only goes to the log.
                        loginView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                        loginView.hideProgressDialog();
                    }
                });
    }

    /**
     * SMS code requests: failures go to senCodeError so the screen unlocks its button.
     */
    private void codeCall(Observable<ModelResponse<String>> call, final CodeSent done) {
        // A failed code request reports through senCodeError, while resultCall reports through
        // showError.
        stringCall(call, done, new CodeSent() {
            @Override
            public void sent(String msg) {
                loginView.senCodeError(msg);
            }
        });
    }

    private void resultCall(Observable<ModelResponse<String>> call, final CodeSent done) {
        stringCall(call, done, new CodeSent() {
            @Override
            public void sent(String msg) {
                loginView.showError(msg);
            }
        });
    }

    private void stringCall(Observable<ModelResponse<String>> call, final CodeSent done, final CodeSent failed) {
        loginView.showProgressDialog();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<String>>() {
                    @Override
                    public void onNext(ModelResponse<String> response) {
                        loginView.hideProgressDialog();
                        // Success depends only on code 0, and the server's message is handed on as
                        // the result.
                        if (response.getCode() == 0) {
                            done.sent(response.getMsg());
                        } else {
                            failed.sent(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("", "onError: " + e.getMessage());
                        loginView.hideProgressDialog();
                        failed.sent(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                        loginView.hideProgressDialog();
                    }
                });
    }
}
