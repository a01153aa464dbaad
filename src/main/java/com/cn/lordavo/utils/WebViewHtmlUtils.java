package com.cn.lordavo.utils;

/**
 * Wraps an HTML fragment in a page whose images fit the screen width.
 */
public class WebViewHtmlUtils {

    public static String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
