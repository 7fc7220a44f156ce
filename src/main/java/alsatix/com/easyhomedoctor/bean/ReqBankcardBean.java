/*
 * Reply bean whose bankList has one read-only Bank per card, each with an int id, a bankname
 * string and a carnumber string.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of findMyBankcard: the doctor's bank cards.
 */
public class ReqBankcardBean extends BaseResponeBean {
    private List<Bank> bankList;

    public List<Bank> getBankList() {
        return bankList;
    }

    public static class Bank {
        private int id;
        private String bankname;
        private String carnumber;

        public int getId() {
            return id;
        }

        public String getBankname() {
            return bankname;
        }

        /**
         * carnumber stays text, so leading zeros survive.
         */
        public String getCarnumber() {
            return carnumber;
        }
    }
}
