/*
 * Two bitmap helpers: one encodes a bitmap as PNG and then Base64 text, the other blurs a bitmap
 * in place with RenderScript.
 */
package co.bribenix.funcoffee.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {


	/**
	 * 转换为base64
	 * @param bitmap
	 * @return
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		// Returns null for a null bitmap or on an IOException. PNG is lossless, so the encoder
		// ignores the quality value 40. Closing a ByteArrayOutputStream does not stop toByteArray
		// from working afterwards.
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 40, baos);
				baos.flush();
				baos.close();
				result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			if (baos!=null){
				try {
					baos.flush();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static Bitmap blur(Context context, Bitmap bkg) {
		 // The result is written back into bkg and that same object is returned. The radius must
		 // stay within ScriptIntrinsicBlur's range of up to 25, and the method needs API 17.
		 float radius=8.0f;
		RenderScript rs = RenderScript.create(context);
		Allocation overlayAlloc = Allocation.createFromBitmap(rs, bkg);
		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());
		blur.setInput(overlayAlloc);
		blur.setRadius(radius);
		blur.forEach(overlayAlloc);
		overlayAlloc.copyTo(bkg);
		overlayAlloc.destroy();
		rs.destroy();
		return bkg;
	}

}
