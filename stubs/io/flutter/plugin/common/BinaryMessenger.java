// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger: the channel between native code
// and the Flutter side. Here messages are MethodCalls handed over in process, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** The Flutter side's call of a native method on a channel; unknown channels answer notImplemented. */
    void send(String channel, MethodCall call, MethodChannel.Result result);
}
