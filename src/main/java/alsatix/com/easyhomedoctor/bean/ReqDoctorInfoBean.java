/*
 * Holds a respCode and respMsg plus two nested records: a DoctorDetailBean with profile text,
 * prices, counters and state ints, which itself carries a DoctoridBean, and a separate DoctorBean.
 * DoctoridBean and DoctorBean declare the same sixteen fields with the same types but are distinct
 * classes, so one can't be assigned to the other and a value must be copied field by field. Every
 * method is a plain getter or setter with no checks, so nothing keeps the nested records
 * consistent with each other. Nested objects are returned by reference, and changes made through
 * them change this bean.
 */
package alsatix.com.easyhomedoctor.bean;

public class ReqDoctorInfoBean {

    /**
     * respCode and respMsg sit beside the two nested records; nothing here ties their values to
     * whether doctorDetail or doctor is filled.
     */
    private int respCode;
    private String respMsg;
    /**
     * Null until setDoctorDetail is called, so getDoctorDetail().getDoctorid() needs two null
     * checks before its result can be used.
     */
    private DoctorDetailBean doctorDetail;
    /**
     * Independent of doctorDetail.doctorid: setting one leaves the other unchanged, even when both
     * hold the same id value.
     */
    private DoctorBean doctor;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * Returns the held object itself, not a copy, so a setter called on the result changes this
     * bean.
     */
    public DoctorDetailBean getDoctorDetail() {
        return doctorDetail;
    }

    public void setDoctorDetail(DoctorDetailBean doctorDetail) {
        this.doctorDetail = doctorDetail;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    /**
     * Static nested type, so it can be built on its own; its doctorid field holds a whole
     * DoctoridBean rather than a plain int.
     */
    public static class DoctorDetailBean {

        private int id;
        /**
         * An object, not a number; the int id of this record is the separate id field, and the two
         * are not kept in step.
         */
        private DoctoridBean doctorid;
        /**
         * gender is an int with no range check here; DoctoridBean and DoctorBean carry their own
         * sex field, which setting gender leaves unchanged.
         */
        private int gender;
        private String realname;
        private String level;
        private String phone;
        private String attending;
        private String belong;
        /**
         * money, consultMoney and phoneMoney are doubles, unlike the BigDecimal amounts in other
         * beans of this package, so binary floating point applies: adding 0.1 and 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double money;
        private double consultMoney;
        private double phoneMoney;
        private String organization;
        /**
         * auditstate is a raw int; no constant or check here limits its values, and it reads 0
         * until set.
         */
        private int auditstate;
        private String image;
        private String leveimage;
        private String resume;
        private String illness;
        /**
         * share and shareNum are two unrelated ints as far as this class goes; setting one does
         * not update the other.
         */
        private int share;
        private int shareNum;
        /**
         * point, docage and good are plain ints with no bounds, so negative values are stored as
         * given.
         */
        private int point;
        private int docage;
        private String experience;
        private String doclevel;
        private int good;

        private int age;
        private int cardid;
        /**
         * chatSta, zans, dev and popularity are plain ints with no bounds; each reads 0 until set.
         */
        private int chatSta;
        private int zans;
        private int dev;
        private int popularity;
        /**
         * 电话咨询状态
         */
        private int phoneState;
        /**
         * 当前总共的抽签次数
         */
        private int restActPoin;
        /**
         * 上次签到的时间
         */
        private String lastSignTime;

        /**
         * isCen and isys are ints, not booleans, and nothing here restricts them to 0 and 1.
         */
        private int isCen;

        private int isys;

        //抽奖抽签次数
        private int actPoin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the held DoctoridBean itself, so setters called on the result change this
         * record.
         */
        public DoctoridBean getDoctorid() {
            return doctorid;
        }

        public void setDoctorid(DoctoridBean doctorid) {
            this.doctorid = doctorid;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAttending() {
            return attending;
        }

        public void setAttending(String attending) {
            this.attending = attending;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        /**
         * Returns the double as stored, with no rounding; display needs an explicit scale, for
         * example String.format("%.2f", value) turns 12.5 into "12.50".
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getConsultMoney() {
            return consultMoney;
        }

        public void setConsultMoney(double consultMoney) {
            this.consultMoney = consultMoney;
        }

        public double getPhoneMoney() {
            return phoneMoney;
        }

        public void setPhoneMoney(double phoneMoney) {
            this.phoneMoney = phoneMoney;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public int getAuditstate() {
            return auditstate;
        }

        public void setAuditstate(int auditstate) {
            this.auditstate = auditstate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLeveimage() {
            return leveimage;
        }

        public void setLeveimage(String leveimage) {
            this.leveimage = leveimage;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getIllness() {
            return illness;
        }

        public void setIllness(String illness) {
            this.illness = illness;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getDocage() {
            return docage;
        }

        public void setDocage(int docage) {
            this.docage = docage;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getDoclevel() {
            return doclevel;
        }

        public void setDoclevel(String doclevel) {
            this.doclevel = doclevel;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getCardid() {
            return cardid;
        }

        public void setCardid(int cardid) {
            this.cardid = cardid;
        }

        public int getChatSta() {
            return chatSta;
        }

        public void setChatSta(int chatSta) {
            this.chatSta = chatSta;
        }

        public int getZans() {
            return zans;
        }

        public void setZans(int zans) {
            this.zans = zans;
        }

        public int getDev() {
            return dev;
        }

        public void setDev(int dev) {
            this.dev = dev;
        }

        public int getIsCen() {
            return isCen;
        }

        public void setIsCen(int isCen) {
            this.isCen = isCen;
        }

        public int getIsys() {
            return isys;
        }

        public void setIsys(int isys) {
            this.isys = isys;
        }

        /**
         * actPoin and restActPoin are set independently; nothing here derives one from the other
         * or keeps them in step.
         */
        public int getActPoin() {
            return actPoin;
        }

        public void setActPoin(int actPoin) {
            this.actPoin = actPoin;
        }

        /**
         * The value changes only through setRestActPoin; no other method here touches it.
         */
        public int getRestActPoin() {
            return restActPoin;
        }

        public void setRestActPoin(int restActPoin) {
            this.restActPoin = restActPoin;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public int getPhoneState() {
            return phoneState;
        }

        public void setPhoneState(int phoneState) {
            this.phoneState = phoneState;
        }

        /**
         * Returned as stored text with no format check, so any date comparison needs parsing with
         * the format the value was written in.
         */
        public String getLastSignTime() {
            return lastSignTime;
        }

        public void setLastSignTime(String lastSignTime) {
            this.lastSignTime = lastSignTime;
        }

        /**
         * Static nested type inside DoctorDetailBean, named
         * ReqDoctorInfoBean.DoctorDetailBean.DoctoridBean from outside; no code here fills it from
         * a DoctorBean or the reverse.
         */
        public static class DoctoridBean {

            private int id;
            private String openid;
            private int sex;
            private String privilege;
            private int tuijian;
            private String createDate;
            /**
             * longitude and latitude are Strings, so they must be parsed, for example with
             * Double.parseDouble, before numeric use; that call throws NullPointerException on
             * null and NumberFormatException on non-numeric text.
             */
            private String longitude;
            private String latitude;
            /**
             * statusVal, attentionStatus, perfection, message and loginstate are raw ints with no
             * named constants or range checks in this class.
             */
            private int statusVal;
            private int attentionStatus;
            private String rm;
            private int perfection;
            private int message;
            private int loginstate;
            private String rzphone;
            /**
             * Held apart from the money fields of DoctorDetailBean; setting one leaves the others
             * as they were.
             */
            private double money;//账户金额

            /**
             * This id belongs to the DoctoridBean and is separate from DoctorDetailBean.id;
             * setting one leaves the other as it was.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getPrivilege() {
                return privilege;
            }

            public void setPrivilege(String privilege) {
                this.privilege = privilege;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public int getStatusVal() {
                return statusVal;
            }

            public void setStatusVal(int statusVal) {
                this.statusVal = statusVal;
            }

            public int getAttentionStatus() {
                return attentionStatus;
            }

            public void setAttentionStatus(int attentionStatus) {
                this.attentionStatus = attentionStatus;
            }

            public String getRm() {
                return rm;
            }

            public void setRm(String rm) {
                this.rm = rm;
            }


            public int getPerfection() {
                return perfection;
            }

            public void setPerfection(int perfection) {
                this.perfection = perfection;
            }


            public int getMessage() {
                return message;
            }

            public void setMessage(int message) {
                this.message = message;
            }

            public int getLoginstate() {
                return loginstate;
            }

            public void setLoginstate(int loginstate) {
                this.loginstate = loginstate;
            }

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }

            public String getRzphone() {
                return rzphone;
            }

            public void setRzphone(String rzphone) {
                this.rzphone = rzphone;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }

    /**
     * Same field list as DoctoridBean in a slightly different declaration order; order has no
     * effect on the accessors, so both expose identical getter and setter names.
     */
    public static class DoctorBean {

        /**
         * With the same names and types as the DoctoridBean fields, a copy between the two is a
         * getter-to-setter call for each of the sixteen fields.
         */
        private int id;
        private String openid;
        private int sex;
        private String privilege;
        private String createDate;
        /**
         * Strings, as in DoctoridBean, so they need parsing before numeric use.
         */
        private String longitude;
        private String latitude;
        private int statusVal;
        private int attentionStatus;
        private String rm;
        private int perfection;
        private int message;
        private int loginstate;
        private int tuijian;
        private String rzphone;
        /**
         * A double, while other beans of this package hold money as BigDecimal; converting through
         * BigDecimal.valueOf(double) keeps 0.1 as 0.1, whereas new BigDecimal(0.1) yields the full
         * binary expansion.
         */
        private double money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(int statusVal) {
            this.statusVal = statusVal;
        }

        public int getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
        }

        public String getRm() {
            return rm;
        }

        public void setRm(String rm) {
            this.rm = rm;
        }

        public int getPerfection() {
            return perfection;
        }

        public void setPerfection(int perfection) {
            this.perfection = perfection;
        }

        public int getMessage() {
            return message;
        }

        public void setMessage(int message) {
            this.message = message;
        }

        public int getLoginstate() {
            return loginstate;
        }

        public void setLoginstate(int loginstate) {
            this.loginstate = loginstate;
        }

        public int getTuijian() {
            return tuijian;
        }

        public void setTuijian(int tuijian) {
            this.tuijian = tuijian;
        }

        public String getRzphone() {
            return rzphone;
        }

        public void setRzphone(String rzphone) {
            this.rzphone = rzphone;
        }

        public double getMoney() {
            return money;
        }

        /**
         * Stores the double as passed, including NaN or negative values, since no check is made.
         */
        public void setMoney(double money) {
            this.money = money;
        }
    }
}
