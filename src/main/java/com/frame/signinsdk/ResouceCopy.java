/*
 * Copies every file listed directly under the app asset folder init/signInSdk into a signInSdk
 * folder inside EnvironmentTool's official directory, overwriting files of the same name. The
 * constructor fills excuteResouceArr, and isExcute accepts a name only when it is on that list and
 * already present in the official directory. startRun needs EnvironmentTool to hold an application
 * context, since getAssestPath reads the assets from it.
 */
package com.frame.signinsdk;

import android.content.Context;
import android.content.res.AssetManager;

import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ResouceCopy {
    /**
     * Names checked by isExcute; the constructor fills it through registerExcuteResouce, which
     * subclasses can override to add more.
     */
    protected ArrayList<String> excuteResouceArr=new ArrayList<>();
    public  ResouceCopy(){
        this.registerExcuteResouce();
    }

    protected void registerExcuteResouce() {
        excuteResouceArr.add("AppModifyFile.txt");
        excuteResouceArr.add("installFile.txt");
    }


    public  void startRun(){
        beganInstall();
    }

    /**
     * The existence check runs first, so a registered name whose file is missing gives false;
     * installFile.txt absent from the official directory returns false although it is on the list.
     */
    protected  boolean  isExcute(String resouceName){
        boolean ret=false;
        if(isIn(resouceName)){
            for(int i=0;i<excuteResouceArr.size();i++){
                if(resouceName.equals(excuteResouceArr.get(i))){
                    return true;
                }
            }
        }
        return ret;
    }

    protected boolean isIn(String res) {


        File   tempFile   =   new   File(EnvironmentTool.getInstance().getOfficialDir()+"/"+res);
        boolean exists = tempFile.exists();
        return exists;
    }

    protected AssetManager getAssestPath() {

        Context context=EnvironmentTool.getInstance().getApplicationContext();
        AssetManager asset = context.getAssets();
        return asset;
    }

    protected boolean beganInstall(){

        AssetManager assets=getAssestPath();

        String files[]=null;
        try{
            // Only this level is listed; the loop below opens each entry by name and does not
            // descend into subfolders.
            files=assets.list("init/signInSdk");
        }
        catch(IOException e){
            SystemTool.LogWarn("Failed to get asset file list."+e);
        };
        // Created even when the listing failed, so the target folder exists whether or not
        // anything is copied.
        new File(EnvironmentTool.getInstance().getOfficialDir()+"/signInSdk").mkdirs();
        // Each file has its own try block, so a failed copy is logged and the remaining files are
        // still copied; the method returns true in every case.
        if(files!=null)for(String filename:files){
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assets.open("init/signInSdk/" + filename);
                File outFile = new File(EnvironmentTool.getInstance().getOfficialDir()+"/signInSdk", filename);
                out = new FileOutputStream(outFile);
                copyFile(in, out);

            } catch(IOException e) {
                SystemTool.LogWarn("Failed to copy asset file: " + filename+e);
            }
            finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
            }


        }


        return  true;
    }
    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is written as 1024, 1024
     * and 452 bytes.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
