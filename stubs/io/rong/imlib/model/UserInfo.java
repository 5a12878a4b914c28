// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.UserInfo): a user's display name and
// portrait. Written for this project from the app's calls.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
