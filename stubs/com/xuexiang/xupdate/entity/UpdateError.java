// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate), a small replacement written from the app's
// calls: a failure with its code.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getMessage() + " (" + code + ")";
    }

    /**
     * Only some codes are listed here, while XUpdate's ERROR has more, such as CHECK_NO_NETWORK.
     */
    public static final class ERROR {
        public static final int CHECK_NET_REQUEST = 2000;
        public static final int CHECK_NO_WIFI = 2001;
        public static final int CHECK_NO_NEW_VERSION = 2004;
        public static final int CHECK_JSON_EMPTY = 2005;
        public static final int CHECK_PARSE = 2006;
        public static final int PROMPT_ACTIVITY_DESTROY = 3000;
        public static final int DOWNLOAD_FAILED = 4000;
        public static final int INSTALL_FAILED = 5000;
    }
}
