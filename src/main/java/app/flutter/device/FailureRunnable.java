/*
 * Replies on the UI thread after a failed avatar upload, sending the map with an empty
 * headImagePath.
 */
package app.flutter.device;

public class FailureRunnable implements Runnable {
    public final ImageUploadCallback owner;

    public FailureRunnable(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        //失败调用上一级回调
        owner.result.success(owner.urlMap);
    }
}
