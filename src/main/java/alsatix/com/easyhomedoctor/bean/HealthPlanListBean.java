/*
 * Reply bean for a patient's health plans: the shared code and message come from the base class,
 * and types holds one read-only entry per plan, each with url, title and image strings.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * 患者的健康方案（findHealthPlanType）
 */

public class HealthPlanListBean extends BaseResponeBean {
    private List<HealthPlanInfo> types;

    public List<HealthPlanInfo> getTypes() {
        return types;
    }

    public static class HealthPlanInfo {
        private String url;
        private String title;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
