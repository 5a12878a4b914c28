// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Conversation): only the conversation types
// the app opens. Written for this project from the app's calls.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE,
        CUSTOMER_SERVICE
    }
}
