/*
 * Writes bitmaps and copies files into folders on external storage, and builds file Uris for them;
 * each public method first makes sure the folder chain exists. Every path is built by appending a
 * relative path to getSdCardPath(), so the root folder is created before its images subfolder,
 * because mkdir makes one level only. saveBitmap encodes through a FileOutputStream, copyFileTo
 * streams through FileChannels, and getUri only resolves a name without writing anything. Failures
 * are printed and turned into a null result instead of an exception.
 */
package com.fenvaza.fenvaza.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.fenvaza.fenvaza.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {


    /**
     * 保存bitmap的方法
     * @param bitmap
     */
    public  static File saveBitmap(Bitmap bitmap,String strFileName) {
        //创建根文件夹
        File TSTFRoot=new File(FileUtils.getSdCardPath()+"/TSTF");
        // mkdir creates a single level, so the root must exist before the images folder under it
        // is made; a plain file holding the root's name is deleted so a directory can take its
        // place.
        if(!TSTFRoot.exists()){
            TSTFRoot.mkdir();
        }
        else if(TSTFRoot.isFile()){
            TSTFRoot.delete();
            TSTFRoot.mkdir();
        }
        //创建图片文件夹
        File TSTFImages=new File(FileUtils.getSdCardPath()+"/TSTF/images");
        File myCaptureFile = new File(TSTFImages,strFileName);
        if(!TSTFImages.exists()){
            TSTFImages.mkdir();
        }
        else if(myCaptureFile.isFile()){
            TSTFImages.delete();
            TSTFImages.mkdir();
        }


        // try-with-resources closes the stream even when compress fails, and an IOException makes
        // the method return null instead of the file.
        try (FileOutputStream bos = new FileOutputStream(myCaptureFile)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 60 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return myCaptureFile;
    }

    /**
     * 保存bitmap的方法
     * @param bitmap
     */
    public  static File saveBitmap(Bitmap bitmap, String filePath, String strFileName) {
        //创建根文件夹
        File TSTFRoot=new File(FileUtils.getSdCardPath()+ Constants.RESOURCE_DIR);
        if(!TSTFRoot.exists()){
            TSTFRoot.mkdir();
        }
        else if(TSTFRoot.isFile()){
            TSTFRoot.delete();
            TSTFRoot.mkdir();
        }
        //创建图片文件夹
        File TSTFImages=new File(FileUtils.getSdCardPath()+ filePath);
        File myCaptureFile = new File(TSTFImages,strFileName);
        if(!TSTFImages.exists()){
            TSTFImages.mkdir();
        }
        else if(myCaptureFile.isFile()){
            TSTFImages.delete();
            TSTFImages.mkdir();
        }


        try (FileOutputStream bos = new FileOutputStream(myCaptureFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return myCaptureFile;
    }


    /**
     * Returns the external storage root only while its state is MEDIA_MOUNTED, otherwise null.
     */
    public static File getSdCardPath() {
        File path = null;
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory();
        }
        return path;
    }

    /**
     * Copies source to TSTF/images/strFileName, creating the folders. On failure the trace is printed
     * and null is returned.
     */
    public static File  copyFileTo(File source,String strFileName){


        File dst;
        //创建根文件夹
        File TSTFRoot=new File(FileUtils.getSdCardPath()+"/TSTF");
        if(!TSTFRoot.exists()){
            TSTFRoot.mkdir();
        }
        else if(TSTFRoot.isFile()){
            TSTFRoot.delete();
            TSTFRoot.mkdir();
        }
        //创建图片文件夹
        File TSTFImages=new File(FileUtils.getSdCardPath()+"/TSTF/images");
        dst = new File(TSTFImages,strFileName);
        if(!TSTFImages.exists()){
            TSTFImages.mkdir();
        }


        FileChannel inChannel =null;
        FileChannel outChannel = null;
        FileInputStream inStream=null;
        FileOutputStream outStream=null;

        try {
             inStream = new FileInputStream(source);
             // FileOutputStream truncates an existing dst, so copying under a name already used
             // overwrites the earlier copy.
             outStream = new FileOutputStream(dst);
            inChannel = inStream.getChannel();
            outChannel = outStream.getChannel();
            // Copies inChannel.size() bytes starting at offset 0 straight from the source channel
            // to the destination channel.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            e.printStackTrace();
            dst = null;
        }
        finally {
            // Each stream is null-checked because an earlier constructor may have thrown; an error
            // while closing is only printed, and dst is still returned.
            try {
                if (inStream!=null) {
                    inStream.close();
                }
                if (inChannel!=null) {
                    inChannel.close();
                }
                if (outStream!=null) {
                    outStream.close();
                }
                if (outChannel!=null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dst;
    }
    /**
     * Wraps the path string in a File and delegates.
     */
    public static File  copyFileTo(String file,String strFileName){
        return copyFileTo(new File(file),strFileName);
    }
    /**
     * Makes sure the folders exist and returns a file Uri for TSTF/images/file; the file itself is
     * neither created nor written.
     */
    public static Uri getUri(String file){
        //创建根文件夹
        File TSTFRoot=new File(FileUtils.getSdCardPath()+"/TSTF");
        if(!TSTFRoot.exists()){
            TSTFRoot.mkdir();
        }
        else if(TSTFRoot.isFile()){
            TSTFRoot.delete();
            TSTFRoot.mkdir();
        }
        //创建图片文件夹
        File TSTFImages=new File(FileUtils.getSdCardPath()+"/TSTF/images");
        File myCaptureFile = new File(TSTFImages,file);
        if(!TSTFImages.exists()){
            TSTFImages.mkdir();
        }
        else if(myCaptureFile.isFile()){
            TSTFImages.delete();
            TSTFImages.mkdir();
        }
        return Uri.fromFile(myCaptureFile);
    }

}
