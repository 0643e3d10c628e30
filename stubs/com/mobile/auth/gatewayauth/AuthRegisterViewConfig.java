/*
 * Stand-in for the Aliyun Number Authentication view registration
 * (com.mobile.auth.gatewayauth.AuthRegisterViewConfig), not served here: which root view of the
 * auth page a registered view goes in and what its click does. The stand-in never shows the page,
 * so the values are only held.
 */
package com.mobile.auth.gatewayauth;

public class AuthRegisterViewConfig {
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder builder) {
        rootViewId = builder.rootViewId;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
