/*
 * Reply bean with no payload: only the base's code and message matter.
 */
package alsatix.com.easyhomedoctor.bean;

public class ReqVerifyCodebean extends BaseResponeBean {
}
