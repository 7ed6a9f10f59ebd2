package com.prilenia.xicheapp.data.bean;

import java.util.List;

/**
 * Payload of the mini program's events; each event reads only the fields it needs.
 */
public class UniBean {
    public List<String> permisionName;
    public String data;
    public String URL;
    public String type;

    /**
     * Tab of MainActivity named by type ("0".."4"); anything else opens the home tab (0).
     */
    public int getHomePositionByType() {
        try {
            int position = Integer.parseInt(type);
            return position >= 0 && position <= 4 ? position : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
