/*
 * Replies on the UI thread with the ImageUploadCallback's map after its upload succeeded.
 */
package app.flutter.device;

public class SuccessRunnable implements Runnable {
    public final ImageUploadCallback owner;

    public SuccessRunnable(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.result.success(owner.urlMap);
    }
}
