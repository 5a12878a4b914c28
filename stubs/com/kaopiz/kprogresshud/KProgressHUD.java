// Stand-in for KProgressHUD (com.kaopiz.kprogresshud.KProgressHUD): a modal spinner dialog, built
// in code, that dims what is behind it. Written for this project from the app's calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout box = new FrameLayout(context);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB0000000);
        bg.setCornerRadius(10 * dp);
        box.setBackgroundDrawable(bg);
        box.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                (int) (48 * dp), (int) (48 * dp), Gravity.CENTER));
        dialog.setContentView(box);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0f);
        dialog.setCanceledOnTouchOutside(false);
    }

    /** Call on the main thread. */
    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style there is: an indeterminate spinner. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** How dark the screen behind gets, 0 (not at all) to 1. */
    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    /** Whether Back closes it. */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    /** Safe to call when not showing, more than once, and from any thread. */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException windowAlreadyGone) {
            // The activity's window was torn down first; nothing is left to hide.
        }
    }
}
