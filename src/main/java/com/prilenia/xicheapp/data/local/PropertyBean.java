/*
 * Holds one property entry as an int id, a name and an amount kept as a String for display. The
 * six static ints take the distinct values 0 to 5. QI_QUAN equals 1 even though it is declared
 * last.
 */
package com.prilenia.xicheapp.data.local;

public class PropertyBean {
    public int id;
    public String propertyName;
    public String propertyNum;

    public PropertyBean(int id, String propertyName, String propertyNum) {
        this.id = id;
        this.propertyName = propertyName;
        this.propertyNum = propertyNum;
    }

    /**
     * 会员卡
     */
    public static int CDZ = 0;

    /**
     * 钱包
     */
    public static int QIAN_BAO = 2;

    /**
     * 代金卷
     */
    public static int JDZ = 3;

    /**
     * 会员币
     */
    public static int JI_NAIN_BI = 4;

    /**
     * 积分
     */
    public static int JI_FEN = 5;

    /**
     * 气泉
     */
    public static int QI_QUAN = 1;
}
