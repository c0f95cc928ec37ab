/*
 * Single-method callback signalling that a unit of background work has finished.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool;

public interface CompleteCallBack {

    void complete();
}
