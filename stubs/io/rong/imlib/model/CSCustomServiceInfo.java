// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.CSCustomServiceInfo): what the user tells
// the customer service about themselves. Written for this project from the app's calls.
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private final String nickName;

    private CSCustomServiceInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public static class Builder {
        private String nickName;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(nickName);
        }
    }
}
