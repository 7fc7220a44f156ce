/*
 * Adds one string, codeUrl, to the base's code and message; nothing here fetches the picture.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of barCode: the address of the doctor's QR code picture.
 */
public class ReqBarcodeBean extends BaseResponeBean {
    private String codeUrl;

    public String getCodeUrl() {
        return codeUrl;
    }
}
