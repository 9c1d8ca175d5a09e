package com.gyf.immersionbar.expandabletextviewlibrary.app;

/**
 * ExpandableTextView 中可点击内容的类型：链接、@提及、自定义内容
 */
public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
