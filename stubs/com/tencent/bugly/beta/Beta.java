// Stand-in for Bugly upgrade (com.tencent.bugly.beta.Beta): an update service that never offers
// an update. getUpgradeInfo() is null and a manual check says the app is the latest version.
// Written for this project from the app's calls.
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;

public class Beta {

    private static Context sContext;

    private Beta() {
    }

    /** Gives the service the application context; optional when CrashReport is initialised. */
    public static synchronized void init(Context context, boolean isDebug) {
        sContext = context.getApplicationContext();
    }

    /** The known newer version, or null: none is ever known. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    /** A manual check: no upgrade is found, which is said in a toast on the main thread. */
    public static void checkUpgrade() {
        final Context context = context();
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "你已经是最新版了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static synchronized Context context() {
        if (sContext == null) {
            sContext = CrashReport.getContext();
        }
        return sContext;
    }
}
