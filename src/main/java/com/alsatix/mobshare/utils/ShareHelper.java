/*
 * Sends a web-page share to WeChat, either to a friend chat or to Moments, through ShareSDK,
 * behind a single instance created on first use. Both share methods fill the same four fields on
 * that platform's own ShareParams, look the platform up by name and call share on it.
 */
package com.alsatix.mobshare.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareHelper {
    private static ShareHelper mInstance;
    private static Object mLock = new Object();
    private ShareHelper() {}

    public static ShareHelper getInstance() {
        if(mInstance == null){
            synchronized (mLock){
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if(mInstance == null){
                    mInstance = new ShareHelper();
                }
            }
        }
        return mInstance;
    }

    /*
    * 微信好友分享
    * */
    public void wechatShare(String title,String desc,String url,String img){
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(desc);
        sp.setImageUrl(img);
        sp.setUrl(url);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // No action listener is set on the platform here, so success or failure is not reported
        // back to the caller.
        wechat.share(sp);
    }
    /*
    * 微信朋友圈分享
    * */
    public void wechatMomentsShare(String title,String desc,String url,String img){
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(desc);
        sp.setImageUrl(img);
        sp.setUrl(url);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.share(sp);
    }

}
