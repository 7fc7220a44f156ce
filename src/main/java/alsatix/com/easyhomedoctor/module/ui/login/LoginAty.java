/*
 * Runs login by phone number plus SMS code. It asks the server for a code, posts the phone and
 * code to the login API, and on success saves the account to preferences and the application
 * object and resumes push. It then signs out of the IM client, signs in again as the returned IM
 * user, and opens the main screen. The loading dialog shown before a login request is hidden on
 * every failure branch, and success ends by finishing this activity. Setup also builds an
 * external-storage path and, on a background thread, copies a ring tone asset there when the file
 * is missing.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import android.content.res.AssetManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqRegisterBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.DemoDBManager;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.CountDownUtils;
import alsatix.com.easyhomedoctor.uitls.RxUtil;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class LoginAty extends BaseRxActivity {

    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_fetch_verification)
    TextView tv_verification;
    /**
     * Preferences file "easy_home"; EMlogin opens its own instance of the same file, so both write
     * to one store.
     */
    private SPUtils spUtils;
    /**
     * Asset name, also used as the file name of the local copy.
     */
    private String ring_path = "calling_ring_1.mp3";
    /**
     * Filled in by mkDir; the existence check and copyRing2Local both read it, so mkDir must run
     * first.
     */
    private String ring_phone_path = "";
    /**
     * Counts 60000 ms in 1000 ms ticks on the fetch-code text view, so one code request is allowed
     * per minute.
     */
    private CountDownUtils mCountDownUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_aty;
    }

    @Override
    protected void initEventAndData() {
        spUtils = new SPUtils("easy_home");
        mCountDownUtils = new CountDownUtils(60000, 1000, tv_verification);
        // Must come before the check below because it assigns ring_phone_path.
        mkDir();
        if (!FileUtils.isFileExists(ring_phone_path)) {
            // Asset I/O runs off the UI thread; the existence check means a later launch copies
            // again only if no file is there.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    copyRing2Local();
                }
            }).start();
        }
    }

    @Override
    protected void initView() {
        // Built once here and reused by every showLoadingDialog/hideLoadingDialog call in the
        // login chain.
        loadingDialog = LoadingDialog.newInstance("登录中");
    }


    @OnClick({R.id.tv_fetch_verification, R.id.tv_login, R.id.tv_register, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fetch_verification:
                if (verifyPhone()) {
                    // A tap during the countdown only shows a toast, so no second request is sent
                    // while isCounting is true.
                    if (!mCountDownUtils.isCounting) {
                        mCountDownUtils.start();
                        fetchVerifyCode();
                        mCountDownUtils.isCounting = true;
                    } else {
                        ToastUtils.showShortToast(R.string.sending_verification);
                    }
                }
                break;
            case R.id.tv_login:
                // Short-circuit: with a bad phone number only the phone toast appears and the code
                // is not checked.
                if (verifyPhone() && verifyCode()) {
                    showLoadingDialog();
                    requestLogin();
                }
                break;
            case R.id.tv_register:
                ActivityManager.getInstance(this).starActivity(RegisterAty.class);
                break;
        }
    }

    /**
     * 验证手机号码
     *
     * @return
     */
    private boolean verifyPhone() {
        boolean varify = true;
        // Requires an exact mobile-number match; a short input such as "123" fails, shows the
        // toast and returns false.
        if (!RegexUtils.isMobileExact(etPhoneNum.getText().toString())) {
            varify = false;
            ToastUtils.showShortToast("请输入正确手机号码");
        }
        return varify;
    }

    /**
     * 验证验证码
     *
     * @return
     */
    private boolean verifyCode() {
        boolean varify = true;
        // Only emptiness is tested, so a code of any length or content passes on to the server.
        if (StringUtils.isEmpty(etVerification.getText().toString())) {
            varify = false;
            ToastUtils.showShortToast("请输入正确手机号码");
        }
        return varify;
    }

    /**
     * 获取短信验证码
     * 默认获取手机短信验证码
     */
    private void fetchVerifyCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString());
        // Type "0" selects the default SMS code, as the Javadoc notes.
        params.put("type", "0");
        // The params go as a JSON string under the method name; the server message is shown on
        // success, while errors are only logged and the countdown keeps running.
        RetrofitHelper.getInstance(this).getApi()
                .getPhoneCode("getVerifyCode", getGson().toJson(params))
                .compose(RxUtil.<ReqVerifyCodebean>rxSchedulerHelper())
                .subscribe(response -> ToastUtils.showShortToast(response.getRespMsg()), throwable -> Logger.d(throwable.getMessage()));
    }

    /**
     * 登录请求
     */
    private void requestLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", etPhoneNum.getText().toString());
        params.put("code", etVerification.getText().toString());
        RetrofitHelper.getInstance(this).getApi()
                .login("login", getGson().toJson(params))
                .compose(RxUtil.<ReqRegisterBean>rxSchedulerHelper())
                .subscribe(result -> {
                    // Response code 0 means success; the loading dialog then stays up through the
                    // IM steps and is hidden only on their failure or replaced by the next screen.
                    if (result.getRespCode() == 0) {
                        spUtils.putString("username", result.getPhone());
                        // The entered code is stored next to the phone so autoLogin can replay
                        // both later.
                        spUtils.putString("verifyCode", etVerification.getText().toString());
                        spUtils.putString("norz", result.getNorz());
                        MyApplication.getInstance().setPhone(result.getPhone());
                        MyApplication.getInstance().setDdid(result.getDdId());
                        JPushInterface.resumePush(getApplicationContext());
                        // The chain continues: IM logout, then IM login, then push alias and the
                        // main screen.
                        logoutEase(result);
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showShortToast(result.getRespMsg());
                    }
                }, throwable -> {
                    Logger.d(throwable.getMessage());
                    hideLoadingDialog();
                    ToastUtils.showShortToast("网络不给力");
                });
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Reads the two keys saved after a successful login; both must be non-empty, and the same
        // validation and request as a manual login then run.
        String username = spUtils.getString("username");
        String verifyCode = spUtils.getString("verifyCode");
        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(verifyCode)) {
            etPhoneNum.setText(username);
            etVerification.setText(verifyCode);
            if (verifyPhone() && verifyCode()) {
                showLoadingDialog();
                requestLogin();
            }
        }
    }

    /**
     * Ends any earlier IM session before signing in the new account; success and error both lead
     * to EMlogin, so a failed logout only adds a toast.
     */
    private void logoutEase(ReqRegisterBean result) {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMlogin(result);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(message);
                // The IM login is still tried; if it fails too, its onError frees the screen.
                EMlogin(result);
            }
        });
    }

    /**
     * 环信登录
     */
    private void EMlogin(ReqRegisterBean result) {
        // The local database is closed before the current user name is switched to the new
        // account.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(result.getImUser());
        final long start = System.currentTimeMillis();
        // call login method
        String currentUsername = result.getImUser();
        String currentPassword = result.getImPassword();

        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // The push alias is set to the IM user name so pushes can target this account.
                loginJpush(result.getImUser());
                Logger.d("登录IM聊天服务器成功.");

                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // Both "name" and "patientId" hold the IM user name; "logoUrl" holds the avatar
                // image.
                SPUtils sp = new SPUtils("easy_home");
                sp.putString("name", result.getImUser());
                sp.putString("logoUrl", result.getImage());
                sp.putString("patientId", result.getImUser());
                // The profile updates go through rxSchedulerHelper; only onNext finishes this
                // activity, and onError does nothing, so if the block throws, the login screen
                // stays open.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(result.getRealname());
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(result.getImage());
                        DemoHelper.getInstance().setCurrentUserName(result.getImUser());
                        subscriber.onNext("");
                    }
                }).compose(RxUtil.rxSchedulerHelper()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        ActivityManager.getInstance(LoginAty.this).finishActivity(LoginAty.this);
                    }
                });

                // MainActivity starts at once without waiting for the profile updates; this
                // activity is closed later from onNext.
                ActivityManager.getInstance(LoginAty.this).starActivity(MainActivity.class);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                // Hiding the dialog frees the screen so the user can try again.
                hideLoadingDialog();
                ToastUtils.showShortToast("登录IM聊天服务器失败.");
            }
        });
    }

    private void loginJpush(String imUser) {
        // The callback only logs the result code; nothing else depends on the alias call.
        JPushInterface.setAlias(this, imUser, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("###############" + i);
            }
        });
    }

    /**
     * Streams the asset into ring_phone_path in 1 KB chunks; try-with-resources closes both
     * streams, and an IOException is only printed.
     */
    private void copyRing2Local() {
        //获取assets资源管理器
        AssetManager assetManager = getResources().getAssets();
        //通过管理器打开文件并读取
        try (InputStream is = assetManager.open(ring_path);
             FileOutputStream fos = new FileOutputStream(new File(ring_phone_path))) {
            byte[] buffer = new byte[1024];
            int len = 0;
            int count = 0;
            // Runs until read returns -1 at end of stream; each pass writes exactly len bytes, so
            // a short final chunk is not padded.
            while (true) {
                count++;
                len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void mkDir() {
        // Resolves to <external storage>/<package>.cache/ring/calling_ring_1.mp3 with the default
        // asset name.
        ring_phone_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                getPackageName() + ".cache" + File.separator + "ring" + File.separator + ring_path;
        // The parent ".cache" folder is created first, then "ring" inside it, so the copy has a
        // directory to write into.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                getPackageName() + ".cache")) {
            FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    getPackageName() + ".cache");
        }
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                getPackageName() + ".cache" + File.separator + "ring")) {
            FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    getPackageName() + ".cache" + File.separator + "ring");
        }
    }

}
