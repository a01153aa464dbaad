/*
 * Holds one mutable int, sginID, which is set in the constructor and can be read or replaced
 * afterwards.
 */
package com.cn.lordavo.event;

public class MessageEventPay {
    int sginID;

    public MessageEventPay(int sginID) {
        this.sginID = sginID;
    }

    public int getSginID() {
        return sginID;
    }

    public void setSginID(int sginID) {
        this.sginID = sginID;
    }
}
