/*
 * Splash and guide screen that decides where each launch goes. A first run shows a three-page
 * image banner whose button steps through the pages and then opens the login screen; later runs
 * show a splash image and try an automatic login. Auto-login replays the phone and code saved in
 * the "easy_home" preferences against the login API, then logs the IM client out and back in as
 * the returned user, binds the push alias and opens the main screen, with every failed step
 * falling back to the login screen. Separately, a ring directory is built on external storage and
 * the bundled ring is copied there on a worker thread when missing.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.rendazo.mylibrary.imageloader.GlideLoader;
import com.orhanobut.logger.Logger;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.ReqRegisterBean;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.DemoDBManager;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * Function:欢迎页/引导页
 */

public class SplashAty extends BaseRxActivity {


    @BindView(R.id.mBanner)
    XBanner mBanner;

    @BindView(R.id.tv_go)
    TextView tvGo;

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    /**
     * Drawable ids of the guide pages, filled only on the first run and read by the page listener
     * and the banner adapter, so it stays null on later launches.
     */
    List<Integer> mBannerData;

    //铃声文件名
    private String ring_path = "calling_ring_1.mp3";
    /**
     * Absolute target of the copied ring, empty until mkDir sets it; mkDir therefore has to run
     * before the existence check and before copyRing2Local.
     */
    private String ring_phone_path = "";
    /**
     * Preferences store named "easy_home", created in initEventAndData and shared by autoLogin and
     * requestLogin to read and save the login pair.
     */
    private SPUtils spUtils;
    @Override
    protected int getLayout() {
        return R.layout.activity_splash_aty;
    }

    @Override
    protected void initView() {
        // The splash screen hides the toolbar inherited from the base activity.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData() {
        spUtils = new SPUtils("easy_home");
        // is_first_load defaults to true, so a fresh install shows the guide; it is cleared as
        // soon as the banner is built, so a guide left early is not shown again and the next
        // launch goes to auto-login.
        if (spUtils.getBoolean("is_first_load",true)){
            _initBaner();
            spUtils.putBoolean("is_first_load",false);
        }else{
            ivSplash.setVisibility(View.VISIBLE);
            autoLogin();
        }
        //创建文件夹
        mkDir();
        //来电铃声复制到本地
        if (!FileUtils.isFileExists(ring_phone_path)){
            // The copy reads an asset and writes to storage off the main thread; nothing waits for
            // it, and the screen flow goes on independently.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    copyRing2Local();
                }
            }).start();
        }
    }

    /**
     * Builds the three-page guide. The button starts as Next with a jump to page 1; onPageSelected
     * then replaces its listener on every page change, so the last page shows Start and opens the
     * login screen while other pages advance by one.
     */
    private void _initBaner(){
        mBannerData = new ArrayList<>();
        mBannerData.add(R.drawable.page1);
        mBannerData.add(R.drawable.page2);
        mBannerData.add(R.drawable.page3);
        mBanner.setData(mBannerData, null);
        tvGo.setText("Next");
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed at index 1 because this first listener only serves page 0; it is replaced
                // as soon as any page is selected.
                mBanner.getViewPager().setCurrentItem(1);
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // With three pages the last index is 2, so selecting page 2 switches the button to
                // Start.
                if (position==(mBannerData.size()-1)){
                    tvGo.setText("Start");
                    tvGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityManager.getInstance(SplashAty.this).starActivity(LoginAty.class);
                            ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
                        }
                    });

                }else{
                    tvGo.setText("Next");
                    tvGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the listener is installed, so each Next
                            // advances from the page that set it, e.g. page 0 goes to 1 and page 1
                            // goes to 2.
                            mBanner.getViewPager().setCurrentItem(position+1);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model argument is not used; the image is looked up by position in
                // mBannerData.
                GlideLoader.displayImage(SplashAty.this,mBannerData.get(position),(ImageView)view);
            }
        });
    }

    /**
     * Posts the phone and code as a JSON map under the "login" action. A response code of 0 saves
     * the phone, code and norz value, sets the app-wide phone and ddid, resumes push and continues
     * with the IM re-login; any other code or a request error opens the login screen, the former
     * also showing the server message.
     */
    private void requestLogin(String name, final String verification){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", name);
        map.put("code", verification);
        // Called before the static getApi; its return value is not used.
        RetrofitHelper.getInstance(this);
        RetrofitHelper.getApi().login("login",getGson().toJson(map)).compose(RxUtil.<ReqRegisterBean>rxSchedulerHelper())
                .subscribe(new Action1<ReqRegisterBean>() {
                    @Override
                    public void call(ReqRegisterBean result) {
                        if(result.getRespCode() == 0){
                            spUtils.putString("username",result.getPhone());
                            // The code is saved from the argument rather than the response, so the
                            // next launch replays the same pair.
                            spUtils.putString("verifyCode",verification);
                            spUtils.putString("norz",result.getNorz());
                            MyApplication.getInstance().setPhone(result.getPhone());
                            MyApplication.getInstance().setDdid(result.getDdId());
                            JPushInterface.resumePush(getApplicationContext());
                            logoutEase(result);
                        }else{
                            ActivityManager.getInstance(SplashAty.this).starActivity(LoginAty.class);
                            ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
                            ToastUtils.showShortToast(result.getRespMsg());
                        }
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ActivityManager.getInstance(SplashAty.this).starActivity(LoginAty.class);
                        ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
                    }
                });
    }

    /**
     * Needs both a saved username and code. If either is empty it waits 3000 ms and opens the
     * login screen; the timer is bound to the activity lifecycle so it is dropped if the activity
     * ends first.
     */
    private void autoLogin(){
        String username = spUtils.getString("username");
        String code = spUtils.getString("verifyCode");
        if(!StringUtils.isEmpty(username) && !StringUtils.isEmpty(code)){
            requestLogin(username, code);
        }else{
            Observable.timer(3000, TimeUnit.MILLISECONDS).compose(RxUtil.<Long>rxSchedulerHelper()).compose(this.<Long>bindToLifecycle())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long integer) {
                            ActivityManager.getInstance(SplashAty.this).starActivity(LoginAty.class);
                            ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
                        }
                    });
        }
    }

    /**
     * Ends any current IM session before EMlogin signs in as the user returned by the server.
     */
    private void logoutEase(final ReqRegisterBean user){
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                EMlogin(user);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(message);
                // The IM login is still tried; it opens the main or the login screen either way.
                EMlogin(user);
            }
        });
    }

    /**
     * 环信登录
     */
    private void EMlogin(final ReqRegisterBean user) {
        // The local chat database is closed and the helper's current user name is set before login
        // is called, so both reflect the new account once the IM login runs.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(user.getImUser());
        final long start = System.currentTimeMillis();
        // call login method
        EMClient.getInstance().login(user.getImUser(), user.getImPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                //推送登录
                loginJpush(user.getImUser());
                Logger.d("登录IM聊天服务器成功.");

                //同步好友和群组的信息到本地
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // Saves the IM user name and avatar URL under name and logoUrl in the same
                // preferences file used for the login pair.
                SPUtils sp = new SPUtils("easy_home");
                sp.putString("name",user.getImUser());
                sp.putString("logoUrl",user.getImage());
                //更新头像
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        //更新头像和昵称
                        DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(user.getRealname());
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(user.getImage());
                        //更新必要的个人信息
                        DemoHelper.getInstance().setCurrentUserName(user.getImUser());
                        // Emits one empty value whose only use is to trigger the finish in onNext;
                        // onCompleted is never signalled and any error thrown by the profile
                        // updates ends in the empty onError.
                        subscriber.onNext("");
                    }
                }).compose(RxUtil.<String>rxSchedulerHelper())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                            @Override
                            public void onNext(String s) {
                                ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
                            }
                        });
                // The main screen opens right away without waiting for the profile update stream
                // above.
                ActivityManager.getInstance(SplashAty.this).starActivity(MainActivity.class);
                ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
            }
            @Override
            public void onProgress(int progress, String status) {
            }
            @Override
            public void onError(int code, String message) {
                // An IM login failure sends the user to the login screen even though the server
                // login already succeeded and its values were saved.
                ToastUtils.showShortToast("登录IM聊天服务器失败.");
                ActivityManager.getInstance(SplashAty.this).starActivity(LoginAty.class);
                ActivityManager.getInstance(SplashAty.this).finishActivity(SplashAty.this);
            }
        });
    }


    /***
     * 推送的Id绑定user
     */
    private void loginJpush(String username){
        // Binds the push alias to the IM user name; the result code is only logged.
        JPushInterface.setAlias(this, username, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("###############"+i);
            }
        });
    }
    /**
     * 将铃声拷贝到指定路径
     */
    private void copyRing2Local(){
        // Both streams close on every path.
        try (InputStream is = getResources().getAssets().open(ring_path);
             FileOutputStream fos = new FileOutputStream(new File(ring_phone_path))) {
            // Copies the asset in 1024-byte chunks until read returns -1; an IOException, such as
            // a missing asset or an unwritable path, is only printed, so the ring file may not
            // exist afterwards.
            byte[] buffer = new byte[1024];
            int count = 0;
            while (true){
                ++count;
                int len = is.read(buffer);
                if(len == -1)break;
                fos.write(buffer,0,len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets ring_phone_path to external storage root + "/" + package name +
     * ".cache/ring/calling_ring_1.mp3" and creates the .cache directory and then its ring child,
     * so the copy has a parent directory to write into.
     */
    private void mkDir(){
        //创建ring的目录
        ring_phone_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + ".cache" + File.separator + "ring" + File.separator + ring_path;
        if(!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + ".cache")){
            FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + ".cache");
        }
        if(!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + ".cache" + File.separator + "ring")){
            FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + ".cache" + File.separator + "ring");
        }
    }
}
