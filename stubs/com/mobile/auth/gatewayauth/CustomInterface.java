/*
 * Stand-in for the Aliyun Number Authentication click hook for a view on its auth page
 * (com.mobile.auth.gatewayauth.CustomInterface), not served here.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
