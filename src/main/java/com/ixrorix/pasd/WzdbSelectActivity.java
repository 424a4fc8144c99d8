/*
 * Lets the user take or choose a photo and returns its absolute path in a "filePath" result extra,
 * then finishes. openCamera reserves a timestamped file in the app's external pictures directory
 * before launching the camera, and a successful capture reports that path. A gallery pick reads
 * the path from the media DATA column, and when that yields nothing it copies the content into the
 * cache directory. A cancelled request leaves this activity open, while a failed copy still
 * returns RESULT_OK with an empty path.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择或拍摄照片
 * 
 */
public class WzdbSelectActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * onActivityResult tells the gallery and camera replies apart by this code and the next one.
	 */
	private int galleryRequestCode = 0x00;
	private int cameraRequestCode = 0x01;
	private String filePath = "";
	/**
	 * This path is set before the camera starts so it is still known when the result arrives; the
	 * camera writes to this file through EXTRA_OUTPUT.
	 */
	private String cameraFilePath = "";
	private Uri photoUri;

	private Button cameraButton;
	private Button galleryButton;
	private Uri cameraUri;

	public void openGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("return_data", true);
		startActivityForResult(intent, galleryRequestCode);
	}

	public void openCamera() {
		File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// The directory is null when external storage is unavailable, and then no camera is
		// launched.
		if (path == null) {
			showToast("存储不足");
		} else {
			// The millisecond timestamp gives each capture a new file name.
			File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".png");
			cameraFilePath = file.getAbsolutePath();
			cameraUri = Uri.fromFile(file);

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("return_data", true);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			// A null result means no installed app handles image capture.
			if (intent.resolveActivity(getPackageManager()) == null) {
				showToast("检测不到相机");

			} else {
				startActivityForResult(intent, cameraRequestCode);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == galleryRequestCode) {
			if (resultCode == RESULT_OK) {
				Uri returnUri = data.getData();
				// Only a non-null URI finishes the activity; otherwise it stays open.
				if (returnUri != null) {
					showToast("选择照片成功");
					String[] filePathColumns = { MediaStore.Images.Media.DATA };
					Cursor c = getContentResolver().query(returnUri, filePathColumns, null, null, null);
					if (c != null) {
						int columnIndex = c.getColumnIndex(MediaStore.Images.Media.DATA);
						// The column index is -1 when the provider has no DATA column, and
						// filePath then stays empty.
						if (c.moveToFirst() && columnIndex != -1) {
							filePath = c.getString(columnIndex);
						}
						c.close();
					}
					// A document picker's photo has no file path: it is copied into the app's cache.
					if (TextUtils.isEmpty(filePath)) {
						File file = new File(getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".png");
						try {
							InputStream in = getContentResolver().openInputStream(returnUri);
							OutputStream out = new FileOutputStream(file);
							byte[] buffer = new byte[8192];
							// The loop copies until read returns -1 at the end of the stream.
							for (int n; (n = in.read(buffer)) > 0;)
								out.write(buffer, 0, n);
							out.close();
							in.close();
							filePath = file.getAbsolutePath();
						} catch (IOException e) {
							// On a copy failure the path is cleared and still returned with
							// RESULT_OK, so the confirm screen refuses to submit.
							filePath = "";
						}
					}
					
					Intent intent = new Intent();
					intent.putExtra("filePath", filePath);
					WzdbSelectActivity.this.setResult(RESULT_OK, intent);
					WzdbSelectActivity.this.finish();
				}
			}
		} else if (requestCode == cameraRequestCode) {
			if (resultCode == RESULT_OK) {
				showToast("拍照成功");
				// data is not read here, because the picture was written to the file reserved in
				// openCamera.
				filePath = cameraFilePath;
				photoUri = cameraUri;
				
				Intent intent = new Intent();
				intent.putExtra("filePath", filePath);
				WzdbSelectActivity.this.setResult(RESULT_OK, intent);
				WzdbSelectActivity.this.finish();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wzdb_upload_camera:
			openCamera();
			break;

		case R.id.wzdb_upload_gallery:
			openGallery();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzdb_select);

		cameraButton = (Button) findViewById(R.id.wzdb_upload_camera);
		galleryButton = (Button) findViewById(R.id.wzdb_upload_gallery);

		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
	}

}
