package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of upLeveimage (the doctor's certificate picture).
 */
public class ReqImageBean extends BaseResponeBean {
}
