package com.hh.cmzq.base.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Describe 页面状态赋值恒定
 */

@IntDef({PageStateType.NORMAL, PageStateType.CONTENT, PageStateType.LOADING,
        PageStateType.ERROR, PageStateType.EMPTY, PageStateType.NOWORK})
@Retention(RetentionPolicy.SOURCE)
public @interface PageStateType {
    /**普通状态*/
    int NORMAL = 0;

    /**内容界面*/
    int CONTENT = 1;

    /**加载中界面*/
    int LOADING = -3;

    /**错误界面*/
    int ERROR = -1;

    /**空数据界面*/
    int EMPTY = -2;

    /***暂无信号*/
    int NOWORK = -4;
}
