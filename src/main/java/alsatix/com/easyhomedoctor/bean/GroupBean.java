/*
 * Holds one group id and name. It is built empty and filled by setters, or rebuilt from a Parcel
 * through CREATOR, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package alsatix.com.easyhomedoctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A patient group of the doctor: its id and name. Parcelable, so a list of them can travel in an
 * Intent.
 */
public class GroupBean implements Parcelable {
    private String gId;
    private String gName;

    public GroupBean() {
    }

    /**
     * Reads back in the order writeToParcel wrote, gId first and then gName; swapping the order on
     * either side swaps the two values.
     */
    protected GroupBean(Parcel in) {
        gId = in.readString();
        gName = in.readString();
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gId);
        dest.writeString(gName);
    }
}
