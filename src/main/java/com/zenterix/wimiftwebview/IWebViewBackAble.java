/*
 * Implemented by components that react to a web view back request.
 */
package com.zenterix.wimiftwebview;

public interface IWebViewBackAble {
    void onGoBack();
}
