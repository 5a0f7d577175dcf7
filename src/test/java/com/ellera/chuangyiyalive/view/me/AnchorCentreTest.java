/*
 * Runs the anchor's own centre, album and video screens against a local BackendServer, signed in
 * as anchor1 with storage and camera permissions granted. Each test moves between screens by
 * taking the Intent the previous activity started and building it with Robolectric. A pick is fed
 * in by calling PictureSelector's static result listener directly, then saved through
 * EditAlbumOrVideoActivity. Its result is handed to the list screen's onActivityResult by hand.
 * Network work is awaited with WalletTest.waitFor, which runs the main looper between polls.
 */
package com.ellera.chuangyiyalive.view.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.me.anchorcore.AnchorCoreActivity;
import com.ellera.chuangyiyalive.view.me.anchorcore.EditAlbumOrVideoActivity;
import com.ellera.chuangyiyalive.view.me.anchorcore.ImageFullScreenActivity;
import com.ellera.chuangyiyalive.view.me.anchorcore.MeAlbumActivity;
import com.ellera.chuangyiyalive.view.me.anchorcore.MeVideoActivity;
import com.ellera.chuangyiyalive.view.video.VideoPreviewActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

import common.util.PrefsManager;
import picture.selector.PictureImageEngine;
import xyz.doikki.videoplayer.player.VideoView;
import stub.backend.BackendServer;

/** The anchor centre, my albums and videos: picking a photo or video, the lock, a video's preview and cover, upload, save and the refreshed list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorCentreTest {
    /**
     * Started fresh in setUp and stopped in tearDown; the tests read its account records back to
     * check what the app sent.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Utils, PrefsManager and LitePal are given the application before UserManager or any
        // screen touches them.
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        backend = BackendServer.start(0);
        // The app's requests go to this test's server through this property; tearDown clears it
        // again.
        System.setProperty("app.api.base", backend.baseUrl());
        System.setProperty("stub.cos.dir", new File(app.getCacheDir(), "cos").getPath());
        // PictureSelector drops a pick within 800 ms (wall clock) of the last one, the last test's included
        Thread.sleep(800);
        // The token must be in prefs before refresh so UserManager loads anchor1; waitFor blocks
        // until the user is there, since later steps read its uid.
        PrefsManager.getInstance().editor.putString("Token", backend.login("anchor1")).commit();
        UserManager.getInstance().refresh(app);
        WalletTest.waitFor(() -> UserManager.getInstance().getUser() != null);
        // Granted up front so picking a photo or video never stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Cleared so a later test class does not inherit this server's address.
        System.clearProperty("app.api.base");
        backend.stop();
    }

    /**
     * Asserts that the next activity `from` started is of class cls, then creates and resumes it
     * from that same Intent, so its extras arrive as the app set them.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Makes a file of exactly size bytes by setting a RandomAccessFile's length; only its path and
     * size matter. The size in the name keeps files of different sizes apart, and the video test
     * reuses this for a 4096-byte clip.
     */
    private File photo(long size) throws Exception {
        File file = new File(app.getCacheDir(), "photo" + size + ".jpg");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * Acts out choosing file in the album. The title bar's right button opens PictureSelector, and
     * its static listener is then called with one LocalMedia as if the user picked it. The album
     * answers by starting the edit screen for a result, which is built from that Intent.
     */
    private EditAlbumOrVideoActivity pickPhoto(MeAlbumActivity album, File file) {
        album.findViewById(R.id.tv_title_right).performClick();
        // The picker must be set up with the app's single PictureImageEngine instance.
        assertSame(PictureImageEngine.getInstance(), PictureSelectionConfig.imageEngine);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Intent edit = shadowOf(album).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(EditAlbumOrVideoActivity.class, edit).setup().get();
    }

    @Test
    public void uploadsALockedPhotoToMyAlbum() throws Exception {
        AnchorCoreActivity centre = Robolectric.buildActivity(AnchorCoreActivity.class).setup().get();
        assertEquals("糖糖", centre.binding.nicknameText.getText().toString());
        // The centre shows anchor1's nickname and a call price text containing 30.
        assertTrue(centre.binding.unitCallText.getText().toString().contains("30"));

        int uid = UserManager.getInstance().getUser().uid;
        // The stop-accepting row updates the server; poll until anchor1's record reads
        // onlineStatus 0.
        centre.findViewById(R.id.stop_accept_root).performClick();
        WalletTest.waitFor(() -> backend.account(uid).onlineStatus == 0);

        centre.binding.albumLayout.performClick();
        MeAlbumActivity album = next(centre, MeAlbumActivity.class);
        // the list's refresh settles (its closing animation runs as the clock moves), so the one after the upload can start
        WalletTest.waitFor(() -> album.albums.size() == 2 && album.binding.refreshView.refreshLayout.getState() == RefreshState.None);

        // 1024 bytes passes the size check, unlike the 2 MiB file in
        // refusesAPhotoOverTheSizeLimit.
        EditAlbumOrVideoActivity edit = pickPhoto(album, photo(1024));
        edit.binding.ivPhoto.performClick();
        // Tapping the photo opens the full-screen viewer; next() only checks that it starts.
        next(edit, ImageFullScreenActivity.class);
        // Choosing rb_fuzzy is what makes the saved photo come back with isPay 1 below.
        edit.binding.rgGroup.check(R.id.rb_fuzzy);
        edit.findViewById(R.id.btn_save).performClick();
        // Saving uploads in the background, so wait for the edit screen to finish before reading
        // its result code 11.
        WalletTest.waitFor(edit::isFinishing);
        assertEquals(11, shadowOf(edit).getResultCode());

        // The edit screen's result goes to the album directly with request code 10. The album then
        // reloads from the server and goes from 2 to 3 entries, with the new one first.
        album.onActivityResult(10, 11, shadowOf(edit).getResultIntent());
        WalletTest.waitFor(() -> album.albums.size() == 3);
        assertEquals(5001, album.albums.get(0).giftId);
        assertEquals(1, album.albums.get(0).isPay);
    }

    @Test
    public void uploadsAVideoWithItsCoverAndDescription() throws Exception {
        AnchorCoreActivity centre = Robolectric.buildActivity(AnchorCoreActivity.class).setup().get();
        centre.binding.videoLayout.performClick();
        MeVideoActivity mine = next(centre, MeVideoActivity.class);
        // Wait for the two existing videos and for the refresh to settle, so the refresh after
        // saving can start.
        WalletTest.waitFor(() -> mine.videos.size() == 2 && mine.binding.refreshView.refreshLayout.getState() == RefreshState.None);
        File clip = photo(4096);
        // Gives the metadata retriever a 32x48 frame for this path; the saved video later has a
        // cover URL ending in .jpeg.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));

        mine.findViewById(R.id.tv_title_right).performClick();
        LocalMedia media = new LocalMedia();
        // Only the real path is set, whereas pickPhoto sets both path and real path.
        media.setRealPath(clip.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        EditAlbumOrVideoActivity edit = Robolectric.buildActivity(EditAlbumOrVideoActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        edit.findViewById(R.id.btn_save).performClick();
        // Saving with an empty description is refused with a toast, and the screen stays open.
        assertEquals("请输入描述", WalletTest.latestToast());

        edit.binding.addAlbumOrVideoTitle.setText("新视频");
        // the picked video plays in the preview with the typed description; a tap closes it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + clip.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        edit.binding.ivPhoto.performClick();
        VideoPreviewActivity preview = next(edit, VideoPreviewActivity.class);
        // Idle so the preview's player gets prepared and started; the media info registered above
        // lets it reach STATE_PLAYING.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoView.STATE_PLAYING, preview.videoView.getCurrentPlayState());
        // The title is data-bound, so pending bindings are flushed before its text is read.
        preview.binding.executePendingBindings();
        assertEquals("新视频", preview.binding.titleText.getText().toString());
        preview.binding.container.performClick();
        assertTrue(preview.isFinishing());

        edit.findViewById(R.id.btn_save).performClick();
        WalletTest.waitFor(edit::isFinishing);
        // Handed back by hand as in the photo test; the list grows from 2 to 3 with the new video
        // first.
        mine.onActivityResult(10, 11, shadowOf(edit).getResultIntent());
        WalletTest.waitFor(() -> mine.videos.size() == 3);
        assertEquals("新视频", mine.videos.get(0).description);
        assertTrue(mine.videos.get(0).coverUrl.endsWith(".jpeg"));
    }

    @Test
    public void refusesAPhotoOverTheSizeLimit() throws Exception {
        // The album is opened directly here, because the refusal happens before any upload or list
        // refresh.
        MeAlbumActivity album = Robolectric.buildActivity(MeAlbumActivity.class).setup().get();
        // 2 * 1024 * 1024 = 2,097,152 bytes, over the limit, so save shows a size toast.
        EditAlbumOrVideoActivity edit = pickPhoto(album, photo(2 * 1024 * 1024));
        edit.findViewById(R.id.btn_save).performClick();

        assertEquals("图片大小超出平台限制", WalletTest.latestToast());
        // No result is set, so the album would never be told to reload.
        assertNull(shadowOf(edit).getResultIntent());
    }
}
