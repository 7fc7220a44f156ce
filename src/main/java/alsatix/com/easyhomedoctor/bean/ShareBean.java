package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of findRecommendDoc: what a share of the doctor's invitation shows (the same fields as a
 * share of the doctor's card).
 */
public class ShareBean extends ReqShareInfoBean {
}
