package com.calsalix.lib_track;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int roomwits_analytics_tag_view_activity = 0x7f080177;

        public static final int roomwits_analytics_tag_view_fragment_name = 0x7f080178;

        public static final int roomwits_analytics_tag_view_fragment_name2 = 0x7f080179;

        public static final int roomwits_analytics_tag_view_id = 0x7f08017a;

        public static final int roomwits_analytics_tag_view_ignored = 0x7f08017b;

        public static final int roomwits_analytics_tag_view_onclick_timestamp = 0x7f08017c;

        public static final int roomwits_analytics_tag_view_properties = 0x7f08017d;

        public static final int roomwits_analytics_tag_view_rn_key = 0x7f08017e;

        public static final int roomwits_analytics_tag_view_tree_observer_listeners = 0x7f08017f;

        public static final int roomwits_analytics_tag_view_value = 0x7f080180;

        public static final int roomwits_analytics_tag_view_webview = 0x7f080181;

        public static final int roomwits_analytics_tag_view_webview_visual =   0x7f080182;
    }
}
