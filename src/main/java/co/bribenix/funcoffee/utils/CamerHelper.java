/*
 * Starts the camera so that it writes into a fresh temporary file, then later reads or deletes
 * that file. It also starts a square crop and reads the EXIF rotation of a photo. openCamer stores
 * the file path in a static field. getPhotoPath and deletePhoto read that field after the caller
 * receives the PHOTO_REQUEST_CAMERA result, and crop answers with PHOTO_REQUEST_CUT.
 * getBitmapDegree and rotateBitmapByDegree work as a pair to turn a decoded photo upright.
 */
package co.bribenix.funcoffee.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 专门处理旋转问题,调用相机和裁剪图片
 */
public class CamerHelper {

    /**
     * Request codes that the calling activity matches in onActivityResult.
     */
    public static final int PHOTO_REQUEST_CAMERA = 1;
    public static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Path of the file from the last openCamer, read later by getPhotoPath and deletePhoto. A
     * new openCamer call replaces it.
     */
    private static String mPhotoPath;
    private Activity mActivity;
    /**
     * True when at least one activity can handle ACTION_IMAGE_CAPTURE.
     */
    private static boolean hasCamera(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
    public static void openCamer(Activity mActivity) {
        if (hasCamera(mActivity)) {
            // 拍摄的图片存储路径
            mPhotoPath = creatFile();
            // creatFile returns null when no file could be made; the user then sees a message and
            // the camera is not started.
            if (mPhotoPath != null) {
                File mPhotoFile = new File(mPhotoPath);
                Intent captureIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                Uri fileUri = Uri.fromFile(mPhotoFile);
                // EXTRA_OUTPUT makes the camera write the full image into the prepared file
                // instead of returning a thumbnail.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                mActivity.startActivityForResult(captureIntent,
                        PHOTO_REQUEST_CAMERA);
            } else {
                T.showShort(mActivity, "图片创建失败,请检查内存卡");
            }
        } else {
           T.showShort(mActivity, "相机不可用");
        }
    }

    /**
     * 返回已拍摄图片的路径,图片不存在或为空时返回null(空图片会被删除)
     *
     * @return
     */
    public static String getPhotoPath() {
        // createTempFile leaves an empty file behind, so a capture that wrote nothing leaves 0
        // bytes. Any file of 10 bytes or less is deleted and null is returned, but mPhotoPath
        // stays set.
        if (mPhotoPath != null) {
            File tempFile = new File(mPhotoPath);
            if (tempFile.exists()) {
                if (tempFile.length() > 10) {
                    return mPhotoPath;
                } else {
                    tempFile.delete();
                }
            }
        }
        return null;
    }

    private static String creatFile() {
        File photoDir = new File(Environment.getExternalStorageDirectory() + File.separator + "laywer/");
        // The result of mkdirs is not checked; if the directory is still missing, createTempFile
        // throws and null is returned.
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        String photoPath = null;
        try {
            // createTempFile inserts a unique part between the prefix and the suffix, so each call
            // gets a new file.
            File file = File.createTempFile("pic", ".jpg",photoDir);
            photoPath = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photoPath;
    }
    /**
     * 删除图片
     */
    public static void deletePhoto() {


        // Deletes the file but keeps mPhotoPath, so a later getPhotoPath returns null because the
        // file no longer exists.
        if (mPhotoPath != null) {

            File tempFile = new File(mPhotoPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Does nothing for a null uri. The extras ask for a 1:1 crop frame, a 200 by 200 PNG, and the
     * cropped bitmap returned inside the result intent.
     */
    public static void crop(Activity activity, Uri uri) {
        if (uri == null) {
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "PNG");
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, PHOTO_REQUEST_CUT); // 把intent传进去
    }

    /**
     * 根据图片的filepath读取EXIF方向信息,返回对应的角度值
     */
    public static int getBitmapDegree(String path) {
        // Flipped and transposed orientations, and any failure to read the file, give 0.
        int degree = 0;
        try {
            // 读取图片中相机方向信息
            ExifInterface exifInterface = new ExifInterface(path);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                default:
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 直接对原图进行旋转后返回的图片
     *  @param degree
     *            图片旋转度数
     * @param bitmap
     *            要旋转的图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {

        // For example, degree 90 turns a 400x300 bitmap into 300x400, and filter true smooths the
        // result. When a new bitmap is created, the source is recycled, so callers must not use it
        // afterwards.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        // createBitmap may return the source itself, which must not be recycled then
        if (bitmap != null && newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }


    }
