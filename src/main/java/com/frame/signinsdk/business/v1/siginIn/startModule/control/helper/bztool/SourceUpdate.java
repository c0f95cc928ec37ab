/*
 * Fetches a zip from a caller-set URL into a temp folder under the official directory, unzips it
 * there, removes the archive and moves each listed entry into signInSdk. Set the URL and download
 * flag before beganUpdate; because the download is asynchronous, the outcome arrives only as a
 * DataSynchronizerDowload or DataSynchronizerDowloadFail message carrying that flag.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool;

import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.FileManagerTool;
import com.frame.signinsdk.frame.iteration.tools.FilePathTool;
import com.frame.signinsdk.frame.iteration.tools.ListDirTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.frame.iteration.tools.ZipTool;
import com.frame.signinsdk.frame.iteration.tools.http.Download;
import com.frame.signinsdk.frame.iteration.tools.http.HttpListener;

import java.util.ArrayList;

/**
 * 资源更新
 */
public class SourceUpdate{

    protected Download downloadObj;
    //zip文件名
    protected String zipName="uiimglist.zip";
    //调用时需要指定
    protected String url="";
    //下载标识
    protected String dowloadFlag;
    //本地临时存放文件夹路径
    private String localTempDir=EnvironmentTool.getInstance().getOfficialDir()+"/sdkResTemp";

    public SourceUpdate(){

        downloadObj= (Download) Factoray.getInstance().getTool(FrameKeyDefine.Download);
    }

    /**
     * Always returns true because it only starts the asynchronous download; the real outcome is
     * reported later by message.
     */
    public boolean beganUpdate(){

        boolean isRun=true;

        startDownLoad();

        return isRun;
    }

    public void setUrl(String url){

        this.url=url;
    }

    public String getUrl(){

        return this.url;
    }

    public String getDowloadFlag() {
        return dowloadFlag;
    }

    public void setDowloadFlag(String dowloadFlag) {
        this.dowloadFlag = dowloadFlag;
    }

    /**
     * 首先下载文件
     */
    public void startDownLoad(){
        SourceUpdate update=this;
        HttpListener httpListener=new HttpListener() {
            @Override
            public void onProgress(String id, long progress, long max, Object flag) {
            }

            @Override
            public void onSuccess(String id, byte[] data, Object flag) {
            }

            @Override
            public void onSuccess(String id, String data, Object flag) {

                // Only the string-data success path unzips and installs; the byte-array variant
                // and progress do nothing.
                downloadSuccessCallback();
            }

            @Override
            public void onFailure(String id, String errMsg, Object flag) {
                SystemTool.LogWarn(""+id);
                // The failure message carries the plain download flag, not the timestamped request
                // id, so listeners can match it to the value given to setDowloadFlag.
                Factoray.getInstance().getMsgObject().sendMessage("DataSynchronizerDowloadFail",update.dowloadFlag,"",null);
            }
        };
        // The timestamp suffix keeps request ids distinct, e.g. flag ui at time 123456 gives
        // ui_123456.
        String flag=dowloadFlag+"_"+System.currentTimeMillis();
        SystemTool.LogWarn("下载："+url+flag);
        downloadObj.beganAsynDowload(url,flag,localTempDir+"/"+zipName,httpListener,"");
    }

    protected boolean  downloadSuccessCallback(){
        boolean ret=false;
        ret=UnzipUiImage();
        if(ret) {
            // The zip is deleted before repleace runs, because repleace copies whatever is listed
            // in the temp folder and would otherwise copy the archive too.
            deleteUiImageZip();
            // The return value of repleace is ignored, so a directory among the entries still
            // leads to the success message.
            repleace();
            ret = true;
            //消息发送
            Factoray.getInstance().getMsgObject().sendMessage("DataSynchronizerDowload",dowloadFlag,"",null);

        }else{
            Factoray.getInstance().getMsgObject().sendMessage("DataSynchronizerDowloadFail",dowloadFlag,"",null);
        }
        return ret;
    }
    private boolean  UnzipUiImage(){

        boolean ret=false;
        try{//解压
            ZipTool zipTool=(ZipTool) Factoray.getInstance().getTool(FrameKeyDefine.ZipTool);
            // Any exception from unzipping is swallowed and leaves ret false, which becomes the
            // failure message.
            ret=zipTool.unzipFileToFile(localTempDir+"/"+zipName,localTempDir);
        }catch (Exception e){

        }
        return  ret;
    }
    private void   deleteUiImageZip(){
        FileManagerTool fileManager=new FileManagerTool();
        fileManager.setFilePath(localTempDir+"/"+zipName);
        fileManager.delete();
    }

    /**
     * 下载成功后，将文件存放到基本工作目录中
     */
    protected boolean  repleace(){
        boolean ret=true;
        ListDirTool pathTool=new ListDirTool();
        FileManagerTool managerTool=new FileManagerTool();
        pathTool.setDirPath(localTempDir);
        ArrayList<String> filePaths=pathTool.getFileList();
        FilePathTool filePathTool=new FilePathTool();
        //遇到文件夹时返回false，但仍然照常复制
        for(int i=0;i<filePaths.size();i++) {

            String filePath = filePaths.get(i);
            if (managerTool.isDirectory(filePath)) {

                // Directories make the result false but are still copied and deleted like files.
                ret=false;
            }
            managerTool.setFilePath(filePath);
            filePathTool.setPath(filePath);
            // Only the file name is kept, so every entry lands directly in the signInSdk folder
            // under the official directory.
            managerTool.setTargetFilePath(EnvironmentTool.getInstance().getOfficialDir()+ "/signInSdk/"+filePathTool.getFileName());
            managerTool.copy();
            // Copy then delete moves each entry out of the temp folder.
            managerTool.delete();
        }

        return ret;
    }
}
