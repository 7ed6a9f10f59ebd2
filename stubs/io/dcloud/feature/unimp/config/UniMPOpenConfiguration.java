// Stand-in for the DCloud uni-app mini-program SDK's UniMPOpenConfiguration, a plain stand-in so the
// app's code can run: the page to open and the data handed to it.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String redirectPath;
    public JSONObject extraData;
}
