// Stand-in for the SNADS SDK (com.sntech.ads.SNAdConfig): app id, debug flag and channel.
package com.sntech.ads;

public class SNAdConfig {
    final String appId;
    final boolean debug;
    final String channel;

    private SNAdConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
        channel = b.channel;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private String channel;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public SNAdConfig build() {
            return new SNAdConfig(this);
        }
    }
}
