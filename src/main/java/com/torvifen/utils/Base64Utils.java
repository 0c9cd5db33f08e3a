/*
 * Converts between image files, Base64 text, Bitmaps and UTF-8 strings with android.util.Base64.
 * The static methods are independent of one another and share no state. Where a failure is caught,
 * the caller sees a null, false or empty result instead of an exception.
 */
package com.torvifen.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64Utils {
	public static String image2Base64(String bitmap) {
		// The argument is read as a file path; a null or empty path returns null before any file
		// is opened.
		if (TextUtils.isEmpty(bitmap)) {
			return null;
		}
		String result = null;
		FileInputStream fis = null;
		try {
			// 读取图片字节数组
			fis = new FileInputStream(bitmap);
			// The whole file goes into one buffer sized by available() and is filled by a single
			// read call.
			byte[] data = new byte[fis.available()];
			fis.read(data);
			result = Base64.encodeToString(data, Base64.NO_CLOSE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (fis != null) {
				try {
					fis.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static boolean base642File(String imgStr, String filePath) {
		// Invalid Base64 makes decode throw IllegalArgumentException, which is not one of the
		// exceptions caught below, so it reaches the caller.
		byte[] b = Base64.decode(imgStr, Base64.NO_WRAP);
		for (int i = 0; i < b.length; i++) {
			if (b[i] < 0) {
				b[i] += 256;
			}
		}
		// Returns true only after the write and flush succeed; a path in a missing directory or
		// one that can't be written ends in a caught exception and false.
		try (OutputStream out = new FileOutputStream(filePath)) {
			out.write(b);
			out.flush();
			out.close();
			return true;
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static Bitmap base64toBitmap(String string) {
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
			// decodeByteArray returns null for bytes that are not a decodable image, so a null
			// result can mean either bad Base64 or bad image data.
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static String base64toString(String string) {
		// Malformed Base64 throws here, before the try block; bytes that are not valid UTF-8 are
		// replaced by the String constructor rather than rejected.
		byte[] result = Base64.decode(string, Base64.DEFAULT);
		String resultStr = "";
		try {
			resultStr = new String(result, "utf-8");
		}
		catch (UnsupportedEncodingException e) {

		}
		return resultStr;
	}

	public static void saveImg(String url) {
	}
}
