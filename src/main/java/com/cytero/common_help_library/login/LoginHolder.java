/*
 * Runs the login, register and log-off flows with the LoginRelatedApi requests and reports each
 * outcome to a LoginStateListener. A login reply is mapped to a next step. Success ends the flow,
 * and a missing account starts register() with the same stored fields. A banned account asks,
 * through a dialog that cannot be dismissed, whether to register again. Log-off first asks for
 * confirmation, while logout only shows a dialog and leaves the action to the caller. The activity
 * is held through a SoftReference. Every network callback returns early once it is gone or
 * destroy() has run.
 */
package com.cytero.common_help_library.login;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.cytero.common_help_library.R;
import com.cytero.common_help_library.easyhttp.req.LoginRelatedApi;
import com.cytero.common_help_library.easyhttp.resp.LoginResp;
import com.velvovan.cytero_utils_library.KbStrUtil;

import java.lang.ref.SoftReference;

import okhttp3.Call;

/**
 * 登录或注销逻辑相关的类
 * 不管登录，注册,注销都会涉及到回传到Activity的状态处理，所以这里我们传入上下文且持有软引用
 *
 */
public class LoginHolder {

    /**
     *  appName
     */
    private String mAppName;
    private String mUserAccount;
    private String mUserName;
    /**
     * 密码
     */
    private String mPwd;


    /**
     * May be cleared by the system; each network callback checks it before touching mListener.
     */
    private SoftReference<AppCompatActivity> mReference;
    private LoginStateListener mListener;

    /**
     * Because callbacks test mReference first and return when it is null, a response that arrives
     * after destroy() is dropped instead of reaching the now-null listener.
     */
    public void destroy() {
        mAppName = null;
        mUserAccount = null;
        mUserName = null;
        mPwd = null;
        
        if (mReference != null) {
            mReference.clear();
            mReference = null;
        }
        mListener = null;
    }


    /**
     * Leaves every field null; only logout() takes its own context, while the other entry points
     * read the activity from mReference.
     */
    public LoginHolder() {

    }


    /**
     * Stores the password as typed; LoginApi hashes it when the request is built.
     */
    public LoginHolder(AppCompatActivity context, String appName, String account, String userName, String pwd, LoginStateListener listener) {
        this.mReference = new SoftReference<>(context);
        this.mAppName = appName;
        this.mUserAccount = account;
        this.mUserName = userName;
        this.mPwd = pwd;
        this.mListener = listener;
    }


    /**
     * 注销时使用，只需传入 appname 及用户账号
     */
    public LoginHolder(AppCompatActivity context, String appName, String account,LoginStateListener listener) {
        // User name and password stay null; this form carries only what LogoffApi needs.
        this.mReference = new SoftReference<>(context);
        this.mAppName = appName;
        this.mUserAccount = account;
        this.mListener = listener;
    }


    /**
     * 登录请求
     */
    public void reqLogin() {
        LoginRelatedApi.LoginApi api = new LoginRelatedApi.LoginApi(mAppName, mUserAccount, mPwd);
        // The activity from mReference is handed to EasyHttp.post, and the reply is parsed into
        // LoginResp.
        EasyHttp.post(mReference.get()).api(api).request(new OnHttpListener<LoginResp>() {
            @Override
            public void onSucceed(LoginResp result) {
                // Returns silently if destroy() has run or the activity is gone, so the listener
                // is not called.
                if (mReference == null || mReference.get() == null) {
                    return;
                }
                if (null != result) {
                    String createState = KbStrUtil.getStr(result.getCreateState());
                    loginNext(createState);
                } else {
                    mListener.onFinish("登录失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                if (mReference == null || mReference.get() == null) {
                    return;
                }
                // Any failure EasyHttp reports here is shown to the user as a network error.
                mListener.onFinish("网络异常");
            }
        });
    }

    /**
     * Turns the state text into an index, then acts on it. For example, "Account does not exist"
     * gives 1 and starts register(). "ERROR" gives 3, which has no case of its own, so it ends in
     * the default branch with 登录失败, as an unlisted state giving -1 does.
     */
    private void loginNext(String createState) {
        int index;
        switch (createState) {
            case "SUCCESS":
                index = 0;
                break;
            case "Account does not exist":
                // 账号不存在，去注册
                index = 1;
                break;
            case "Acction as Ban":
                // 账号已注销
                index = 2;
                break;
            case "ERROR":
                // 登录失败
                index = 3;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                //提示登录成功
                mListener.onSuccess();
                break;
            case 1:
                //尝试去注册
                register();
                break;
            case 2:
                // The listener hears of the banned account before the dialog opens; the flow then
                // ends only through confirm, which registers, or cancel, which calls onFinish.
                mListener.accountLogoff();
                //账号已注销，给出提示，是否重新注册账号？？
                showUncancelableDialog(mReference.get(), "您的账号已注销，是否重新注册？", new DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // 正式注册
                        register();
                    }

                    @Override
                    public void onCancel() {
                        mListener.onFinish("取消注册");
                    }
                });

                break;
            default:
                mListener.onFinish("登录失败");
                break;
        }
    }

    /**
     * 注册请求
     */
    private void register() {
        // Reuses the fields captured for login, so a register that follows a login sends the same
        // app name, account and password, plus the user name.
        LoginRelatedApi.RegisterApi api = new LoginRelatedApi.RegisterApi(mAppName, mUserName, mUserAccount, mPwd);
        EasyHttp.post(mReference.get()).api(api).request(new OnHttpListener<LoginResp>() {
            @Override
            public void onSucceed(LoginResp result) {
                if (mReference == null || mReference.get() == null) {
                    return;
                }
                if (null != result) {
                    String createState = KbStrUtil.getStr(result.getCreateState());
                    // An existing account also counts as success, so registering a known account
                    // still ends in onSuccess.
                    if ("SUCCESS".equals(createState) || "Account Exist".equals(createState)) {
                        mListener.onSuccess();
                        return;
                    }
                }
                // Reached for a null result or for any other state.
                mListener.onFinish("登录失败，请重试");
            }

            @Override
            public void onFail(Exception e) {
                if (mReference == null || mReference.get() == null) {
                    return;
                }
                mListener.onFinish("登录失败");
            }
        });
    }


    //注销请求
    public void logoff() {
        // Nothing is sent until the user confirms; cancelling uses the default no-op onCancel, so
        // the listener hears nothing.
        showDialog(mReference.get(), "是否注销账号？", () -> reqLogoff());
    }

    private void reqLogoff() {
        LoginRelatedApi.LogoffApi api = new LoginRelatedApi.LogoffApi(mAppName, mUserAccount);

        EasyHttp.post(mReference.get()).api(api).request(new OnHttpListener<LoginResp>() {
            @Override
            public void onSucceed(LoginResp result) {
                if (mReference == null || mReference.get() == null) {
                    return;
                }

                if (null != result) {
                    String message = result.getMessage();
                    // Either signal counts: the result state SUCCESS or the message 操作成功. Anything
                    // else, including a null result, ends in 操作失败.
                    if ("SUCCESS".equals(result.getResultState()) || "操作成功".equals(message)) {
                        mListener.onSuccess();
                        return;
                    }
                }
                mListener.onFinish("操作失败");
            }

            @Override
            public void onFail(Exception e) {
                if (mReference == null || mReference.get() == null) {
                    return;
                }
                mListener.onFinish("操作失败");
            }

            // Forwards the start of the log-off request to the listener as onRestart.
            @Override
            public void onStart(Call call) {
                if (mReference == null || mReference.get() == null) {
                    return;
                }
                mListener.onRestart();
            }
        });

    }

    /**
     * Only asks; the caller's listener decides what confirming does, and the context passed in is
     * used instead of mReference.
     */
    public void logout(AppCompatActivity context, DialogClickListener listener) {
        showDialog(context, "是否退出登录？", listener);
    }


    /**
     * 普通弹窗
     */

    private void showDialog(AppCompatActivity context, String content, DialogClickListener listener) {
        // Each button dismisses the dialog before calling the listener. Back or an outside tap can
        // also close it, and then neither callback runs.
        CustomDialog.show(context, R.layout.dialog_hint_logout, (dialog, v) -> {
            TextView tvContent = v.findViewById(R.id.tv_common_dialog_txt_content);
            tvContent.setText(content);
            v.findViewById(R.id.tv_cancel_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
                listener.onCancel();
            });
            v.findViewById(R.id.tv_confirm_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
                listener.onConfirm();
            });
        }).setCancelable(true).show();
    }


    /**
     * 账号已注销时的弹窗，不可取消
     */

    private void showUncancelableDialog(AppCompatActivity context, String content, DialogClickListener listener) {
        // Same layout and wiring as showDialog; setCancelable(false) leaves the two buttons as the
        // only way to close it.
        CustomDialog.show(context, R.layout.dialog_hint_logout, (dialog, v) -> {
            TextView tvContent = v.findViewById(R.id.tv_common_dialog_txt_content);
            tvContent.setText(content);
            v.findViewById(R.id.tv_cancel_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
                listener.onCancel();
            });
            v.findViewById(R.id.tv_confirm_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
                listener.onConfirm();
            });
        }).setCancelable(false).show();
    }
}
