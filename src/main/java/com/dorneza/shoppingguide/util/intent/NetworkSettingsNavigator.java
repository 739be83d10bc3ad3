/*
 * Opens the system wireless settings screen by starting an activity for ACTION_WIRELESS_SETTINGS
 * from the given context.
 */
package com.dorneza.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkSettingsNavigator {

    public static void open(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
