package com.ixrorix.pasd.fragment;

/**
 * 评论完成监听接口
 */
public interface OnEvaluatedListener {
}
