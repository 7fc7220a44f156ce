/*
 * Reply bean: money is a BigDecimal, so amounts keep exact decimal places instead of binary
 * fractions, and each bankList entry carries only an id and a carnumber for choosing where the
 * draw goes.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of findWithdrawals: the most that can be drawn and the cards it can go to.
 */
public class ReqCashInfoBean extends BaseResponeBean {
    private BigDecimal money;
    private List<BankListBean> bankList;

    public BigDecimal getMoney() {
        return money;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean {
        private int id;
        private String carnumber;

        public int getId() {
            return id;
        }

        public String getCarnumber() {
            return carnumber;
        }
    }
}
