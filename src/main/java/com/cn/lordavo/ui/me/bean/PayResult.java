package com.cn.lordavo.ui.me.bean;

import java.util.Map;

/** Result map of the Alipay SDK's payV2: resultStatus ("9000" = paid) and result. */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
