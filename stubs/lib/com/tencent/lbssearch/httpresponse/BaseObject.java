// Stand-in for the Tencent search SDK's com.tencent.lbssearch.httpresponse.BaseObject (API not served by the registry).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;

    public boolean isStatusOk() {
        return status == 0;
    }
}
