/*
 * Holds one order or service item as plain fields and is Parcelable, so it can be flattened into
 * an Android Parcel and rebuilt from one. writeToParcel writes every field in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. An item can
 * hold a list of items of its own type, which is written and read recursively through the same
 * CREATOR. The remaining members are getter and setter pairs that store and return values
 * unchanged.
 */
package alsatix.com.easyhomedoctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceOrderBean2 implements Parcelable {
    private int level;
    private int orderid;
    private String nickname;
    private String headimgurl;
    private String ordername;
    private String cid;
    private String hzzh;//患者账号
    private String hzdh;//患者电话
    private String ddid;
    private String yszh;//医生账号
    private String ysdh;//医生电话
    private String relid;
    private String wdxs;
    private int number;
    private String isProg;
    private String icon;
    private String font;
    /**
     * Child items of the same type; a tree of items is parcelled by recursing into each child.
     */
    private List<ServiceOrderBean2> list;
    private int id;
    private String time;
    private String title;
    private int state;
    private int imgRes;
    private boolean open;
    /**
     * Class-level values 1, 2 and 3, shared by all instances rather than stored per item, so they
     * are never parcelled.
     */
    public static int ONE = 1;
    public static int TWO = 2;
    public static int MORE = 3;

    /**
     * The no-arg constructor leaves ints at 0, strings and the list null and open false, so an
     * item can be built field by field through the setters.
     */
    public ServiceOrderBean2(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side but not the other shifts every later read and corrupts the item.
     */
    protected ServiceOrderBean2(Parcel in) {
        level = in.readInt();
        orderid = in.readInt();
        nickname = in.readString();
        headimgurl = in.readString();
        ordername = in.readString();
        cid = in.readString();
        hzzh = in.readString();
        hzdh = in.readString();
        ddid = in.readString();
        yszh = in.readString();
        ysdh = in.readString();
        relid = in.readString();
        wdxs = in.readString();
        number = in.readInt();
        isProg = in.readString();
        icon = in.readString();
        font = in.readString();
        // createTypedArrayList uses this class's CREATOR to rebuild each child, so nested items
        // pass through this same constructor; a null list written by writeTypedList comes back as
        // null.
        list = in.createTypedArrayList(CREATOR);
        id = in.readInt();
        time = in.readString();
        title = in.readString();
        state = in.readInt();
        imgRes = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written for the flag.
        open = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format the Parcel constructor reads back; with level 2
        // and orderid 7, the parcel begins with the int 2 followed by the int 7.
        dest.writeInt(level);
        dest.writeInt(orderid);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
        dest.writeString(ordername);
        dest.writeString(cid);
        dest.writeString(hzzh);
        dest.writeString(hzdh);
        dest.writeString(ddid);
        dest.writeString(yszh);
        dest.writeString(ysdh);
        dest.writeString(relid);
        dest.writeString(wdxs);
        dest.writeInt(number);
        dest.writeString(isProg);
        dest.writeString(icon);
        dest.writeString(font);
        // Writes each child through its own writeToParcel, recursing down the item tree.
        dest.writeTypedList(list);
        dest.writeInt(id);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeInt(state);
        dest.writeInt(imgRes);
        // The boolean goes out as one byte, 1 when open and 0 otherwise.
        dest.writeByte((byte) (open ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need a content flag.
        return 0;
    }

    /**
     * Android looks up this public static final field named CREATOR to unparcel the class;
     * createFromParcel delegates to the protected constructor, and newArray makes arrays of the
     * right element type.
     */
    public static final Parcelable.Creator<ServiceOrderBean2> CREATOR = new Creator<ServiceOrderBean2>() {
        @Override
        public ServiceOrderBean2 createFromParcel(Parcel in) {
            return new ServiceOrderBean2(in);
        }

        @Override
        public ServiceOrderBean2[] newArray(int size) {
            return new ServiceOrderBean2[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getHzzh() {
        return hzzh;
    }

    public void setHzzh(String hzzh) {
        this.hzzh = hzzh;
    }

    public String getHzdh() {
        return hzdh;
    }

    public void setHzdh(String hzdh) {
        this.hzdh = hzdh;
    }

    public String getDdid() {
        return ddid;
    }

    public void setDdid(String ddid) {
        this.ddid = ddid;
    }

    public String getYszh() {
        return yszh;
    }

    public void setYszh(String yszh) {
        this.yszh = yszh;
    }

    public String getYsdh() {
        return ysdh;
    }

    public void setYsdh(String ysdh) {
        this.ysdh = ysdh;
    }

    public String getRelid() {
        return relid;
    }

    public void setRelid(String relid) {
        this.relid = relid;
    }

    public String getWdxs() {
        return wdxs;
    }

    public void setWdxs(String wdxs) {
        this.wdxs = wdxs;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getIsProg() {
        return isProg;
    }

    public void setIsProg(String isProg) {
        this.isProg = isProg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public List<ServiceOrderBean2> getList() {
        return list;
    }

    public void setList(List<ServiceOrderBean2> list) {
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
