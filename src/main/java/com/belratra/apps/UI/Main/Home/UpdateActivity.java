/*
 * Lets the user fill two image slots from the camera or the gallery, crops each picture to a
 * square before showing it, and submits a phone number. Tapping a slot records which one in index
 * and offers camera, gallery or cancel; the chosen source returns in onActivityResult. There a
 * gallery pick is turned into a file path and back into a Uri, while a camera shot uses
 * ChoosePictureUtils.imageUri. Both go to cutImg, and the crop result is loaded into the slot that
 * index names. cut_picture_path carries the output file from cutImg to that final step.
 */
package com.belratra.apps.UI.Main.Home;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicActivity;
import com.belratra.apps.UI.View.BottomDialog;
import com.belratra.apps.UI.View.MyDialog;
import com.belratra.apps.utils.ChoosePictureUtils;
import com.belratra.apps.utils.ImageTool;
import com.belratra.apps.utils.PreferencesUtil;

import java.io.File;

public class UpdateActivity extends BasicActivity {
    private ImageView iv_pic_1;
    private ImageView iv_pic_2;
    /**
     * 1 for iv_pic_1 and 0 for iv_pic_2. It is set on tap and read when the crop returns.
     */
    private int index;
    private int path = 1;
    /**
     * Output file of the pending crop, written by cutImg and read by the CUT_PHOTO branch.
     */
    private String cut_picture_path;
    private TextView tv_title;
    private EditText ed_phone;

    /**
     * 裁剪图片
     */
    private void cutImg(Uri uri) {
        // A null Uri ends the flow silently, leaving the slot unchanged.
        if (uri == null) {
            return;
        }

        // A new file name is made for each crop, and the same path is loaded when CUT_PHOTO
        // returns.
        cut_picture_path = ChoosePictureUtils.PHOTO_DIR + "/" + ChoosePictureUtils.getPhotoFileName();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cut_picture_path)));
        // The aspect ratio is 1:1 and the output is 480 by 480 pixels, so every cropped picture is
        // square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false, the crop is written to the EXTRA_OUTPUT file instead of coming
        // back in the result Intent. This is why the CUT_PHOTO branch loads cut_picture_path and
        // does not read data.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from any of the three requests stops here, leaving both
        // slots unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Uri uri = null;
        if (requestCode == ChoosePictureUtils.ALBUM) {
            if (data == null) {
                return;
            }
            uri = data.getData();
            if (uri == null) {
                return;
            }

            // The gallery Uri is queried for its DATA column to get a file path on the device.
            String[] fileColumns = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, fileColumns, null, null,
                    null);
            if (cursor == null) {
                return;
            }
            // No row, no DATA column or no path in it leaves both slots unchanged, as no cursor does.
            int column = cursor.getColumnIndex(fileColumns[0]);
            String filePath = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
            cursor.close();
            if (filePath == null) {
                return;
            }
            uri = ImageTool.getUriByPath(this, filePath);
            cutImg(uri);
        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            // The camera result is not read from data; the Uri to crop is taken from
            // ChoosePictureUtils.imageUri.
            uri = ChoosePictureUtils.imageUri;
            cutImg(uri);
        } else if (requestCode == ChoosePictureUtils.CUT_PHOTO) {
            // Example: tapping iv_pic_2 sets index to 0, so the crop lands in iv_pic_2, while
            // index 1 shows it in iv_pic_1.
            Glide.with(this).load(cut_picture_path).into(index == 0 ? iv_pic_2 : iv_pic_1);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic_1:
                index = 1;
                new BottomDialog(this)
                        .builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChoosePictureUtils.openCamera(UpdateActivity.this);
                            }
                        })
                        .setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChoosePictureUtils.openAlbum(UpdateActivity.this);
                            }
                        })
                        .setThreeButton(getString(R.string.cancel), null)
                        .show();
                break;
            case R.id.iv_pic_2:
                index = 0;
                new BottomDialog(this)
                        .builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChoosePictureUtils.openCamera(UpdateActivity.this);
                            }
                        })
                        .setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChoosePictureUtils.openAlbum(UpdateActivity.this);
                            }
                        })
                        .setThreeButton(getString(R.string.cancel), null)
                        .show();
                break;
            case R.id.tv_login:

                // Only the phone field is checked here; neither image slot has to be filled to
                // reach the dialog.
                if (TextUtils.isEmpty(ed_phone.getText().toString())) {
                    showToast("请将资料填写完整");
                } else {
                    new MyDialog(UpdateActivity.this)
                            .builder()
                            .setTitle(getString(R.string.hint))
                            .setMsg("已提交，请等待工作人员审核", R.color.black)
                            .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The value "ok" is saved only after the user presses confirm
                                    // in the dialog, and then the activity closes.
                                    PreferencesUtil.saveIndex(UpdateActivity.this, "ok");
                                    finish();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both image slots and the two buttons send clicks to onClick. The camera and gallery
        // choices can only be started from there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        setBarHeight();
        setBlackTextStatusBar(false);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("身份验证");
        ed_phone = findViewById(R.id.ed_phone);
        iv_pic_1 = findViewById(R.id.iv_pic_1);
        iv_pic_1.setOnClickListener(this);
        iv_pic_2 = findViewById(R.id.iv_pic_2);
        iv_pic_2.setOnClickListener(this);
    }
}
