/*
 * Holds app-wide static constants: service keys and an app secret, two distinct flags that tell a
 * refresh apart from a load-more, and the default page size of 10.
 */
package com.hh.cmzq.constant;

public class AppConstant {
    public final static String TDT_KEY = "YOUR_TDT_KEY";
    public final static String WX_API_KEY = "YOUR_WX_APP_ID";
    public final static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public final static String AMAP_SERVICE_KEY = "YOUR_AMAP_SERVICE_KEY";


    //刷新标识
    public final static int APP_REFRESH = 100;
    public final static int APP_LOADMORE = 101;

    public final static int APP_PAGE_SIZE = 10;//默认的分页大小
}
