// Stand-in for Umeng Share 6.x (com.umeng.socialize.ShareAction): the share board. open() shows
// the display list in a dialog; sharing to a WeChat platform succeeds when WeChat counts as
// installed (see UMShareAPI) and the image file exists, and fails otherwise. Dismissing the board
// reports onCancel with no platform.
// Written for this project from the app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private UMImage image;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(null);
                        }
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (!UMShareAPI.weChatInstalled()) {
            callback.onError(platform, new IllegalStateException("没有安装微信"));
        } else if (image == null || !image.asFileImage().isFile()) {
            callback.onError(platform, new IllegalStateException("图片不存在"));
        } else {
            callback.onResult(platform);
        }
    }
}
