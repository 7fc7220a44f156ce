/*
 * Reply bean whose ArticlesBean entries are read-only and take their values from the parsed reply.
 * MessagePushAdapter shows the title, zy and rq of each entry, and url and icon go unread there.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of findArticle: one page of articles.
 */
public class ReqDiscoveryBean extends BaseResponeBean {
    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public static class ArticlesBean {
        private String url;
        private String title;
        private String zy;
        private String icon;
        private String rq;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getZy() {
            return zy;
        }

        public String getIcon() {
            return icon;
        }

        public String getRq() {
            return rq;
        }
    }
}
