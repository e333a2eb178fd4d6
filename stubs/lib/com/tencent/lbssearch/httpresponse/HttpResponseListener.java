// Stand-in for the Tencent search SDK's com.tencent.lbssearch.httpresponse.HttpResponseListener (API not served by the registry).
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {
    void onSuccess(int statusCode, BaseObject object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
