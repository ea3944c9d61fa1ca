/*
 * Enqueues a single file download with the platform DownloadManager. It then stores the returned
 * download id and the expected md5 in the private "download" preferences, where they can later be
 * read back by key. All inputs are fixed in the constructor, and startDownload uses them.
 */
package com.rs.xmc.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public class UpdateDownloader {
    Context context;
    String url,title,destDir,md5;
    public UpdateDownloader(Context con,String url,String title,String dir,String md5)
    {
        this.context=con;
        this.url=url;
        this.title=title;
        this.destDir=dir;
        this.md5=md5;
    }

    public void startDownload(){
        // If url, title or destDir is null, it returns without enqueueing or saving anything. md5
        // is not checked.
        if(url==null||title==null||destDir==null)
            return;
        // "download" is the service name for DownloadManager, so the cast matches.
        DownloadManager dm=(DownloadManager)context.getSystemService("download");
        Uri loc=Uri.parse(url);
        DownloadManager.Request dq=new DownloadManager.Request(loc);
        dq.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE);
        dq.setVisibleInDownloadsUi(true);
        dq.setTitle(title);
        dq.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // title is used both as the notification title and as the file name inside the public
        // external directory destDir.
        dq.setDestinationInExternalPublicDir(destDir,title);
        long downloadId=dm.enqueue(dq);
        SharedPreferences sp=context.getSharedPreferences("download",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // Only one id and md5 pair is kept, so a later download overwrites the earlier one. commit
        // writes synchronously before returning.
        editor.putLong("download_id",downloadId);
        editor.putString("fileMd5",md5);
        editor.commit();
    }

}
