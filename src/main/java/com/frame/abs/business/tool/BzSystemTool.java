package com.frame.abs.business.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.SystemTool;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Static helpers for decimal arithmetic, number formatting, and APK and file checks.
 */
public class BzSystemTool {

    /**
     * 高精度浮点型加法计算
     * @param num1 num1
     * @param num2 num2
     * @return 结果
     */
    public static float numAdd(float num1, float num2){
        // String.valueOf gives the shortest decimal form of the float, so 0.1f becomes "0.1". That
        // makes 0.1f + 0.2f add to exactly 0.3 before it is rounded back to a float.
        BigDecimal b1 = new BigDecimal(String.valueOf(num1));
        BigDecimal b2 = new BigDecimal(String.valueOf(num2));
        BigDecimal result = b1.add(b2);
        return result.floatValue();
    }

    /**
     * 高精度浮点型加法计算
     * @param num1 num1
     * @param num2 num2
     * @return 结果
     */
    public static float numAdd(String num1, String num2){
        // Throws NumberFormatException for "" or non-numeric text.
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        BigDecimal result = b1.add(b2);
        return result.floatValue();
    }

    /**
     * 高精度浮点型减法计算
     * @param num1 num1
     * @param num2 num2
     * @return 结果
     */
    public static float numSubtract(float num1, float num2){
        BigDecimal b1 = new BigDecimal(String.valueOf(num1));
        BigDecimal b2 = new BigDecimal(String.valueOf(num2));
        BigDecimal result = b1.subtract(b2);
        return result.floatValue();
    }

    /**
     * 高精度浮点型减法计算
     * @param num1 num1
     * @param num2 num2
     * @return 结果
     */
    public static float numSubtract(String num1, String num2){
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        BigDecimal result = b1.subtract(b2);
        return result.floatValue();
    }

    /**
     * 保留两位小数，向下取整
     * @param num num
     * @return 保留两位小数
     */
    public static String keepTwoDecimals(float num){
        // The pattern "0.00" always gives one integer digit and two decimals, with no grouping.
        // DOWN truncates toward zero: 1.239 gives "1.23" and 5 gives "5.00". The float is taken
        // at its decimal form, so 0.29 stays "0.29". The decimal separator follows the default
        // locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(new BigDecimal(String.valueOf(num)));
    }

    /**
     * 保留两位小数，向下取整
     * @param num num
     * @return 保留两位小数
     */
    public static String keepTwoDecimals(String num){
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Throws NumberFormatException for "" and NullPointerException for null.
        return decimalFormat.format(Double.parseDouble(num));
    }

    /**
     *  检查对应地址的APK文件是否完整
     *
     * @param   apkPath    文件路径   String
     * @return boolean:true遭到破坏， false  未破坏
     */
    public static boolean isApkDamage(String apkPath){
        // Starts as damaged, so both a null parse result and any exception report true.
        boolean isDamage = true;
        try {

            PackageManager pm = EnvironmentTool.getInstance().getApplicationContext().getPackageManager();  //获得PackageManager对象
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
            if (null != packageInfo){
                isDamage = false;
            }

        } catch (Exception e)  {
            // 解析失败视为已损坏
        }

        return  isDamage;
    }

    /**
     *  安装apk
     * @param apkPath 安装的文件路径
     */
    public static void startInstall(String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Context context = EnvironmentTool.getInstance().getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String packageName = context.getPackageName();
            Uri contentUri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  浮点型Float转换为String（保留两位小数，四舍五入）
     * @param floatNum 需要转换的浮点型Float值
     * @return  浮点型Float值
     */
    public static String floatConvertInteger(float floatNum){
        // Rounds half up to two places and then converts back to float. 1.005f gives "1.01", 2.5f
        // gives "2.5", and 3f gives "3.0", so trailing zeros are not kept.
        return String.valueOf(new BigDecimal(Float.toString(floatNum)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     *  浮点型String转换为String（保留两位小数，四舍五入）
     * @param floatNum 需要转换的浮点型String值
     * @return  浮点型String值
     */
    public static String floatConvertInteger(String floatNum){
        float newFloatNum = Float.parseFloat(floatNum);
        return floatConvertInteger(newFloatNum);
    }

    /**
     *  检查文件是否存在
     * @param localFile 文件名
     * @return  true存在，false不存在
     */
    public static boolean checkFileIsExists(String localFile){
        boolean ret = false;
        if (!SystemTool.isEmpty(localFile)){
            // The name is taken relative to the official directory. Empty names and directories
            // both return false.
            File file = new File(EnvironmentTool.getInstance().getOfficialDir() + '/'+ localFile);
            if (file.exists()  && file.isFile()){
                ret = true;
            }
        }
        return ret;
    }
}
