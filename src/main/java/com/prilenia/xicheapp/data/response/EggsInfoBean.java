/*
 * Holds a chance count, its text and a list of rule lines. getRuleTextString ends each line with a
 * newline, so ["a","b"] gives "a\nb\n", and a null or empty list gives "".
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class EggsInfoBean {

    public int chance;
    public String chanceText;
    public List<String> ruleTextList;

    public String getRuleTextString() {
        if (ruleTextList == null || ruleTextList.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : ruleTextList) {
            builder.append(s);
            builder.append("\n");
        }
        return builder.toString();
    }
}
