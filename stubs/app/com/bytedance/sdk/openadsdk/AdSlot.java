// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an ad request (slot id and load type).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final TTAdLoadType loadType;

    private AdSlot(String codeId, TTAdLoadType loadType) {
        this.codeId = codeId;
        this.loadType = loadType;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private TTAdLoadType loadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            this.loadType = loadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, loadType);
        }
    }
}
