/*
 * Pairs a drawable resource id with a label for one menu row; iconRes is an int resource id, and 0
 * is never a valid one, so 0 means no icon was set.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * One row of the Mine tab's menu: its icon and label.
 */
public class PersonalItemBean {
    private int iconRes;
    private String name;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
