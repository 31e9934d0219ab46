package com.moor.imkf.requesturl;

/**
 * Stand-in for the 7moor customer-service SDK's server choice (com.moor.imkf.requesturl.RequestUrl):
 * which of the vendor's server groups the chat connects to. The stand-in chat has no server; the
 * choice is kept and shown on the chat page.
 */
public class RequestUrl {

    public static final int Tencent_REQUEST = 1;

    private static int requestBasic;

    private RequestUrl() {
    }

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }

    public static int getRequestBasic() {
        return requestBasic;
    }
}
