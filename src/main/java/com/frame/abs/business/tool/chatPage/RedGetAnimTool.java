/*
 * Plays a short red-packet particle effect on top of the current screen. It opens the page named
 * by pageUiCode without removing the page beneath, adds 10 to 29 image views to that page's root
 * FrameLayout, and animates each one from a random start toward the given end point. After time
 * milliseconds a Timer hands control to the UI thread, which cancels every animator, closes the
 * page and calls the callback.
 */
package com.frame.abs.business.tool.chatPage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.abs.ui.iteration.control.util.ImageTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RedGetAnimTool {

    public static interface AnimCallBack {
        public void complete();
    }

    /**
     * end is a translation target in pixels inside the page's FrameLayout. time is used twice, as
     * each animator's duration and as the delay before cleanup, so cleanup fires as the particles
     * arrive.
     */
    public static void create(String pageUiCode, Point end, int time, final AnimCallBack animCallBack) {
        // 打开一个页面进行显示
        final UIManager uiManager = (UIManager) Factoray.getInstance().getUiObject()
                .getBussiness(UIKeyDefine.UIManager);

        uiManager.openPageNotRemove(pageUiCode);

        UIBaseView uiBaseView = Factoray.getInstance().getUiObject()
                .getControl(pageUiCode);

        Activity activity = EnvironmentTool.getInstance().getActivity();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int centerY = (int) (displayMetrics.heightPixels / 2F);

        // The control's view must be a FrameLayout, or this cast throws.
        FrameLayout viewParant = (FrameLayout) uiBaseView.getView();

        final List<ObjectAnimator> objectAnimators = new ArrayList<>();
        final Timer timer = new Timer();

        // nextInt(20) gives 0 to 19, so num is 10 to 29.
        int num = new Random().nextInt(20) + 10;
        for(int i=0; i<num; i++) {
            ImageView imageView = new ImageView(activity);     //新建一个imageview  作为粒子条目
            ViewGroup.LayoutParams pLayoutParams=                     //设定粒子的显示尺寸
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);   //这里设定的是粒子原始的宽高。
            imageView.setLayoutParams(pLayoutParams);                 //给imageview对象设定基本参数。
            final Random randomx = new Random();          //创建一个随机生成器来生成ImageView的初始X点。
            final Random randomy = new Random();          //Y点

            // The bitmap is decoded again for every particle.
            Bitmap backgroud =                                             //加载一个粒子的Bitmap
                    ImageTool.decodeFile("img_tasklist_redbag.png");

            // The start X lies between 101 and screenWidth; for a 1080-pixel-wide screen,
            // nextInt(980) gives 0 to 979, so X is 101 to 1080. screenWidth must be above 100, or
            // nextInt throws.
            int mCurrentX = screenWidth - randomx.nextInt(screenWidth - 100);
            // The start Y lies up to 499 pixels above the screen's middle; for a 1920-pixel-high
            // screen, Y is 461 to 960.
            int mCurrentY = centerY - randomy.nextInt(500);      //生成x，y点
            BitmapDrawable bitmapDrawable =                 //将之前的bitmap对象生成一个BitmapDraw
                    new BitmapDrawable(activity.getResources(), backgroud);
            imageView.setImageDrawable(bitmapDrawable);

            final ObjectAnimator animatorX =
                    ObjectAnimator.ofFloat(imageView, "translationX", mCurrentX, end.x);
            final ObjectAnimator animatorY =
                    ObjectAnimator.ofFloat(imageView, "translationY", mCurrentY, end.y);

            // With AccelerateInterpolator, each particle starts slowly and speeds up as it nears
            // the end point.
            animatorY.setInterpolator(new AccelerateInterpolator());
            animatorX.setInterpolator(new AccelerateInterpolator());

            animatorY.setDuration(time);
            animatorX.setDuration(time);

            //X,Y轴重复模式均为往返
            animatorY.setRepeatMode(ValueAnimator.REVERSE);
            // With a repeat count of 0 the animation never repeats, so REVERSE has no effect.
            animatorX.setRepeatMode(ValueAnimator.REVERSE);

            //X,Y轴都只运行一次
            animatorY.setRepeatCount(0);
            animatorX.setRepeatCount(0);

            //分别开始两个动画
            animatorY.start();
            animatorX.start();

            // The animators are kept so that the timer task can cancel them.
            objectAnimators.add(animatorX);
            objectAnimators.add(animatorY);

            viewParant.addView(imageView);
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so cancelling the animators and
                // closing the page are posted to the UI thread.
                EnvironmentTool.getInstance().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for(int i=0; i<objectAnimators.size(); i++) {
                            objectAnimators.get(i).cancel();
                        }
                        uiManager.closePage(pageUiCode);
                        animCallBack.complete();
                    }
                });

                // The task runs only once, so cancelling here ends the Timer's thread.
                timer.cancel();
            }
        }, time);
    }
}
