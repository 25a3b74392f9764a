package com.calsalix.lib_track.bean;

/**
 * The switches the open report answers with; "1" means on.
 */
public class SwitchBean {
    /**
     * Any value other than "1", null included, counts as off.
     */
    public String value;
    public String splashStatus;
    public String reportStatus;
    public String reportIdStatus;
}
