/* Plain stand-in for a ShareSDK platform: share() keeps the last share where a test can read it. */
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    /** The last share handed to this platform. */
    public ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Nothing is sent and no PlatformActionListener is told, unlike ShareSDK, which reports the
     * outcome through one.
     */
    public void share(ShareParams params) {
        lastShare = params;
    }

    public static class ShareParams {
        public int shareType;
        public String title, text, imageUrl, url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
