/*
 * Starts each data request on its own new thread, running a RequestDataTask built from this object
 * and the listener.
 */
package com.galbetra.ZhangChengTongBus.biz;

import unnamed.RequestDataTask;

public class RequestBiziml implements RequestBiz {
    @Override
    public void requestForData(OnRequestListener listener){
        new Thread(new RequestDataTask(this,listener)).start();
    }

}
