/*
 * Checked exception that carries an integer error code, with or without a message.
 */
package com.poly.lite.data.model.call;

public class CallApiException extends Exception {

    public int errorCode;

    /**
     * Leaves the message null, so toString then shows message=null.
     */
    public CallApiException(int errorCode) {
        this.errorCode = errorCode;
    }

    public CallApiException(String message, int code) {
        super(message);
        this.errorCode = code;
    }

    @Override
    public String toString() {
        return "CallApiException{" +
            "errorCode=" + errorCode +
            "message="+getMessage()+
            '}';
    }
}
