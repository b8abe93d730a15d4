/*
 * Checks UpdateActivity's two picture slots and its submit button. Before each test a content
 * provider under the authority media is set up to answer the app's queries and calls, and then the
 * screen is built. choose taps a slot and one button of the bottom dialog and returns the request
 * the app started. answer plays the other app, writing the picture file when the request names an
 * output and delivering RESULT_OK, and returns the next request. A camera shot and an album pick
 * each lead to a crop whose result fills only the tapped slot, while a cancel or an album entry
 * with no file starts nothing.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratra.apps.UI.Main.Home.UpdateActivity;
import com.belratra.apps.utils.ChoosePictureUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class UpdateActivityTest extends AppTest {
    /**
     * A picture from the app's own resources, read as a file path relative to the working
     * directory.
     */
    private static final String PICTURE = "src/main/res/mipmap/ic_app_adt.png";
    private UpdateActivity activity;
    private ImageView slot1;
    private ImageView slot2;

    /**
     * The device's media index: every picture it is asked for lies at PICTURE, but picture 0, a
     * document with no file, and a file the camera is to write into gets a content Uri.
     */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Picture 0 gives a cursor with no rows, so the app finds no file path for it.
            if (uri.getLastPathSegment().equals("0")) {
                return new MatrixCursor(new String[]{"_display_name"});
            }
            // The row holds one value, so the query must ask for exactly one column or addRow
            // throws.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{new File(PICTURE).getAbsolutePath()});
            return cursor;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Every call gets the same Uri, whatever its method, and a query on that Uri resolves
            // to PICTURE's path like any other picture.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/2"));
            return out;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void open() {
        Robolectric.setupContentProvider(Media.class, "media");
        activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        slot1 = activity.findViewById(R.id.iv_pic_1);
        slot2 = activity.findViewById(R.id.iv_pic_2);
    }

    /** Taps a slot and the bottom dialog's choice; gives the intent it started. */
    private ShadowActivity.IntentForResult choose(ImageView slot, String choice) {
        slot.performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        // The dialog's root view reads as its three buttons' texts in order. Only 拍照上传 taps
        // tv_one, and every other choice taps tv_two.
        assertEquals("拍照上传|相册上传|取消", texts(choices.findViewById(R.id.tv_one).getRootView()));
        TextView button = choice.equals("拍照上传") ? choices.findViewById(R.id.tv_one) : choices.findViewById(R.id.tv_two);
        button.performClick();
        // This gives null if the tap started nothing for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Answers a request as the device's app would, writing a picture where it was asked to: the
     * camera into the file behind the media Uri it was given.
     */
    private ShadowActivity.IntentForResult answer(ShadowActivity.IntentForResult request, Intent result) throws Exception {
        // A request with no EXTRA_OUTPUT skips the copy, and only the result is delivered.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            // A file Uri is written directly. Any other scheme is written at the path of
            // ChoosePictureUtils.imageUri.
            Uri file = output.getScheme().equals("file") ? output : ChoosePictureUtils.imageUri;
            // REPLACE_EXISTING keeps the copy from failing when a file is already at that path.
            Files.copy(Paths.get(PICTURE), Paths.get(file.getPath()), StandardCopyOption.REPLACE_EXISTING);
        }
        // The result is delivered against the request's own intent, so the activity gets the
        // request code it started with.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void aCameraShotIsCroppedIntoTheFirstSlot() throws Exception {
        assertEquals("身份验证", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ShadowActivity.IntentForResult camera = choose(slot1, "拍照上传");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = ChoosePictureUtils.imageUri;
        // The camera's file lies directly under PHOTO_DIR.
        assertTrue(shot.getPath().startsWith(ChoosePictureUtils.PHOTO_DIR + "/"));

        // The camera is answered with no data intent, so the app must find the shot through its
        // own imageUri.
        ShadowActivity.IntentForResult crop = answer(camera, null);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop works on the same Uri the shot was written to.
        assertEquals(shot, crop.intent.getData());
        answer(crop, null);
        waitFor(() -> slot1.getDrawable() != null);
        assertNull(slot2.getDrawable());
    }

    @Test
    public void anAlbumPictureIsCroppedIntoTheSecondSlot() throws Exception {
        ShadowActivity.IntentForResult album = choose(slot2, "相册上传");
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Media.query turns picture 1 into PICTURE's absolute path, and the crop is asked for that
        // file's Uri.
        ShadowActivity.IntentForResult crop = answer(album, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(Uri.fromFile(new File(PICTURE).getAbsoluteFile()), crop.intent.getData());
        answer(crop, null);
        waitFor(() -> slot2.getDrawable() != null);
        assertNull(slot1.getDrawable());
    }

    @Test
    public void aCancelledPictureOrAnAlbumPictureWithNoFileChangesNothing() throws Exception {
        ShadowActivity.IntentForResult camera = choose(slot1, "拍照上传");
        // A cancelled camera result starts no crop and sets no picture.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(slot1.getDrawable());

        // Picture 0 has no path row, so no crop starts and answer returns null.
        assertNull(answer(choose(slot1, "相册上传"), new Intent().setData(Uri.parse("content://media/external/images/media/0"))));
        assertNull(slot1.getDrawable());
    }

    @Test
    public void submitNeedsAPhoneThenSavesOkAndCloses() throws Exception {
        // With the phone empty, submitting is refused with a toast and no dialog.
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000000");
        activity.findViewById(R.id.tv_login).performClick();
        Dialog submitted = ShadowDialog.getLatestDialog();
        assertEquals("提示|已提交，请等待工作人员审核|确定", texts(submitted.findViewById(R.id.tv_title).getRootView()));
        submitted.findViewById(R.id.tv_positive).performClick();
        // Confirming stores ok under index in the preferences file named after the package, then
        // finishes the screen.
        assertEquals("ok", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("index", null));
        assertTrue(activity.isFinishing());
    }
}
