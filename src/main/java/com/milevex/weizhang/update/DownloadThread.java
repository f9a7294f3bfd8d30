/*
 * Downloads the update package on its own thread. It streams the downloader's URL into the
 * downloader's apkPath file in 1 KB chunks and reports to the given Handler: message 1 for
 * progress (arg1 is a percentage), 2 when the stream ends, and 3 on failure with the exception
 * text in obj. The downloader's cancelled flag is checked after each chunk so the download can
 * stop early.
 */
package com.milevex.weizhang.update;

import android.os.Handler;
import android.os.Message;

import com.ellalio.library.methods.util.MethodsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载安装包(线程)
 */
class DownloadThread extends Thread {
    final ApkDownloader downloader;
    private final Handler handler;

    DownloadThread(ApkDownloader apkDownloader, Handler handler) {
        this.downloader = apkDownloader;
        this.handler = handler;
    }

    public void run() {
        try {
            // 准备下载
            URL url = new URL(this.downloader.downloadUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            int fileLength = httpURLConnection.getContentLength();
            InputStream inputStream = httpURLConnection.getInputStream();

            // mkdir creates only the last directory level, so the parent directories must already
            // exist; otherwise opening the output file fails and is reported as message 3.
            File savePath = new File(new MethodsUtil().getSDCardPath() + "/.chejiaoapp/chejiaoapp");
            if (!savePath.exists()) {
                savePath.mkdir();
            }

            File apkFolder = new File(ApkDownloader.apkDir);
            if (!apkFolder.exists()) {
                apkFolder.mkdir();
            }

            String apkPath = this.downloader.apkPath;
            File saveFile = new File(apkPath);
            FileOutputStream fileOutputStream = new FileOutputStream(saveFile);

            // 开始循环下载
            byte[] buffer = new byte[1024];
            int downloadSize = 0;
            for (; ; ) {
                // 读取文件
                int readSize = inputStream.read(buffer);
                downloadSize += readSize;
                // read returns -1 at the end of the stream, and only this path sends message 2.
                if (readSize <= 0) {
                    // 发送下载完成通知
                    this.handler.sendEmptyMessage(2);
                    break;
                }

                Message progressMessage = new Message();
                progressMessage.what = 1;
                // Percentage of the bytes read so far: 51200 of 204800 gives 25. An unknown length
                // (-1) reports 0.
                progressMessage.arg1 = fileLength > 0 ? (int) ((float) downloadSize / fileLength * 100.0F) : 0;
                this.handler.sendMessage(progressMessage);

                fileOutputStream.write(buffer, 0, readSize);
                // A cancel ends the loop after the current chunk is written, and message 2 is not
                // sent.
                if (this.downloader.cancelled) {
                    break;
                }
            }
            fileOutputStream.close();
            inputStream.close();
        } catch (MalformedURLException e) {
            Message message = new Message();
            message.what = 3;
            message.obj = e.toString();
            this.handler.sendMessage(message);
        } catch (IOException e) {
            Message message = new Message();
            message.what = 3;
            message.obj = e.toString();
            this.handler.sendMessage(message);
        }
    }
}
