/*
 * Carries a list of ContactorBean objects in a single field, which is set and read without copying
 * or checks.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

public class SelectPatientEvent {

    private List<ContactorBean> list;

    public List<ContactorBean> getList() {
        return list;
    }

    public void setList(List<ContactorBean> list) {
        this.list = list;
    }
}
