package com.hh.cmzq.base.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Describe 刷新状态及规则
 */

@IntDef({RefreshType.NORMAL, RefreshType.NOTMORE,
        RefreshType.LOADMOREFAIL, RefreshType.REFRESHFAIL,
        RefreshType.LOADMORE, RefreshType.REFRESH})
@Retention(RetentionPolicy.SOURCE)
public @interface RefreshType {
    /**正常状态*/
    int NORMAL = 0;

    /**无更多数据！*/
    int NOTMORE = -1;

    /**加载更多失败 */
    int LOADMOREFAIL = -2;

    /**刷新数据失败*/
    int REFRESHFAIL = -3;

    /**加载更多*/
    int LOADMORE = -4;

    /**刷新数据*/
    int REFRESH = -5;

}
