/*
 * An empty public class: it declares no fields, constructors or methods.
 */
package com.zenterix.vico.bean;

public class CommentBean {
}
