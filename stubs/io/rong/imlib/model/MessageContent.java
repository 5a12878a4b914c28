// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.MessageContent): the supertype of message
// bodies. Written for this project from the app's calls.
package io.rong.imlib.model;

public abstract class MessageContent {
}
