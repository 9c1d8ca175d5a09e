// Stand-in for the NetEase NIM UIKit's options object (returned by NimUIKitImpl.getOptions()). This stand-in has
// no read receipts, so shouldHandleReceipt is false.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public boolean shouldHandleReceipt = false;
}
