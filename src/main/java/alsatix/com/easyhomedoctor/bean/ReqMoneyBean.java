/*
 * Reply bean that holds the balance as a BigDecimal, so its decimal places stay exact.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;

/**
 * Reply of findMyMoney: the doctor's balance.
 */
public class ReqMoneyBean extends BaseResponeBean {
    private BigDecimal money;

    public BigDecimal getMoney() {
        return money;
    }
}
