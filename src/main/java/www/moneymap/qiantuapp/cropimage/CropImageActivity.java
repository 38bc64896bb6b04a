/*
 * Shows the image at the "path" extra and, on confirm, crops it to a centred square that it writes
 * next to the source and returns. The decoded bitmap is read once in onCreate and kept in a field,
 * so onClick can crop without reading the file again. Cancel, a failed decode and a failed write
 * all end with RESULT_CANCELED.
 */
package www.moneymap.qiantuapp.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import www.moneymap.qiantuapp.R;

/**
 * 裁剪图片：附加数据 path 的图片取中间的正方形，确认后写在原图旁边，以 RESULT_OK 返回新文件的 path
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

	private String path;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		path = getIntent().getStringExtra("path");
		// A missing extra leaves bitmap null instead of throwing, and decodeFile also returns null
		// for a file it cannot decode. The OK branch tests for that null before cropping.
		bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		((ImageView) findViewById(R.id.crop_image_view)).setImageBitmap(bitmap);
		findViewById(R.id.crop_image_cancel).setOnClickListener(this);
		findViewById(R.id.crop_image_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.crop_image_cancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.crop_image_ok:
			if (bitmap == null) {
				Toast.makeText(this, "图片读取失败", Toast.LENGTH_LONG).show();
				setResult(RESULT_CANCELED);
				finish();
				break;
			}
			// Worked example: a 400x300 image gives size 300, a left offset of (400-300)/2 = 50
			// and a top offset of 0. Odd differences round down, so a 401-wide image also starts
			// at x = 50.
			int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
			Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
					(bitmap.getHeight() - size) / 2, size, size);
			File src = new File(path);
			String name = src.getName();
			int dot = name.lastIndexOf('.');
			// Only a dot after the first character counts as an extension, so "photo.png" becomes
			// "photo_crop.jpg" while ".png" becomes ".png_crop.jpg". A file already at that name
			// is overwritten.
			File out = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_crop.jpg");
			try {
				FileOutputStream fos = new FileOutputStream(out);
				square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();
				// The path is handed back only after the stream is closed, so the caller never
				// gets a path before the JPEG has been written.
				setResult(RESULT_OK, new Intent().putExtra("path", out.getAbsolutePath()));
			} catch (IOException e) {
				e.printStackTrace();
				setResult(RESULT_CANCELED);
			}
			finish();
			break;
		default:
			break;
		}
	}
}
