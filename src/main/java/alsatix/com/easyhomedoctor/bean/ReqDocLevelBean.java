/*
 * Each DocLevel carries only its type string, and a list shown from it keeps the reply's order,
 * since nothing here sorts it.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of findDocleveList: the doctor levels (titles) a doctor can choose, in the server's order.
 */
public class ReqDocLevelBean extends BaseResponeBean {
    private List<DocLevel> docLeveList;

    public List<DocLevel> getDocLeveList() {
        return docLeveList;
    }

    public static class DocLevel {
        private String type;

        public String getType() {
            return type;
        }
    }
}
