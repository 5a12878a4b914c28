// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.CSCustomServiceInfo): what the user tells
// the customer service about themselves. Written for this project from the app's calls.
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    private CSCustomServiceInfo() {
    }

    public static class Builder {

        public Builder nickName(String nickName) {
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo();
        }
    }
}
